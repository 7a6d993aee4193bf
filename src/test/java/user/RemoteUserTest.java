package user;

import static org.junit.Assert.assertEquals;

import app.media.VideoOutputStream;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.stream.MediaType;
import io.rong.imlib.InMemoryRTCServer;
import rtc.room.RtcRoom;
import rtc.room.RtcTestCase;
import stream.AVInputStream;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteUserTest extends RtcTestCase {


    private static int published(String userId) throws Exception {
        return new JSONArray(InMemoryRTCServer.userData("room4", userId).get("uris")).length();
    }

    @Test
    public void streamsArePublishedAndARemoteVideoIsSubscribedAndSwitchedToTiny() throws Exception {
        joinAndPublish("room4", "B");
        RtcRoom room = join("room4", "A");
        room.getLocalUser().publishDefaultStream(counted);
        waitFor("published", () -> done == 1);
        assertEquals(2, published("A"));

        RemoteUser b = room.getRemoteUser("B");
        AVInputStream video = b.getStreams().get(0).getMediaType() == MediaType.VIDEO ? b.getStreams().get(0) : b.getStreams().get(1);
        RongRTCVideoView view = new RongRTCVideoView(RuntimeEnvironment.getApplication());
        video.setVideoView(view);
        b.subscribeStreams(b.getStreams(), counted);
        b.exchangeToNormalStream(counted);
        waitFor("subscribed to the normal stream", () -> done == 3);
        assertEquals("B_RongCloudRTC_video", view.getVideoTrack().id());
        b.exchangeToTinyStream(counted);
        waitFor("switched", () -> done == 4);
        assertEquals("B_RongCloudRTC_video_tiny", view.getVideoTrack().id());

        List<VideoOutputStream> mine = room.getLocalUser().getStreams();
        room.unpublishStreams(mine, counted);
        waitFor("unpublished", () -> done == 5);
        assertEquals(0, published("A"));
        leave("room4");
    }
}
