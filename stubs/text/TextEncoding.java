// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (Kotlin Charsets.UTF_8).
package text;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
}
