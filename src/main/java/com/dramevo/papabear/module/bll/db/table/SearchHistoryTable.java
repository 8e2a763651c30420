/*
 * Maps one search-history entry to an ORMLite table row with a String key and the searched text.
 */
package com.dramevo.papabear.module.bll.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 搜索历史, 每条搜索一行; id 为保存时的毫秒时间
 */
@DatabaseTable(tableName = "searchhistorytable")
public class SearchHistoryTable implements Serializable {
    /**
     * id = true makes id the primary key, so two rows can't share it; uniqueIndex also puts a
     * unique index on the column.
     */
    @DatabaseField(id = true, uniqueIndex = true)
    private String id;
    @DatabaseField
    private String searchTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }
}
