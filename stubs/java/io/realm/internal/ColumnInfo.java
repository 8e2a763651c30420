// Stand-in for Realm Java's internal ColumnInfo: column indexes of a model's table, by field name.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> indices;
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this.indices = new HashMap<>(mapSize);
        this.mutable = true;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.indices = new HashMap<>(src == null ? new HashMap<String, Long>() : src.indices);
        this.mutable = mutable;
    }

    /** Index of the named column in the table (created when missing). */
    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        long index = table.getColumnIndex(columnName);
        if (index < 0) index = table.addColumn(columnType, columnName);
        indices.put(columnName, index);
        return index;
    }

    public long getColumnIndex(String columnName) {
        Long index = indices.get(columnName);
        return index == null ? -1 : index;
    }

    public boolean isMutable() {
        return mutable;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
