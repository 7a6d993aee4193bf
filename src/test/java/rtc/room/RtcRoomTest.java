package rtc.room;

import static org.junit.Assert.assertEquals;

import callbacks.ValueCallback;
import callbacks.ValueListener;
import callbacks.VoidCallback;
import cn.rongcloud.rtc.RTCErrorCode;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.InMemoryRTCServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RtcRoomTest extends RtcTestCase {

    private int done;

    private final VoidCallback counted = new VoidCallback() {
        @Override
        public void onSuccess() {
            done++;
        }

        @Override
        public void onFailed(RTCErrorCode errorCode) {
            throw new AssertionError(errorCode);
        }
    };

    private Map<String, String> roomData(RtcRoom room, String... keys) {
        final Object[] data = new Object[1];
        room.getOuterData(Arrays.asList(keys), new ValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                data[0] = map;
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                data[0] = errorCode;
            }
        });
        waitFor("the room's data", () -> data[0] != null);
        return (Map<String, String>) data[0];
    }

    @Test
    public void outerDataIsPutReadBackAndDeleted() {
        InMemoryRTCServer.join("room3", "B");
        RtcRoom room = join("room3", "A");
        room.putOuterData("speaking", "A", null, counted);
        room.getLocalUser().putOuterData("mic", "off", TextMessage.obtain("A turned the mic off"), counted);
        waitFor("both stored", () -> done == 2);

        assertEquals(Collections.singletonMap("A", "speaking"), roomData(room, "A", "B"));
        final Object[] mine = new Object[1];
        room.getLocalUser().getOuterData(Collections.singletonList("mic"), new ValueListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                mine[0] = map;
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                mine[0] = errorCode;
            }
        });
        waitFor("the user's data", () -> mine[0] != null);
        assertEquals(Collections.singletonMap("mic", "off"), mine[0]);
        List<Message> told = InMemoryIMServer.getMessages("B", ConversationType.RTC_ROOM, "room3");
        assertEquals("A turned the mic off", ((TextMessage) told.get(0).getContent()).getContent());

        room.deleteOuterData(Collections.singletonList("A"), null, counted);
        waitFor("deleted", () -> done == 3);
        assertEquals(Collections.emptyMap(), roomData(room, "A"));
        leave("room3");
    }
}
