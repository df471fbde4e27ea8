/*
 * Ad paid-event listener that only writes a debug log line with the value in micros, the currency
 * code and the kind it was built with; nothing goes to analytics.
 */
package events;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** Logs a paid event of an ad (kind tells which ad it came from). */
public final class PaidEventHandler implements OnPaidEventListener {
    public final int kind;

    public PaidEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        Log.d("AdRevenue", "paid event (" + kind + "): " + value.getValueMicros() + " " + value.getCurrencyCode());
    }
}
