// Stand-in for Realm Java's internal Row: one row of a Table, by index.
package io.realm.internal;

public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNullLink(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    public long getLink(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    public void setLink(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    public void nullifyLink(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    public LinkView getLinkList(long columnIndex) {
        Object value = table.get(columnIndex, index);
        if (!(value instanceof LinkView)) {
            value = new LinkView();
            table.set(columnIndex, index, value);
        }
        return (LinkView) value;
    }
}
