package yue.jian.tianxia.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment settingFragment, View viewById) {
        settingFragment.topBar = Utils.findRequiredViewAsType(viewById, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        Utils.findRequiredView(viewById, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                settingFragment.viewClick(p);
            }
        });
        Utils.findRequiredView(viewById, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                settingFragment.viewClick(p);
            }
        });
        Utils.findRequiredView(viewById, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                settingFragment.viewClick(p);
            }
        });
        Utils.findRequiredView(viewById, R.id.layoutAbout, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                settingFragment.viewClick(p);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
