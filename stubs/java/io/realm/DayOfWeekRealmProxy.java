// Stand-in for Realm Java's generated helper of DayOfWeek (one INTEGER field "whatDay"), called by
// the given WeekFlagsRealmProxy: schema, JSON, copy and insert through the plain accessors.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevo.papabear.module.bll.alarm.week.DayOfWeek;

import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DayOfWeekRealmProxy {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DayOfWeek")) {
            return realmSchema.create("DayOfWeek").add("whatDay", RealmFieldType.INTEGER, null);
        }
        return realmSchema.get("DayOfWeek");
    }

    public static DayOfWeek createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        DayOfWeek day = realm.createObjectInternal(DayOfWeek.class, true, Collections.<String>emptyList());
        if (json.has("whatDay")) {
            if (json.isNull("whatDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'whatDay' to null.");
            }
            day.setWhatDay(json.getInt("whatDay"));
        }
        return day;
    }

    public static DayOfWeek createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DayOfWeek day = new DayOfWeek();
        reader.beginObject();
        while (reader.hasNext()) {
            // A null whatDay is skipped here, which leaves the default value. The generated Realm
            // helper throws IllegalArgumentException for a null non-nullable field.
            if (reader.nextName().equals("whatDay") && reader.peek() != JsonToken.NULL) {
                day.setWhatDay(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(day);
    }

    public static DayOfWeek copyOrUpdate(Realm realm, DayOfWeek day, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (realm.contains(day)) return day;
        // The map of already copied objects is neither read nor filled, so each call makes a new
        // stored object. Generated Realm code returns the copy already in that map.
        DayOfWeek copy = realm.createObjectInternal(DayOfWeek.class, false, Collections.<String>emptyList());
        copy.setWhatDay(day.getWhatDay());
        return copy;
    }

    /** Adds a row holding whatDay and returns its index. */
    public static long insert(Realm realm, DayOfWeek day, Map<RealmModel, Long> map) {
        Table table = realm.getTable(DayOfWeek.class);
        long column = table.getColumnIndex("whatDay");
        if (column < 0) column = table.addColumn(RealmFieldType.INTEGER, "whatDay");
        long row = OsObject.createRow(realm.sharedRealm, table);
        table.setLink(column, row, day.getWhatDay(), false);
        map.put(day, row);
        return row;
    }

    public static long insertOrUpdate(Realm realm, DayOfWeek day, Map<RealmModel, Long> map) {
        return insert(realm, day, map);
    }

    public static DayOfWeek createDetachedCopy(DayOfWeek day, int currentDepth, int maxDepth,
                                               Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || day == null) return null;
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(day);
        if (cached != null && currentDepth >= cached.minDepth) return (DayOfWeek) cached.object;
        DayOfWeek copy = new DayOfWeek(day.getWhatDay());
        cache.put(day, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        return copy;
    }
}
