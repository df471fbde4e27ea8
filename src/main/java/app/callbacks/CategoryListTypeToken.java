/*
 * Captures the generic type ArrayList<BackgroundCategory> so Gson can deserialize category lists.
 */
package app.callbacks;

import java.util.ArrayList;

import models.BackgroundCategory;
import com.google.gson.reflect.TypeToken;

public final class CategoryListTypeToken extends TypeToken<ArrayList<BackgroundCategory>> {
}
