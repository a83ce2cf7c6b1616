/*
 * Part of a plain stand-in for the ad SDK the app was built with (not served): the SDK's entry.
 * init(context, appId) sets it up; getAdManager() gives the manager whose loaders serve blank ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = BlankAdNative::new;

    /** Blank ads need no set-up. */
    public static void init(Context context, String appId) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
