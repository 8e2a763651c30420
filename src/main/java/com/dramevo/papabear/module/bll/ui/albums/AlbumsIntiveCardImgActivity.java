/*
 * Fetches the invite card image for an album and shares it to WeChat. initData shows the progress
 * dialog and asks AlbumsModel for the card of the album id in the intent. The model reports back
 * to onResponseSuccess, which keeps the first URL of the model's card list in cardUrl and loads it
 * into cardImg. Both share views go through onClick, which needs cardUrl to be set.
 */
package com.dramevo.papabear.module.bll.ui.albums;

import android.view.View;
import android.widget.ImageView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import okhttp3.Response;

/**
 * 专辑邀请卡：取回专辑 "id" 的邀请卡图片，分享给微信好友或朋友圈，邀请成功可免费领取专辑
 */
public class AlbumsIntiveCardImgActivity extends CommonActivity implements View.OnClickListener {

    private ImageView cardImg;
    private AlbumsModel model;
    private String cardUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_albums_intive_card_img;
    }

    @Override
    protected void init() {
        setCenterText(getString(R.string.screens_invite_card));
        ShareUtil.init(this);
        cardImg = (ImageView) findViewById(R.id.cardImg);
        findViewById(R.id.wxFriendTv).setOnClickListener(this);
        findViewById(R.id.wxPYQTv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        model = new AlbumsModel(this);
        model.addResponseListener(this);
        pd.show();
        // A missing "id" extra is sent as 0.
        model.getAlbumsInviteCardImg(getIntent().getIntExtra("id", 0), getUserId_2(), "album/");
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a card URL has arrived, which also covers a failed or empty
        // response.
        if (cardUrl == null) {
            return;
        }
        // Only the two WeChat views have this listener, so any id other than the moments view
        // means the friend view, which shares to a chat session.
        int scene = v.getId() == R.id.wxPYQTv ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        ShareUtil.shareImg(this, cardUrl, ShareUtil.api, scene);
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        pd.dismiss();
        if (!ArrayUtil.isEmptyList(model.getCardImgList())) {
            cardUrl = model.getCardImgList().get(0);
            GlideUtil.displayImg(cardUrl, cardImg);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // On failure only the dialog closes; cardUrl stays null, so sharing stays off.
        pd.dismiss();
    }
}
