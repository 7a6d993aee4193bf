/*
 * Manages the one shared local camera-and-microphone stream. It starts and switches the camera
 * through MediaEngine, keeps the mirror flag in line with the isFront value each camera callback
 * reports, and records the video and audio mute state. Mute changes go to MediaEngine and then,
 * through updateStreamState, to the streams of the local user returned by a_2.b().g(). The changed
 * resource is sent to the server together with the full resource list. The flags live on the
 * single instance, so a view attached later still gets the current mirror setting, and f() resets
 * both mute flags.
 */
package app.media;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import callbacks.VoidCallback;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.a_2;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.k_2;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.b_2;

import java.util.ArrayList;
import java.util.List;

import user.LocalUser;
import util.RtcLog;

public class CameraCapture extends VideoOutputStream {
    private static final String TAG = "RongRTCCapture";

    private Context context;

    /**
     * Set by muteMicrophone before its early return, so isMicrophoneMuted reports the requested
     * state even when nothing reached the engine.
     */
    private boolean microphoneMuted;
    /**
     * Starts true and then follows the isFront value from camera selection or switching;
     * setVideoView applies it to a view attached afterwards.
     */
    private boolean mirrorEnabled = true;
    /**
     * Read by startCameraCapture: while true, no capture is started and no track is created.
     */
    private boolean videoMuted;

    private static volatile CameraCapture instance = null;

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads. The second null check inside the lock stops two threads that both saw null from
     * building two instances.
     */
    public static CameraCapture getInstance() {
        if (instance == null) {
            synchronized (CameraCapture.class) {
                if (instance == null) {
                    instance = new CameraCapture();
                }
            }
        }

        return instance;
    }

    private CameraCapture() {
        super(MediaType.VIDEO, "RongCloudRTC");
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void startCameraCapture() {
        RtcLog.error(TAG, "startCameraCapture()");
        // Does nothing while video is muted. The callback reads videoView when it runs; if no view
        // is attached yet, only mirrorEnabled changes, and setVideoView applies it later.
        if (!videoMuted) {
            MediaEngine.getInstance().startVideoCapture(new MediaEngine.CameraSelectionCallback() {
                @Override
                public void onCameraSelected(boolean isFront) {
                    final RongRTCVideoView videoView = CameraCapture.this.videoView;
                    mirrorEnabled = isFront;
                    if (videoView != null) {
                        videoView.setMirror(isFront);
                    }
                }
            });
            // setVideoTrack keeps any track it already holds, so this track only takes effect the
            // first time, or after f() has cleared the field.
            VideoTrack videoTrack = MediaEngine.getInstance().createVideoTrack();
            setVideoTrack(videoTrack);
        }
    }

    // 切换前后摄像头
    public void switchCamera(final k_2.c_2 callback) {
        // Wraps the caller's callback. On success, the mirror flag and any attached view are
        // updated before the caller is told; on error, only the caller is told. A null callback is
        // allowed.
        MediaEngine.getInstance().switchCamera(new k_2.c_2() {
            @Override
            public void a(boolean isFront) {
                RtcLog.verbose(TAG, "onCameraSwitchDone()");
                RongRTCVideoView videoView = CameraCapture.this.videoView;
                mirrorEnabled = isFront;
                if (videoView != null) {
                    videoView.setMirror(isFront);
                }
                if (callback != null) {
                    callback.a(isFront);
                }
            }

            @Override
            public void a(String errorDescription) {
                RtcLog.verbose(TAG, "onCameraSwitchError() " +
                        "errorDescription: " + errorDescription);
                if (callback != null) {
                    callback.a(errorDescription);
                }
            }
        });
    }

    // 前后摄像头切换
    public void toggleCamera() {
        // The cast picks the k_2.c_2 overload; with null, success and errors are only logged.
        switchCamera((k_2.c_2) null);
    }

    // 静默本地视频流
    public void muteLocalVideo(boolean isMute) {
        RtcLog.warn(TAG, "muteLocalVideo  isMute =  " + isMute);
        videoMuted = isMute;
        // The flag is stored before this check, so when a_2.b().p() is false the call only records
        // the state, and nothing reaches MediaEngine or the server.
        if (!a_2.b().p()) {
            return;
        }
        MediaEngine.getInstance().setCapturePaused(isMute);
        // Unmuting asks for a new track, but setVideoTrack ignores it while a track is already
        // held.
        if (!isMute) {
            VideoTrack videoTrack = MediaEngine.getInstance().createVideoTrack();
            setVideoTrack(videoTrack);
        }
        updateStreamState(MediaType.VIDEO, isMute);
    }

    // 静默音频流
    public void muteMicrophone(boolean isMute) {
        microphoneMuted = isMute;
        RtcLog.error(TAG, "muteMicrophone  isMute =  " + isMute);
        if (!a_2.b().p()) {
            return;
        }

        MediaEngine.getInstance().setAudioMuted(isMute);
        updateStreamState(MediaType.AUDIO, isMute);

    }

    /**
     * Skips streams with an empty a(). Streams whose b() differs from mediaType go into
     * allResources unchanged. Matching streams get DISABLED when muting and NORMAL otherwise, and
     * are added too. The request is sent only if some stream matched, with the last matched stream
     * as the only modified entry. Example: with one video and one audio stream, muting audio sends
     * both in allResources and only the audio one in modifyStreamList. A null user or a null
     * stream list sends nothing.
     */
    private void updateStreamState(MediaType mediaType, boolean mute) {
        boolean needSyncToServer = false;
        MediaResourceInfo changedResource = null;

        LocalUser localUser = a_2.b().g();
        if (localUser != null) {
            List<VideoOutputStream> streamList = localUser.getStreams();
            if (streamList != null) {
                List<MediaResourceInfo> allResources = new ArrayList<>();
                for (VideoOutputStream stream : streamList) {
                    // 跳过没有资源 ID 的流
                    if (TextUtils.isEmpty(stream.a())) {
                        continue;
                    }
                    if (!stream.b().equals(mediaType)) {
                        allResources.add(new MediaResourceInfo(stream));
                        continue;
                    }
                    stream.a(mute ? ResourceState.DISABLED : ResourceState.NORMAL);
                    changedResource = new MediaResourceInfo(stream);
                    needSyncToServer = true;
                    allResources.add(changedResource);
                }
                if (needSyncToServer && changedResource != null) {
                    List<MediaResourceInfo> modifyStreamList = new ArrayList<>();
                    modifyStreamList.add(changedResource);
                    // The result is only logged; the local stream state changed above is kept even
                    // if the server call fails.
                    b_2.a().a(allResources, modifyStreamList, new VoidCallback() {
                        @Override
                        public void onSuccess() {
                            RtcLog.warn(TAG, "updateRemoteUserInfo setRTCUserData success ");
                        }

                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            RtcLog.verbose(TAG, "updateRemoteUserInfo updateRemoteUserInfo errorCode = " + errorCode.getValue());
                        }
                    });
                }
            }
        }
    }

    public void setSpeakerphoneOn(boolean isOn) {
        // No-op until setContext supplies a Context, because getAudioManager returns null without
        // one.
        AudioManager audioManager = getAudioManager();
        if (audioManager != null) {
            RtcLog.error(TAG, "setSpeakerphoneOn :" + isOn);
            audioManager.setSpeakerphoneOn(isOn);
        }
    }

    @Override
    public void setVideoView(RongRTCVideoView videoView) {
        // Null views are ignored. The parent keeps only the first view it received, so the mirror
        // flag is applied to whichever view is held, which may be an earlier one.
        if(videoView != null){
            super.setVideoView(videoView);
            this.videoView.setMirror(mirrorEnabled);
        }
    }

    private AudioManager getAudioManager() {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setConfig(RongRTCConfig config) {
        a_2.b().a(config);
    }

    // 关闭摄像头
    public void stopCapture() {
        MediaEngine.getInstance().stopCapture();
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public boolean isMirrorEnabled() {
        return mirrorEnabled;
    }

    @Override
    public void f() {
        // Runs the parent's f(), which clears the view, track and frame processor, then clears
        // both mute flags so the next capture starts unmuted; mirrorEnabled keeps its last value.
        RtcLog.error(TAG, "release()");
        super.f();
        videoMuted = false;
        microphoneMuted = false;
    }
}
