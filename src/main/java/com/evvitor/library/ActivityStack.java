/*
 * Gives a singleton whose finishOthers passes straight to AppManager.finishAllExcept, so both act
 * on one activity stack.
 */
package com.evvitor.library;

/**
 * Activity栈：与AppManager是同一个栈（BaseActivity登记在AppManager中），这里只转交给它。
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * 结束除cls以外的所有Activity
     */
    public void finishOthers(Class<?> cls) {
        AppManager.getInstance().finishAllExcept(cls);
    }
}
