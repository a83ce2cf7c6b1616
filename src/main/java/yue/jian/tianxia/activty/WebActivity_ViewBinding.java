/*
 * Fills WebActivity's topBar and webView fields with views found by id under a given root, and
 * clears them on unbind.
 */
package yue.jian.tianxia.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;
import yue.jian.tianxia.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        // Each lookup is required and type-checked; the quoted field name goes into the error when
        // it fails.
        target.topBar =  Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView =  Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A repeated unbind finds target already null and returns, so only the first call clears
        // anything.
        if (target == null) {
            return;
        }
        this.target = null;
        target.topBar = null;
        target.webView = null;
    }
}
