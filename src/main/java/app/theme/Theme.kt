/*
 * Holds one theme record that Gson fills from JSON, matching keys through each field's annotation,
 * for example the key "Cat_Id" sets CatId. Every property is nullable with a null default, so a
 * key missing from the JSON leaves that property null.
 */
package app.theme

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only Id and CatId are typed Int; flag- and count-like values such as IsPreimum and ThemeCounter
 * stay strings. isNewRealise has no JvmName, so Kotlin's is-prefix rule makes its Java getter
 * isNewRealise().
 */
data class Theme(
    @get:JvmName("getId") @field:JsonName("Id") var Id: Int? = null,
    @get:JvmName("getCatId") @field:JsonName("Cat_Id") var CatId: Int? = null,
    @get:JvmName("getAppVersion") @field:JsonName("App_Version") var AppVersion: String? = null,
    @get:JvmName("getThemeName") @field:JsonName("Theme_Name") var ThemeName: String? = null,
    @get:JvmName("getThemeInfo") @field:JsonName("Theme_Info") var ThemeInfo: String? = null,
    @get:JvmName("getSoundSize") @field:JsonName("sound_size") var soundSize: String? = null,
    @get:JvmName("getGameobjectName") @field:JsonName("GameobjectName") var GameobjectName: String? = null,
    @get:JvmName("getIsPreimum") @field:JsonName("Is_Preimum") var IsPreimum: String? = null,
    @get:JvmName("getThemeCounter") @field:JsonName("Theme_Counter") var ThemeCounter: String? = null,
    @field:JsonName("isNewRealise") var isNewRealise: String? = null,
    @get:JvmName("getThemeLang") @field:JsonName("Theme_lang") var ThemeLang: String? = null,
    @get:JvmName("getThemeBundle") @field:JsonName("Theme_Bundle") var ThemeBundle: String? = null,
    @get:JvmName("getThumnailBig") @field:JsonName("Thumnail_Big") var ThumnailBig: String? = null,
    @get:JvmName("getThumnailSmall") @field:JsonName("Thumnail_Small") var ThumnailSmall: String? = null,
    @get:JvmName("getSoundFile") @field:JsonName("SoundFile") var SoundFile: String? = null,
    @get:JvmName("getSoundName") @field:JsonName("SoundName") var SoundName: String? = null
) {
    // Prints all sixteen properties in declaration order, under the prefix "Themes(", with absent
    // values shown as null.
    override fun toString(): String = "Themes(Id=${Id}, CatId=${CatId}, AppVersion=${AppVersion}, ThemeName=${ThemeName}, ThemeInfo=${ThemeInfo}, soundSize=${soundSize}, GameobjectName=${GameobjectName}, IsPreimum=${IsPreimum}, ThemeCounter=${ThemeCounter}, isNewRealise=${isNewRealise}, ThemeLang=${ThemeLang}, ThemeBundle=${ThemeBundle}, ThumnailBig=${ThumnailBig}, ThumnailSmall=${ThumnailSmall}, SoundFile=${SoundFile}, SoundName=${SoundName})"
}
