/*
 * Captures ArrayList<String> so that Gson can deserialise a generic list of strings.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListType extends TypeToken<ArrayList<String>> {}
