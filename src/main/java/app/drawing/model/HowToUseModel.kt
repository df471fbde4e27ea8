/*
 * Mutable help entry: a required question and answer, plus optional extra answer texts, image
 * integers, a video string and an on/off image.
 */
package app.drawing.model

data class HowToUseModel(
    var question: String,
    var answer: String,
    var tvAnswer1: String? = null,
    var ivAnswer1: Int? = null,
    var tvAnswer2: String? = null,
    var ivAnswer2: Int? = null,
    var tvAnswer3: String? = null,
    var video: String? = null,
    var onOffImage: Int? = null
)
