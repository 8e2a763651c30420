/*
 * Feeds question cards to a paged, scaling RecyclerView and plays each card's question audio. Each
 * bound page shows an image, the asker's avatar, a play row and an answer button. Tapping the play
 * row calls tryListen, which swaps the status icon to pause and asks MediaManager to play the
 * prefixed sound URL; completion or a stop callback restores the play icon. Selecting a page in
 * the layout manager, or calling playAskAudio, clicks a play row, so all three paths share the
 * same playback code. Item and answer-button taps are forwarded to listeners set from outside.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnAskCard;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> implements ViewPagerLayoutManager.OnPageChangeListener {
    /**
     * The holder bound most recently by onBindViewHolder, which is not necessarily the page on
     * screen; playAskAudio clicks its play row.
     */
    ViewHolder mHolder;
    public OnItemClickListener onItemClickListener;
    private OnItemXBBClickListener onItemXBBClickListener;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.e("Adapter!", "i = " + position);
        // Plays audio by clicking the play row of the selected page, if it is laid out.
        View page = manager.findViewByPosition(position);
        if (page != null)
            page.findViewById(R.id.clickLl).performClick();

    }

    private List<RtnAskCard.AskCard> cards;
    private ScaleLayoutManager manager;

    public DataAdapter(List<RtnAskCard.AskCard> cards, ScaleLayoutManager manager) {
        // Registers this adapter as the manager's page listener. The manager is kept to find selected pages.
        manager.setOnPageChangeListener(this);
        this.manager = manager;
        this.cards = cards;
    }

    /**
     * Does nothing before any row has been bound.
     */
    public void playAskAudio() {
        if (mHolder != null)
            mHolder.clickLl.performClick();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_askcard_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        mHolder = holder;
        Glide.with(PApp.getContext().getApplicationContext())
                .load("https://img.example/" + cards.get(position).getImage())
                .asBitmap()
                .into(holder.imageView);
        GlideUtil.displayImg(PApp.getContext(), cards.get(position).getUserPhoto(), holder.roundedImageView);

        // The listener captures the bind-time position and reads the card at that index when
        // tapped.
        holder.clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tryListen(holder.playStatusImg, cards.get(position).getQuestionSoundUrl());
            }
        });

        holder.xbbAnswerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answer taps are dropped while no listener is set.
                if (onItemXBBClickListener != null) {
                    onItemXBBClickListener.onItemXbbClick(position, cards.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null card list counts as empty.
        return cards == null ? 0 : cards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RoundedImageView roundedImageView;
        RoundedImageView playStatusImg;
        LinearLayout clickLl;
        ImageButton xbbAnswerImg;


        ViewHolder(View view) {
            super(view);
            clickLl = (LinearLayout) view.findViewById(R.id.clickLl);
            imageView = (ImageView) view.findViewById(R.id.image);
            roundedImageView = (RoundedImageView) view.findViewById(R.id.headPicImg);
            playStatusImg = (RoundedImageView) view.findViewById(R.id.playStatusImg);
            xbbAnswerImg = (ImageButton) view.findViewById(R.id.xbbAnswerImg);
            // Uses getAdapterPosition at tap time, so the reported index follows later changes to
            // the list, unlike the play and answer listeners, which keep the bind-time position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * 播放问题音频
     *
     * @param playStatusImg
     * @param url
     */
    private void tryListen(final RoundedImageView playStatusImg, String url) {

        // A null or empty URL plays nothing and shows a toast instead.
        if (url != null && !url.equals("")) {

            // The pause icon appears as soon as playback is requested, before the audio is
            // prepared.
            playStatusImg.setImageResource(R.mipmap.ic_ask_pause);

            MediaManager.playAudioBaby("https://img.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });

            // Registers a stop callback with MediaManager that sets this page's icon back to play.
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                }
            });
        } else {
            ToastUtil.showViewToast(PApp.getContext(), "音频文件为空");
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; null stops item taps from being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemXBBClickListener {
        void onItemXbbClick(int position, RtnAskCard.AskCard card);
    }

    /**
     * Replaces any earlier listener; null stops answer taps from being forwarded.
     */
    public void setOnItemXBBClickListener(OnItemXBBClickListener xbbClickListener) {
        this.onItemXBBClickListener = xbbClickListener;
    }
}
