/*
 * The abstract source that BannerView reads: the page count, the view for each page (BannerView
 * always passes null as convertView), and a caption for each page.
 */
package com.dramevo.papabear.module.bll.view.lbannerview;

import android.view.View;

/**
 * description： BannerView的数据源：条数、每页的View和每页的描述文字
 */
public abstract class BannerAdapter {

    public abstract int getCount();

    public abstract View getView(int position, View convertView);

    public abstract String getBannerDes(int position);
}
