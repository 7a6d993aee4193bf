/*
 * Tests joining and leaving RTC rooms through SignalWrapper, and the keep-alive ping, with other
 * members played through InMemoryRTCServer by the helpers of RtcTestCase. The ping test lets real
 * time pass while idling the main looper in small steps, so work posted to it runs.
 */
package rongcloud.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.rtc.callback.ErrorCallback;
import callbacks.ResultCallback;
import cn.rongcloud.rtc.RTCErrorCode;
import io.rong.imlib.InMemoryRTCServer;
import rtc.room.RtcRoom;
import rtc.room.RtcTestCase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class SignalWrapperTest extends RtcTestCase {

    @Test
    public void joinSeesTheOtherMembersAndLeaves() {
        // A bare SignalWrapper join, with no IM connection made yet in this test, answers onFailed
        // with RongRTCCodeIMError. The one-element array lets the anonymous callback hand the code
        // back.
        final RTCErrorCode[] failed = new RTCErrorCode[1];
        new SignalWrapper().joinRoom("room1", new ResultCallback() {
            @Override
            public void onSuccess(RtcRoom room) {
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                failed[0] = errorCode;
            }
        });
        waitFor("the answer to a join without the IM", () -> failed[0] != null);
        assertEquals(RTCErrorCode.RongRTCCodeIMError, failed[0]);

        joinAndPublish("room1", "B");
        InMemoryRTCServer.join("room1", "C");
        RtcRoom room = join("room1", "A");
        // B was given two entries in its uris data, so it has two streams; C only joined, so it
        // has none. Members are listed in join order, with A last.
        assertEquals(new HashSet<>(Arrays.asList("B", "C")), room.getRemoteUsers().keySet());
        assertEquals(2, room.getRemoteUser("B").getStreams().size());
        assertTrue(room.getRemoteUser("C").getStreams().isEmpty());
        assertEquals(Arrays.asList("B", "C", "A"), InMemoryRTCServer.members("room1"));

        leave("room1");
        assertFalse(InMemoryRTCServer.isMember("room1", "A"));
    }

    /** The ping goes every 10 s: this takes about 50 s. */
    @Test
    public void thePingStopsAfterFourFailuresInARow() throws Exception {
        RtcRoom room = join("room2", "A");
        List<String> errors = new CopyOnWriteArrayList<>();
        ErrorCallback heard = (tag, message, exception) -> errors.add(message);
        room.addEventListener(heard);
        // Once A is removed on the server side, each ping fails. After four failures in a row, one
        // error is reported and no fifth ping follows within the next 11 seconds.
        InMemoryRTCServer.quit("room2", "A");
        idleUntil(45, () -> !errors.isEmpty());
        assertEquals(4, InMemoryRTCServer.pings("room2", "A"));
        // A condition that never holds turns this into a plain 11-second wait, longer than one
        // ping period.
        idleUntil(11, () -> false);
        assertEquals(4, InMemoryRTCServer.pings("room2", "A"));
        assertEquals(Arrays.asList("RTC ping lost"), errors);
        room.removeEventListener(heard);
    }

    /**
     * Polls the condition every 50 ms of wall time, idling the main looper between polls, until it
     * holds or the time runs out. It does not fail on timeout, so callers assert afterwards.
     */
    private static void idleUntil(int seconds, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end && !condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
