/*
 * Runs the local media pipeline for a call through one shared instance: a connection factory, the
 * camera capturer, a main, a tiny and per-tag custom video tracks, and one audio track, which are
 * placed into media streams and described in a publish JSON. init builds the factory and audio
 * track. startVideoCapture then picks a camera and builds the main and tiny video tracks. The
 * get*MediaStream methods lazily create streams whose ids start with the current session id, and
 * buildPublishInfo reports those ids with their resolution strings. Builders cache results in
 * fields and mostly return null while the factory or capturer is missing, so call order decides
 * what exists. release2 tears everything down so a later init can build a new factory.
 */
package app.media;

import util.MiscUtils;
import util.RtcLog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.core.EngineCallbackLogSink;
import cn.rongcloud.rtc.core.Logging;
import cn.rongcloud.rtc.core.MediaCodecVideoEncoder;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.RongRTCConnectionFactory;
import cn.rongcloud.rtc.core.VideoSource;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.ad_2;
import cn.rongcloud.rtc.core.b_2;
import cn.rongcloud.rtc.core.h_2;
import cn.rongcloud.rtc.core.k_2;
import cn.rongcloud.rtc.core.o_2;
import cn.rongcloud.rtc.core.p_2;
import cn.rongcloud.rtc.core.voiceengine.RongRTCAudioManager;
import cn.rongcloud.rtc.core.w_2;
import cn.rongcloud.rtc.core.x_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaEngine {
    private static final String logTag = MediaEngine.class.getSimpleName();
    private static EngineCallbackLogSink logSink;
    /**
     * Created eagerly at class load, but the constructor is public, so other instances can still
     * be made alongside the shared one.
     */
    private static MediaEngine instance = new MediaEngine();
    /**
     * Keyed by Build.MODEL. A matching entry replaces the default frameRate before it is passed to
     * the factory.
     */
    private static final Map<String,Integer> modelFrameRateOverrides = new HashMap<>();
    // Device models on which capturing to texture is disabled
    private static final String[] captureToTextureBlacklist = {
            "BLA-AL00", "SM-C7100", "KDX3S100", "HD Z3"
    };
    static {

        modelFrameRateOverrides.put("Nexus 5", 6);
    }
    /**
     * Stored by init but not read by any method here.
     */
    private Context appContext;
    public static final String tinyStreamSuffix = "_tiny";
    /**
     * Set true only at the end of a successful factory creation, and set false if that creation
     * throws.
     */
    boolean initialized = false;
    /**
     * Starts false and becomes true only when the factory call during creation returns true.
     * startVideoCapture may then override it per device model or by MiscUtils.captureType.
     */
    boolean captureToTexture = false;
    private int frameRate = 6;
    /**
     * Counted by the last selectCamera run and stays 0 until a capture start, so switchCamera is a
     * no-op before then.
     */
    private int numberOfCameras;
    /**
     * Resolution strings are built as "<number>X<number>" and later copied into the publish JSON.
     */
    private String tinyResolution = "";
    private String resolution = "";
    /**
     * Assigned only in getMediaStream and getTinyMediaStream. buildPublishInfo uses them as JSON
     * keys, so those getters must run first.
     */
    private String streamId = "";
    private String tinyStreamId = "";
    private RongRTCConnectionFactory connectionFactory;
    private String sessionId;
    protected RongRTCConfig config;

    private MediaStream mediaStream;
    private MediaStream localStream;
    private MediaStream tinyMediaStream;
    /**
     * The three custom maps are keyed by VideoOutputStream tag, one source, track and stream per
     * tag, and are emptied only by release2.
     */
    private HashMap<String,MediaStream> customMediaStreams = new HashMap<>();
    protected VideoTrack localVideoTrack;
    protected b_2 localAudioTrack;
    private VideoTrack tinyVideoTrack;
    private HashMap<String,VideoTrack> customVideoTracks = new HashMap<>();
    protected k_2 videoCapturer;
    private k_2 cameraCapturerBackup;
    protected w_2 videoCapturerController;
    protected cn.rongcloud.rtc.core.a_2 audioSource;
    private VideoSource videoSource;
    private VideoSource tinyVideoSource;
    private HashMap<String,VideoSource> customVideoSources = new HashMap<>();
    private static final String echoCancellationKey = "echoCancellation";
    private static final String googEchoCancellationKey = "googEchoCancellation";
    private static final String googEchoCancellation2Key = "googEchoCancellation2";
    private static final String googDaEchoCancellationKey = "googDAEchoCancellation";
    private static final String googAutoGainControlKey = "googAutoGainControl";
    private static final String googHighpassFilterKey = "googHighpassFilter";
    private static final String googNoiseSuppressionKey = "googNoiseSuppression";
    /**
     * Holds the constraint list that createAudioTrack passes to the factory when it builds
     * audioSource. Because of that, changes only matter before localAudioTrack exists.
     */
    private x_2 audioConstraints = new x_2();
    private VideoOutputStream customStreamConfig;

    /**
     * Fills default constraints. On the normal init path disableAudioProcessing replaces them
     * before the audio source is built, so these values apply only if an audio track were created
     * without that step.
     */
    public MediaEngine() {
        audioConstraints.a.add(new x_2.a_2(
                "echoCancellation", "false"));
        audioConstraints.a.add(new x_2.a_2(
                "googEchoCancellation", "true"));
        audioConstraints.a.add(new x_2.a_2(
                "googEchoCancellation2", "false"));
        audioConstraints.a.add(
                new x_2.a_2("googDAEchoCancellation", "false"));
        audioConstraints.a.add(new x_2.a_2(
                "googAutoGainControl", "true"));
        audioConstraints.a.add(new x_2.a_2(
                "googHighpassFilter", "true"));
        audioConstraints.a.add(new x_2.a_2(
                "googNoiseSuppression", "true"));
    }

    public static MediaEngine getInstance() {
        return instance;
    }


    /**
     * Context and config are overwritten on every call, but the factory is built only while
     * connectionFactory is null. A second init before release2 therefore keeps the old factory and
     * its audio track.
     */
    public void init(Context context, RongRTCConfig config) {

        this.appContext = context;
        this.config = config;
        createConnectionFactory(context);
    }

    private void createConnectionFactory(Context context) {
        String methodTag = "init";
        try {
            RtcLog.error(logTag, "createRongRTCConnectionFactory");
            // A leftover factory is logged and reused as is, with none of the setup below rerun.
            if (connectionFactory != null) {
                RtcLog.error(logTag, "factory is not null!  " + connectionFactory);
            } else {
                RongRTCAudioManager.a(MiscUtils.featureEnabled);
                boolean isSuccess = RongRTCConnectionFactory.initializeAndroidGlobals(context, true, true, true);
                // On failure nothing else is built and initialized keeps its previous value.
                if (!isSuccess) {
                    RtcLog.verbose(methodTag, "RongRTCConnectionFactory init failed!");
                } else {
                    logSink = new EngineCallbackLogSink(Logging.Severity.LS_NONE);
                    RongRTCConnectionFactory.initializeFieldTrials("WebRTC-ImprovedBitrateEstimate/Enabled/WebRTC-FlexFEC-03/Enabled/");
                    RongRTCConnectionFactory.a_2 options = new RongRTCConnectionFactory.a_2();
                    options.i = true;
                    options.h = true;
                    connectionFactory = new RongRTCConnectionFactory(options);
                    boolean isH264Supported = MediaCodecVideoEncoder.g();
                    RtcLog.info(logTag, "isH264Supported = " + isH264Supported);
                    if (o_2.l() && cn.rongcloud.rtc.engine.view.a_2.a().b() != null) {
                        RtcLog.error(logTag, "setVideoHwAccelerationOptions");
                        this.captureToTexture = this.connectionFactory.a(cn.rongcloud.rtc.engine.view.a_2.a().b(), cn.rongcloud.rtc.engine.view.a_2.a().b());
                    }
                    // Must run before createAudioTrack, because the audio source reads
                    // audioConstraints once when it is created.
                    disableAudioProcessing();
                    createAudioTrack();
                    initialized = true;
                    // Example: on a "Nexus 5" the map yields 6, so frameRate stays 6. On any
                    // unlisted model the default 6 is kept.
                    if(modelFrameRateOverrides.get(Build.MODEL)!=null){
                        frameRate = modelFrameRateOverrides.get(Build.MODEL);
                    }
                    connectionFactory.a(frameRate);
                }
            }
        } catch (Exception e) {
            initialized = false;
            RtcLog.verbose(logTag, e.getMessage());
        }
    }

    public void startVideoCapture(CameraSelectionCallback callback) {
        // With an existing capturer and controller this only reapplies the configured format, so
        // repeated calls do not reselect the camera or rebuild tracks.
        if (videoCapturer != null && videoCapturerController != null) {
            updateCaptureFormat();
        } else {
            try {
                // A listed model forces capture to texture off.
                for (int i = 0; i < captureToTextureBlacklist.length; i++) {
                    if (TextUtils.equals(Build.MODEL, captureToTextureBlacklist[i])) {
                        captureToTexture = false;
                        break;
                    }
                }
                // A non-zero MiscUtils.captureType then has the last word: 1 turns it on even on a
                // listed model, and any other non-zero value turns it off.
                if (MiscUtils.captureType != 0) {
                    captureToTexture = MiscUtils.captureType == 1;
                }
                RtcLog.warn(logTag, "isCaptureToTextureAvailable :" + captureToTexture);
                final h_2 enumerator;
                if(captureToTexture) {
                    enumerator = new cn.rongcloud.rtc.core.d_2(true);
                } else {
                    enumerator = new cn.rongcloud.rtc.core.d_2(false);
                }
                // Throws when no device yields a capturer. The catch below only logs, which leaves
                // the controller and tracks unbuilt.
                selectCamera(enumerator,callback);
                if (videoCapturer == null) {
                    RtcLog.verbose(logTag, "videoCapture is null");
                    return;
                }
                // Created before the track builders because createTinyVideoTrack returns null
                // without a controller. createVideoTrack needs only videoCapturer.
                videoCapturerController = new w_2();
                createVideoTrack();
                createTinyVideoTrack();
                updateCaptureFormat();
            } catch (Exception e) {
                RtcLog.verbose(logTag, e.getMessage());
            }
        }
    }

    /**
     * Takes two passes over the same device list. The first accepts names for which
     * enumerator.a(name) is true and reports true to the callback. The second tries the remaining
     * names and reports false. A name whose capturer comes back null is skipped. An empty list, or
     * no usable device, ends in the RuntimeException.
     */
    private void selectCamera(h_2 enumerator, CameraSelectionCallback callback) {
        final String[] deviceNames = enumerator.a();
        numberOfCameras = deviceNames.length;
        RtcLog.error(logTag, "Looking for front facing cameras. numberOfCameras = "+numberOfCameras);

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.a(deviceName)) {
                RtcLog.error(logTag, "Creating front facing camera capturer. deviceName : " + deviceName);
                videoCapturer = enumerator.a(deviceName, null);

                if (videoCapturer != null) {
                    if (callback != null) {
                        callback.onCameraSelected(true);
                    }
                    return;
                }
            }
        }

        // Front facing camera not found, try something else
        RtcLog.error(logTag, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.a(deviceName)) {
                RtcLog.error(logTag, "Creating other camera capturer.");
                videoCapturer = enumerator.a(deviceName, null);

                if (videoCapturer != null) {
                    if (callback != null) {
                        callback.onCameraSelected(false);
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("No camera found for this device!");
    }

    public void switchCamera(final k_2.c_2 callback) {
        // Needs at least two devices from the last camera selection and an existing capturer.
        // Otherwise it returns without invoking the callback.
        if (numberOfCameras < 2) {
            return;
        }
        if(videoCapturer == null) {
            return;
        }
        RtcLog.error(logTag, "Switch camera");
        videoCapturer.a(callback);
    }

    /**
     * Sends the same three config values, in the same order, to both the capturer and the
     * controller. Errors are logged, including when the controller is still null.
     */
    public void updateCaptureFormat() {
        if(videoCapturer != null) {
            try {
                videoCapturer.a(config.i(), config.h(), config.j());
                videoCapturerController.a(config.i(), config.h(), config.j());
            } catch (Exception e) {
                RtcLog.verbose(logTag, e.getMessage());
            }

        }
    }



    /**
     * Both stops share one try, so an exception from the capturer skips the controller stop.
     */
    public void stopCapture() {
        try {
            if(videoCapturer != null) {
                videoCapturer.a();
            }
            if(videoCapturerController != null) {
                videoCapturerController.a();
            }
        } catch (Exception e) {
            RtcLog.verbose(logTag, e.getMessage());
        }

    }

    public void onMuteChanged(boolean mute){}

    public void setAudioMuted(boolean mute) {
        this.setAudioEnabled(!mute);
    }

    /**
     * Resuming goes through updateCaptureFormat, not startVideoCapture, so it needs a capturer
     * that already exists. Without one, unpausing does nothing.
     */
    public void setCapturePaused(boolean pause) {
        if(pause) {
            stopCapture();
        } else {
            updateCaptureFormat();
        }
    }

    public void setAudioEnabled(boolean enable) {
        if(this.localAudioTrack != null) {
            this.localAudioTrack.a(enable);
        }
    }

    /**
     * Both queries return 0 while no factory exists, for example before init or after release2.
     */
    public int getStatusCode(String endpoint) {
        return this.connectionFactory != null ?connectionFactory.c(endpoint): 0;
    }
    public int getEngineState(){
        return this.connectionFactory != null ?connectionFactory.e(): 0;
    }

    public RongRTCConnectionFactory getConnectionFactory() {
        return this.connectionFactory;
    }

    /**
     * Replaces the whole constraint list instead of editing it. This set has googEchoCancellation
     * off and googDAEchoCancellation on, the reverse of the constructor defaults.
     */
    protected void disableAudioProcessing() {
        audioConstraints = new x_2();
        RtcLog.error(logTag, "Disabling audio processing");
        audioConstraints.a.add(
                new x_2.a_2(echoCancellationKey, "false"));
        audioConstraints.a.add(
                new x_2.a_2(googEchoCancellationKey, "false"));
        audioConstraints.a.add(
                new x_2.a_2(googEchoCancellation2Key, "false"));
        audioConstraints.a.add(
                new x_2.a_2(googDaEchoCancellationKey, "true"));
        audioConstraints.a.add(
                new x_2.a_2(googAutoGainControlKey, "true"));
        audioConstraints.a.add(
                new x_2.a_2(googHighpassFilterKey, "true"));
        audioConstraints.a.add(
                new x_2.a_2(googNoiseSuppressionKey, "true"));

    }

    /**
     * Only creates the stream under "<sessionId>_RongCloudRTC" and adds no track here. It returns
     * null until a factory exists and afterwards returns the cached stream even if the session id
     * changes.
     */
    public MediaStream getMediaStream() {
        RtcLog.error(logTag, "getMediaStream()");
        if(this.mediaStream == null && this.connectionFactory != null) {
            this.streamId = this.getSessionId() + "_RongCloudRTC";
            RtcLog.error(logTag, "getMediaStream() streamId: "+this.streamId);
            this.mediaStream = this.connectionFactory.b(this.streamId);
        }
        return this.mediaStream;
    }

    /**
     * Returns null, and retries on the next call, until startVideoCapture has produced a capturer
     * and controller for the tiny track.
     */
    public MediaStream getTinyMediaStream() {
        if(this.tinyMediaStream == null && this.connectionFactory != null) {
            VideoTrack videoTrack = this.createTinyVideoTrack();
            if(videoTrack != null) {
                this.tinyStreamId = this.getSessionId() + "_RongCloudRTC_tiny";
                RtcLog.error(logTag, "getTinyMediaStream() tinyStreamId: " + this.tinyStreamId);
                this.tinyMediaStream = this.connectionFactory.b(this.tinyStreamId);
                this.tinyMediaStream.a(videoTrack);
            }
        }
        return this.tinyMediaStream;
    }

    /**
     * One stream per tag, so a repeated tag returns the cached stream. Returns null while no
     * factory exists or no custom video track can be made yet, and retries on the next call.
     */
    public MediaStream getCustomMediaStream(VideoOutputStream outputStream) {
        RtcLog.error(logTag, "getCustomMediaStream()");
        MediaStream stream = this.customMediaStreams.get(outputStream.getTag());
        if(stream == null) {
            if(this.connectionFactory != null) {
                VideoTrack videoTrack = this.createCustomVideoTrack(outputStream);
                if(videoTrack != null) {
                    // The stream id joins the session id and the tag, so two tags in one session
                    // get distinct ids.
                    String streamId = this.getSessionId() + "_" + outputStream.getTag();
                    RtcLog.error(logTag, "getCustomMediaStream() streamId: " + streamId);
                    stream = this.connectionFactory.b(streamId);
                    stream.a(videoTrack);
                    this.customMediaStreams.put(outputStream.getTag(), stream);
                }
            }
        }

        return stream;
    }

    /**
     * Reads the current session id on every call and caches it in sessionId, which other code
     * reads only for logging.
     */
    private String getSessionId() {
        this.sessionId = cn.rongcloud.rtc.a_2.b().i();
        return this.sessionId;
    }

    public b_2 createAudioTrack() {
        // Logs the cached sessionId, which is read before getSessionId runs below, so it can show
        // the previous value.
        RtcLog.error(logTag, "Create audio track " + this.sessionId);
        // Built once. Later calls, including those after a constraint change, return the existing
        // track until release2 clears it.
        if(this.localAudioTrack == null && this.connectionFactory != null) {
            this.audioSource = this.connectionFactory.a(this.audioConstraints);
            this.localAudioTrack = this.connectionFactory.a(this.getSessionId() + "_RongCloudRTC_audio", this.audioSource);
            this.localAudioTrack.a(true);
        }
        return this.localAudioTrack;
    }

    public VideoTrack createVideoTrack() {
        if(this.localVideoTrack == null && this.connectionFactory != null && this.videoCapturer != null) {
            this.videoSource = this.connectionFactory.a(this.videoCapturer);
            // The main resolution string records config.i() then config.h(), the same values
            // passed to the source as the first two arguments.
            this.resolution = this.config.i() + "X" + this.config.h();
            this.videoSource.a(this.config.i(), this.config.h(), this.config.j());
            this.localVideoTrack = this.connectionFactory.a(this.getSessionId() + "_RongCloudRTC_video", this.videoSource);
        }
        return this.localVideoTrack;
    }

    /**
     * Cached per tag like the streams. A null frame processor is only logged, nothing is cached,
     * and null is returned. This method does not check connectionFactory itself, which
     * getCustomMediaStream does before calling it.
     */
    public VideoTrack createCustomVideoTrack(VideoOutputStream outputStream) {
        VideoTrack videoTrack = this.customVideoTracks.get(outputStream.getTag());
        if(videoTrack == null) {
            ad_2 senderVideoCapture = outputStream.getFrameProcessor();
            if(senderVideoCapture == null) {
                RtcLog.error(logTag, "getCustomMediaStream() senderVideoCapture: " + senderVideoCapture);
            } else {
                VideoSource videoSource = this.connectionFactory.a(senderVideoCapture);
                String videoTrackId = this.getSessionId() + "_" + outputStream.getTag() + "_video";

                videoTrack = connectionFactory.a(videoTrackId, videoSource);
                this.customVideoSources.put(outputStream.getTag(), videoSource);
                this.customVideoTracks.put(outputStream.getTag(), videoTrack);
                RtcLog.error(logTag, "getCustomMediaStream() videoTrack: " + videoTrack);
            }
        }

        return videoTrack;
    }

    public VideoTrack createTinyVideoTrack() {
        if(this.tinyVideoTrack == null && this.connectionFactory != null && this.videoCapturerController != null && this.videoCapturer != null) {
            // Hands the controller to the capturer before the tiny source is built from that
            // controller, so the controller must already exist, as the guard requires.
            this.videoCapturer.a(videoCapturerController);
            this.tinyVideoSource = this.connectionFactory.a(videoCapturerController);
            int[] resolution = this.computeTinyResolution();
            // The string records resolution[0], derived from config.h(), before resolution[1],
            // derived from config.i().
            this.tinyResolution = resolution[0] + "X" + resolution[1];
            this.tinyVideoSource.a(resolution[0], resolution[1], this.config.j());
            this.tinyVideoTrack = this.connectionFactory.a(this.getSessionId() + "_RongCloudRTC_video_tiny", this.tinyVideoSource);
        }

        return this.tinyVideoTrack;
    }

    /**
     * Starts from 144 and 176. The scale is the larger of config.i() measured against 176 and
     * config.h() measured against 144. Each dimension is then the config value divided by that
     * scale and by 16, rounded, and multiplied by 16, so every computed entry is a multiple of 16.
     * If an exception occurs, entries not yet replaced keep 144 or 176.
     */
    private int[] computeTinyResolution() {
        int[] resolution = new int[]{144, 176};

        try {
            double scale = Math.max(MiscUtils.divideScaled(this.config.i(), resolution[1]), MiscUtils.divideScaled(this.config.h(), resolution[0]));
            resolution[1] = 16 * MiscUtils.roundToInt(MiscUtils.divideScaled(MiscUtils.divideScaled(this.config.i(), scale), 16));
            resolution[0] = 16 * MiscUtils.roundToInt(MiscUtils.divideScaled(MiscUtils.divideScaled(this.config.h(), scale), 16));
            RtcLog.error(logTag, "tinyVideoTrackConfig videoHeight=" + this.config.i() + ",videoWidth=" + this.config.h() + "\ntinyVideoTrackWidth=" + resolution[0] + ",tinyVideoTrackHeight=" + resolution[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resolution;
    }

    /**
     * Frees custom sources first, then the main, tiny and audio sources, and the factory last.
     * Each freed reference is nulled so a later init can create a new factory.
     */
    public void release2() {
        RtcLog.error(logTag, "release()");

        try {
            for (VideoSource videoSource : this.customVideoSources.values()) {
                videoSource.b();
            }

            this.customVideoSources.clear();
            this.customVideoTracks.clear();
            this.customMediaStreams.clear();
            if(this.videoSource != null) {
                this.videoSource.b();
                this.videoSource = null;
                RtcLog.error(logTag, "close video source.");
            }

            if(this.tinyVideoSource != null) {
                this.tinyVideoSource.b();
                this.tinyVideoSource = null;
                RtcLog.error(logTag, "close tiny video source.");
            }

            if(this.audioSource != null) {
                this.audioSource.b();
                this.audioSource = null;
                RtcLog.error(logTag, "close audio source.");
            }

            if(this.connectionFactory != null) {
                RtcLog.error(logTag, "release factory " + this.connectionFactory);
                this.connectionFactory.b();
                this.connectionFactory = null;
            }
            p_2.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These resets run even when a step above threw, so cached tracks and streams are dropped
        // either way. An exception still skips the remaining source and factory releases.
        mediaStream = null;
        localVideoTrack = null;
        localAudioTrack = null;
        tinyMediaStream = null;
        tinyVideoTrack = null;
        videoCapturer = null;
        videoCapturerController = null;
    }

    public RongRTCConfig getConfig() {
        return this.config;
    }


    public void setCaptureFormat(int w, int h, int f) {
        this.changeCaptureFormat(w, h, f);
    }

    private void changeCaptureFormat (int w, int h, int f) {
        if (this.videoCapturer == null) {
            RtcLog.verbose(logTag, "Failed to change capture format. Video: " + " Error : " + "");
        } else {
            RtcLog.error(logTag, "changeCaptureFormat: " + w + "x" + h + "@" + f);
            // The string records h before w, matching the order in which the values are passed to
            // videoSource.
            this.resolution = h + "X" + w;
            this.videoSource.a(h,w,f);
        }
    }

    /**
     * Recomputes from the current config and reapplies to the existing tiny source. Nothing
     * happens before createTinyVideoTrack has built that source.
     */
    public void updateTinyResolution() {
        if(this.tinyVideoSource != null) {
            int[] resolution = this.computeTinyResolution();
            this.tinyResolution = resolution[0] + "X" + resolution[1];
            this.tinyVideoSource.a(resolution[0], resolution[1], this.config.j());
        }
    }

    /**
     * Produces {streamId: [main info], tinyStreamId: [tiny info]}. The tiny entry is added only
     * when config.c() is true. A JSON error is printed, and the object is returned with whatever
     * was added.
     */
    public JSONObject buildPublishInfo() {
        JSONObject publishObject = new JSONObject();

        try {
            JSONArray stream = this.buildStreamInfo();
            publishObject.put(this.streamId, stream);
            if(this.config.c()) {
                JSONArray tinyStream = this.buildTinyStreamInfo();
                publishObject.put(this.tinyStreamId, tinyStream);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return publishObject;
    }

    public JSONArray buildTinyStreamInfo() {
        JSONObject tinyStream = new JSONObject();
        JSONArray tinyObject = new JSONArray();

        try {
            // Simulcast 2 marks the tiny layer, against 1 for the main stream built below.
            tinyStream.put("simulcast", 2);
            tinyStream.put("resolution", this.tinyResolution);
            tinyObject.put(tinyStream);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tinyObject;
    }

    public JSONArray buildStreamInfo() {
        JSONObject stream = new JSONObject();
        JSONArray streamObject = new JSONArray();

        try {
            stream.put("simulcast", 1);
            stream.put("resolution", this.resolution);
            streamObject.put(stream);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return streamObject;
    }

    public interface CameraSelectionCallback {
        void onCameraSelected(boolean front);
    }
}
