/*
 * Mutable language entry whose defaults give a blank name and code, zeroes and an unselected
 * state.
 */
package app.drawing.model

data class LanguageModel(
    var languageName: String = "",
    var languageCode: String = "",
    var positionLanguage: Int = 0,
    var image: Int = 0,
    var isSelected: Boolean = false
)
