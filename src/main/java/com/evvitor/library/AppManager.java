/*
 * Tracks live activities in one shared stack: activities are pushed with addActivity and popped
 * with removeActivity, currentActivity reads the newest entry, and the finish methods close
 * activities and drop them from the stack.
 */
package com.evvitor.library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：BaseActivity在onCreate时入栈、onDestroy时出栈。
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前(最后入栈的)Activity
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束除cls以外的所有Activity
     */
    public void finishAllExcept(Class<?> cls) {
        // Loops over a copy because entries are removed from the stack inside the loop; matching
        // is by exact class, so subclasses of cls are finished too.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() != cls) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared here rather than waiting for each finished activity to remove itself.
        activityStack.clear();
    }
}
