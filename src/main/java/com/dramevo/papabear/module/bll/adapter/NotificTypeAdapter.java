/*
 * Shows each notice category with its name, an unread badge, and an icon loaded by Glide from a
 * fixed host prefix plus the category's file path. The badge is hidden when the unread count is
 * zero and otherwise shows the count, so 3 appears as "3".
 */
package com.dramevo.papabear.module.bll.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.module.bll.bean.RtnNotificType;

import java.util.List;

public class NotificTypeAdapter extends CommonRecyclerViewAdapter<RtnNotificType.NotificType> {
    public NotificTypeAdapter(int layoutResId, List<RtnNotificType.NotificType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnNotificType.NotificType notificType) {
        super.convert(helper, notificType);
        helper.setText(R.id.notificTypeTv,notificType.getNoticeName());
        ImageView imageView = helper.getView(R.id.iconImg);
        GlideUtil.displayImg("https://img.appserver.example/"+notificType.getFilePath(),imageView);

        // Visibility is set in both branches so a reused row does not keep another category's
        // badge.
        if(notificType.getUnreadNum()==0){
            helper.setVisible(R.id.unReadNumTv,false);
        }else{
            helper.setVisible(R.id.unReadNumTv,true);
            helper.setText(R.id.unReadNumTv,notificType.getUnreadNum()+"");
        }
    }
}
