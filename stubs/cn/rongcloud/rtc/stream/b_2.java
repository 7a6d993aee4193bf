/* Stand-in for the RongCloud RTC SDK: the obfuscated twin of StreamManager (name kept); a() gives the one manager. */
package cn.rongcloud.rtc.stream;

public class b_2 {
    public static StreamManager a() {
        return StreamManager.getInstance();
    }
}
