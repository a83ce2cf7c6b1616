/*
 * Starts the ad SDK with the app's id and, on request, loads one full-screen video ad over an
 * activity. The caller learns the outcome only through two callbacks: one when the shown ad
 * closes, one when loading fails.
 */
package yue.jian.tianxia.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import yue.jian.tianxia.App;

public class AdManager {

    /**
     * Uses App.getContext(), so it has to run after App.onCreate has stored the instance.
     */
    public static void init() {
        TTAdSdk.init(App.getContext(), AdConfig.getAppId());
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Loads and shows one full-screen ad over activity; onClosed runs when it closes, onFailed
     * when it cannot load.
     */
    static void showFullScreenAd(final Activity activity, final Runnable onClosed, final Runnable onFailed) {
        // The slot carries only the full-screen code id from AdConfig.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();
        getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only a load error reaches onFailed; an ad that loads and shows calls neither
                // callback until it is closed.
                onFailed.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The listener is attached before the ad is shown, so its close cannot be missed.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        onClosed.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
