package app.onboarding;

import java.util.ArrayList;

import typetoken.a_2;
import models.BackgroundCategory;

/**
 * Fixes ArrayList<BackgroundCategory> as the superclass type argument, so the full generic type
 * can still be read at runtime despite erasure.
 */
public final class StickerCategoryListType extends a_2<ArrayList<BackgroundCategory>> {
    public StickerCategoryListType() {
    }
}
