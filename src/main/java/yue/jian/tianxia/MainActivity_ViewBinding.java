/*
 * Binds MainActivity's tab bar and pager fields to the views with ids tabs and pager found under
 * source.
 */
package yue.jian.tianxia;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted field name
     * goes into that error message.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mContentViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
