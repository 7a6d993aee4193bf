package rtc.room;

import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.stream.MediaType;
import io.rong.imlib.InMemoryRTCServer;
import stream.AVInputStream;
import user.RemoteUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The call layer's example (README): user "bob" is in room "demo" with his camera and microphone (played through the
 * RTC room server, as his device would); "alice" joins through SignalWrapper, sees him, publishes her own streams,
 * subscribes to his and leaves. Not part of the test run: mvn test -Dtest=RtcStart runs it.
 */
public class RtcStart extends RtcTestCase {

    private void await(int answers, String what) {
        waitFor(what, () -> done == answers);
        System.out.println(what);
    }

    @Test
    public void start() {
        joinAndPublish("demo", "bob");
        RtcRoom room = join("demo", "alice");
        System.out.println("alice joined room " + room.getRoomId() + ", with her: " + room.getRemoteUsers().keySet());

        room.getLocalUser().publishDefaultStream(counted);
        await(1, "alice published; her room data: " + InMemoryRTCServer.userData("demo", "alice"));

        RemoteUser bob = room.getRemoteUser("bob");
        RongRTCVideoView view = new RongRTCVideoView(RuntimeEnvironment.getApplication());
        for (AVInputStream stream : bob.getStreams()) {
            if (stream.getMediaType() == MediaType.VIDEO) stream.setVideoView(view);
        }
        bob.subscribeStreams(bob.getStreams(), counted);
        await(2, "alice subscribed to bob's " + bob.getStreams().size() + " streams");
        System.out.println("her view shows the track " + view.getVideoTrack().id());

        leave("demo");
        System.out.println("alice left; in the room: " + InMemoryRTCServer.members("demo"));
    }
}
