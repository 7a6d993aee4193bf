/*
 * Checks the RTC media engine's local camera and publish path under Robolectric's camera shadow,
 * with two cameras registered before the room is joined and the engine is initialised. User A
 * joins room5, starts capture, binds a video view and flips cameras. The test then builds publish
 * info from the normal and tiny streams, publishes, mutes the microphone and reads back what the
 * in-memory RTC server stored for A.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import io.rong.imlib.InMemoryRTCServer;
import rtc.room.RtcRoom;
import rtc.room.RtcTestCase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

public class CameraCaptureTest extends RtcTestCase {

    /**
     * Registers a shadow camera with this id and facing, so that capture sees the cameras the test
     * sets up.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Runs after each test on both engine singletons, so that capture and media state from one
     * test do not carry into the next.
     */
    @After
    public void releaseEngine() {
        CameraCapture.getInstance().f();
        MediaEngine.getInstance().release2();
    }

    @Test
    public void theFrontCameraShowsMirroredAndTheMutedMicrophoneReachesTheRoom() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        RtcRoom room = join("room5", "A");
        MediaEngine.getInstance().init(RuntimeEnvironment.getApplication(), new RongRTCConfig.Builder().build());
        CameraCapture camera = CameraCapture.getInstance();
        camera.startCameraCapture();
        RongRTCVideoView view = new RongRTCVideoView(RuntimeEnvironment.getApplication());
        camera.setVideoView(view);
        assertEquals("A_RongCloudRTC_video", view.getVideoTrack().id());
        assertTrue(view.isMirror());
        camera.toggleCamera();
        assertFalse(view.isMirror());

        // Both stream getters run first so that buildPublishInfo lists the normal stream and the
        // tiny stream.
        MediaEngine.getInstance().getMediaStream();
        MediaEngine.getInstance().getTinyMediaStream();
        assertEquals("{\"A_RongCloudRTC\":[{\"simulcast\":1,\"resolution\":\"640X480\"}],"
                + "\"A_RongCloudRTC_tiny\":[{\"simulcast\":2,\"resolution\":\"128X176\"}]}",
                MediaEngine.getInstance().buildPublishInfo().toString());

        room.getLocalUser().publishDefaultStream(counted);
        waitFor("published", () -> done == 1);
        camera.muteMicrophone(true);
        JSONArray uris = new JSONArray(InMemoryRTCServer.userData("room5", "A").get("uris"));
        for (int i = 0; i < uris.length(); i++) {
            JSONObject stream = uris.getJSONObject(i);
            // Each stored stream whose mediaType is 0 must report state 0, and every other stream
            // state 1; the stream's JSON is the failure message.
            assertEquals(stream.toString(), stream.getInt("mediaType") == 0 ? 0 : 1, stream.getInt("state"));
        }
        assertEquals(2, uris.length());
        leave("room5");
    }
}
