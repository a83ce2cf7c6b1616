/*
 * Plays a video bundled as a raw resource, whose id and title come from the "rawId" and "title"
 * extras, then requests an ad. initPlayer builds the resource URI, attaches a controller showing
 * the title and starts playback. Back leaves full screen first, and destroying the screen releases
 * the player held by the shared player manager.
 */
package yue.jian.tianxia.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import yue.jian.tianxia.R;
import yue.jian.tianxia.ad.BaseAdActivity;

public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private void initPlayer() {
        final String title = getIntent().getStringExtra("title");
        // A missing rawId gives 0, which is never a valid resource id, so the URI would point at
        // nothing.
        final int rawId = getIntent().getIntExtra("rawId", 0);

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        //设置播放类型
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);

        //设置视频地址和请求头
        String url = "android.resource://" + getPackageName() + "/" + rawId;
        videoPlayer.setUp(url, null);

        //设置播放控制器
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);

        videoPlayer.setController(controller);

        //开始播放
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * While the player is full screen, back leaves full screen instead of the screen.
     */
    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        initPlayer();

        loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases whatever player the manager currently holds, so playback stops when this screen
        // is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
}
