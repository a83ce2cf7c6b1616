/*
 * Shows the about screen from about_ui: initView titles the bound top bar, adds a back button that
 * closes the screen, and writes a fixed version string.
 */
package yue.jian.tianxia.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;
import yue.jian.tianxia.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");

        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);

        // The version is a literal string, not read from the installed package, so it has to be
        // changed by hand when the release changes.
        version.setText("V1.2");
    }
}
