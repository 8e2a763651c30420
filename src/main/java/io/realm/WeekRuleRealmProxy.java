/*
 * Maps the WeekRule model onto a Realm table named "class_WeekRule" whose single column "week"
 * links to one WeekFlags row. Instances act as managed objects: realm$injectObjectContext attaches
 * the Realm, row and column indices from the thread's object context, after which realmGet$week
 * and realmSet$week read and write that link directly in storage. The static methods serve the
 * Realm runtime: schema creation and validation, JSON import, copying and inserting unmanaged
 * objects, and detached copies. Each static path that meets a WeekFlags value hands it to the
 * matching WeekFlagsRealmProxy method with the same identity map, so shared or repeated WeekFlags
 * instances map to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevo.papabear.module.bll.alarm.rule.WeekRule;
import com.dramevo.papabear.module.bll.alarm.week.WeekFlags;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor reads through proxyState and columnInfo, so both must be set by
 * realm$injectObjectContext before any getter, setter, hashCode or equals runs.
 */
public class WeekRuleRealmProxy extends com.dramevo.papabear.module.bll.alarm.rule.WeekRule implements RealmObjectProxy, WeekRuleRealmProxyInterface {

    /**
     * Holds the resolved column index for each persisted field; here only "week", looked up by
     * name so the index matches the actual file layout.
     */
    static final class WeekRuleColumnInfo extends ColumnInfo {
        /**
         * Column index of the "week" link inside the WeekRule table, filled by addColumnDetails or
         * copied from another instance.
         */
        long weekIndex;

        WeekRuleColumnInfo(SharedRealm sharedRealm, Table table) {
            // The argument 1 matches the single persisted field.
            super(1);
            this.weekIndex = addColumnDetails(table, "week", RealmFieldType.OBJECT);
        }

        /**
         * Builds a copy of an existing column info with the chosen mutability; copy(columnInfo,
         * this) then carries the index over.
         */
        WeekRuleColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        protected final ColumnInfo copy(boolean mutable) {
            return new WeekRuleColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to WeekRuleColumnInfo, so passing any other ColumnInfo subtype
         * throws ClassCastException.
         */
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            WeekRuleColumnInfo weekRuleColumnInfo = (WeekRuleColumnInfo) columnInfo;
            ((WeekRuleColumnInfo) columnInfo2).weekIndex = weekRuleColumnInfo.weekIndex;
        }
    }

    /**
     * Names of the persisted fields in declaration order, wrapped read-only so callers cannot
     * change the schema description.
     */
    private static final List<String> FIELD_NAMES;
    private WeekRuleColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; the constructor and every accessor
     * dereference it.
     */
    private ProxyState<WeekRule> proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("week");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, which switches realmSet$week from the default-value path to
     * the normal write path.
     */
    WeekRuleRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Reads the Realm, row, column info, default-value flag and excluded fields from the
     * per-thread context; the null check makes repeated calls keep the first binding.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (WeekRuleColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    /**
     * Checks the Realm is still open and on the right thread before touching the row, then
     * resolves the link to a managed WeekFlags.
     */
    public WeekFlags realmGet$week() {
        this.proxyState.getRealm$realm().checkIfValid();
        // An unset link yields null rather than an object for a missing row.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.weekIndex)) {
            return null;
        }
        // Fetches the linked row by index as a WeekFlags proxy; false and the empty list mean no
        // default-value acceptance and no excluded fields for the returned object.
        return (WeekFlags) this.proxyState.getRealm$realm().get(WeekFlags.class, this.proxyState.getRow$realm().getLink(this.columnInfo.weekIndex), false, Collections.emptyList());
    }

    /**
     * Two modes: while the object is being built only default values are stored, and afterwards
     * only valid managed WeekFlags from the same Realm are accepted.
     */
    public void realmSet$week(WeekFlags weekFlags) {
        if (this.proxyState.isUnderConstruction()) {
            // While under construction only accepted, non-excluded default values are written
            if (!this.proxyState.getAcceptDefaultValue$realm() || this.proxyState.getExcludeFields$realm().contains("week")) {
                return;
            }
            // An unmanaged WeekFlags is first copied into this Realm so the link can point to a
            // real row; the stored object is that copy, not the argument.
            if (weekFlags != null && !RealmObject.isManaged(weekFlags)) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                weekFlags = (WeekFlags) realm.copyToRealm(weekFlags);
            }
            Row row = this.proxyState.getRow$realm();
            if (weekFlags == null) {
                row.nullifyLink(this.columnInfo.weekIndex);
                return;
            } else if (RealmObject.isValid(weekFlags)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) weekFlags;
                // Realms are compared by reference, so an object from another Realm instance of
                // the same file is still rejected.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() == this.proxyState.getRealm$realm()) {
                    // Writes the link through the table using row indices; the final flag is true
                    // on this path, while the insert paths pass false.
                    row.getTable().setLink(this.columnInfo.weekIndex, row.getIndex(), realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex(), true);
                    return;
                }
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
        } else {
            // Outside construction a write needs an open Realm on the owning thread; unlike the
            // construction branch, unmanaged values are not copied in and are rejected below.
            this.proxyState.getRealm$realm().checkIfValid();
            if (weekFlags == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.weekIndex);
                return;
            } else if (RealmObject.isManaged(weekFlags) && RealmObject.isValid(weekFlags)) {
                RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) weekFlags;
                if (realmObjectProxy2.realmGet$proxyState().getRealm$realm() == this.proxyState.getRealm$realm()) {
                    this.proxyState.getRow$realm().setLink(this.columnInfo.weekIndex, realmObjectProxy2.realmGet$proxyState().getRow$realm().getIndex());
                    return;
                }
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
        }
    }

    /**
     * Returns the existing "WeekRule" schema when present, so calling this twice does not create
     * duplicate classes.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("WeekRule")) {
            RealmObjectSchema create = realmSchema.create("WeekRule");
            // The link field needs its target schema to exist, so WeekFlags is created first when
            // absent.
            if (!realmSchema.contains("WeekFlags")) {
                WeekFlagsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            create.add("week", RealmFieldType.OBJECT, realmSchema.get("WeekFlags"));
            return create;
        }
        return realmSchema.get("WeekRule");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices; any mismatch
     * throws RealmMigrationNeededException carrying the file path.
     */
    public static WeekRuleColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_WeekRule")) {
            Table table = sharedRealm.getTable("class_WeekRule");
            long columnCount = table.getColumnCount();
            // Fewer than one column always fails; more than one fails unless allowExtraColumns, in
            // which case it is only logged and validation continues.
            if (columnCount != 1) {
                if (columnCount < 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Field count is less than expected - expected 1 but was ");
                    stringBuilder.append(columnCount);
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder.toString());
                } else if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", Long.valueOf(columnCount));
                } else {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("Field count is more than expected - expected 1 but was ");
                    stringBuilder2.append(columnCount);
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder2.toString());
                }
            }
            // Collects name to type for every column, so the checks below look fields up by name
            // rather than position.
            Map hashMap = new HashMap();
            for (long columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                hashMap.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
            }
            WeekRuleColumnInfo weekRuleColumnInfo = new WeekRuleColumnInfo(sharedRealm, table);
            // This model declares no primary key, so a table that has one counts as a schema
            // change needing migration.
            if (!table.hasPrimaryKey()) {
                if (!hashMap.containsKey("week")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'week' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("week") == RealmFieldType.OBJECT) {
                    if (!sharedRealm.hasTable("class_WeekFlags")) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_WeekFlags' for field 'week'");
                    }
                    Table table2 = sharedRealm.getTable("class_WeekFlags");
                    // The link column must point to a table with the same schema as
                    // class_WeekFlags; the target table name is reported on failure.
                    if (!table.getLinkTarget(weekRuleColumnInfo.weekIndex).hasSameSchema(table2)) {
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append("Invalid RealmObject for field 'week': '");
                        stringBuilder3.append(table.getLinkTarget(weekRuleColumnInfo.weekIndex).getName());
                        stringBuilder3.append("' expected - was '");
                        stringBuilder3.append(table2.getName());
                        stringBuilder3.append("'");
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder3.toString());
                    }
                    return weekRuleColumnInfo;
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'WeekFlags' for field 'week'");
                }
            } else {
                StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append("Primary Key defined for field ");
                stringBuilder4.append(table.getColumnName(table.getPrimaryKey()));
                stringBuilder4.append(" was removed.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder4.toString());
            }
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'WeekRule' class is missing from the schema for this Realm.");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed WeekRule and fills it from the JSON object; update is only passed on to
     * the nested WeekFlags import.
     */
    public static WeekRule createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        // Fields present in the JSON are listed as excluded, so the object is created without
        // their defaults and the JSON value is written afterwards.
        List arrayList = new ArrayList(1);
        if (jSONObject.has("week")) {
            arrayList.add("week");
        }
        com.dramevo.papabear.module.bll.alarm.rule.WeekRule weekRule = (com.dramevo.papabear.module.bll.alarm.rule.WeekRule) realm.createObjectInternal(com.dramevo.papabear.module.bll.alarm.rule.WeekRule.class, true, arrayList);
        // A missing "week" key leaves the link untouched, while an explicit JSON null clears it.
        if (jSONObject.has("week")) {
            if (jSONObject.isNull("week")) {
                ((WeekRuleRealmProxyInterface) weekRule).realmSet$week(null);
            } else {
                ((WeekRuleRealmProxyInterface) weekRule).realmSet$week(WeekFlagsRealmProxy.createOrUpdateUsingJsonObject(realm, jSONObject.getJSONObject("week"), update));
            }
        }
        return weekRule;
    }

    @TargetApi(11)
    public static WeekRule createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // Builds an unmanaged WeekRule while reading the stream, then copies the finished object
        // into the Realm in one step.
        WeekRule weekRule = new WeekRule();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Unknown keys are skipped value and all, so extra JSON fields are ignored instead of
            // failing.
            if (jsonReader.nextName().equals("week")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((WeekRuleRealmProxyInterface) weekRule).realmSet$week(null);
                } else {
                    ((WeekRuleRealmProxyInterface) weekRule).realmSet$week(WeekFlagsRealmProxy.createUsingJsonStream(realm, jsonReader));
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The returned object is the managed copy, not the local instance.
        return (WeekRule) realm.copyToRealm(weekRule);
    }

    /**
     * Rejects objects bound to a Realm on another thread; objects already managed by a Realm with
     * the same file path are returned unchanged, and anything else is copied unless the identity
     * map already holds a copy.
     */
    public static WeekRule copyOrUpdate(Realm realm, WeekRule weekRule, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if ((weekRule instanceof RealmObjectProxy) && ((RealmObjectProxy) weekRule).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) weekRule).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((weekRule instanceof RealmObjectProxy) && ((RealmObjectProxy) weekRule).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) weekRule).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return weekRule;
        } else {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(weekRule);
            return realmObjectProxy != null ? (WeekRule) realmObjectProxy : copy(realm, weekRule, update, map);
        }
    }

    /**
     * Creates a new managed row and copies the week link, reusing any WeekFlags already copied in
     * this operation.
     */
    public static WeekRule copy(Realm realm, WeekRule weekRule, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(weekRule);
        if (realmObjectProxy != null) {
            return (WeekRule) realmObjectProxy;
        }
        WeekRule weekRule2 = (WeekRule) realm.createObjectInternal(WeekRule.class, false, Collections.emptyList());
        // Registers the new row before following the link, so a cycle back to this object finds
        // the copy in the map instead of recursing forever.
        map.put(weekRule, (RealmObjectProxy) weekRule2);
        // The source may be unmanaged, so reading goes through the proxy interface, which works
        // for both kinds.
        WeekFlags weekFlags = ((WeekRuleRealmProxyInterface) weekRule).realmGet$week();
        if (weekFlags != null) {
            WeekFlags cachedWeekFlags = (WeekFlags) map.get(weekFlags);
            if (cachedWeekFlags != null) {
                ((WeekRuleRealmProxyInterface) weekRule2).realmSet$week(cachedWeekFlags);
            } else {
                ((WeekRuleRealmProxyInterface) weekRule2).realmSet$week(WeekFlagsRealmProxy.copyOrUpdate(realm, weekFlags, update, map));
            }
        } else {
            ((WeekRuleRealmProxyInterface) weekRule2).realmSet$week(null);
        }
        return weekRule2;
    }

    /**
     * Writes an unmanaged WeekRule into a new row and returns its row index; an object already
     * stored in this Realm's file just returns its existing index.
     */
    public static long insert(Realm realm, WeekRule weekRule, Map<RealmModel, Long> map) {
        if (weekRule instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) weekRule;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(WeekRule.class);
        long nativePtr = table.getNativePtr();
        WeekRuleColumnInfo weekRuleColumnInfo = (WeekRuleColumnInfo) realm.schema.getColumnInfo(WeekRule.class);
        long createRow = OsObject.createRow(realm.sharedRealm, table);
        // Recording the row first lets later references to the same object reuse it rather than
        // insert a duplicate.
        map.put(weekRule, Long.valueOf(createRow));
        WeekFlags weekFlags = ((WeekRuleRealmProxyInterface) weekRule).realmGet$week();
        if (weekFlags != null) {
            // A WeekFlags already inserted in this batch reuses its row index; otherwise it is
            // inserted now and its new index used.
            Long weekRow = (Long) map.get(weekFlags);
            if (weekRow == null) {
                weekRow = Long.valueOf(WeekFlagsRealmProxy.insert(realm, weekFlags, map));
            }
            // A null week leaves the link at the new row's default, since this path never
            // nullifies it.
            Table.nativeSetLink(nativePtr, weekRuleColumnInfo.weekIndex, createRow, weekRow.longValue(), false);
        }
        return createRow;
    }

    /**
     * Batch form of insert: objects already in the map are skipped, and objects already stored in
     * this file only record their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(WeekRule.class);
        table.getNativePtr();
        WeekRuleColumnInfo weekRuleColumnInfo = (WeekRuleColumnInfo) realm.schema.getColumnInfo(WeekRule.class);
        while (iterator.hasNext()) {
            WeekRule weekRule = (WeekRule) iterator.next();
            if (!map.containsKey(weekRule)) {
                if (weekRule instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) weekRule;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(weekRule, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(realm.sharedRealm, table);
                map.put(weekRule, Long.valueOf(createRow));
                WeekFlags weekFlags = ((WeekRuleRealmProxyInterface) weekRule).realmGet$week();
                if (weekFlags != null) {
                    Long weekRow = (Long) map.get(weekFlags);
                    if (weekRow == null) {
                        weekRow = Long.valueOf(WeekFlagsRealmProxy.insert(realm, weekFlags, map));
                    }
                    // Same link write as the single insert, done through the Table wrapper rather
                    // than the native pointer.
                    table.setLink(weekRuleColumnInfo.weekIndex, createRow, weekRow.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, except the nested WeekFlags goes through insertOrUpdate and a null week
     * explicitly clears the link.
     */
    public static long insertOrUpdate(Realm realm, WeekRule weekRule, Map<RealmModel, Long> map) {
        if (weekRule instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) weekRule;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(WeekRule.class);
        long nativePtr = table.getNativePtr();
        WeekRuleColumnInfo weekRuleColumnInfo = (WeekRuleColumnInfo) realm.schema.getColumnInfo(WeekRule.class);
        long createRow = OsObject.createRow(realm.sharedRealm, table);
        map.put(weekRule, Long.valueOf(createRow));
        WeekFlags weekFlags = ((WeekRuleRealmProxyInterface) weekRule).realmGet$week();
        if (weekFlags != null) {
            Long weekRow = (Long) map.get(weekFlags);
            if (weekRow == null) {
                weekRow = Long.valueOf(WeekFlagsRealmProxy.insertOrUpdate(realm, weekFlags, map));
            }
            Table.nativeSetLink(nativePtr, weekRuleColumnInfo.weekIndex, createRow, weekRow.longValue(), false);
        } else {
            // Clearing the link explicitly keeps the stored row consistent with a null week on the
            // source.
            Table.nativeNullifyLink(nativePtr, weekRuleColumnInfo.weekIndex, createRow);
        }
        return createRow;
    }

    /**
     * Batch form of insertOrUpdate, sharing one map so each object and linked WeekFlags is written
     * at most once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(WeekRule.class);
        long nativePtr = table.getNativePtr();
        WeekRuleColumnInfo weekRuleColumnInfo = (WeekRuleColumnInfo) realm.schema.getColumnInfo(WeekRule.class);
        while (iterator.hasNext()) {
            WeekRule weekRule = (WeekRule) iterator.next();
            if (!map.containsKey(weekRule)) {
                if (weekRule instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) weekRule;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(weekRule, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(realm.sharedRealm, table);
                map.put(weekRule, Long.valueOf(createRow));
                WeekFlags weekFlags = ((WeekRuleRealmProxyInterface) weekRule).realmGet$week();
                if (weekFlags != null) {
                    Long weekRow = (Long) map.get(weekFlags);
                    if (weekRow == null) {
                        weekRow = Long.valueOf(WeekFlagsRealmProxy.insertOrUpdate(realm, weekFlags, map));
                    }
                    Table.nativeSetLink(nativePtr, weekRuleColumnInfo.weekIndex, createRow, weekRow.longValue(), false);
                } else {
                    Table.nativeNullifyLink(nativePtr, weekRuleColumnInfo.weekIndex, createRow);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links; with maxDepth 0 the WeekRule is copied at
     * depth 0 but its week sits at depth 1, so it becomes null.
     */
    public static WeekRule createDetachedCopy(WeekRule weekRule, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > maxDepth || weekRule == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(weekRule);
        WeekRule weekRule2;
        if (cacheData == null) {
            weekRule2 = new WeekRule();
            map.put(weekRule, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, weekRule2));
        } else if (currentDepth >= cacheData.minDepth) {
            return (WeekRule) cacheData.object;
        } else {
            // A copy made deeper than the current depth may have cut links short, so it is
            // refilled from here and its recorded depth lowered.
            weekRule2 = (WeekRule) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        ((WeekRuleRealmProxyInterface) weekRule2).realmSet$week(WeekFlagsRealmProxy.createDetachedCopy(((WeekRuleRealmProxyInterface) weekRule).realmGet$week(), currentDepth + 1, maxDepth, map));
        return weekRule2;
    }

    /**
     * A deleted or closed object prints "Invalid object" instead of throwing from the getter.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WeekRule = proxy[");
        stringBuilder.append("{week:");
        // Only whether the link is set is shown, not the WeekFlags contents.
        stringBuilder.append(realmGet$week() != null ? "WeekFlags" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines Realm file path, table name and row index, so two proxies for the same row hash
     * alike; 527 is 17 times 31 as the start value.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // The index is folded to 32 bits by XOR of its high and low halves, as Long.hashCode does.
        return (31 * (((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0))) + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Two proxies are equal only when they share class, Realm file path, table name and row index;
     * field values are never compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WeekRuleRealmProxy weekRuleRealmProxy = (WeekRuleRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = weekRuleRealmProxy.proxyState.getRealm$realm().getPath();
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = weekRuleRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        if (this.proxyState.getRow$realm().getIndex() == weekRuleRealmProxy.proxyState.getRow$realm().getIndex()) {
            return true;
        }
        return false;
    }

    /**
     * The "class_" prefix matches the table name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_WeekRule";
    }
}
