/*
 * Converts a list of strings to a JSON array string and back with Gson, using StringListTypeToken
 * to keep the element type.
 */
package app.backoffice;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class JsonListConverter {
    public final String toJson(ArrayList<String> list) {
        return new Gson().toJson(list);
    }

    public final ArrayList<String> fromJson(String json) {
        Type type = new StringListTypeToken().getType();
        return new Gson().fromJson(json, type);
    }
}
