/*
 * Holds the shared ad flags and the fixed ids the ad code reads; all of it is static, so one value
 * serves the whole process.
 */
package yue.jian.tianxia.ad;

/**
 * Ad settings. isAuditVersion is set by the launch config: in audit mode no ad shows.
 */
public class AdConfig {
    /**
     * Read at the moment an ad would show, so setting it during launch changes every later showAd
     * and loadAd.
     */
    public static boolean isAuditVersion = false;
    public static int adState = 0;
    public static int adFlag = 0;

    /* 远程配置的key */
    public static String getConfigKey() {
        // Sent as the form field key when the launcher asks for its config, as LaunchTest checks.
        return "tianxia_config";
    }

    public static String getAppId() {
        return "5000001";
    }

    /* 开屏广告位id */
    public static String getSplashCodeId() {
        return "887000001";
    }

    /* 全屏广告位id */
    public static String getFullScreenCodeId() {
        return "945000001";
    }
}
