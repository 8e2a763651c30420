// Stand-in for Realm Java's internal Table: named typed columns and rows held in memory. The
// "native pointer" of a table or link list is a handle into a registry here.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {
    private static final List<Object> handles = new ArrayList<>();

    private final String name;
    private final long nativePtr;
    private final List<String> columnNames = new ArrayList<>();
    private final List<RealmFieldType> columnTypes = new ArrayList<>();
    private final Map<Long, Table> linkTargets = new HashMap<>();
    final List<Object[]> rows = new ArrayList<>();
    private long primaryKey = -1;

    Table(String name) {
        this.name = name;
        this.nativePtr = register(this);
    }

    /**
     * Handles here are 1-based positions in a static list holding each registered object, so
     * getNativePtr and the native* methods work on list indices, unlike Realm, where the value is
     * the address of a native core object.
     */
    static synchronized long register(Object o) {
        handles.add(o);
        return handles.size();
    }

    static synchronized Object handle(long ptr) {
        return handles.get((int) ptr - 1);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public long addColumn(RealmFieldType type, String columnName) {
        columnNames.add(columnName);
        columnTypes.add(type);
        for (int i = 0; i < rows.size(); i++) rows.set(i, java.util.Arrays.copyOf(rows.get(i), columnNames.size()));
        return columnNames.size() - 1;
    }

    public void setLinkTarget(long columnIndex, Table target) {
        linkTargets.put(columnIndex, target);
    }

    public Table getLinkTarget(long columnIndex) {
        return linkTargets.get(columnIndex);
    }

    public boolean hasPrimaryKey() {
        return primaryKey >= 0;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasSameSchema(Table other) {
        return other != null && columnNames.equals(other.columnNames) && columnTypes.equals(other.columnTypes);
    }

    long addEmptyRow() {
        rows.add(new Object[columnNames.size()]);
        return rows.size() - 1;
    }

    public Row getRow(long rowIndex) {
        return new Row(this, rowIndex);
    }

    Object get(long column, long row) {
        return rows.get((int) row)[(int) column];
    }

    void set(long column, long row, Object value) {
        rows.get((int) row)[(int) column] = value;
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return ((Table) handle(nativeTablePtr)).getRow(rowIndex).getLinkList(columnIndex).getNativePtr();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        ((Table) handle(nativeTablePtr)).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        ((Table) handle(nativeTablePtr)).set(columnIndex, rowIndex, null);
    }
}
