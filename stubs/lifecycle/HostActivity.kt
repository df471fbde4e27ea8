// Stand-in: androidx.activity ComponentActivity internals (its view-model store, the kept
// non-configuration instance and its lifecycle registry) and ComponentActivity.NonConfigurationInstances,
// used only by the dead kind 0 of lifecycle/LifecycleEventHandler.
package lifecycle

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore

abstract class HostActivity {
    @JvmField
    var viewModelStore: ViewModelStore? = null

    @JvmField
    var lastNonConfigurationInstance: Any? = null

    abstract val lifecycleRegistry: LifecycleRegistry
}

class PermissionDialogBinding {
    @JvmField
    var slot: ViewModelStore? = null
}
