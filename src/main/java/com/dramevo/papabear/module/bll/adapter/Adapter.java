/*
 * Shows picked album files as a grid of square thumbnails. notifyDataSetChanged(List) swaps in the
 * list and refreshes. Each cell is a center-cropped ImageView sized itemSize by itemSize, which
 * the album library's configured loader fills at that size. Clicks report the cell's current
 * adapter position to the listener given at construction.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.List;

/**
 * 选中图片的九宫格：每格是边长itemWidth的正方形缩略图，由Album配置的加载器加载
 */
public class Adapter extends RecyclerView.Adapter<Adapter.ImageViewHolder> {
    private final Context mContext;
    private final int itemSize;
    private final OnItemClickListener mItemClickListener;
    /**
     * Null until the first notifyDataSetChanged(List) call, so the grid starts empty.
     */
    private List<AlbumFile> mAlbumFiles;

    public Adapter(Context context, int itemSize, OnItemClickListener itemClickListener) {
        this.mContext = context;
        this.itemSize = itemSize;
        this.mItemClickListener = itemClickListener;
    }

    /**
     * An overload of the base method: the list is kept by reference, not copied, so later edits to
     * it appear after the next refresh.
     */
    public void notifyDataSetChanged(List<AlbumFile> imagePathList) {
        this.mAlbumFiles = imagePathList;
        super.notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(holder.imageView, mAlbumFiles.get(position), itemSize, itemSize);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after items move; it can be NO_POSITION (-1) while the item is being
                    // removed.
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAlbumFiles == null ? 0 : mAlbumFiles.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
