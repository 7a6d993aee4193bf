/*
 * Static helpers that read the signed-in user's id from RongIMClient and look up display names and
 * portrait strings in the RongUserInfoManager cache. Each name lookup falls back to "user<id>" and
 * each icon lookup falls back to an empty string, so callers receive a String rather than null.
 */
package com.evvitor.niuniu.im.extend;

import android.text.TextUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class CurrentUser {
    public static String getUserId(){
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public static String getName(){
        String name;
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getUserId());
        if(userInfo==null||userInfo.getName()==null|| TextUtils.isEmpty(userInfo.getName())){
            // With no cached entry or an empty name, an id of 42 yields "user<42>".
            name = String.format("user<%1$s>",getUserId());
        }else {
            name=userInfo.getName();
        }
        return name;
    }

    /**
     * Returns the portrait Uri as text, or "" when the user is not cached or has no portrait.
     */
    public static String getUserIcon(){
        String icon;
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getUserId());
        if (userInfo==null){
            icon ="";
        }else {
            if (userInfo.getPortraitUri()==null){
                icon="";
            }else {
                icon=userInfo.getPortraitUri().toString();
            }
        }
        return icon;
    }

    /**
     * An empty or null id gives "". Otherwise it returns the cached name, falling back to
     * "user<id>" when the manager, the entry or its name is missing.
     */
    public static String getNameById(String id){
        String name;
        if(TextUtils.isEmpty(id)){
            name = "";
        } else {
            if (RongUserInfoManager.getInstance()==null){
                name=String.format("user<%1$s>",id);
            }else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                if(userInfo == null || TextUtils.isEmpty(userInfo.getName())){
                    name = String.format("user<%1$s>",id);
                }else {
                    name = userInfo.getName();
                }
            }
        }

        return name;
    }

    /**
     * Same lookup as getNameById but for the portrait, with "" for every missing case.
     */
    public static String getUserIconById(String id) {
        String icon;
        if(TextUtils.isEmpty(id)){
            icon = "";
        } else {
            if (RongUserInfoManager.getInstance() == null) {
                icon = "";
            }else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                if (userInfo==null){
                    icon="";
                }else {
                    if (userInfo.getPortraitUri()==null){
                        icon="";
                    }else {
                        icon=userInfo.getPortraitUri().toString();
                    }
                }
            }
        }
        return icon;
    }
}
