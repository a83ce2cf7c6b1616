/*
 * Helpers shared by the tests and RunApp to step Robolectric's paused main looper while real
 * background threads run, and to read or click the texts on a screen. waitFor is the base: settle
 * is a timed waitFor, and the tests pass their own conditions to it.
 */
package yue.jian.tianxia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Waiting on the main looper and reading a screen's texts, for the tests and the runner. */
public final class Screens {
    /** Runs the main looper, moving its clock 1 ms a turn, at least once and until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is real time, not looper time: ten seconds of polling.
        long end = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each turn moves the looper clock by 1 ms, then sleeps 10 ms of real time so network
            // threads can post their results; the looper clock thus lags far behind real time.
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!done.getAsBoolean());
    }

    /** The texts of every TextView and top bar title under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Visits view before its children, so texts come out in depth-first layout order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof QMUIQQFaceView) {
            // QMUIQQFaceView is read on its own, as it is used for top bar titles.
            texts.add(String.valueOf(((QMUIQQFaceView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lets the main looper and background work run for a moment. */
    public static void settle() {
        // Polls for 300 ms of real time; at 10 ms sleeps that is about 30 turns, so the looper
        // clock moves only about 30 ms.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks the view under root that shows text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match; if no view shows text, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }
}
