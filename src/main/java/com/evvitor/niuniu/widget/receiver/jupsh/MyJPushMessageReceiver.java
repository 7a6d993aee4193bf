/*
 * Handles JPush callbacks, logging registration, connection and command events and passing tag,
 * alias and mobile-number results on to the base class. Custom messages are the only ones acted
 * on. Their extra JSON is checked for a circle or blogs entry, and that entry is parsed as a
 * BaseResponse. A state of 1 rebroadcasts the response data inside the app through
 * BroadcastManager as update_dynamic or update_blog.
 */
package com.evvitor.niuniu.widget.receiver.jupsh;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
       processCustomMessage(context,customMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e("PushMessageReceiver", "[onRegister] " + s);

    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("PushMessageReceiver", "[onConnected] " + b);

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    /**
     * Only JSONException is caught, which covers an extra that is empty or not a JSON object; Gson
     * parsing errors propagate to the caller.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        String msg1 = "";
        String msg2 = "";
        try {
            JSONObject jsonObject = new JSONObject(customMessage.extra);
            // circle wins when both keys are present, so at most one of msg1 and msg2 is non-empty
            // and at most one broadcast is sent.
            if (jsonObject.has("circle")) {//我的圈子动态
                msg1 = jsonObject.getString("circle");
            } else if (jsonObject.has("blogs")) {//我的新闻推荐
                msg2 = jsonObject.getString("blogs");
            }

            Gson gson = new Gson();
            if (!TextUtils.isEmpty(msg1)) {
                BaseResponse baseResponse = gson.fromJson(msg1, BaseResponse.class);
                // State is compared with the string "1"; any other value sends nothing.
                if (baseResponse.state.equals("1")) {
                    BroadcastManager.getInstance(context).sendBroadcast("update_dynamic",baseResponse.data);



                }
            } else if (!TextUtils.isEmpty(msg2)) {
                BaseResponse baseResponse = gson.fromJson(msg2, BaseResponse.class);
                if (baseResponse.state.equals("1")) {
                    BroadcastManager.getInstance(context).sendBroadcast("update_blog",baseResponse.data);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }




    }

}
