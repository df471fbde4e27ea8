// Stand-in: androidx.datastore.preferences Preferences and MutablePreferences, used only by the dead app/datastore lambdas.
package androidx.datastore.preferences.core

import java.util.concurrent.atomic.AtomicBoolean

abstract class Preferences

class MutablePreferences(val preferencesMap: MutableMap<Any, Any>, startFrozen: Boolean) : Preferences() {
    /**
     * Unlike the library, where changing a frozen MutablePreferences throws, this stub only holds
     * the flag.
     */
    val frozen = AtomicBoolean(startFrozen)
}
