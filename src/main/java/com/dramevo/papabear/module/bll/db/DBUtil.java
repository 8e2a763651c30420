/*
 * Static facade over DBHelper for reading, inserting and clearing rows in the three tables. Every
 * method gets the helper through a cached reference, asks it for the matching DAO and runs the
 * ORMLite operation. SQL errors become a printed stack trace plus a fallback result: null for
 * queries, -1 for inserts and nothing for deletes.
 */
package com.dramevo.papabear.module.bll.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dramevo.papabear.module.bll.db.table.HomeDataTable;
import com.dramevo.papabear.module.bll.db.table.SearchHistoryTable;
import com.dramevo.papabear.module.bll.db.table.ShowListDataTable;

import java.sql.SQLException;
import java.util.List;

/**
 * 说明：数据库操作类
 */
public class DBUtil {

    /**
     * Set on first use from DBHelper.getHelper and reused afterwards; nothing here refreshes it.
     */
    public static DBHelper dbHelper;

    private static DBHelper getHelper(Context context) {
        if (dbHelper == null) {
            dbHelper = DBHelper.getHelper(context);
        }
        return dbHelper;
    }

    /**
     * Orders by the id column descending, so the largest id comes first; returns null rather than
     * an empty list on error.
     */
    public static List<SearchHistoryTable> getSearchList(Context context) {
        try {
            //根据Id进行倒序查询所有内容
            return getHelper(context).getSearchHistoryTableDao().queryBuilder().orderBy("id", false).query();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns ORMLite's count of created rows, normally 1, or -1 when the insert throws, for
     * example on a duplicate id.
     */
    public static int addSearchData(Context context, SearchHistoryTable searchHistoryTable) {
        try {
            return getHelper(context).getSearchHistoryTableDao().create(searchHistoryTable);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Loads every row and deletes each one separately, so a failure part way through leaves the
     * remaining rows in place; an empty table does nothing.
     */
    public static void deleteAllSearchData(Context context) {
        try {
            Dao<SearchHistoryTable, String> detaileDao = getHelper(context)
                    .getSearchHistoryTableDao();
            //每一个对象都进行删除，也可以根据ID进行删除
            List<SearchHistoryTable> users = detaileDao.queryForAll();
            for (int i = 0; i < users.size(); i++) {
                detaileDao.delete(users.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Because id is the primary key, inserting a second row with an id already present throws, and
     * this returns -1.
     */
    public static int addHomeData(Context context, HomeDataTable searchHistoryTable) {
        try {
            return getHelper(context).getHomeDataTablesDao().create(searchHistoryTable);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Catches any exception, so this never throws.
     */
    public static void deleteAllHomeData(Context context) {
        try {
            Dao<HomeDataTable, String> detaileDao = getHelper(context)
                    .getHomeDataTablesDao();
            //每一个对象都进行删除，也可以根据ID进行删除
            List<HomeDataTable> users = detaileDao.queryForAll();
            for (int i = 0; i < users.size(); i++) {
                detaileDao.delete(users.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the row whose id is "1"; returns null both when that row is absent and when the
     * query fails.
     */
    public static HomeDataTable getHomeData(Context context) {
        try {
            return getHelper(context).getHomeDataTablesDao().queryForId("1");
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int addShowListHomeData(Context context, ShowListDataTable searchHistoryTable) {
        try {
            return getHelper(context).getShowListDataTableDao().create(searchHistoryTable);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Uses the same row-by-row delete as the other clear methods; an SQL error stops it and the
     * remaining rows are kept.
     */
    public static void deleteShowListHomeData(Context context) {
        try {
            Dao<ShowListDataTable, String> detaileDao = getHelper(context)
                    .getShowListDataTableDao();
            //每一个对象都进行删除，也可以根据ID进行删除
            List<ShowListDataTable> users = detaileDao.queryForAll();
            for (int i = 0; i < users.size(); i++) {
                detaileDao.delete(users.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows in the order the database yields them, or null on error.
     */
    public static List<ShowListDataTable> getShowListData(Context context) {
        try {
            //查询所有内容
            return getHelper(context).getShowListDataTableDao().queryForAll();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
