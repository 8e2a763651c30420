// Stand-in for Realm Java's internal OsObject: adds an empty row to a table.
package io.realm.internal;

public class OsObject {
    public static long createRow(SharedRealm sharedRealm, Table table) {
        return table.addEmptyRow();
    }
}
