package app.dispatch;

import android.text.Spannable;
import android.text.SpannableString;

import spans.SpanFactory;

public final class SpanApplier implements EmojiProcessCallback {

    public SpannableWrapper spannable;
    public final SpanFactory spanHelper;

    public SpanApplier(SpannableWrapper spannable, SpanFactory spanHelper) {
        this.spannable = spannable;
        this.spanHelper = spanHelper;
    }

    @Override
    public final Object getResult() {
        return this.spannable;
    }

    @Override
    public final boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata) {
        // flag 4 set: leave the text without a span
        if ((metadata.flags & 4) > 0) {
            return true;
        } else {
            // The wrapper is created on the first emoji and reuses text that is already Spannable.
            // If none was passed in and no emoji occurs, getResult() returns null.
            if (this.spannable == null) {
                Spannable source;
                if (text instanceof Spannable) {
                    source = (Spannable) text;
                } else {
                    source = new SpannableString(text);
                }

                this.spannable = new SpannableWrapper(source);
            }

            EmojiSpan span = new EmojiSpan(metadata);
            SpannableWrapper target = this.spannable;
            // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // covered by the span.
            target.setSpan(span, start, end, 33);
            return true;
        }
    }
}
