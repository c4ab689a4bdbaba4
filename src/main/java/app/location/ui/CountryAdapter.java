/*
 * Shows a list of Locations as rows with a flag, a name and a recommended badge, and reports taps
 * back through a listener. onCreateViewHolder inflates a row into a CountryViewHolder,
 * onBindViewHolder hands it the item at that position, and bind fills the views and attaches a
 * CountryClickListener carrying the location and the adapter's listener. The countries list is the
 * state shared by the count and by binding.
 */
package app.location.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmerio.mdm.mkadosh.R;

import app.backoffice.Helper;
import app.data.model.Locations;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Locations> countries;
    public final CountryAdapter.CountrySelectListener listener;

    public int getItemCount() {
        return this.countries.size();
    }

    /**
     * Stores the caller's list itself; rows already shown change only once the adapter is notified
     * of a data change.
     */
    public final void setCountries(List<Locations> continents) {
        Intrinsics.checkNotNullParameter(continents, "continents");
        this.countries = continents;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Other holder types are left unbound, and position must be a valid index into countries.
        if (holder instanceof CountryAdapter.CountryViewHolder) {
            ((CountryAdapter.CountryViewHolder) holder).bind(this.countries.get(position), this.listener);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent supplies only
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_server_country, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026r_country, parent, false)");
        return new CountryAdapter.CountryViewHolder(view);
    }

    /**
     * Starts with an empty list, so the count is 0 until countries are set; a null listener means
     * taps are only logged.
     */
    public CountryAdapter(CountryAdapter.CountrySelectListener listener) {
        this.listener = listener;
        this.countries = new ArrayList<>();
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView countryName;
        public final TextView countryRecommended;
        public final ImageView flag;

        public final void bind(Locations location, CountryAdapter.CountrySelectListener listener) {
            Intrinsics.checkNotNullParameter(location, "location");

            // The flag is a drawable resource id. Locations without one show no flag.
            Integer countryFlag = location.getCountryFlag();
            if (countryFlag != null) {
                this.flag.setImageResource(countryFlag);
            } else {
                // Clears the image so a recycled row does not keep the flag of its previous
                // location.
                this.flag.setImageDrawable(null);
            }

            TextView countryName = this.countryName;
            Intrinsics.checkNotNullExpressionValue(countryName, "countryName");
            countryName.setText(location.getContinent());
            Helper helper = new Helper();
            String currLocationNAme = helper.getDeviceLocation();

            Intrinsics.checkNotNull(currLocationNAme);
            // If either the device location or the name is null, checkNotNull throws; the match
            // below is a case-sensitive substring test, so a device location of "Lyon, France"
            // marks "France" but not "france".
            String continent = location.getContinent();
            Intrinsics.checkNotNull(continent);

            // Mark the country as recommended when the device location contains its name
            if (StringsKt.contains(currLocationNAme, continent, false)) {
                TextView countryRecommended = this.countryRecommended;
                Intrinsics.checkNotNullExpressionValue(countryRecommended, "countryRecommended");
                countryRecommended.setVisibility(View.VISIBLE);
            } else {
                this.countryRecommended.setVisibility(View.GONE);
            }

            // Set on every bind so that a recycled row reports its current location.
            this.itemView.setOnClickListener(new CountryClickListener(location, listener));
        }

        /**
         * Looks each view up once so that bind can reuse them for every item this holder shows.
         */
        public CountryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.flag = (ImageView) itemView.findViewById(R.id.iv_country_flag);
            this.countryName = (TextView) itemView.findViewById(R.id.tv_country_name);
            this.countryRecommended = (TextView) itemView.findViewById(R.id.tv_country_recommended);
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(String country);
    }
}
