/*
 * Checks a room's outer data. Values put on the room and on the local user are read back, and a
 * put carrying a message delivers that message to another member through InMemoryIMServer. A
 * delete then removes the key. The counted callback of RtcTestCase numbers the successful writes,
 * while Answer collects each read.
 */
package rtc.room;

import static org.junit.Assert.assertEquals;

import callbacks.ValueCallback;
import callbacks.ValueListener;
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


    /** A read's answer: the data, or the error code. */
    private static class Answer implements ValueCallback<Map<String, String>>, ValueListener<Map<String, String>> {
        /**
         * Holds either the map or the RTCErrorCode; it stays null until an answer comes, which
         * await relies on.
         */
        Object value;

        @Override
        public void onSuccess(Map<String, String> map) {
            value = map;
        }

        @Override
        public void onFailed(RTCErrorCode errorCode) {
            value = errorCode;
        }
    }

    private static Object await(Answer answer) {
        waitFor("the data", () -> answer.value != null);
        return answer.value;
    }

    @Test
    public void outerDataIsPutReadBackAndDeleted() {
        InMemoryRTCServer.join("room3", "B");
        RtcRoom room = join("room3", "A");
        // The room data is keyed by user id, so reading A and B gives only A's entry, because B
        // stored nothing.
        room.putOuterData("speaking", "A", null, counted);
        // The user-level put carries a TextMessage, which B then finds in its RTC_ROOM
        // conversation for room3.
        room.getLocalUser().putOuterData("mic", "off", TextMessage.obtain("A turned the mic off"), counted);
        waitFor("both stored", () -> done == 2);

        Answer roomData = new Answer(), userData = new Answer();
        room.getOuterData(Arrays.asList("A", "B"), roomData);
        room.getLocalUser().getOuterData(Collections.singletonList("mic"), userData);
        assertEquals(Collections.singletonMap("A", "speaking"), await(roomData));
        assertEquals(Collections.singletonMap("mic", "off"), await(userData));
        List<Message> told = InMemoryIMServer.getMessages("B", ConversationType.RTC_ROOM, "room3");
        assertEquals("A turned the mic off", ((TextMessage) told.get(0).getContent()).getContent());

        // done was 2 after the two puts, so 3 marks the delete's answer. Reading A afterwards
        // gives an empty map, not an error.
        room.deleteOuterData(Collections.singletonList("A"), null, counted);
        waitFor("deleted", () -> done == 3);
        Answer afterDelete = new Answer();
        room.getOuterData(Collections.singletonList("A"), afterDelete);
        assertEquals(Collections.emptyMap(), await(afterDelete));
        leave("room3");
    }
}
