/*
 * Binds program entries into list rows: the title gets an issue prefix when a number is set, the
 * play time is formatted by TimeUtil with a seconds suffix, and the cover is loaded through Fresco
 * from a fixed host plus the bean's image path. A play icon in each row forwards the full sound
 * URL to an optional DevicePlayLinstener registered with setDevicePlayLinstener.
 */
package com.dramevo.papabear.module.home.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.List;

/**
 * 专辑节目列表Adapter
 */

public class ShowListAdapter extends CommonRecyclerViewAdapter<RtnShowList.DataBean.ShowListBean> {
    /**
     * 节目列表item播放
     */
    private DevicePlayLinstener devicePlayLinstener;

    public void setDevicePlayLinstener(DevicePlayLinstener linstener) {
        this.devicePlayLinstener = linstener;
    }

    public ShowListAdapter(int layoutResId, List<RtnShowList.DataBean.ShowListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnShowList.DataBean.ShowListBean bean) {
        super.convert(holder, bean);
        // A number of 0 shows the bare title; otherwise, e.g., number 3 and title T give "第3期 T".
        if (bean.getNumber() == 0) {
            holder.setText(R.id.program_lv_title, bean.getTitle());
        } else {
            holder.setText(R.id.program_lv_title, "第" + bean.getNumber() + "期 " + bean.getTitle());
        }
        holder.setText(R.id.program_lv_time, TimeUtil.s2m(bean.getPlayTime()) + "秒");
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.program_lv_image);
        final Uri uri = Uri.parse("https://img.media.example/" + bean.getImage());
        FrescoUtil.displayImg(mContext, uri, simpleDraweeView, 60, 60);
        ImageView playImg = holder.getView(R.id.devicePlayTv);
        playImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies;
                // while none is set a click does nothing.
                if (devicePlayLinstener != null) {
                    devicePlayLinstener.onDevicePlay("https://img.media.example/" + bean.getSoundUrl());
                }
            }
        });
    }

    public interface DevicePlayLinstener {
        void onDevicePlay(String url);
    }
}
