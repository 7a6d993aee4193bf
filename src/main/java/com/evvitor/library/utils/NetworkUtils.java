/*
 * Answers connectivity questions: whether any network is connected and the Wi-Fi IPv4 address as
 * dotted text. It also holds a fixed table of proxy hosts keyed by APN name, with ProxyInfo as an
 * immutable host and port pair.
 */
package com.evvitor.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.evvitor.library.BasicApplication;

import java.util.HashMap;

/**
 * 获取网络连接状态
 */
public final class NetworkUtils {

    /**
     * 判断网络是否已连接
     * <p/>
     * Requires Permission:
     * {@link android.Manifest.permission#ACCESS_NETWORK_STATE ACCESS_NETWORK_STATE}
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true on the first entry in CONNECTED state; a null array or no connected entry
        // gives false.
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        if (networkInfo != null) {
            for (int i = 0; i < networkInfo.length; i++) {
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    // 运营商wap接入点的代理信息
    private static final HashMap<String, ProxyInfo> proxies = new HashMap<String, ProxyInfo>();

    static {
        // Keys are lowercase APN names, so a lookup must use the same case; the map is filled once
        // when the class loads.
        proxies.put("cmwap", new ProxyInfo("10.0.0.172", 80));
        proxies.put("3gwap", new ProxyInfo("10.0.0.172", 80));
        proxies.put("uniwap", new ProxyInfo("10.0.0.172", 80));
        proxies.put("ctwap", new ProxyInfo("10.0.0.200", 80));
    }

    public static class ProxyInfo implements Cloneable {
        public final String host;
        public final int port;

        ProxyInfo(String host, int port) {
            this.host = host;
            this.port = port;
        }

        /**
         * Returns a shallow clone. The class implements Cloneable, so the null branch is reached
         * only if clone throws.
         */
        final ProxyInfo copy() {
            try {
                return (ProxyInfo) this.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return host + ":" + port;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o != null && o instanceof ProxyInfo) {
                ProxyInfo other = (ProxyInfo) o;
                // TextUtils.equals treats two null hosts as equal, so equality needs matching host
                // text, or both null, and the same port.
                return TextUtils.equals(host, other.host) && port == other.port;
            }

            return false;
        }
    }


    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    public static String getLocalIpAddress() {
        String netAddress;
        try {
            WifiManager wifiManager = (WifiManager) BasicApplication.getContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            // 获取32位整型IP地址
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            netAddress = intToIp(ipAddress);
        } catch (Exception ex) {
            // On any failure the caller receives this message text plus the exception message
            // instead of an address, so callers cannot assume dotted form.
            netAddress = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
        }
        return netAddress;
    }
}
