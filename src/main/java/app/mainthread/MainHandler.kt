/*
 * Builds Handlers for a looper, picking the construction route by API level. Class loading runs
 * the companion initializer once, handing a main-looper handler to HandlerContext; runCatching
 * swallows any failure there.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
        }

        // Creates an asynchronous handler for the given looper where the platform allows it
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so invoke gets a null receiver.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            val declaredConstructor: Constructor<Handler> = try {
                // Boolean::class.java is the primitive boolean, matching the (Looper, Callback,
                // boolean) constructor signature.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // true is the async flag; the callback stays null.
            return declaredConstructor.newInstance(looper, null, true)
        }
    }
}
