/*
 * Drives the whole app from LauncherActivity against a server on the local machine and prints what
 * each main tab shows. It polls the launcher until it starts another screen, builds MainActivity
 * from that intent, then switches to each tab in turn, lets it load and prints its texts and list
 * sizes.
 */
package yue.jian.tianxia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import yue.jian.tianxia.activty.LauncherActivity;

/**
 * Not a test (its name keeps it out of the test run): runs the app from LauncherActivity against
 * the stand-in server on 127.0.0.1:8080 and prints the screen it reaches, tab by tab. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    static {
        // A value passed with -D wins; otherwise both addresses point at port 8080 on this
        // machine. This runs in the class's static block, before the app reads the properties.
        System.setProperty("api.baseUrl", System.getProperty("api.baseUrl", "http://127.0.0.1:8080/m/"));
        System.setProperty("magazine.url", System.getProperty("magazine.url", "http://127.0.0.1:8080/api/"));
    }

    @Test
    public void run() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // Up to 200 rounds of 100 ms looper time (20 s on the app's clock) and about 20 ms real
        // sleep each; stops as soon as the launcher starts something.
        for (int i = 0; i < 200 && next == null; i++) {
            settle(100);
            next = shadowOf(launcher).getNextStartedActivity();
        }
        System.out.println("== reached: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (next == null) {
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each tab gets 20 rounds, about 2 s of looper time, to fetch and draw before its page is
        // printed.
        for (int tab = 0; tab < main.tabNames.length; tab++) {
            main.mContentViewPager.setCurrentItem(tab, false);
            for (int i = 0; i < 20; i++) {
                settle(100);
            }
            System.out.println("== tab " + main.tabNames[tab]);
            // The page is looked up by the android:switcher tag built from the pager id and its
            // position, the same tag the tests use.
            print(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView());
        }
    }

    private static void settle(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // The real sleep lets network threads answer while the main looper is not running.
        Thread.sleep(millis / 5);
    }

    private static void print(View view) {
        // A RecyclerView is also a ViewGroup, so after its cell count the walk still descends into
        // the cells it has attached.
        if (view instanceof RecyclerView) {
            System.out.println("[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " cells]");
        }
        // Leaves print their non-empty texts; a leaf that is neither a TextView nor a QQ face view
        // prints nothing.
        if (!(view instanceof ViewGroup)) {
            Screens.texts(view).stream().filter(text -> !text.isEmpty()).forEach(System.out::println);
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
