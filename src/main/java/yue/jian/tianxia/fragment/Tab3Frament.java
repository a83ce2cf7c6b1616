/*
 * Shows a two-column grid of image URLs loaded from BizhiDatabase. A tap stores the tapped URL and
 * requests an ad. When onAdClosed runs, that single image opens in a full-screen preview with
 * downloads allowed, so selectedItem links the click to the ad callback.
 */
package yue.jian.tianxia.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import yue.jian.tianxia.R;
import yue.jian.tianxia.adapter.ImageAdapter;
import yue.jian.tianxia.ad.AdFragment;
import yue.jian.tianxia.decoration.GridSpacingDecoration;
import yue.jian.tianxia.util.BizhiDatabase;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ImageAdapter adapter;
    private String selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("美图");
        // The URL list is read once here, so the grid does not reflect later changes to the
        // source.
        adapter = new ImageAdapter(BizhiDatabase.loadImageUrls());
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Span count 2 matches the GridLayoutManager; both spacing values are 16dp converted to
        // pixels.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getActivity(), 16), QMUIDisplayHelper.dp2px(getActivity(), 16)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the adapter's items being URL strings; the shown image is the
                // one held when the ad closes.
                selectedItem = (String) adapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Shows only the tapped image, then clears the selection so a later onAdClosed does not show
        // it again.
        if (selectedItem != null) {
            List<String> urls = new ArrayList<>();
            urls.add(selectedItem);
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(getActivity());
            preview.setIndex(0);
            preview.setImageList(urls);
            preview.setEnableClickClose(true);
            // Unlike the magazine preview on the category screen, this one shows the download
            // button.
            preview.setShowDownButton(true);
            preview.start();
            selectedItem = null;
        }
    }

    @Override
    protected void onAdFailed() {
    }
}
