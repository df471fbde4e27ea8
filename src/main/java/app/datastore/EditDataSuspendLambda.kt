package app.datastore

/**
 * Precondition: block must return an EPreferences, otherwise the cast throws ClassCastException.
 */
internal suspend fun editData(block: suspend (StoredPreferences) -> StoredPreferences, result: StoredPreferences): StoredPreferences {
    val newPrefs = block.invoke(result)
    // The returned preferences are marked as frozen before they are handed back
    (newPrefs as EPreferences).frozen.set(true)
    return newPrefs
}
