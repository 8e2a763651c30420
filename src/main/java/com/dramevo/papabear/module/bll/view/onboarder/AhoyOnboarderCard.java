/*
 * Holds one onboarding page: a title, description and image resource that are fixed at
 * construction, plus two color values set later through setters.
 */
package com.dramevo.papabear.module.bll.view.onboarder;

/**
 * description： 引导页的一页：标题、描述、图片，以及标题和描述的颜色资源
 */
public class AhoyOnboarderCard {
    final String title;
    final String description;
    final int imageResourceId;
    /**
     * Both color fields start at 0 and change only through their setters, while the other three
     * fields are final.
     */
    int titleColor;
    int descriptionColor;

    public AhoyOnboarderCard(String title, String description, int imageResourceId) {
        this.title = title;
        this.description = description;
        this.imageResourceId = imageResourceId;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }
}
