// Stand-in for Realm Java's internal ColumnInfo: column indexes of a model's table; subclasses keep
// them in fields.
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /** Index of the named column in the table (added when missing). */
    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        long index = table.getColumnIndex(columnName);
        return index >= 0 ? index : table.addColumn(columnType, columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
