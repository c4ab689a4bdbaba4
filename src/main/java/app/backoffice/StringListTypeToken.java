/*
 * Gson type token subclass that captures ArrayList<String>, so fromJson can build a list of
 * strings.
 */
package app.backoffice;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
