/*
 * Opens single screens directly with chosen extras and checks what each shows and does. Network
 * screens reach TestServer, whose replies each test sets; dialogs are read back through
 * ShadowDialog, and a shown dialog that is not a QMUITipDialog counts as an ad.
 */
package yue.jian.tianxia.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import yue.jian.tianxia.R;
import yue.jian.tianxia.Screens;
import yue.jian.tianxia.TestServer;
import yue.jian.tianxia.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Extras come as key, value pairs: "title", "文章" puts title = 文章; an odd count would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void privacyPagesLoadTheirAssetAndFillInTheNames() {
        // Each case is the type extra, the asset it should load and the title shown; a missing
        // type loads the same page as type 0.
        Object[][] cases = {{0, "privacy_policy.html", "隐私政策"}, {1, "user_agreement.html", "用户协议"},
                {2, "vip.html", "购买须知"}, {null, "privacy_policy.html", "隐私政策"}};
        for (Object[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class);
            if (c[0] != null) {
                intent.putExtra("type", (Integer) c[0]);
            }
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            ShadowWebView web = shadowOf(privacy.webView);
            assertEquals("file:///android_asset/" + c[1], web.getLastLoadedUrl());
            assertTrue(Screens.texts(privacy.topBar).contains(c[2]));
            // Firing onPageFinished by hand stands for the page load, after which the screen runs
            // textModify with the app name.
            web.getWebViewClient().onPageFinished(privacy.webView, web.getLastLoadedUrl());
            assertEquals("textModify('" + privacy.getString(R.string.app_name) + "')", web.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void feedbackSubmitClearsTheTextAndShowsTheTip() {
        FeedbackActivity feedback = start(FeedbackActivity.class).get();
        feedback.etContent.setText("建议");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("", feedback.etContent.getText().toString());
        // waiting also runs the debounced click's re-enable, which later clicks need
        Screens.waitFor(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
    }

    @Test
    public void aboutShowsTheVersionAndBackCloses() {
        AboutActivity about = start(AboutActivity.class).get();
        // V1.2 matches the official version that LaunchTest treats as audit mode.
        assertEquals("V1.2", about.version.getText().toString());
        // The back button is the QMUI top bar's left item, found by its library id.
        about.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void articleIsCutAndCleanedAndAFailedFetchShowsTheTip() {
        // Audit mode keeps an ad dialog from covering the result or the tip.
        AdConfig.isAuditVersion = true;
        // Only /article answers with HTML; every other path gets 404, which the second start uses.
        TestServer.reply(request -> request.getPath().equals("/article") ? TestServer.json("<div class='main_zhengw'>"
                + "<p>正文 出国留学网 www.liuxue86.com</p><p>本文为出国留学网编辑原创文章，版权归出国留学网所有，未经授权杜绝转载，违者追究法律责任。</p>"
                + "<table><tbody><tr><td>表格</td></tr></tbody></table>小编精心推荐阅读<p>推荐</p></div>")
                : new MockResponse().setResponseCode(404));
        ArticleDetailActivity article = start(ArticleDetailActivity.class, "title", "文章", "url", TestServer.SERVER.url("/article").toString()).get();
        Screens.waitFor(() -> article.resultText.getText().length() > 0);
        assertEquals("正文 首页范文", article.resultText.getText().toString().trim());

        // /gone gets 404, so this screen shows the query-failed tip instead of text.
        start(ArticleDetailActivity.class, "title", "文章", "url", TestServer.SERVER.url("/gone").toString()).get();
        Screens.waitFor(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("查询失败，请重试！"));
    }

    @Test
    public void articleShowsAnAdOnlyOutsideAuditMode() {
        TestServer.reply(request -> TestServer.json("<p>x</p>"));
        // The same page opens twice, first in audit mode, then without it.
        for (boolean audit : new boolean[]{true, false}) {
            AdConfig.isAuditVersion = audit;
            // Counting only dialogs shown after this mark keeps the first round's dialogs out of
            // the second round's count.
            int before = ShadowDialog.getShownDialogs().size();
            start(ArticleDetailActivity.class, "title", "文章", "url", TestServer.SERVER.url("/a").toString());
            Screens.settle();
            // Tip dialogs are skipped, so the count is ad dialogs only: 0 in audit mode, 1 outside
            // it.
            long ads = ShadowDialog.getShownDialogs().stream().skip(before).filter(d -> !(d instanceof QMUITipDialog)).count();
            assertEquals(audit ? 0 : 1, ads);
        }
    }

    @Test
    public void playerPlaysTheRawResourceAndBackLeavesFullScreenFirst() {
        // Audit mode keeps an ad from covering the player.
        AdConfig.isAuditVersion = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("title", "片名").putExtra("rawId", 123);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        // The player's first child is the VideoView it plays into.
        ShadowVideoView video = shadowOf((VideoView) player.videoPlayer.getChildAt(0));
        // The URI is built from the package name and the rawId extra, here 123.
        assertEquals("android.resource://yue.jian.tianxia/123", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(Screens.texts(player.videoPlayer).contains("片名"));

        // Clicking the button shown with 全屏 puts the player in full screen.
        Screens.click(player.videoPlayer, "全屏");
        assertTrue(player.videoPlayer.isFullScreen());
        // The first back only leaves full screen and keeps the screen open; the second back
        // finishes it.
        player.onBackPressed();
        assertFalse(player.videoPlayer.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Destroying the activity stops the video.
        controller.destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }

    @Test
    public void webPageLoadsTheUrlAndItsBarFollowsProgress() {
        String url = TestServer.SERVER.url("/page").toString();
        WebActivity web = start(WebActivity.class, "title", "网页", "url", url).get();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        // The progress bar is the first child ProgressWebView adds to itself.
        View bar = web.webView.getChildAt(0);
        // Calling the chrome client directly stands for load progress: 40 keeps the bar visible,
        // 100 hides it.
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
