// Stand-in: androidx.datastore.preferences Preferences and MutablePreferences, used only by the dead app/datastore lambdas.
package app.datastore

import java.util.concurrent.atomic.AtomicBoolean

abstract class StoredPreferences

class EPreferences(val preferencesMap: MutableMap<Any, Any>, startFrozen: Boolean) : StoredPreferences() {
    val frozen = AtomicBoolean(startFrozen)
}
