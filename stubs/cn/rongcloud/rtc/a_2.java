/* Stand-in for the RongCloud RTC SDK: the engine core (an obfuscated name, kept). It holds the context, the config,
 * the local user and the listeners, posts on the main thread, and hands the stats listener to the stats parser. */
package cn.rongcloud.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.rtc.callback.ErrorCallback;
import app.rtc.callback.ResultCallback;
import app.rtc.callback.RoomEventListener;
import app.rtc.callback.VideoFrameProcessor;

import io.rong.imlib.InMemoryRTCServer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import stats.StatusReportParser;
import user.LocalUser;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    Context context;
    LocalUser localUser;
    private RongRTCConfig config = new RongRTCConfig.Builder().build();
    private final Set<RoomEventListener> roomEventListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoFrameProcessor> frameProcessors = new CopyOnWriteArraySet<>();
    private final Set<ErrorCallback> errorCallbacks = new CopyOnWriteArraySet<>();

    public static a_2 b() {
        return INSTANCE;
    }

    /** The local user. */
    public LocalUser g() {
        return localUser;
    }

    /** The application context. */
    public Context m() {
        return context;
    }

    /** Posts on the main thread. */
    public Handler n() {
        return new Handler(Looper.getMainLooper());
    }

    /** The config. */
    public RongRTCConfig f() {
        return config;
    }

    /** The session id: the local user's id. */
    public String i() {
        return localUser == null ? null : localUser.getUserId();
    }

    /** Whether the local user is in its room. */
    public boolean p() {
        return localUser != null && InMemoryRTCServer.isMember(localUser.getRoomId(), localUser.getUserId());
    }

    /** The room's keep-alive is lost: the error listeners hear of it. */
    public void o() {
        n().post(() -> {
            for (ErrorCallback callback : errorCallbacks) callback.onError("RongRTCEngine", "RTC ping lost", null);
        });
    }

    public void a(RoomEventListener listener) {
        roomEventListeners.add(listener);
    }

    public void b(RoomEventListener listener) {
        roomEventListeners.remove(listener);
    }

    /** The stats listener. */
    public void a(ResultCallback listener) {
        StatusReportParser.setStatsListener(listener);
    }

    public void b(ResultCallback listener) {
        StatusReportParser.removeStatsListener(listener);
    }

    public void a(VideoFrameProcessor processor) {
        frameProcessors.add(processor);
    }

    public void b(VideoFrameProcessor processor) {
        frameProcessors.remove(processor);
    }

    public void a(ErrorCallback callback) {
        errorCallbacks.add(callback);
    }

    public void b(ErrorCallback callback) {
        errorCallbacks.remove(callback);
    }

    /** Captures with the profile's size and frame rate from now on. */
    public void a(RongRTCConfig.RongRTCVideoProfile profile) {
        config.profile = profile;
    }

    public void a(RongRTCConfig config) {
        this.config = config;
    }
}
