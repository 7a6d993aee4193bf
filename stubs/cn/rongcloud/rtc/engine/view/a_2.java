/* Stand-in for the RongCloud RTC SDK: the obfuscated twin of EglContextHolder (name kept); a() gives the holder. */
package cn.rongcloud.rtc.engine.view;

public class a_2 {
    public static EglContextHolder a() {
        return EglContextHolder.getInstance();
    }
}
