package com.dramevo.papabear.module.bll.alarm.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

/**
 * Realm 封装
 */

public class RealmWrap {
    private static RealmConfiguration config;//领域配置

    /**
     * 闹钟模块初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Initialize Realm (just once per application)
        Realm.init(context);
        // The config is built only once; later init calls just rerun Realm.init.
        if (null == config) {
            // Create a RealmConfiguration which is to locate Realm file in package's "files" directory.
            config = new RealmConfiguration.Builder()
                    .name("testRealm9.realm")
                    .schemaVersion(0)
                    .build();
        }
    }

    /**
     * 获取领域实例
     *
     * @return 领域
     */
    public static Realm getRealm() {
        // init must run first so that config is set.
        return Realm.getInstance(config);
    }

    /**
     * 自增id
     *
     * @param tClass 类型对象
     * @param <E>    类型
     * @return 当前最大id加1，无记录时为0
     */
    public static synchronized <E extends RealmModel> int autoIncrement(Class<E> tClass) {
        // An empty table gives a null max, so the first id is 0; a max of 4 gives 5.
        Realm realm = getRealm();
        Number number;
        try {
            number = realm.where(tClass).max("id");
        } finally {
            realm.close();
        }
        int nextID = 0;
        if (number != null) {
            nextID = number.intValue() + 1;
        }
        return nextID;
    }

}
