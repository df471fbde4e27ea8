// Stand-in: androidx.emoji2 internal, used only by the dead app/dispatch emoji classes.
package app.dispatch;

import android.text.Spannable;

public class SpannableWrapper {
    public final Spannable spannable;

    public SpannableWrapper(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        spannable.setSpan(span, start, end, flags);
    }
}
