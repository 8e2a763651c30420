/*
 * Holds the four views that both recommend adapters bind: the cover image, title, time text and
 * the tappable layout. Each is looked up once per created view, so binding does not repeat
 * findViewById.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RoundedImageView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView ivImage ;
    public TextView tjTitleTv ;
    public TextView tjTimeTv ;
    public LinearLayout cliclLL ;

    public RecyclerViewHolder(View view) {
        super(view);
        // The casts expect both recommend item layouts to declare these ids with these view types;
        // a wrong type throws here, and a missing id leaves the field null.
        ivImage = (RoundedImageView) view.findViewById(R.id.tjImg);
        tjTitleTv = (TextView) view.findViewById(R.id.tjTitleTv);
        tjTimeTv = (TextView) view.findViewById(R.id.tjTimeTv);
        cliclLL = (LinearLayout) view.findViewById(R.id.cliclLL);
    }


}
