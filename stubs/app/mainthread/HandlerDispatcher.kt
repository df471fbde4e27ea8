// Stand-in: kotlinx-coroutines-android HandlerContext, used only by the dead app/mainthread/MainHandler.
package app.mainthread

import android.os.Handler

class HandlerDispatcher(val handler: Handler)
