/*
 * Shows a web page under a top bar: the launching intent gives the bar title as "title" and the
 * page address as "url", and the bar's back button finishes the screen.
 */
package yue.jian.tianxia.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;
import yue.jian.tianxia.base.BaseActivity;
import yue.jian.tianxia.view.ProgressWebView;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected void initView() {
        topBar.setTitle(getIntent().getStringExtra("title"));
        // back button in the top bar closes the page
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold views with ids topbar and webView, because the binding looks both
        // up as required views.
        return R.layout.web_ui;
    }
}
