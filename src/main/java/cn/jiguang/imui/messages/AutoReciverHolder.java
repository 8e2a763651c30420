/*
 * Shows a message's automatic-reply items as a nested list inside a chat row, with each item's
 * name underlined, and reports a tapped item's id and name to a listener when one is set. The list
 * view is looked up once at construction, and each bind attaches a new adapter over the message's
 * auto data.
 */
package cn.jiguang.imui.messages;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.imui.R;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.listviewadapter.CommonListViewAdapter;
import cn.jiguang.imui.listviewadapter.ViewHolder;
import cn.jiguang.imui.view.NestedListView;

public class AutoReciverHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {


    private NestedListView autoReceiveLv;
    private CommonListViewAdapter<RtnAutoMessage.AutoMessage> adapter;
    private boolean isSender = false;
    public AutoReciverHolder(View itemView, boolean isSender) {
        super(itemView);
        autoReceiveLv = (NestedListView) itemView.findViewById(R.id.autoReceiveLv);
    }


    @Override
    public void onBind(MESSAGE message) {
        // A new adapter is built on every bind rather than reusing the field, so a recycled holder
        // never shows the previous message's items.
        adapter = new CommonListViewAdapter<RtnAutoMessage.AutoMessage>(mContext, message.getAutoData(), R.layout.item_audo_recycleview) {
            @Override
            public void convent(ViewHolder holder, final RtnAutoMessage.AutoMessage autoResonse, int position) {
                TextView titleTv = holder.getView(R.id.titleTv);
                TextView contentTv = holder.getView(R.id.contentTv);
                LinearLayout clickLl=holder.getView(R.id.clickLl);
                contentTv.setText(autoResonse.getName());
                // setFlags replaces all paint flags with the underline flag alone, which also
                // clears anti-aliasing, so the next line turns it back on.
                contentTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                contentTv.getPaint().setAntiAlias(true);
                clickLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the tap happens, not at bind time, so a
                        // listener set after binding still gets clicks; the numeric id is passed
                        // as a string.
                        if(messageOnAutoRecevicerItemClickLinstener!=null){
                            messageOnAutoRecevicerItemClickLinstener.onAutoItemClick(String.valueOf(autoResonse.getId()),autoResonse.getName());
                        }

                    }
                });
            }
        };
        autoReceiveLv.setAdapter(adapter);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
