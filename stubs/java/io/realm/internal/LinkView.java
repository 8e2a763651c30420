// Stand-in for Realm Java's internal LinkView: the row indexes a list column holds.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {
    private final List<Long> targets = new ArrayList<>();
    private final long nativePtr = Table.register(this);

    public long getNativePtr() {
        return nativePtr;
    }

    public void add(long rowIndex) {
        targets.add(rowIndex);
    }

    public void clear() {
        targets.clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        ((LinkView) Table.handle(nativeLinkViewPtr)).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        ((LinkView) Table.handle(nativeLinkViewPtr)).clear();
    }
}
