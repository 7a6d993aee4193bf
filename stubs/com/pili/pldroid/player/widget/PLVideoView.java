// Stand-in for PLDroidPlayer's PLVideoView (a video player and renderer, not rebuilt here): a
// plain view that keeps the video path, the play state, position and speed that the code sets,
// and drives its media controller. It decodes and shows no video.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private String videoPath;
    private IMediaController mediaController;
    private boolean playing;
    private long position;
    private long startedAt;
    /** High 16 bits numerator, low 16 bits denominator: 0x00010001 is 1x, 0x00020001 is 2x. */
    private int playSpeed = 0x00010001;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        videoPath = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(videoPath != null);
        }
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    /** Starts or resumes playing; does nothing without a video path. */
    @Override
    public void start() {
        if (videoPath == null || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    /** Stops and releases the video; start() then plays from the beginning. */
    public void stopPlayback() {
        playing = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaySpeed(int speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        playSpeed = speed;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    /** Unknown: nothing is decoded. */
    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long elapsed = SystemClock.uptimeMillis() - startedAt;
        return position + elapsed * (playSpeed >>> 16) / Math.max(playSpeed & 0xFFFF, 1);
    }

    @Override
    public void seekTo(long to) {
        position = Math.max(to, 0);
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
