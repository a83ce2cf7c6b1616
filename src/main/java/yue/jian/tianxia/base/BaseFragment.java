/*
 * Base fragment that inflates the subclass's layout, binds its views and runs the onViewBound hook
 * and then initView before returning the root to QMUIFragment. It keeps the same loading dialog
 * and self-closing tips as the activity base, built against the host activity. Here the loading
 * dialog is made non-cancelable, so the user cannot dismiss it by pressing back or tapping
 * outside. Both dialogs are cancelled and cleared in onDestroy.
 */
package yue.jian.tianxia.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 基类
 */

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // resolved against a container.
        View root = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        //绑定Fragment
        ButterKnife.bind(BaseFragment.this, root);

        // Both hooks run after binding, so any bound field they touch is already assigned.
        onViewBound();
        initView();
        return root;
    }

    /**
     * 如果是Activity就在这里setContentView()就行
     * 如果是Fragment就在这里LayoutInflater.from(context).inflate(layoutInt, null);
     */
    protected abstract int getLayoutId();

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void initView();

    /**
     * 在这里view.setOnClickListener(this)都可以
     */
    protected void onViewBound() {

    }

    public void showFailTip(View temp, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        tipDialog = builder.create();
        tipDialog.show();
        // The delay is 1000 ms, the same as in the activity version.
        temp.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    public void showLoading(String content) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
