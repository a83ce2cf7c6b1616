/*
 * Part of a plain stand-in for the ad SDK the app was built with (not served): the loader. Every
 * load succeeds with a blank ad unless a test has set failLoads. The splash ad is a dark panel
 * with a skip button that ends by itself after three seconds; the full-screen ad is a dialog with
 * a close button.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class BlankAdNative implements TTAdNative {
    /** Set by a test only: every load then fails. */
    public static boolean failLoads;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    BlankAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored and onTimeout is never called here, whereas the real SDK calls
     * onTimeout when the splash ad is not loaded in time; the slot's code id is not read either.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        main.post(() -> {
            if (failLoads) {
                listener.onError(-1, "load failed");
            } else {
                listener.onSplashAdLoad(new BlankSplashAd());
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (failLoads) {
                listener.onError(-1, "load failed");
            } else {
                listener.onFullScreenVideoAdLoad(new BlankFullScreenAd());
            }
        });
    }

    private static FrameLayout panel(Context context, String buttonText, View.OnClickListener onClick) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.DKGRAY);
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(onClick);
        panel.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return panel;
    }

    private final class BlankSplashAd implements TTSplashAd {
        private AdInteractionListener listener;
        private final Runnable timeOver = () -> listener.onAdTimeOver();
        private final View view = panel(context, "跳过", v -> {
            main.removeCallbacks(timeOver);
            listener.onAdSkip();
        });

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
            main.post(() -> listener.onAdShow(view, 0));
            main.postDelayed(timeOver, 3000);
        }

        /**
         * Always 0 here, whereas the real SDK gives the ad's own type, such as
         * INTERACTION_TYPE_DOWNLOAD for an ad that installs an app.
         */
        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    private final class BlankFullScreenAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(panel(activity, "关闭", v -> dialog.dismiss()));
            dialog.setOnShowListener(d -> listener.onAdShow());
            dialog.setOnDismissListener(d -> listener.onAdClose());
            dialog.show();
        }
    }
}
