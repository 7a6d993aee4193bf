/*
 * Adapts ResultCallback so that results are not handled directly: onSuccess and onFailed each wrap
 * their argument in a Runnable posted through a_2.b().n(), and that Runnable calls onUiSuccess or
 * onUiFailed. Subclasses implement only those two abstract methods; the arguments are captured as
 * final locals for the Runnable.
 */
package callbacks;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.a_2;
import rtc.room.RtcRoom;

public abstract class UiResultCallback implements ResultCallback {
    @Override
    public void onSuccess(final RtcRoom room) {
        a_2.b().n()
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                onUiSuccess(room);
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

    protected abstract void onUiFailed(RTCErrorCode errorCode);

    protected abstract void onUiSuccess(RtcRoom room);
}
