/*
 * Runs a float ValueAnimator from a configurable start value to an end value and passes each
 * animated value, and the end event, to listeners the caller supplies. Set the values, duration
 * and interpolator before calling start(), because start() reads them only while building the
 * animator. The listener fields are read on each callback, so they may be set before or after
 * start(). Each call to start() throws away any running animator and builds a new one.
 */
package com.evvitor.library.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimatorHelper {

    private ValueAnimator animator;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * When setValues is never called, the animation sweeps from 0 to 1 over 1000 ms with linear
     * interpolation.
     */
    private long duration = 1000;
    private float mStartValue = 0;
    private float mEndValue = 1;
    private OnFloatUpdateListener updateListener;
    private OnAnimationEndListener endListener;

    public AnimatorHelper() {
        interpolator = new LinearInterpolator();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setValues(float startValue, float endValue, long duration) {
        this.mStartValue = startValue;
        this.mEndValue = endValue;
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        // The listeners are removed before cancel(). ValueAnimator fires its end callback on
        // cancel, so without this the discarded run would notify endListener; now only the new run
        // reports its end.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofFloat(mStartValue, mEndValue);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // An ofFloat animator produces Float values, so the cast unboxes them; with
                    // the defaults the listener receives values from 0 to 1.
                    float value = (float) animation.getAnimatedValue();
                    updateListener.onUpdate(value);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void setUpdateListener(OnFloatUpdateListener listener) {
        this.updateListener = listener;
    }

    public void setEndListener(OnAnimationEndListener endListener) {
        this.endListener = endListener;
    }

    public interface OnFloatUpdateListener {
        void onUpdate(float currentPercent);
    }

    public interface OnAnimationEndListener {
        void onEnd(Animator animation);
    }
}
