/*
 * Plain data holder for one catalogue category: a title and its list of image URLs, both public
 * and mutable; toString prints both, including every URL, for logs.
 */
package models;

import java.util.ArrayList;

/**
 * One catalogue category (stickers or backgrounds): its tab title and the full image URLs in it.
 * Gson writes and reads it for the category caches kept in the app preferences.
 */
public final class BackgroundCategory {
    public String title;
    public ArrayList<String> images;

    public BackgroundCategory(String title, ArrayList<String> images) {
        this.title = title;
        this.images = images;
    }

    @Override
    public String toString() {
        return "BackgroundCategory(title=" + title + ", images=" + images + ")";
    }
}
