/*
 * Assigns the top bar and the grid from the inflated root by id when the fragment binds. Each
 * lookup is required, so a layout lacking either id throws at bind time instead of leaving a null
 * field.
 */
package yue.jian.tianxia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yue.jian.tianxia.R;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(HomeFrament homeFrament, View source) {
        homeFrament.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        homeFrament.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
