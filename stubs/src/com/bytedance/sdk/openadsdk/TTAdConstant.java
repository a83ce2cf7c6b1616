/*
 * Part of a plain stand-in for the ad SDK the app was built with (not served): its constants.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
