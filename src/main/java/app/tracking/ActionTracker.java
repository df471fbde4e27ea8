/*
 * Counts ad-gated taps; each onAction call adds one to the count and stamps the current wall-clock
 * time in milliseconds.
 */
package app.tracking;

/**
 * Records the user's taps on ad-gated actions (MyApplication.actionTracker): how many there were
 * and when the last one happened.
 */
public final class ActionTracker {
    public int actionCount;
    public long lastActionTime;

    public final void onAction() {
        actionCount++;
        lastActionTime = System.currentTimeMillis();
    }
}
