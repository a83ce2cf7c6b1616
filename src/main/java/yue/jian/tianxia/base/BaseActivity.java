/*
 * Base screen for the app's activities. It sets the layout a subclass names, binds its views and
 * then hands off to the subclass's initView. It also offers a shared loading dialog and
 * short-lived success or failure tips. The loading dialog stays up until dismissLoading is called,
 * while each tip closes itself one second after showing. Both dialogs are cancelled and released
 * in onDestroy, and custom slide animations play on entry and on finish.
 */
package yue.jian.tianxia.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import yue.jian.tianxia.R;

/**
 * 基类
 */

public abstract class BaseActivity extends QMUIActivity {
    protected Activity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    /**
     * Holds only the latest tip, so a new tip replaces the reference and the delayed dismiss
     * closes whichever tip is current at that moment.
     */
    private QMUITipDialog tipDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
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

    public void showFailTip(View temp, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        tipDialog = builder.create();
        tipDialog.show();
        // The view only supplies a handler to run the dismiss after 1000 ms. The isShowing check
        // lets the callback run harmlessly if the dialog is already gone.
        temp.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000L);
    }

    public void showLoading(String content) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    public void showSuccessTip(View temp, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(content);
        tipDialog = builder.create();
        tipDialog.show();
        temp.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000L);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        //入场动画  出场动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // setContentView must come before binding so the views exist to be looked up. initView
        // runs last so subclasses can use the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(BaseActivity.this);
        initView();
    }

    @Override
    protected void onDestroy() {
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
