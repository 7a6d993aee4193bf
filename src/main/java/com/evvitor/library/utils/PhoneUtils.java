/*
 * Checks phone number formats with regular expressions and starts the system dialer or messaging
 * screens through implicit intents.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * Needs exactly 11 digits: a 1, one digit from 3 to 9, then nine more. "13812345678" matches
     * and "12812345678" does not.
     */
    private static final String PHONE_PATTERN = "^1[3456789]{1}[0-9]{9}";

    /* 判断是否为手机号 */
    public static boolean isMobileNumber(String mobiles) {

        // matches() tests the whole string; a null argument throws before any check runs.
        Pattern p = Pattern.compile(PHONE_PATTERN);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /* 判断前三位是否为数字 */
    private static String DIGITS_PATTERN = "[0-9]*";

    public static boolean isDigitsPrefix(String prefixPhone) {
        // The argument needs at least three characters, otherwise substring throws. Only those
        // three characters are tested, so "123abc" passes.
        String checkedStr = prefixPhone.substring(0, 3);
        Pattern p = Pattern.compile(DIGITS_PATTERN);
        Matcher m = p.matcher(checkedStr);
        return m.matches();
    }


    /**
     * 获取手机型号
     **/
    public static String getDeviceModel() {
        return Build.MODEL;
    }


    /**
     * 拨号
     *
     * @param context
     * @param phoneNumber
     */
    public static void dial(Context context, final String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(MessageFormat.format("tel:{0}", phoneNumber)));
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }


    /**
     * 发送短信
     */
    public static void sendSms(Activity activity, String phoneNumber) {
        // A number that fails isGlobalPhoneNumber does nothing, with no error reported.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            activity.startActivity(intent);
        }

    }
}
