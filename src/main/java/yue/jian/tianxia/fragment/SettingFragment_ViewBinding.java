/*
 * Binding that ButterKnife uses for the settings fragment. It assigns the top bar field and
 * attaches a click listener to each of the four rows. Every listener calls viewClick with the
 * tapped view, so the fragment can switch on its id.
 */
package yue.jian.tianxia.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment settingFragment, View source) {
        settingFragment.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The debouncing listener drops further clicks until the main thread has dispatched the
        // pending one, so a quick double tap opens a screen only once.
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingFragment.viewClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingFragment.viewClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingFragment.viewClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingFragment.viewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
