/*
 * Opens the app's SQLite database through OrmLite and shares one helper that hands out DAOs for
 * the search-history, home-data and show-list tables. Callers go through getHelper, which builds
 * the helper on first use, and then request a DAO. Each DAO is looked up on first request and
 * cached in a field. The database is at version 1: onCreate builds the three tables, and onUpgrade
 * drops and rebuilds them.
 */
package com.dramevo.papabear.module.bll.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dramevo.papabear.module.bll.db.table.HomeDataTable;
import com.dramevo.papabear.module.bll.db.table.SearchHistoryTable;
import com.dramevo.papabear.module.bll.db.table.ShowListDataTable;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 说明：数据库连接
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    /**
     * 数据库名称
     */
    private static String DATABASE_NAME = "xbb.db";
    /**
     * 数据库版本
     */
    private static int DATABASE_VERSION = 1;
    /**
     * 数据表们
     */
    private Dao<SearchHistoryTable, String> searchHistoryTableDao = null;
    /**
     * Cached DAOs; each getter fills its field on the first call and returns the same object
     * afterwards.
     */
    private Dao<HomeDataTable, String> homeDataTablesDao;
    private Dao<ShowListDataTable, String> showListDataTableDao;

    /**
     * Shared instance handed out by getHelper; it is replaced when found closed.
     */
    private static DBHelper helper;

    /**
     * 记录 getHelper 的调用次数
     */
    private static final AtomicInteger usageCounter = new AtomicInteger(0);

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so concurrent first calls cannot build two helpers. A helper that reports
     * itself closed is replaced by a new instance rather than returned.
     */
    public static synchronized DBHelper getHelper(Context context) {
        if (helper == null) {
            helper = new DBHelper(context);
        }
        if (!helper.isOpen()) {
            helper = new DBHelper(context);
        }
        usageCounter.incrementAndGet();
        return helper;
    }


    /**
     * 创建表
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        // Tables are created in order; if one fails, the later ones are skipped and the error is
        // only printed, so the database can open with missing tables.
        try {
            TableUtils.createTable(connectionSource, SearchHistoryTable.class);
            TableUtils.createTable(connectionSource, HomeDataTable.class);
            TableUtils.createTable(connectionSource, ShowListDataTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新表
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors for absent tables. Dropping and recreating means every
            // upgrade discards all stored rows.
            TableUtils.dropTable(connectionSource, SearchHistoryTable.class, true);
            TableUtils.dropTable(connectionSource, HomeDataTable.class, true);
            TableUtils.dropTable(connectionSource, ShowListDataTable.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取SearchHistoryTable的Dao
     */
    public Dao<SearchHistoryTable, String> getSearchHistoryTableDao() throws SQLException {
        if (searchHistoryTableDao == null) {
            searchHistoryTableDao = getDao(SearchHistoryTable.class);
        }
        return searchHistoryTableDao;
    }


    /**
     * Any exception here is printed and then propagated as an SQLException, like the other
     * getters.
     */
    public Dao<HomeDataTable, String> getHomeDataTablesDao() throws SQLException {
        try {
            if (homeDataTablesDao == null) {
                homeDataTablesDao = getDao(HomeDataTable.class);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new SQLException(ex);
        }
        return homeDataTablesDao;
    }

    public Dao<ShowListDataTable, String> getShowListDataTableDao() throws SQLException {
        if (showListDataTableDao == null) {
            showListDataTableDao = getDao(ShowListDataTable.class);
        }
        return showListDataTableDao;
    }

    @Override
    public void close() {
        // After the connection closes, the search-history DAO is cleared so its getter fetches a
        // new one.
        super.close();
        searchHistoryTableDao = null;

    }


}
