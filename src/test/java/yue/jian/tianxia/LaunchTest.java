/*
 * Runs the launcher against the local test server and checks where the launch leads for each
 * config reply. Each test sets the server's reply, starts LauncherActivity, waits until the server
 * has seen the expected number of requests, then moves the main looper clock and checks that
 * MainActivity opens with four tabs and four pages.
 */
package yue.jian.tianxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import yue.jian.tianxia.activty.LauncherActivity;
import yue.jian.tianxia.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // The flag is static, so a value set by an earlier test would otherwise carry into this
        // one.
        AdConfig.isAuditVersion = false;
    }

    /**
     * Wraps version as the official field inside a code 200 reply body, the shape the launcher
     * reads.
     */
    private static MockResponse config(String version) {
        return TestServer.json("{\"code\":200,\"msg\":\"ok\",\"obj\":{\"official\":\"" + version + "\"}}");
    }

    /** Starts the launcher, waits for the config reply to reach it, then for the second after it. */
    private static LauncherActivity launch(int requests) {
        // setup() drives the activity through create, start and resume, which starts the config
        // request.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waiting on the request count lets the background call happen; settle then lets its reply
        // reach the main thread before the clock moves one second.
        Screens.waitFor(() -> TestServer.requests.size() >= requests);
        Screens.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return launcher;
    }

    private static void assertOpensMain(LauncherActivity launcher) {
        // getNextStartedActivity consumes the intent, so a second call would return null.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Building MainActivity from the launcher's own intent checks the screen that launch would
        // really open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.mTabSegment.getTabCount());
        assertEquals(4, main.mContentViewPager.getAdapter().getCount());
    }

    @Test
    public void auditModeOpensMainWithFourTabs() throws Exception {
        // '1.2' is the version AboutActivity shows in ScreensTest; with that reply the launcher
        // sets audit mode, as the next asserts check.
        TestServer.reply(request -> config("1.2"));
        LauncherActivity launcher = launch(1);
        String form = TestServer.requests.get(0).getBody().readUtf8();
        assertEquals("/m/api/queryConfigByKey", TestServer.requests.get(0).getPath());
        // The config request is a form post with one field, key, set to the configured key.
        assertEquals("key=" + AdConfig.getConfigKey(), form);
        assertTrue(AdConfig.isAuditVersion);
        assertOpensMain(launcher);
    }

    @Test
    public void otherVersionShowsSplashAdThenOpensMain() {
        TestServer.reply(request -> config("1.1"));
        LauncherActivity launcher = launch(1);
        ViewGroup container = launcher.findViewById(R.id.splash_container);
        // Outside audit mode the splash container holds one view and nothing is started yet; main
        // opens only after the looper clock moves three more seconds.
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertOpensMain(launcher);
    }

    @Test
    public void failingConfigIsAskedThreeTimesThenLaunchGoesOn() {
        // Every config request fails with 500; launch waits for the third one.
        TestServer.reply(request -> new MockResponse().setResponseCode(500));
        LauncherActivity launcher = launch(3);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five more seconds on the clock bring no fourth request, so the launcher stops after
        // three tries and still opens main.
        assertEquals(3, TestServer.requests.size());
        assertOpensMain(launcher);
    }
}
