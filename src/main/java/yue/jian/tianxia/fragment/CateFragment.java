/*
 * Shows one category's magazines in a two-column grid and forwards a tapped magazine to an
 * optional listener. The category id travels through the fragment arguments: newInstance stores it
 * under the key tag, and initView reads it back before the first request. The fragment must
 * therefore be created through newInstance. initView builds the adapter before calling
 * loadMagazines, whose result is delivered on the main thread and dropped once the fragment's
 * lifecycle ends.
 */
package yue.jian.tianxia.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import yue.jian.tianxia.R;
import yue.jian.tianxia.adapter.MagazineAdapter;
import yue.jian.tianxia.base.BaseFragment;
import yue.jian.tianxia.entity.CateModel;
import yue.jian.tianxia.entity.ApiConfig;
import yue.jian.tianxia.entity.MagModel;

public class CateFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;

    /*分类id*/
    private int categoryId;
    private OnMagazineClickListener listener;
    private MagazineAdapter adapter;

    private void loadMagazines() {
        showLoading("请稍后...");
        // Only the category id varies in this request. RxLife.asOnMain moves results to the main
        // thread and disposes the subscription with the fragment's lifecycle.
        RxHttp.get(ApiConfig.magazineUrl + "lists.php?p=1&s=36&c=" + categoryId).asClass(CateModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<CateModel>() {
                    // Loading is dismissed both here and in onComplete, because an observer
                    // receives exactly one of the two.
                    @Override
                    public void onError(Throwable e) {
                        showFailTip(list, "数据加载失败，请重试！");
                        dismissLoading();
                    }

                    @Override
                    public void onNext(CateModel cateModel) {
                        if (cateModel != null) {
                            // Replaces the adapter's whole data set rather than appending to it.
                            adapter.setList(cateModel.getMagazine());
                        } else {
                            showFailTip(list, "数据加载失败，请重试！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /*分类id*/
    public static CateFragment newInstance(int categoryId) {
        CateFragment cateFragment = new CateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", categoryId);
        cateFragment.setArguments(bundle);
        return cateFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_ui;
    }

    @Override
    protected void initView() {
        categoryId = getArguments().getInt("tag");
        adapter = new MagazineAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Without a listener set through setListener, taps do nothing.
                if (listener != null) {
                    listener.onMagazineClick((MagModel) baseQuickAdapter.getItem(position));
                }
            }
        });
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.setAdapter(adapter);
        loadMagazines();
    }

    public void setListener(OnMagazineClickListener listener) {
        this.listener = listener;
    }

    public interface OnMagazineClickListener {
        void onMagazineClick(MagModel magazine);
    }
}
