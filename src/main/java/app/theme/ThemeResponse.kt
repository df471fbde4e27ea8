package app.theme

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Catalogue reply for stickers and backgrounds. Image URLs are built as path + file name
 * (thumbBigPath for stickers, thumbSmallPath for backgrounds).
 */
data class ThemeResponse(
    @field:JsonName("thumbSmallPath") var thumbSmallPath: String? = null,
    @field:JsonName("thumbBigPath") var thumbBigPath: String? = null,
    @field:JsonName("data") var data: List<CategoryItem>? = null
)
