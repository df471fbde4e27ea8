package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Precondition: block must return a MutablePreferences, otherwise the cast throws ClassCastException.
 */
internal suspend fun editData(block: suspend (Preferences) -> Preferences, result: Preferences): Preferences {
    val newPrefs = block.invoke(result)
    // The returned preferences are marked as frozen before they are handed back
    (newPrefs as MutablePreferences).frozen.set(true)
    return newPrefs
}
