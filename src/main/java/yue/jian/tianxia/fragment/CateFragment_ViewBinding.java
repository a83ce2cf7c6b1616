/*
 * Assigns the grid from the fragment's inflated root by id. ButterKnife finds this class by its
 * name when the fragment binds, and a missing view throws at that point.
 */
package yue.jian.tianxia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yue.jian.tianxia.R;

public class CateFragment_ViewBinding implements Unbinder {

    public CateFragment_ViewBinding(CateFragment cateFragment, View source) {
        cateFragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
