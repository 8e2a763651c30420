/*
 * Binds a device's users to rows with an avatar, a name and a check box; tapping a row picks that
 * user for assignment. Each check box mirrors its user's check flag, and a tap rewrites the flags
 * and redraws the whole list.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnDeviceUserList;

import java.util.List;

public class DeviceUserListAssignManagerAdapter extends CommonRecyclerViewAdapter<RtnDeviceUserList.DeviceUserList> {

    private AssingManagerListenner assingManagerListenner;

    public void setAssingManagerListenner(AssingManagerListenner assingManagerListenner) {
        this.assingManagerListenner = assingManagerListenner;
    }

    public DeviceUserListAssignManagerAdapter(int layoutResId, List<RtnDeviceUserList.DeviceUserList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnDeviceUserList.DeviceUserList user) {
        super.convert(holder, user);
        RoundedImageView headImg = holder.getView(R.id.imgSDV);
        CheckBox checkBox = holder.getView(R.id.checkRb);
        GlideUtil.displayImg(mContext, user.getPhoto(), headImg);
        holder.setText(R.id.userNameTv, user.getRealName());
        LinearLayout layout = holder.getView(R.id.ll);
        // Both branches are needed because check boxes sit in reused rows and would otherwise keep
        // an earlier user's state.
        if (user.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the tapped id is reported and every user is unchecked, so
                // after the next line only this user is checked; without a listener, earlier
                // checks stay.
                if (assingManagerListenner != null) {
                    assingManagerListenner.assing(user.getUserId() + "");
                    for (RtnDeviceUserList.DeviceUserList userList:getData()){
                        userList.setCheck(false);
                    }
                }
                user.setCheck(true);
                // Redraws every row, since the tap may have changed flags on rows other than this
                // one.
                notifyDataSetChanged();
            }
        });
    }

    public interface AssingManagerListenner {
        void assing(String userId);
    }
}
