/*
 * Builds the main screen: a tab bar over a ViewPager with four pages, one per tab name. The tab
 * segment keeps the selected tab and the shown page in step. The fields are package-visible
 * because the binding class assigns them directly and the tests and RunApp read them.
 */
package yue.jian.tianxia;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;
import java.util.List;

import yue.jian.tianxia.base.BaseActivity;
import yue.jian.tianxia.base.BaseFragment;
import yue.jian.tianxia.fragment.HomeFrament;
import yue.jian.tianxia.fragment.SettingFragment;
import yue.jian.tianxia.fragment.Tab2Frament;
import yue.jian.tianxia.fragment.Tab3Frament;

/**
 * The four tabs, paged the way Tab2Frament pages its categories.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;
    @BindView(R.id.pager)
    ViewPager mContentViewPager;

    /**
     * Tab labels, in the same order as the pages built in initView; RunApp walks this array to
     * visit each tab.
     */
    String[] tabNames = new String[]{"推荐", "分类", "美图", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The page order must match tabNames, since tab i selects page i.
        List<BaseFragment> fragments = Arrays.asList(new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment());
        mContentViewPager.setAdapter(new Tab2Frament.ContentPagerAdapter(getSupportFragmentManager(), fragments));

        // One builder serves all four tabs: each pass changes only its text and builds a new tab
        // from it.
        QMUITabBuilder normalItem = mTabSegment.tabBuilder();
        for (String tabName : tabNames) {
            normalItem.setText(tabName);
            mTabSegment.addTab(normalItem.build(this));
        }
        mTabSegment.setMode(QMUIBasicTabSegment.MODE_FIXED);
        // Passing false keeps the tabs added above instead of taking titles from the adapter;
        // MODE_FIXED spreads the four tabs across the bar's width.
        mTabSegment.setupWithViewPager(mContentViewPager, false);
    }
}
