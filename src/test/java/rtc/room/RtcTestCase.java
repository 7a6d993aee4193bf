package rtc.room;

import static org.junit.Assert.assertNull;

import com.evvitor.niuniu.AppTestCase;

import callbacks.UiResultCallback;
import callbacks.UiVoidCallback;
import callbacks.VoidCallback;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCEngine;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.InMemoryRTCServer;
import io.rong.imlib.RongIMClient;
import rongcloud.signal.SignalWrapper;
import user.LocalUser;

import org.robolectric.RuntimeEnvironment;

/**
 * The call layer on the stand-ins: the engine started, one user of the process connected to the IM and in a room
 * through SignalWrapper; other users are played through the RTC room server, as their devices would.
 */
public abstract class RtcTestCase extends AppTestCase {

    protected final SignalWrapper signal = new SignalWrapper();

    /** How many answers counted has had; a failure fails the test. */
    protected int done;
    protected final UiVoidCallback counted = new UiVoidCallback() {
        @Override
        public void onUiSuccess() {
            done++;
        }

        @Override
        public void onUiFailed(RTCErrorCode errorCode) {
            throw new AssertionError(errorCode);
        }
    };

    /** Connects to the IM as the user and joins the room as the engine's local user; returns the room. */
    protected RtcRoom join(String roomId, String userId) {
        RongRTCEngine.getInstance().init(RuntimeEnvironment.getApplication());
        RongIMClient.connect(InMemoryIMServer.issueToken(userId), null);
        RongRTCEngine.getInstance().setLocalUser(new LocalUser(roomId, userId, roomId));
        final RtcRoom[] joined = new RtcRoom[1];
        signal.joinRoom(roomId, new UiResultCallback() {
            @Override
            protected void onUiSuccess(RtcRoom room) {
                joined[0] = room;
            }

            @Override
            protected void onUiFailed(RTCErrorCode errorCode) {
                throw new AssertionError("join failed: " + errorCode);
            }
        });
        waitFor("the room " + roomId, () -> joined[0] != null);
        return joined[0];
    }

    /** Leaves the room (which stops the keep-alive ping). */
    protected void leave(String roomId) {
        final RTCErrorCode[] answer = new RTCErrorCode[1];
        final boolean[] left = new boolean[1];
        signal.exitRoom(roomId, new VoidCallback() {
            @Override
            public void onSuccess() {
                left[0] = true;
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                answer[0] = errorCode;
            }
        });
        waitFor("the answer to leaving " + roomId, () -> left[0] || answer[0] != null);
        assertNull(answer[0]);
    }

    /** Another user's device: in the room, publishing its camera and microphone. */
    protected static void joinAndPublish(String roomId, String userId) {
        InMemoryRTCServer.join(roomId, userId);
        InMemoryRTCServer.putUserData(roomId, userId, "uris", "["
                + "{\"msid\":\"" + userId + "_RongCloudRTC\",\"mediaType\":1,\"uri\":\"RongCloudRTC\",\"state\":1},"
                + "{\"msid\":\"" + userId + "_RongCloudRTC\",\"mediaType\":0,\"uri\":\"RongCloudRTC\",\"state\":1}]");
    }
}
