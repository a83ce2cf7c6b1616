/*
 * Settings tab that sets its top bar title and routes taps on four rows to their screens. Feedback
 * and about open their activities directly, while the policy and privacy rows open the same
 * privacy screen with different integer flags.
 */
package yue.jian.tianxia.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;
import yue.jian.tianxia.activty.AboutActivity;
import yue.jian.tianxia.activty.FeedbackActivity;
import yue.jian.tianxia.activty.PrivacyActivity;
import yue.jian.tianxia.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
    }

    /**
     * These ids must match the listeners wired in the binding class, all of which call viewClick;
     * an id outside the switch is ignored.
     */
    @OnClick(value = {R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
        }
    }
}
