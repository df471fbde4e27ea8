/*
 * Copies the current entries into a new, unfrozen MutablePreferences, lets block change that copy
 * and returns it, leaving the map inside state as it was. state must be a MutablePreferences,
 * otherwise the cast throws.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.Collections

internal suspend fun transformData(block: suspend (MutablePreferences) -> Unit, state: Preferences): MutablePreferences {
    // Work on an unfrozen copy of the current entries
    val map = Collections.unmodifiableMap((state as MutablePreferences).preferencesMap)
    val mutablePrefs = MutablePreferences(map.toMutableMap(), false)
    block.invoke(mutablePrefs)
    return mutablePrefs
}
