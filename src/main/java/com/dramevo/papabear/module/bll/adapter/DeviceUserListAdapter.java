/*
 * Binds a device's users to rows with an avatar, a name and an unbind button. The button reports
 * the user's id, as a string, to the UnBindUser callback set through setBindUser. The first user's
 * row hides that button.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnDeviceUserList;

import java.util.List;

public class DeviceUserListAdapter extends CommonRecyclerViewAdapter<RtnDeviceUserList.DeviceUserList> {

    private UnBindUser bindUser;

    public void setBindUser(UnBindUser bindUser) {
        this.bindUser = bindUser;
    }

    public DeviceUserListAdapter(int layoutResId, List<RtnDeviceUserList.DeviceUserList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnDeviceUserList.DeviceUserList user) {
        super.convert(holder, user);
        RoundedImageView headImg = holder.getView(R.id.imgSDV);
        TextView unBindTv = holder.getView(R.id.unBindTv);
        GlideUtil.displayImg(mContext, user.getPhoto(), headImg);
        holder.setText(R.id.userNameTv, user.getRealName());
        unBindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a callback is set; the numeric id is turned into a string
                // by concatenation.
                if (bindUser != null)
                    bindUser.unBind(user.getUserId() + "");
            }
        });
        // Visibility is set both ways because rows are reused; a recycled row from the first user
        // would otherwise keep its button hidden.
        if (user.isFirst())
            unBindTv.setVisibility(View.GONE);
        else unBindTv.setVisibility(View.VISIBLE);

    }

    public interface UnBindUser {
        void unBind(String userId);
    }
}
