package app.theme

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One category of the catalogue: its name (the tab title) and its themes (one image each).
 */
data class CategoryItem(
    @field:JsonName("catName") var catName: String? = null,
    @field:JsonName("themes") var themes: List<Theme> = emptyList()
)
