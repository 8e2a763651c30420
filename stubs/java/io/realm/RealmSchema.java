// Stand-in for Realm Java's RealmSchema: the class schemas of a Realm and their column infos.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    public boolean contains(String className) {
        return schemas.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(className);
        // An existing class name is silently replaced here, while Realm Java's create throws
        // IllegalArgumentException.
        schemas.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return schemas.get(className);
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.get(clazz);
    }

    void putColumnInfo(Class<? extends RealmModel> clazz, ColumnInfo info) {
        columnInfos.put(clazz, info);
    }
}
