/*
 * Pair of a continent name and an integer flag value with value equality over both; the fields are
 * public and have no setters.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class Locations {

    public String continent;
    public Integer country_flag;

    public Locations(String continent, Integer countryFlag) {
        this.continent = continent;
        this.country_flag = countryFlag;
    }

    public final String getContinent() {
        return continent;
    }

    public final Integer getCountryFlag() {
        return country_flag;
    }


    public String toString() {
        return "Locations(continent=" + this.continent + ", country_flag=" + this.country_flag + ")";
    }

    /**
     * The continent hash times 31 plus the Integer's own value, with nulls as 0; for example,
     * continent null and country_flag 7 gives 7.
     */
    @Override
    public int hashCode() {
        String continent = this.continent;
        int result = (continent != null ? continent.hashCode() : 0) * 31;
        Integer country_flag = this.country_flag;
        return result + (country_flag != null ? country_flag.hashCode() : 0);
    }

    /**
     * Both fields must match under null-safe areEqual, so two instances with both fields null are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Locations) {
                Locations that = (Locations) other;
                if (Intrinsics.areEqual(this.continent, that.continent) && Intrinsics.areEqual(this.country_flag, that.country_flag)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
