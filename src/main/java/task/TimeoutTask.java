/*
 * Runnable that tells the listener to go on via onNextAction whenever it runs, whatever state the
 * ad load is in by then.
 */
package task;

import ads.AdEventReporter;

/** Posted when a splash ad load starts: if no result came in time, the splash goes on. */
public final class TimeoutTask implements Runnable {
    public final AdEventReporter listener;

    public TimeoutTask(AdEventReporter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onNextAction();
    }
}
