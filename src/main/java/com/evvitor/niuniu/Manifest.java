/*
 * Holds, as a constant, the app's custom permission name for push messages.
 */
package com.evvitor.niuniu;

/**
* 合并 Manifest声明.
*/
public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE =//JPUSH的PUSH权限
            "com.evvitor.niuniu.permission.JPUSH_MESSAGE";
    }
}
