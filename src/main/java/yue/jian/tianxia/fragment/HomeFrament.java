/*
 * Home tab showing recommended magazines in a three-column grid under a header, where a tap first
 * plays an ad and only then opens the magazine's pages. The tap stores the magazine in
 * selectedMagazine and calls showAd from the parent class. When the parent reports that the ad
 * closed, onAdClosed fetches that magazine's page images and opens them in a full-screen preview.
 * Both requests show the shared loading dialog and report failures with a tip anchored to the top
 * bar.
 */
package yue.jian.tianxia.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import yue.jian.tianxia.R;
import yue.jian.tianxia.adapter.RecommendAdapter;
import yue.jian.tianxia.ad.AdFragment;
import yue.jian.tianxia.entity.MagImgModel;
import yue.jian.tianxia.entity.ApiConfig;
import yue.jian.tianxia.entity.MagModel;
import yue.jian.tianxia.entity.RecomModel;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private RecommendAdapter adapter;
    /*当前选中的杂志*/
    private MagModel selectedMagazine;

    private void loadRecommend() {
        showLoading("请稍后...");
        // The query is fixed; the response's new array is mapped into RecomModel.
        RxHttp.get(ApiConfig.magazineUrl + "index.php?p=2&s=36").asClass(RecomModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<RecomModel>() {
                    @Override
                    public void onError(Throwable e) {
                        showFailTip(topbar, "数据加载失败，请重试！");
                        dismissLoading();
                    }

                    @Override
                    public void onNext(RecomModel recomModel) {
                        if (recomModel != null) {
                            adapter.setList(recomModel.getList());
                        } else {
                            showFailTip(topbar, "数据加载失败，请重试！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void loadMagazineImages(String magId) {
        showLoading("请稍后...");
        // Pages are requested by the selected magazine's id, and the response is parsed into
        // MagImgModel.
        RxHttp.get(ApiConfig.magazineUrl + "show.php?a=" + magId).asClass(MagImgModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<MagImgModel>() {
                    @Override
                    public void onError(Throwable e) {
                        showFailTip(topbar, "数据加载失败，请重试！");
                        dismissLoading();
                    }

                    @Override
                    public void onNext(MagImgModel magImgModel) {
                        // Both the model and its content list must be present; otherwise a failure
                        // tip is shown instead of a preview.
                        if (magImgModel != null && magImgModel.getContent() != null) {
                            List<String> urls = new ArrayList<>();
                            for (MagImgModel.Img i : magImgModel.getContent()) {
                                // Only each page's full picture URL goes into the preview, in the
                                // order the server returned them.
                                urls.add(i.getMagPic());
                            }
                            // The preview opens at the first page, closes on tap and hides its
                            // download button.
                            ImagePreview.getInstance().setContext(getActivity())
                                    .setIndex(0)
                                    .setImageList(urls)
                                    .setEnableClickClose(true)
                                    .setShowDownButton(false)
                                    .start();
                        } else {
                            showFailTip(topbar, "数据加载失败，请重试！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onAdClosed() {
        // Clearing the selection after use means a later ad close with no new tap loads nothing.
        if (selectedMagazine != null) {
            //展示大图
            loadMagazineImages(selectedMagazine.getMagId());
            selectedMagazine = null;
        }
    }

    @Override
    protected void onAdFailed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("推荐");
        adapter = new RecommendAdapter(null);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recom_header, null);
        list.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only records the choice; the pages are fetched after the ad closes.
                selectedMagazine = (MagModel) baseQuickAdapter.getItem(position);
                showAd();
            }
        });
        loadRecommend();
    }
}
