/*
 * Maps a cached show list to an ORMLite table row: a String key and the list stored as one text
 * column.
 */
package com.dramevo.papabear.module.bll.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 缓存的秀场节目列表(第一页), 列表以JSON保存
 */
@DatabaseTable(tableName = "showlistdatatable")
public class ShowListDataTable implements Serializable {
    @DatabaseField(id = true, uniqueIndex = true)
    private String id;
    /**
     * Stored as a single String, so readers must parse it back into a list themselves.
     */
    @DatabaseField
    private String showListData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowListData() {
        return showListData;
    }

    public void setShowListData(String showListData) {
        this.showListData = showListData;
    }
}
