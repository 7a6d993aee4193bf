/*
 * Reads the device's Wi-Fi MAC address by choosing one of three sources by SDK level. Below M it
 * asks WifiManager, from M up to N it reads the wlan0 address file through a shell cat, and from N
 * on it formats the hardware address of the wlan0 NetworkInterface. Each source catches its own
 * errors and returns null instead of throwing, except that the WifiManager path returns an empty
 * string when the context is null.
 */
package com.evvitor.library.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * android 6.0以后获取mac地址
 */
public class MacAddressUtils {
    /**
     * 获取设备MAC地址
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        // The three ranges cover every SDK level, so exactly one source runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            macAddress = getMacAddressByWifi(context);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            macAddress = getMacAddressFromFile();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            macAddress = getMacAddressFromInterface();
        return macAddress;
    }

    /**
     * android 6.0以下通过WifiManager获取
     *
     * @param context
     * @return
     */
    public static String getMacAddressByWifi(Context context) {
        // Stays empty only when context is null; a failed or null connection info turns it into
        // null further down.
        String macAddress = "";
        if (context != null) {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiMgr.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null == wifiInfo) {
                macAddress = null;
            } else {
                String mac = wifiInfo.getMacAddress();
                // Locale.ENGLISH keeps the uppercasing independent of the device language. An
                // empty or null mac is returned as it is.
                if (!TextUtils.isEmpty(mac))
                    macAddress = mac.toUpperCase(Locale.ENGLISH);
                else
                    macAddress = mac;
            }
        }
        return macAddress;
    }

    /**
     * android 6.0版本后，从文件获取Mac地址
     *
     * @return
     */
    public static String getMacAddressFromFile() {
        String line = "";
        String macAddress = null;
        Process pp = null;
        LineNumberReader input = null;
        try {
            // Runs a separate process and reads its standard output; the process and the reader
            // are both released in the finally block.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            // The line starts as an empty string so the loop is entered. It ends on the first
            // non-null line, trimmed, or at end of stream, which leaves macAddress null.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macAddress = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        return macAddress;
    }

    /**
     * android 7.0后通过bytes转换16进制
     *
     * @return
     */
    public static String getMacAddressFromInterface() {
        try {
            List<NetworkInterface> nil = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nil) {
                // Only the interface named wlan0, in any letter case, is used; if none exists the
                // method falls through and returns null.
                if (ni.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, and a negative
                        // byte still prints as two digits, so -1 gives "FF:". Bytes 0x0A and 0x1B
                        // build "0A:1B:".
                        res1.append(String.format("%02X:", b));
                    }

                    // Drops the trailing colon, so "0A:1B:" becomes "0A:1B". An empty hardware
                    // address skips this and returns an empty string.
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
