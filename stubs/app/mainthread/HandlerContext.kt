// Stand-in: kotlinx-coroutines-android's internal HandlerContext, used only by the dead app/mainthread/MainHandler.
package app.mainthread

import android.os.Handler

/**
 * Only holds the handler; the library's HandlerContext is a dispatcher posting work to it.
 */
class HandlerContext(val handler: Handler)
