/*
 * A process-wide helper for sending and receiving broadcasts limited to this app's package. A
 * lazily created singleton holds the application context and a map from each action to its
 * receiver. addAction registers a receiver and records it; destroy finds it by action and
 * unregisters it. The sendBroadcast overloads address intents to the app's own package and carry
 * the payload either as Gson JSON under result or as raw text under String.
 */
package com.evvitor.niuniu.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：android内应用之间广播工具类
 */
public class BroadcastManager {
    /**
     * 动态注册广播时不对其他应用开放（对应 Context.RECEIVER_NOT_EXPORTED，API 33 起可用）
     */
    private static final int RECEIVER_NOT_EXPORTED = 0x4;
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 广播接收者map集合，可以根据action获取到本管理器已经生成了的广播接收者
     */
    private Map<String, BroadcastReceiver> receiverMap;

    /**
     * 单例对象
     */
    private static BroadcastManager instance;

    /**
     * 获取一个单例对象
     */
    public static BroadcastManager getInstance(Context context) {
        // Double-checked locking: only the first call creates the instance, and the context passed
        // on any later call is ignored.
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 构造方法
     */
    private BroadcastManager(Context context) {
        mContext = context.getApplicationContext();
        receiverMap = new HashMap<String, BroadcastReceiver>();
    }

    /**
     * 添加一个新的广播Action
     */
    public void addAction(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // From API 33 the receiver is registered with the not-exported flag; older versions
            // use the plain call.
            if (Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(receiver, filter);
            }
            // The receiver is recorded only after registration succeeds, so destroy can unregister
            // it by action; an exception skips both steps.
            receiverMap.put(action, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送一个无数据的广播信息
     */
    public void sendBroadcast(String action) {
        // Java picks the String overload for this literal, so the call sends an empty value under
        // the String extra, not JSON under result.
        sendBroadcast(action, "");
    }

    /**
     * 发送一个要传输数据的广播信息
     */
    public void sendBroadcast(String action, Object data) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage(mContext.getPackageName());
            // For example, a map from a to 1 becomes {"a":1}, and null data becomes the text null.
            intent.putExtra("result", new Gson().toJson(data));
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBroadcast(String action, String data) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra(
                "String", data);
        mContext.sendBroadcast(intent);
    }


    /**
     * 取消接收广播信息
     */
    public void destroy(String action) {
        if (receiverMap != null) {
            // remove both returns the receiver and forgets it, so a repeated or unknown action
            // does nothing.
            BroadcastReceiver receiver = receiverMap.remove(action);
            if (receiver != null)
                mContext.unregisterReceiver(receiver);
        }
    }

}
