/*
 * Binds notices with their creation time, content text and an icon that shows the read or unread
 * state from isIsRead(). The constructor builds a SettingModel and registers the adapter to
 * receive its results through the two ResponseLintener callbacks.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnNotific;
import com.dramevo.papabear.module.bll.model.SettingModel;

import java.util.List;

import okhttp3.Response;

public class NoticeAdapter extends CommonRecyclerViewAdapter<RtnNotific.DataBean.Notific>
        implements ResponseLintener {
    private SettingModel model;
    private OnNotificClick onNotificClick;

    public void setOnNotificClick(OnNotificClick onNotificClick) {
        this.onNotificClick = onNotificClick;
    }

    public NoticeAdapter(int layoutResId, List<RtnNotific.DataBean.Notific> data) {
        super(layoutResId, data);
        model = new SettingModel(mContext);
        model.addResponseListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnNotific.DataBean.Notific item) {
        super.convert(helper, item);

        helper.setText(R.id.dateTimeTv, TimeUtil.toTime(item.getCreateDate()));
        helper.setText(R.id.contentTv, item.getContent());

        LinearLayout rootLl = helper.getView(R.id.rootLl);
        final ImageView bottomRoundImg = helper.getView(R.id.bottomRoundImg);

        // Both branches set the icon, so a reused row never keeps the previous notice's read
        // state.
        if(item.isIsRead()){
            bottomRoundImg.setImageResource(R.mipmap.ic_messagelist);
        }else{
            bottomRoundImg.setImageResource(R.mipmap.ic_notific_unread);
        }
    }

    /**
     * These are the model's result callbacks. Success delivers a tag and the parsed data; failure
     * delivers the raw okhttp Response and the exception.
     */
    @Override
    public void onResponseSuccess(String tag, Object frontDataBean) {
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
    }

    public interface OnNotificClick {
        void onclick();
    }
}
