/*
 * Gives Gson the generic list-of-BackgroundCategory type used to deserialize cached sticker
 * categories.
 */
package app.onboarding;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import models.BackgroundCategory;

public final class StickerCategoryListType extends TypeToken<ArrayList<BackgroundCategory>> {
    public StickerCategoryListType() {
    }
}
