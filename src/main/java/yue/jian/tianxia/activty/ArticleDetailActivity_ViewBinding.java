/*
 * Binds ArticleDetailActivity's top bar and result text by id from the given root view. Each
 * lookup is required and throws, naming the field, if the view is missing or of the wrong type.
 */
package yue.jian.tianxia.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.resultText = Utils.findRequiredViewAsType(source, R.id.result, "field 'resultText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
