/*
 * One-method callback, so callers can pass a lambda or a method reference.
 */
package callback;

/** Told once when the consent step is over (form shown, not needed, or failed). */
public interface ConsentCallback {
    void onConsentCompleted();
}
