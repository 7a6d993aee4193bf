package util;

/**
 * VERSION is a compile-time constant, so other classes get its value inlined when they are
 * compiled.
 */
public class SdkVersion {
    /**
     * 大版本号. 小版本号. 补丁版本号
     */

    public static final String VERSION = "3.0.4";
}
