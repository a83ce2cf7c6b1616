/*
 * Binds a list of image address strings to img_cell rows. convert loads each string with Glide
 * into the row's image view and shows a placeholder until it arrives. Because the request targets
 * that view, a recycled row replaces its earlier load.
 */
package yue.jian.tianxia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yue.jian.tianxia.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.img_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.findView(R.id.img);

        Glide.with(helper.itemView).load(item)
                .placeholder(R.mipmap.img_placeholder)
                .into(imageView);
    }
}
