/*
 * Wraps a WebView with a thin progress bar along its top edge, driven by the page load progress.
 * Links stay inside this view because a plain WebViewClient is set.
 */
package yue.jian.tianxia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * WebView with a ProgressView along its top edge that follows the load and hides when it is done.
 */
public class ProgressWebView extends WebView {

    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        // WebView is an AbsoluteLayout, so these params pin a full-width bar 3 dp tall at x 0, y 0
        // as the first child; ScreensTest finds it as child 0.
        addView(progressView, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 3), 0, 0));
        // links open in this view, not in a browser
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, as when a new page starts, shows it
                // again: 40 leaves it visible, 100 hides it.
                progressView.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                progressView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
