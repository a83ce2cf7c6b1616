/*
 * Runs the startup splash. initView resets two static ad fields and sends the ad-config request,
 * whose reply sets the static audit flag in AdConfig; that flag outlives this screen. After the
 * reply, or after the last failed attempt, scheduleLaunch waits 1000 ms and calls checkAdOrStart.
 * In audit mode that opens MainActivity at once; otherwise it starts analytics and the ad SDK and
 * loads a splash ad. Load error, timeout, no showable view, skip and countdown end all lead to
 * startMainActivity, which also finishes this screen.
 */
package yue.jian.tianxia.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import yue.jian.tianxia.MainActivity;
import yue.jian.tianxia.R;
import yue.jian.tianxia.ad.AdConfig;
import yue.jian.tianxia.ad.AdManager;
import yue.jian.tianxia.base.BaseActivity;
import yue.jian.tianxia.entity.AdConfigModel;
import yue.jian.tianxia.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative splashAdNative;

    /**
     * Finishing here means back from the main screen does not return to the splash.
     */
    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * Counts config attempts, starting at 1. onError retries while the count is 1 or 2, so at most
     * three requests are sent before launch goes on without a config. The count is never reset
     * while this screen lives.
     */
    private int retryCount = 1;

    private void requestAdConfig() {
        // The config key goes as a form field. RxLife.asOnMain delivers callbacks on the main
        // thread and disposes them with this activity, which lets scheduleLaunch create its
        // Handler there.
        RxHttp params = RxHttp.postForm(ApiConfig.queryConfigByKey);
        params.add("key", AdConfig.getConfigKey());

        params.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // The flag is set only on the success code with a non-null map. It is true when
                // the entry keyed by this build's channel string equals "1.2", ignoring case; a
                // missing entry gives false. Any other reply leaves the flag unchanged but still
                // proceeds to launch.
                if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> config = adConfigModel.getObj();
                    if (config != null) {
                        AdConfig.isAuditVersion = "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                    }
                }

                scheduleLaunch();
            }

            @Override
            public void onError(Throwable throwable) {
                //超过最大重试次数
                if (retryCount > 2) {
                    // Reached on the third failure: the first two failures see 1 and 2, bump the
                    // count and send the request again.
                    scheduleLaunch();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts the analytics SDK with this build's channel string and automatic page collection. It
     * is called only from the non-audit branch of checkAdOrStart.
     */
    private void initAnalytics() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Reads the audit flag, so it must run after the config reply is handled. AdManager.init comes
     * before loadSplashAd, which asks the ad manager for its ad loader.
     */
    private void checkAdOrStart() {
        if (!AdConfig.isAuditVersion) {
            initAnalytics();
            AdManager.init();
            
            loadSplashAd();
        } else {
            startMainActivity();
        }
    }

    private void loadSplashAd() {
        splashAdNative = AdManager.getAdManager().createAdNative(this);

        // The slot asks for the configured splash code id and a 1080 by 1920 image. The trailing
        // 3000 given to loadSplashAd is the load time limit in milliseconds, after which onTimeout
        // opens the main screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId()) //广告位id
                .setImageAcceptedSize(1080, 1920)
                .build();
        splashAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("LauncherActivity", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                //开屏广告请求超时回调
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("LauncherActivity", "开屏广告请求成功");
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // The ad is shown only if it has a view, the container is bound and this screen is
                // not finishing; otherwise the app goes straight to the main screen. Clearing the
                // container first keeps a single splash view in it.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.addView(view);

                    mSplashContainer.setVisibility(View.VISIBLE);

                    // In audit mode, the container and the splash view are made non-clickable and
                    // disabled, so taps on the ad do nothing.
                    if (AdConfig.isAuditVersion) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);

                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("LauncherActivity", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("LauncherActivity", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("LauncherActivity", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("LauncherActivity", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // The download listener is attached only to ads whose interaction type is app
                // download; its callbacks change nothing outside the listener.
                if(ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow){
                                hasShow = true;
                            }

                        }
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Handler() uses the calling thread's Looper, so this must run on a thread that has one. The
     * check runs after a 1000 ms delay, unless the screen is finishing by then (back was pressed).
     */
    private void scheduleLaunch() {
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                checkAdOrStart();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this screen finishes at
        // once and the startup sequence is not run for that intent.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Both static ad fields are set back to 0 on each launch, before the config request is
        // sent.
        AdConfig.adState = 0;
        AdConfig.adFlag = 0;

        requestAdConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes this screen without a transition on every finish,
        // including the early one in initView.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and full-screen flags are applied before super.onCreate, since a
        // window feature must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppTheme_Launcher);
    }

    @Override
    protected void onDestroy() {
        // The splash ad view is detached from the container before teardown; the null check covers
        // a destroy that happens before the views were bound.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        super.onDestroy();
    }
}
