/*
 * OrmLite-mapped row for the homedatatable table, holding eight string data columns keyed by a
 * string id. DBUtil stores and reads it, and it is Serializable so instances can pass through Java
 * serialization.
 */
package com.dramevo.papabear.module.bll.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Column names follow the field names, since no columnName is given.
 */
@DatabaseTable(tableName = "homedatatable")
public class HomeDataTable implements Serializable {
    /**
     * Each data column is a plain string; nothing here limits its length or content, and unset
     * fields are stored as null.
     */
    @DatabaseField
    private String hotQuestionData;
    @DatabaseField
    private String bannerData;
    @DatabaseField
    private String menuData;
    @DatabaseField
    private String likeData;
    @DatabaseField
    private String recommendData;
    @DatabaseField
    private String morningData;
    @DatabaseField
    private String sleepData;
    @DatabaseField
    private String showData;
    /**
     * Primary key supplied by the caller, not generated. DBUtil.getHomeData fetches only the row
     * with id "1", so it never reads back a row saved under another id.
     */
    @DatabaseField(id = true,uniqueIndex = true)
    private String id;

    public String getHotQuestionData() {
        return hotQuestionData;
    }

    public void setHotQuestionData(String hotQuestionData) {
        this.hotQuestionData = hotQuestionData;
    }

    public String getBannerData() {
        return bannerData;
    }

    public void setBannerData(String bannerData) {
        this.bannerData = bannerData;
    }

    public String getMenuData() {
        return menuData;
    }

    public void setMenuData(String menuData) {
        this.menuData = menuData;
    }

    public String getLikeData() {
        return likeData;
    }

    public void setLikeData(String likeData) {
        this.likeData = likeData;
    }

    public String getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(String recommendData) {
        this.recommendData = recommendData;
    }

    public String getMorningData() {
        return morningData;
    }

    public void setMorningData(String morningData) {
        this.morningData = morningData;
    }

    public String getSleepData() {
        return sleepData;
    }

    public void setSleepData(String sleepData) {
        this.sleepData = sleepData;
    }

    public String getShowData() {
        return showData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
