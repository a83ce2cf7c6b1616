/*
 * Binds MagModel items to recom_cell rows. convert writes the magazine name into the name text and
 * loads the cover address with Glide into the row's image, with a placeholder shown until it
 * arrives; a recycled row replaces its earlier image request.
 */
package yue.jian.tianxia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yue.jian.tianxia.R;
import yue.jian.tianxia.entity.MagModel;

public class RecommendAdapter extends BaseQuickAdapter<MagModel, BaseViewHolder> {

    public RecommendAdapter(List<MagModel> data) {
        super(R.layout.recom_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagModel item) {
        helper.setText(R.id.name, item.getMagName());

        ImageView imageView = helper.findView(R.id.img);

        Glide.with(helper.itemView).load(item.getMagCover())
                .placeholder(R.mipmap.img_placeholder)
                .into(imageView);
    }
}
