// Stand-in for banner 1.4 (com.youth.banner): click on a slide, by position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
