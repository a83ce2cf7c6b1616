/*
 * Builds a category screen: a ViewPager holding one CateFragment per category id, linked to a
 * scrollable tab strip labelled from categoryNames. A magazine tap in any page stores that
 * magazine in pendingModel and asks the ad layer to show an ad. When onAdClosed runs, the stored
 * magazine's images are fetched over HTTP and opened in a full-screen image preview. pendingModel
 * is the only state the click and ad callbacks share, so the click must come before the close for
 * anything to load.
 */
package yue.jian.tianxia.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.rxjava.rxlife.RxLife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import yue.jian.tianxia.R;
import yue.jian.tianxia.ad.AdFragment;
import yue.jian.tianxia.base.BaseFragment;
import yue.jian.tianxia.entity.MagImgModel;
import yue.jian.tianxia.entity.ApiConfig;
import yue.jian.tianxia.entity.MagModel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tab)
    QMUITabSegment mTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mContentViewPager;

    /**
     * Tab labels, paired by index with categoryIds; both hold five entries, and the tab loop reads
     * this array with indexes taken from categoryIds.
     */
    String[] categoryNames = new String[]{"女装服饰", "美妆美发", "时尚男士", "手工制作", "居家生活"};
    private List<BaseFragment> fragments;

    /**
     * Category ids passed to CateFragment.newInstance; their count sets both the number of pages
     * and the number of tabs.
     */
    int[] categoryIds = new int[]{6, 8, 9, 127, 168};
    /**
     * A magazine clicked in a child page, held until the ad closes and onAdClosed opens it.
     */
    private MagModel pendingModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topBar.setTitle("分类");

        // Must run before the adapter is built, since the adapter keeps the list reference that
        // initFragments creates.
        initFragments();
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ContentPagerAdapter mContentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), fragments);
        mContentViewPager.setAdapter(mContentPagerAdapter);
        // Starts on the first category without a scroll animation.
        mContentViewPager.setCurrentItem(0, false);


        // One builder is reused: each pass overwrites its text, then builds a new tab from the
        // current settings.
        QMUITabBuilder normalItem = mTabSegment.tabBuilder();
        int tabCount = categoryIds.length;
        for (int i = 0; i < tabCount; i++) {
            normalItem.setText(categoryNames[i]);
            // Normal and selected sizes are both 20sp, so a tab keeps its size when selected.
            normalItem.setTextSize(QMUIDisplayHelper.sp2px(getActivity(), 20), QMUIDisplayHelper.sp2px(getContext(), 20));
            mTabSegment.addTab(normalItem.build(getActivity()));
        }
        // 20dp serves both as the gap between tabs and as the strip's side padding.
        int space = QMUIDisplayHelper.dp2px(getActivity(), 20);
        mTabSegment.setIndicator(new QMUITabIndicator(0, false, true));
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setItemSpaceInScrollMode(space);
        // Links the strip to the pager, so tapping a tab changes the page and swiping changes the
        // selected tab.
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setPadding(space, 0, space, 0);

    }

    /**
     * Serves the pages built in initFragments, where page i shows category categoryIds[i]; also
     * MainActivity's tabs.
     */
    public static class ContentPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public ContentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initFragments rather than creating a new one, so each
            // page keeps its listener.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * One page per category id, in array order. A click does not load directly: it stores the
     * model and calls showAd(), and the load runs from onAdClosed.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < categoryIds.length; i++) {
            CateFragment fragment = CateFragment.newInstance(categoryIds[i]);
            fragment.setListener(new CateFragment.OnMagazineClickListener() {
                @Override
                public void onMagazineClick(MagModel model) {
                    pendingModel = model;
                    showAd();
                }
            });
            fragments.add(fragment);
        }
    }

    @Override
    protected void onAdClosed() {
        // Consumed once; clearing it stops a later onAdClosed from reopening the same magazine.
        if (pendingModel != null) {
            loadMagazine(pendingModel.getMagId());
            pendingModel = null;
        }
    }

    @Override
    protected void onAdFailed() {

    }

    /**
     * Fetches a magazine's pages by id and previews them; the loading dialog shown here is closed
     * by onError or onComplete.
     */
    private void loadMagazine(String id) {
        showLoading("请稍后...");
        // The id is appended unencoded as query parameter a; RxLife.asOnMain delivers results on
        // the main thread and ties the request to this fragment's lifecycle.
        RxHttp.get(ApiConfig.magazineUrl + "show.php?a=" + id)
                .asClass(MagImgModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<MagImgModel>() {

                    @Override
                    public void onError(Throwable e) {
                        showFailTip(topBar, "数据加载失败，请重试！");
                        dismissLoading();
                    }

                    @Override
                    public void onNext(MagImgModel model) {
                        // A null model or content list shows the failure tip; onComplete still
                        // closes the loading dialog afterwards.
                        if (model != null && model.getContent() != null) {
                            List<String> picUrl = new ArrayList<>();
                            for (MagImgModel.Img img : model.getContent()) {
                                picUrl.add(img.getMagPic());
                            }
                            // Opens at the first page with tap-to-close enabled and the download
                            // button hidden.
                            ImagePreview preview = ImagePreview.getInstance();
                            preview.setContext(getActivity());
                            preview.setIndex(0);
                            preview.setImageList(picUrl);
                            preview.setEnableClickClose(true);
                            preview.setShowDownButton(false);
                            preview.start();
                        } else {
                            showFailTip(topBar, "数据加载失败，请重试！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
