/*
 * Shows a grid of device users followed by two fixed tiles, add and delete, and passes taps on
 * them to callbacks the caller supplies. setImages copies the user list, and getItemCount adds the
 * two extra positions after it. Each holder's bind uses its position to decide whether it draws a
 * user or one of the fixed tiles. Tapping the delete tile turns on the shared isShowCloseIcon flag
 * and rebinds every row, so user tiles show a close button that sends that user's id to
 * OnDeleteUser. Only admins get working add and delete tiles.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnDeviceUserList;

import java.util.ArrayList;
import java.util.List;

public class WChatDeviceUserAdapter extends RecyclerView.Adapter<WChatDeviceUserAdapter.SelectedPicViewHolder> {

    private int maxImgCount;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnAddUser onAddUser;
    private OnDeleteUser onDeleteUser;
    /**
     * When true, getImages treats the last element of mData as a non-user entry and leaves it out.
     */
    private boolean isAdded;
    private List<RtnDeviceUserList.DeviceUserList> mData;
    private OnRecyclerViewItemClickListener listener;
    /**
     * Shared by all holders: bind overwrites it at each user position, so code that runs later
     * must rely on its own captured copy.
     */
    private RtnDeviceUserList.DeviceUserList item;
    /**
     * Set by the delete tile's click and read by every bind; it stays true until
     * setShowCloseIcon(false) is called.
     */
    private boolean isShowCloseIcon = false;
    /**
     * Non-admins see the two fixed tiles as blank cells instead of add and delete.
     */
    private boolean isAdmin = false;

    public WChatDeviceUserAdapter(Context mContext, List<RtnDeviceUserList.DeviceUserList> list, int maxImgCount,boolean isAdmin) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        this.isAdmin=isAdmin;
        setImages(list);
    }

    public void setShowCloseIcon(boolean showCloseIcon){
        this.isShowCloseIcon=showCloseIcon;
    }

    public interface OnAddUser {
        void addUser(View v);
    }

    public void setOnAddUser(OnAddUser onAddUser) {
        this.onAddUser = onAddUser;
    }

    public interface OnDeleteUser {
        void deleteUser(String userId);
    }

    public void setOnDeleteUser(OnDeleteUser onDeleteUser) {
        this.onDeleteUser = onDeleteUser;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the previous data is kept; otherwise the list is copied, so later
     * changes to the caller's list only show up after another call.
     */
    public void setImages(List<RtnDeviceUserList.DeviceUserList> images) {
        if (images != null) {
            mData = new ArrayList<>(images);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdded set, this returns a new list without the last element; otherwise it returns the
     * adapter's own list, so edits to the result change what is displayed.
     */
    public List<RtnDeviceUserList.DeviceUserList> getImages() {
        if (isAdded) {
            List<RtnDeviceUserList.DeviceUserList> images = new ArrayList<>(mData.subList(0, mData.size() - 1));
            return images;
        } else {
            return mData;
        }
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    // 末尾两项分别是"添加"和"删除"按钮
    @Override
    public int getItemCount() {
        // A null mData gives zero rows, so the fixed tiles appear only once a list is set.
        // Example: three users give five rows, with positions 3 and 4 as add and delete.
        return mData == null ? 0 : mData.size()+2;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundedImageView iv_img;
        private ImageView closeImg;
        private TextView nameTv;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (RoundedImageView) itemView.findViewById(R.id.iv_img);
            nameTv = itemView.findViewById(R.id.nameTv);
            closeImg = itemView.findViewById(R.id.closeImg);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            // Holders are recycled, so the close icon is hidden first and only user positions may
            // show it again below.
            closeImg.setVisibility(View.GONE);
            // Only user positions read mData, because the last two positions lie past its end.
            if (position != getItemCount() - 1 && position != getItemCount() - 2) {
                item = mData.get(position);
            }
            // The last position, index mData.size()+1, is the delete tile.
            if (position == getItemCount() - 1) {
                if (isAdmin){
                    iv_img.setImageResource(R.mipmap.ic_device_deleteuser);
                    nameTv.setText("删除");
                    iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning the flag on and rebinding every row is what makes the close
                            // icons appear on all eligible user tiles.
                            isShowCloseIcon=true;
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    iv_img.setVisibility(View.GONE);
                    nameTv.setText("");
                }
            } else if (position == getItemCount() - 2) {
                if (isAdmin){
                    iv_img.setImageResource(R.mipmap.ic_device_adduser);
                    nameTv.setText("添加");
                    iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onAddUser != null){
                                onAddUser.addUser(v);
                            }
                        }
                    });
                }else {
                    iv_img.setVisibility(View.GONE);
                    nameTv.setText("");
                }
            } else {
                // Captured so the close button deletes this row's user even after the shared item
                // field has moved on to another row.
                final RtnDeviceUserList.DeviceUserList boundItem = item;
                // Made visible and non-clickable again because a recycled holder may last have
                // drawn a fixed tile with its own click handler.
                iv_img.setVisibility(View.VISIBLE);
                iv_img.setOnClickListener(null);
                iv_img.setClickable(false);
                GlideUtil.displayImg("https://img.media-host.example/" + item.getPhoto(), iv_img);
                // The nickname is shown when it is non-empty; otherwise the real name is used.
                if (!TextUtils.isEmpty(item.getUserNickName())) {
                    nameTv.setText(item.getUserNickName());
                } else {
                    nameTv.setText(item.getRealName());
                }
                // Stored for onClick; only user rows update it, so a fixed tile keeps whatever
                // position its holder last held.
                clickPosition = position;
                if(isShowCloseIcon) {
                    closeImg.setVisibility(View.VISIBLE);
                }else {
                    closeImg.setVisibility(View.GONE);
                }
                // Users marked first or isRebort never get a close icon, even in delete mode.
                if (item.isFirst()){
                    closeImg.setVisibility(View.GONE);
                }
                if (item.isRebort()){
                    closeImg.setVisibility(View.GONE);
                }
                if (position==getItemCount()-1){
                    closeImg.setVisibility(View.GONE);
                    nameTv.setText("删除");
                }
                if (position==getItemCount()-2){
                    closeImg.setVisibility(View.GONE);
                    nameTv.setText("添加");
                }
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDeleteUser!=null){
                            onDeleteUser.deleteUser(boundItem.getUserId()+"");
                        }
                    }
                });
            }
        }

        /**
         * Fires for taps anywhere on the row and reports clickPosition, not the adapter position.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
