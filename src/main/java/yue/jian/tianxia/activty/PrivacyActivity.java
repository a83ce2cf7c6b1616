/*
 * Shows one of three bundled HTML documents in a WebView, picked by the integer "type" extra that
 * start puts in the intent. When a page finishes loading, JavaScript calls pass the company-name
 * and app-name strings to functions in the page, so each document must define them. The top bar
 * title matches the chosen document, and its back button closes the screen.
 */
package yue.jian.tianxia.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;
import yue.jian.tianxia.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    /**
     * Callers open this screen through start; initView reads the type back to pick the document.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, the privacy policy. Type 2 selects the purchase notes, and any
        // other value, such as 1, selects the user agreement.
        final int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be enabled for the evaluateJavascript calls below to run the page's
        // functions.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // Each string resource is placed between single quotes as a JavaScript argument,
                // and the results are ignored. The calls wait for onPageFinished so the page's
                // script is loaded first.
                PrivacyActivity.this.webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                PrivacyActivity.this.webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");

            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {//购买须知
            topBar.setTitle("购买须知");

            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");

            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
