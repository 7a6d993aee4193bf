/*
 * ViewPager whose touch handling swallows IllegalArgumentException from the superclass. It logs
 * the stack trace and reports the event as neither handled nor intercepted.
 */
package com.evvitor.library.ninegirdview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Stays false when the superclass throws, so the event counts as unconsumed.
        boolean b = false;
        try {
            b = super.onTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same guard for interception: a throw means the pager does not take over the gesture.
        boolean b = false;
        try {
            b = super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return b;
    }
}
