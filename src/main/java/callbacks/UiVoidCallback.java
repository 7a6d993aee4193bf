/*
 * Same adapter as UiResultCallback, but for VoidCallback: onSuccess and onFailed each post a
 * Runnable through a_2.b().n() that calls onUiSuccess or onUiFailed, so subclasses get results
 * through that posting. Here the two onUi methods are public abstract.
 */
package callbacks;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.a_2;

public abstract class UiVoidCallback implements VoidCallback {
    @Override
    public void onSuccess() {
        a_2.b().n()
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                onUiSuccess();
                            }
                        });
    }

    @Override
    public void onFailed(final RTCErrorCode errorCode) {
        a_2.b().n()
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                onUiFailed(errorCode);
                            }
                        });
    }

    public abstract void onUiSuccess();

    public abstract void onUiFailed(RTCErrorCode errorCode);
}
