/*
 * Receives an error report made of a tag, a message and an exception.
 */
package app.rtc.callback;

public interface ErrorCallback {
    void onError(String tag, String message, Exception exception);
}
