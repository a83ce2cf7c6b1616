/*
 * Part of a plain stand-in for the ad SDK the app was built with (not served): hands out the ad
 * loader.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
