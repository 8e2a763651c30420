/*
 * Maps the WeekFlags model onto a Realm table holding a single list-of-links column that points at
 * DayOfWeek rows. Instances act as managed proxies: the accessors read and write that link list
 * through the row, Realm and column index kept in ProxyState and WeekFlagsColumnInfo, which
 * realm$injectObjectContext must bind before any accessor runs. Static helpers check or create the
 * schema, build objects from JSON, copy unmanaged objects into a Realm, insert them by raw row
 * index and make detached copies. Each helper hands list elements to DayOfWeekRealmProxy and
 * passes one map through, so an object reached twice is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevo.papabear.module.bll.alarm.week.DayOfWeek;
import com.dramevo.papabear.module.bll.alarm.week.WeekFlags;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeekFlagsRealmProxy extends  WeekFlags
    implements RealmObjectProxy, WeekFlagsRealmProxyInterface
{
    /**
     * Holds the native index of the dayOfWeeks column so accessors avoid name lookups; super(1)
     * sizes the base for exactly one column.
     */
    static final class WeekFlagsColumnInfo
        extends ColumnInfo {

        long dayOfWeeksIndex;

        WeekFlagsColumnInfo(SharedRealm sharedrealm, Table table) {
            super(1);
            // Resolves the index by column name in the given table, recording that the column is a
            // LIST.
            dayOfWeeksIndex = addColumnDetails(table, "dayOfWeeks", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: forwards flag to ColumnInfo, then copies the column index across
         * through copy(src, dst).
         */
        WeekFlagsColumnInfo(ColumnInfo columninfo, boolean flag) {
            super(columninfo, flag);
            copy(columninfo, this);
        }

        protected final ColumnInfo copy(boolean flag) {
            return new WeekFlagsColumnInfo(this, flag);
        }

        /**
         * Both arguments must be WeekFlagsColumnInfo instances, or the casts throw
         * ClassCastException.
         */
        protected final void copy(ColumnInfo columninfo, ColumnInfo columninfo1) {
            ((WeekFlagsColumnInfo) columninfo1).dayOfWeeksIndex = ((WeekFlagsColumnInfo) columninfo).dayOfWeeksIndex;
        }
    }


    private WeekFlagsColumnInfo columnInfo;
    private ProxyState<WeekFlags> proxyState;
    /**
     * Lazily created wrapper around the row's link list, so repeated getter calls return the same
     * RealmList instance.
     */
    private RealmList<DayOfWeek> dayOfWeeksRealmList;
    /**
     * Read-only list of the persisted field names, filled once in the static block at the end.
     */
    private static final List<String> FIELD_NAMES;

    WeekFlagsRealmProxy() {
        // Ends the construction phase; after this, realmSet$dayOfWeeks no longer applies the
        // default-value and exclude-field checks.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the thread-local context that the caller fills with Realm, row, column
     * info and default-value settings; the early return keeps the first binding if called again.
     */
    public void realm$injectObjectContext() {
        if(proxyState != null)
            return;

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (WeekFlagsColumnInfo)context.getColumnInfo();

        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<DayOfWeek> realmGet$dayOfWeeks() {
        // Fails before touching the row if the Realm cannot be used from here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dayOfWeeksRealmList != null) {
            return dayOfWeeksRealmList;
        } else {
            // On first access, wraps the native link list at the cached column index; later calls
            // return the cached wrapper.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dayOfWeeksIndex);
            dayOfWeeksRealmList = new RealmList<DayOfWeek>(DayOfWeek.class, linkView, proxyState.getRealm$realm());
            return dayOfWeeksRealmList;
        }
    }

    public void realmSet$dayOfWeeks(RealmList<DayOfWeek> value) {
        // While the object is being constructed, a value from a field initialiser is applied only
        // if defaults are accepted and the field is not in the exclude list; otherwise the row is
        // left untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dayOfWeeks")) {
                return;
            }
            // An unmanaged list is rebuilt: null and managed elements are kept as they are,
            // unmanaged ones are copied into this Realm with copyToRealm, so that the loop below
            // has row indices to link.
            if(value != null && !value.isManaged()) {
                final BaseRealm baseref = proxyState.getRealm$realm();
                final RealmList realmList = value;
                value = new RealmList();
                final Iterator iterator = realmList.iterator();
                while(iterator.hasNext()) {
                    final DayOfWeek object = (DayOfWeek)iterator.next();
                    if(object == null || RealmObject.isManaged(object)) {
                        value.add(object);
                    } else {
                        value.add(((Realm)baseref).copyToRealm(object));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dayOfWeeksIndex);
        // Existing links are cleared first, so the new list replaces the old one; a null value
        // leaves the list empty.
        linkView.clear();
        if (value == null) {
            return;
        }
        Iterator iterator = value.iterator();
        while(iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel)iterator.next();
            // Every element must be managed, valid and owned by this same Realm instance (compared
            // by reference); otherwise it throws, with earlier elements already linked.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link is stored as the target object's row index.
            linkView.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the WeekFlags schema only once, returning the existing one on later calls; DayOfWeek
     * is created first because the list field needs its target schema.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("WeekFlags")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("WeekFlags");
            if (!realmSchema.contains("DayOfWeek")) {
                DayOfWeekRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("dayOfWeeks", RealmFieldType.LIST, realmSchema.get("DayOfWeek"));
            return realmObjectSchema;
        }
        return realmSchema.get("WeekFlags");
    }

    /**
     * Compares the stored table with this model and throws RealmMigrationNeededException on any
     * mismatch. flag only relaxes the column count: with 3 columns and flag true it logs and
     * continues, with flag false it throws; 0 columns always throws.
     */
    public static WeekFlagsColumnInfo validateTable(SharedRealm sharedrealm, boolean flag) {
        Table table;
        HashMap hashmap;
        long l;
        if (!sharedrealm.hasTable("class_WeekFlags")) {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "The 'WeekFlags' class is missing from the schema for this Realm.");
        }
        table = sharedrealm.getTable("class_WeekFlags");
        l = table.getColumnCount();
        if (l != (long) 1L) {
            if (l < (long) 1L) {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field count is less than expected - expected 1 but was " + l);
            }
            if (flag) {
                RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", l);
            } else {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field count is more than expected - expected 1 but was " + l);
            }
        }
        // Collects a name-to-type map of every column for the field checks below.
        hashmap = new HashMap();
        for (long l2 = 0; l2 < l; ++l2) {
            hashmap.put(table.getColumnName(l2), table.getColumnType(l2));
        }
        WeekFlagsColumnInfo columnInfo = new WeekFlagsColumnInfo(sharedrealm, table);
        // The model defines no primary key, so any primary key on the table counts as a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!hashmap.containsKey("dayOfWeeks")) {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'dayOfWeeks'");
        }
        if (hashmap.get("dayOfWeeks") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'DayOfWeek' for field 'dayOfWeeks'");
        }
        if (!sharedrealm.hasTable("class_DayOfWeek")) {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_DayOfWeek' for field 'dayOfWeeks'");
        }
        Table table2 = sharedrealm.getTable("class_DayOfWeek");
        // The list column's link target must have the same schema as the DayOfWeek table.
        if (!table.getLinkTarget(columnInfo.dayOfWeeksIndex).hasSameSchema(table2)) {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid RealmList type for field 'dayOfWeeks': '" + table.getLinkTarget(columnInfo.dayOfWeeksIndex).getName() + "' expected - was '" + table2.getName() + "'");
        }

        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static WeekFlags createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean flag) throws JSONException {
        // Fields present in the JSON go into the exclude list, so the constructor's default for
        // dayOfWeeks is skipped when the JSON supplies its own value.
        ArrayList arraylist = new ArrayList(1);
        if(jsonObject.has("dayOfWeeks")) {
            arraylist.add("dayOfWeeks");
        }
        final WeekFlags weekFlags= realm.createObjectInternal(WeekFlags.class, true, arraylist);
        if (jsonObject.has("dayOfWeeks")) {
            // JSON null empties the links; an array replaces the list, each element created by
            // DayOfWeekRealmProxy with the same flag; a missing key keeps the default.
            if (jsonObject.isNull("dayOfWeeks")) {
                ((WeekFlagsRealmProxyInterface) weekFlags).realmSet$dayOfWeeks(null);
            } else {
                ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks().clear();
                JSONArray jSONArray = jsonObject.getJSONArray("dayOfWeeks");
                for(int j = 0; j < jSONArray.length(); ++j) {
                    ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks().add(DayOfWeekRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(j), flag));
                }
            }
        }
        return weekFlags;
    }

    @TargetApi(11)
    public static WeekFlags createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // Parses into an unmanaged object first, then copies the whole graph into the Realm in one
        // step at the end.
        WeekFlags weekFlags= new WeekFlags();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String jsonFiledName = jsonReader.nextName();
            // Unknown keys are skipped, so extra JSON fields are ignored.
            if (!jsonFiledName.equals("dayOfWeeks")) {
                jsonReader.skipValue();
            }
            else if (jsonReader.peek() == JsonToken.NULL) {
                // Consumes the null token so the reader moves on to the next name.
                jsonReader.skipValue();
                ((WeekFlagsRealmProxyInterface) weekFlags).realmSet$dayOfWeeks(null);
            } else {
                ((WeekFlagsRealmProxyInterface) weekFlags).realmSet$dayOfWeeks(new RealmList<DayOfWeek>());
                // Each array item is parsed as one DayOfWeek from the same reader until the array
                // ends.
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks().add(DayOfWeekRealmProxy.createUsingJsonStream(realm, jsonReader));
                }
                jsonReader.endArray();
            }
        }
        jsonReader.endObject();
        return (WeekFlags)realm.copyToRealm(weekFlags);

    }

    /**
     * Rejects objects from a Realm on another thread; returns the object unchanged if it already
     * lives in a Realm with the same path.
     */
    public static WeekFlags copyOrUpdate(Realm realm, WeekFlags weekFlags, boolean flag, Map<RealmModel, RealmObjectProxy> map) {
        if(weekFlags instanceof RealmObjectProxy
                && (((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm() != null)
                && ((((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm().threadId) != realm.threadId)) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if(weekFlags instanceof RealmObjectProxy
                && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm() != null) {
            if((((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                return weekFlags;
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the proxy already made for this source object, if any.
        final RealmObjectProxy realmObjectProxy = map.get(weekFlags);
        if(realmObjectProxy != null) {
            return (WeekFlags)realmObjectProxy;
        }
        return copy(realm, weekFlags, flag, map);
    }

    public static WeekFlags copy(Realm realm, WeekFlags weekFlags, boolean flag, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = map.get(weekFlags);
        if(realmObjectProxy != null) {
            return (WeekFlags)realmObjectProxy;
        } else {

            // The new row is created without defaults or exclusions. It goes into the map before
            // the list is copied, so a cycle back to this object resolves to the new proxy instead
            // of recursing without end.
            WeekFlags mWeekFlags = (WeekFlags)realm.createObjectInternal(WeekFlags.class, false, Collections.<String>emptyList());
            map.put(weekFlags, (RealmObjectProxy)mWeekFlags);
            RealmList realmList = ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks();
            if(realmList != null) {
                RealmList realmList2 = ((WeekFlagsRealmProxyInterface) mWeekFlags).realmGet$dayOfWeeks();
                for(int j = 0; j < realmList.size(); ++j) {
                    // Reuses a DayOfWeek already copied in this pass; otherwise copyOrUpdate
                    // creates or finds it.
                    DayOfWeek  dayOfWeek = (DayOfWeek)map.get((DayOfWeek) realmList.get(j));
                    if (dayOfWeek != null) {
                        realmList2.add((DayOfWeek) dayOfWeek);
                    } else {
                        realmList2.add(DayOfWeekRealmProxy.copyOrUpdate(realm, (DayOfWeek) realmList.get(j), flag, map));
                    }
                }
            }
            return mWeekFlags;
        }
    }

    /**
     * Writes the object straight into native rows without building proxies and returns its row
     * index. The map records source to row index, so a DayOfWeek shared by several lists gets one
     * row. A managed object from a Realm with the same path just returns its existing index.
     */
    public static long insert(Realm realm, WeekFlags weekFlags, Map<RealmModel, Long> map) {
        if((weekFlags instanceof RealmObjectProxy
                && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm() != null)
                && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WeekFlags.class);
        long tableNativePtr = table.getNativePtr();
        WeekFlagsColumnInfo weekFlagsColumninfo = (WeekFlagsColumnInfo)realm.schema.getColumnInfo(WeekFlags.class);
        long rawObjectIndex = OsObject.createRow(realm.sharedRealm, table);
        map.put(weekFlags, rawObjectIndex);
        RealmList realmList = ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks();
        if(realmList != null) {
            // Native handle to the new row's link list, used to add element row indices directly.
            long rawObjectIndex2 = Table.nativeGetLinkView(tableNativePtr, weekFlagsColumninfo.dayOfWeeksIndex, rawObjectIndex);
            Iterator iterator = realmList.iterator();
            while(iterator.hasNext()) {
                DayOfWeek next = (DayOfWeek)iterator.next();
                Long object = map.get(next);
                if(object == null) {
                    object = Long.valueOf(DayOfWeekRealmProxy.insert(realm, next, map));
                }
                LinkView.nativeAdd(rawObjectIndex2, object.longValue());
            }
        }
        return rawObjectIndex;

    }

    /**
     * Batch form of insert: objects already in the map are skipped, so duplicates in the iterator
     * get one row, and same-path managed objects only record their existing index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(WeekFlags.class);
        long tableNativePtr = table.getNativePtr();
        WeekFlagsColumnInfo weekFlagsColumninfo = (WeekFlagsColumnInfo)realm.schema.getColumnInfo(WeekFlags.class);
        for(; iterator.hasNext();) {
            WeekFlags weekFlags= (WeekFlags)iterator.next();
            if (map.containsKey(weekFlags)) continue;
            if((weekFlags instanceof RealmObjectProxy
                    && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm() != null)
                    && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                map.put(weekFlags, ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rawObjectIndex = OsObject.createRow(realm.sharedRealm, table);
            map.put(weekFlags, rawObjectIndex);
            RealmList realmList = ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks();
            if(realmList != null) {
                long rawObjectIndex2 = Table.nativeGetLinkView(tableNativePtr, weekFlagsColumninfo.dayOfWeeksIndex, rawObjectIndex);
                Iterator iterator2 = realmList.iterator();
                while(iterator2.hasNext()) {
                    DayOfWeek o = (DayOfWeek)iterator2.next();
                    Long aLong = map.get(o);
                    if(aLong == null) {
                        aLong = Long.valueOf(DayOfWeekRealmProxy.insert(realm, o, map));
                    }
                    LinkView.nativeAdd(rawObjectIndex2, aLong.longValue());
                }
            }
        }

    }
    /**
     * Follows insert, but clears the link list before adding and hands elements to
     * DayOfWeekRealmProxy.insertOrUpdate; a new row is created every time it gets past the
     * managed-object check.
     */
    public static long insertOrUpdate(Realm realm, WeekFlags weekFlags, Map<RealmModel, Long> map) {
        if((weekFlags instanceof RealmObjectProxy
                && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm() != null)
                && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WeekFlags.class);
        long tableNativePtr = table.getNativePtr();
        WeekFlagsColumnInfo weekFlagsColumninfo = (WeekFlagsColumnInfo)realm.schema.getColumnInfo(WeekFlags.class);
        long rawObjectIndex = OsObject.createRow(realm.sharedRealm, table);
        map.put(weekFlags, rawObjectIndex);
        long rawObjectIndex2 = Table.nativeGetLinkView(tableNativePtr, weekFlagsColumninfo.dayOfWeeksIndex, rawObjectIndex);
        // Clearing first makes the added indices the whole list content.
        LinkView.nativeClear(rawObjectIndex2);
        RealmList realmList = ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks();
        if(realmList != null) {
            Iterator iterator = realmList.iterator();
            while(iterator.hasNext()) {
                DayOfWeek o = (DayOfWeek)iterator.next();
                Long aLong = map.get(o);
                if(aLong == null) {
                    aLong = Long.valueOf(DayOfWeekRealmProxy.insertOrUpdate(realm, o, map));
                }
                LinkView.nativeAdd(rawObjectIndex2, aLong.longValue());
            }
        }
        return rawObjectIndex;

    }

    /**
     * Batch form of insertOrUpdate, skipping objects already in the map and recording existing
     * indices for same-path managed ones.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(WeekFlags.class);
        long tableNativePtr = table.getNativePtr();
        WeekFlagsColumnInfo weekFlagsColumninfo = (WeekFlagsColumnInfo)realm.schema.getColumnInfo(WeekFlags.class);
        for(; iterator.hasNext();) {
            WeekFlags weekFlags= (WeekFlags)iterator.next();
            if (map.containsKey(weekFlags)) continue;
            if((weekFlags instanceof RealmObjectProxy
                    && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm() != null)
                    && ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                map.put(weekFlags, ((RealmObjectProxy) weekFlags).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rawObjectIndex =  OsObject.createRow(realm.sharedRealm, table);
            map.put(weekFlags, rawObjectIndex);
            long rawObjectIndex2 = Table.nativeGetLinkView(tableNativePtr, weekFlagsColumninfo.dayOfWeeksIndex, rawObjectIndex);
            LinkView.nativeClear(rawObjectIndex2);
            RealmList realmList = ((WeekFlagsRealmProxyInterface) weekFlags).realmGet$dayOfWeeks();
            if(realmList != null) {
                Iterator iterator2 = realmList.iterator();
                while(iterator2.hasNext()) {
                    DayOfWeek o = (DayOfWeek)iterator2.next();
                    Long aLong = map.get(o);
                    if(aLong == null) {
                        aLong = Long.valueOf(DayOfWeekRealmProxy.insertOrUpdate(realm, o, map));
                    }
                    LinkView.nativeAdd(rawObjectIndex2, aLong.longValue());
                }
            }
        }

    }

    /**
     * Copies a managed object into plain objects down to depth j, with i as the current depth;
     * returns null when i exceeds j or the source is null. The map keeps each copy with the
     * smallest depth reached, so a revisit at the same or a deeper level returns the cached copy,
     * while a shallower one refills it.
     */
    public static WeekFlags createDetachedCopy(WeekFlags weekflags, int i, int j, Map<RealmModel, CacheData<RealmModel>> map) {
        if (i > j || weekflags == null) {
            return null;
        }
        WeekFlags flags;
        CacheData cacheData = map.get(weekflags);
        if (cacheData == null) {
            flags = new WeekFlags();
            map.put(weekflags, new CacheData<RealmModel>(i, flags));
        } else {
            if (i >= cacheData.minDepth) {
                return (WeekFlags) cacheData.object;
            }
            flags = (WeekFlags) cacheData.object;
            cacheData.minDepth = i;
        }
        // At the maximum depth the list is set to null because its elements would lie beyond it;
        // for example i=1, j=1 gives a null list, while i=0, j=1 copies elements at depth 1.
        if (i == j) {
            ((WeekFlagsRealmProxyInterface) flags).realmSet$dayOfWeeks(null);
        } else {
            RealmList<DayOfWeek> realmList = ((WeekFlagsRealmProxyInterface) weekflags).realmGet$dayOfWeeks();
            RealmList realmList2 = new RealmList();
            ((WeekFlagsRealmProxyInterface) flags).realmSet$dayOfWeeks(realmList2);
            int k = i + 1;
            int l = realmList.size();
            for (int m = 0; m < l; ++m) {
                realmList2.add(DayOfWeekRealmProxy.createDetachedCopy((DayOfWeek) realmList.get(m), k, j, map));
            }
        }
        return flags;
    }


    /**
     * Shows only the list size, not its elements; an invalid object prints "Invalid object".
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WeekFlags = proxy[");
        stringBuilder.append("{dayOfWeeks:");
        stringBuilder.append("RealmList<DayOfWeek>[").append((int)realmGet$dayOfWeeks().size()).append("]");
        stringBuilder.append("}]");
        return stringBuilder.toString();
    }

    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, the same three values equals compares. 527 is
     * 17*31, and l ^ l >>> 32 folds the 64-bit index into an int, so index 5 contributes 5.
     */
    public int hashCode() {
        String s = proxyState.getRealm$realm().getPath();
        String s2 = proxyState.getRow$realm().getTable().getName();
        long l = proxyState.getRow$realm().getIndex();
        int i2 = (527 + (s != null ? s.hashCode() : 0)) * 31;
        int i3 = s2 != null ? s2.hashCode() : 0;
        return ((i2 + i3) * 31 + (int)(l ^ l >>> 32));
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index; the path
     * and name checks treat two nulls as equal.
     */
    public boolean equals(Object o) {
        if(this != o) {
            if (o == null || (this.getClass() != o.getClass())) {
                return false;
            }
            final WeekFlagsRealmProxy productRealmProxy = (WeekFlagsRealmProxy)o;
            final String realm$path = this.proxyState.getRealm$realm().getPath();
            final String realm$path2 = productRealmProxy.proxyState.getRealm$realm().getPath();
            if (realm$path != null) {
                if (!realm$path.equals(realm$path2)) {
                    return false;
                }
            }
            else if (realm$path2 != null) {
                return false;
            }
            final String name = this.proxyState.getRow$realm().getTable().getName();
            final String name2 = productRealmProxy.proxyState.getRow$realm().getTable().getName();
            if (name != null) {
                if (!name.equals(name2)) {
                    return false;
                }
            }
            else if (name2 != null) {
                return false;
            }
            if (this.proxyState.getRow$realm().getIndex() != productRealmProxy.proxyState.getRow$realm().getIndex()) {
                return false;
            }
        }
        return true;
    }

    public static String getTableName() {
        // Uses the "class_" prefix that validateTable looks up.
        return "class_WeekFlags";
    }


    static {
        // Single entry for the only persisted field, wrapped so callers cannot change it.
        ArrayList arraylist = new ArrayList(1);
        arraylist.add("dayOfWeeks");
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }
};
