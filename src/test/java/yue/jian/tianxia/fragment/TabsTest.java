/*
 * Opens MainActivity on each tab and drives its lists against a fake magazine API served by
 * TestServer. Taps go through tap(), which waits for the list to fill and its cell to be bound;
 * the preview screen it opens is read back through waitForStart. Audit mode is on by default so
 * taps open pages directly; tests that switch it off also check the ad dialog that comes first.
 */
package yue.jian.tianxia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.BlankAdNative;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import yue.jian.tianxia.MainActivity;
import yue.jian.tianxia.R;
import yue.jian.tianxia.Screens;
import yue.jian.tianxia.TestServer;
import yue.jian.tianxia.activty.AboutActivity;
import yue.jian.tianxia.activty.FeedbackActivity;
import yue.jian.tianxia.activty.PrivacyActivity;
import yue.jian.tianxia.ad.AdConfig;
import yue.jian.tianxia.util.BizhiDatabase;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The tip a page shows when its data fails to load or comes back empty.
     */
    private static final String FAIL_TIP = "数据加载失败，请重试！";
    /**
     * Set by open() and read by waitForStart, so it always refers to the most recently opened
     * screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.isAuditVersion = true;
        // Every test starts with the working API; some swap in failing replies later.
        TestServer.reply(TabsTest::magazineApi);
    }

    @After
    public void tearDown() {
        // failLoads is static, so it is reset here to keep a failing ad load out of later tests.
        BlankAdNative.failLoads = false;
    }

    /** index.php gives magazines 1 and 2, lists.php one magazine named after c, show.php two pages of magazine a. */
    private static MockResponse magazineApi(RecordedRequest request) {
        // Worked example: lists.php with c=6 returns one magazine with id 60 named 分类6, and
        // show.php with a=60 then returns pages p/60/1 and p/60/2.
        String path = request.getPath();
        String c = request.getRequestUrl().queryParameter("c");
        if (path.startsWith("/api/index.php")) {
            return TestServer.json("{\"new\":[" + magazine("1", "一号") + "," + magazine("2", "二号") + "]}");
        } else if (path.startsWith("/api/lists.php")) {
            return TestServer.json("{\"magazine\":[" + magazine(c + "0", "分类" + c) + "]}");
        }
        // Any path other than index.php and lists.php is treated as show.php.
        String a = request.getRequestUrl().queryParameter("a");
        return TestServer.json("{\"content\":[{\"magPic\":\"p/" + a + "/1\"},{\"magPic\":\"p/" + a + "/2\"}]}");
    }

    /**
     * Builds one magazine object with its id, name and cover path c/ plus the id.
     */
    private static String magazine(String id, String name) {
        return "{\"magId\":\"" + id + "\",\"magName\":\"" + name + "\",\"magCover\":\"c/" + id + "\"}";
    }

    private <T extends Fragment> T open(int tab, Class<T> type) {
        // Each call builds a fresh MainActivity, so fragments from an earlier open are never
        // returned.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(tab, false);
        // Returns the first fragment of type in the activity's manager; it throws AssertionError
        // when none is there.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Waits for the list to hold count cells, then taps the one at position. */
    private static void tap(RecyclerView list, int count, int position) {
        // Waiting for a bound holder, not only the item count, makes sure the cell is laid out
        // before it is clicked.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent waitForStart() {
        // Peeking does not consume the intent, so the wait can poll; the get afterwards consumes
        // it for the next check.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertPreview(Intent preview, String... urls) {
        // The preview screen is named by class name, and it must open on the first image.
        assertEquals("cc.shinichi.library.PreviewActivity", preview.getComponent().getClassName());
        assertEquals(Arrays.asList(urls), preview.getStringArrayListExtra("urls"));
        assertEquals(0, preview.getIntExtra("index", -1));
    }

    private static boolean adShown() {
        // Any shown dialog that is not a QMUITipDialog counts as an ad.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof QMUITipDialog)) {
                return true;
            }
        }
        return false;
    }

    private static boolean loadingShown() {
        // Only dialogs still showing count, so a loading dialog that was hidden again returns
        // false.
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains("请稍后..."));
    }

    /** How many dialogs shown so far held tip. */
    private static long tipsShown(String tip) {
        // Counts every dialog shown so far, hidden ones included, so counts carry over between
        // rounds of one test.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> Screens.texts(dialog.getWindow().getDecorView()).contains(tip)).count();
    }

    @Test
    public void homeListsMagazinesAndTapOpensItsPagesWithoutAdInAuditMode() {
        HomeFrament home = open(0, HomeFrament.class);
        // Two magazines give three cells, so positions 1 and 2 are magazines 1 and 2; position 2
        // opens magazine 2's pages.
        tap(home.list, 3, 2);
        assertPreview(waitForStart(), "p/2/1", "p/2/2");
        assertTrue(Screens.texts(home.list).containsAll(Arrays.asList("一号", "二号")));
        assertEquals(false, adShown());
    }

    @Test
    public void categoryPageListsItsMagazinesAndTapOpensItsPages() {
        Tab2Frament tab2 = open(1, Tab2Frament.class);
        // The category tab pages its own child fragments; position 0 is found by its
        // android:switcher tag on the inner pager.
        CateFragment first = (CateFragment) tab2.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        tap(first.list, 1, 0);
        // The first category requests c=6, so its single cell reads 分类6 and opens magazine 60's
        // pages.
        assertEquals(Collections.singletonList("分类6"), Screens.texts(first.list));
        assertPreview(waitForStart(), "p/60/1", "p/60/2");
    }

    @Test
    public void failedOrEmptyPagesShowTheFailTipAndOpenNothing() {
        // Round 0 answers show.php with 500, round 1 with an empty JSON object.
        String[] replies = {null, "{}"};
        for (int i = 0; i < replies.length; i++) {
            String reply = replies[i];
            // Tips from round 0 stay in the shown list, so round i waits for more than i tips:
            // over 0 first, then over 1.
            long tips = i;
            HomeFrament home = open(0, HomeFrament.class);
            // Set after open, so the magazine list still loads through magazineApi while only the
            // page request fails.
            TestServer.reply(request -> request.getPath().startsWith("/api/show.php")
                    ? (reply == null ? new MockResponse().setResponseCode(500) : TestServer.json(reply))
                    : magazineApi(request));
            tap(home.list, 3, 1);
            Screens.waitFor(() -> tipsShown(FAIL_TIP) > tips);
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(loadingShown());
        }
    }

    @Test
    public void failedListsAndCategoryPagesHideTheLoading() {
        // Every request fails, so the list and its category pages each show the tip; more than one
        // is expected.
        TestServer.reply(request -> new MockResponse().setResponseCode(500));
        open(1, Tab2Frament.class);
        Screens.waitFor(() -> !loadingShown());
        assertTrue(tipsShown(FAIL_TIP) > 1);
        // The second half lets the lists load and fails only the pages request, which must also
        // hide the loading dialog.
        TestServer.reply(request -> request.getPath().startsWith("/api/show.php")
                ? new MockResponse().setResponseCode(500) : magazineApi(request));
        Tab2Frament tab2 = open(1, Tab2Frament.class);
        CateFragment first = (CateFragment) tab2.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        tap(first.list, 1, 0);
        Screens.waitFor(() -> !loadingShown());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void outsideAuditModeThePagesOpenOnlyAfterTheAdCloses() {
        AdConfig.isAuditVersion = false;
        HomeFrament home = open(0, HomeFrament.class);
        tap(home.list, 3, 1);
        // With audit mode off the tap shows an ad first, and nothing opens while it is up.
        Screens.waitFor(TabsTest::adShown);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Clicking the button shown with 关闭 closes the ad, and only then are magazine 1's pages
        // opened.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");
        assertPreview(waitForStart(), "p/1/1", "p/1/2");
    }

    @Test
    public void failedAdOpensNothing() {
        AdConfig.isAuditVersion = false;
        // With ad loads failing, the tap must neither show an ad nor ask the server for pages.
        BlankAdNative.failLoads = true;
        HomeFrament home = open(0, HomeFrament.class);
        // Taken before the tap, so any page request it triggers would raise the count.
        int before = TestServer.requests.size();
        tap(home.list, 3, 1);
        Screens.settle();
        assertEquals(false, adShown());
        assertEquals(before, TestServer.requests.size());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wallpaperTabListsEveryRowAndTapPreviewsThatImage() {
        Tab3Frament tab3 = open(2, Tab3Frament.class);
        // The list should show one cell per row of bizhientity in the app's copy of sucai.db, read
        // here straight from the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("sucai.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        tap(tab3.list, (int) DatabaseUtils.queryNumEntries(db, "bizhientity"), 3);
        List<String> urls = BizhiDatabase.loadImageUrls();
        Intent preview = waitForStart();
        // Position 3 must preview the fourth url loadImageUrls returns, and the preview allows
        // saving.
        assertPreview(preview, urls.get(3));
        assertTrue(preview.getBooleanExtra("save", false));
    }

    @Test
    public void databaseIsCopiedOnceAndReused() {
        // A row written through the opened database must show up in loadImageUrls, so the copy is
        // made once and later reads use the same file.
        SQLiteDatabase first = new BizhiDatabase().openDatabase(RuntimeEnvironment.getApplication());
        first.execSQL("insert into bizhientity (imgurl) values ('mark')");
        first.close();
        assertTrue(BizhiDatabase.loadImageUrls().contains("mark"));
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingFragment setting = open(3, SettingFragment.class);
        // Each row index lines up with its expected screen and type extra.
        int[] rows = {R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout};
        Class<?>[] screens = {FeedbackActivity.class, PrivacyActivity.class, PrivacyActivity.class, AboutActivity.class};
        // -1 means no type extra, as getIntExtra returns its default; policy opens type 1 and
        // privacy type 0.
        int[] types = {-1, 1, 0, -1};
        for (int i = 0; i < rows.length; i++) {
            setting.getView().findViewById(rows[i]).performClick();
            // waitForStart consumes each intent, so the next row's check sees only its own start.
            Intent started = waitForStart();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("type", -1));
        }
    }
}
