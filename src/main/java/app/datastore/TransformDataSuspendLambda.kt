package app.datastore

import java.util.Collections

internal suspend fun transformData(block: suspend (EPreferences) -> Unit, state: StoredPreferences): EPreferences {
    // Work on an unfrozen copy of the current entries
    val map = Collections.unmodifiableMap((state as EPreferences).preferencesMap)
    // toMutableMap copies the entries, so changes made by block leave state's map untouched.
    val mutablePrefs = EPreferences(map.toMutableMap(), false)
    block.invoke(mutablePrefs)
    return mutablePrefs
}
