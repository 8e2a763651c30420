/*
 * Binds scene entries into rows: a 50 dp square icon taken from a local drawable resource, plus
 * the info text. When the entry also has a non-empty image path, a remote image is loaded into the
 * same view.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.util.DensityUtil;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.module.bll.bean.Scene;

import java.util.List;

public class SceneAdapter extends CommonRecyclerViewAdapter<Scene.DataBean> {
    private int width;
    private int height;

    public SceneAdapter(int layoutId, List<Scene.DataBean> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scene.DataBean o) {
        super.convert(helper, o);
        ImageView imageView = helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The size is converted from dp to pixels on every bind; for example, 50 dp at density 2.0
        // becomes 100 px.
        layoutParams.width = DensityUtil.dp2px(mContext,50);
        layoutParams.height = DensityUtil.dp2px(mContext,50);
        imageView.setLayoutParams(layoutParams);
        // The local resource is set first and remains the picture when the entry has no image
        // path.
        imageView.setImageResource( o.getImg());
        helper.setText(R.id.nameTv, o.getInfo());

        // Null and empty paths both keep the local resource image.
        if (o.getImage() != null && !o.getImage().equals("")) {
            GlideUtil.displayImg("https://img.media-host.example/" + o.getImage(), imageView);
        }
    }
}
