package app.callbacks;

import java.util.ArrayList;

import models.BackgroundCategory;
import typetoken.a_2;

/**
 * An empty subclass whose only content is its generic type argument,
 * ArrayList<BackgroundCategory>.
 */
public final class CategoryListTypeToken extends a_2<ArrayList<BackgroundCategory>> {
}
