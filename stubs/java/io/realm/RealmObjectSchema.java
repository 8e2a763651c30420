// Stand-in for Realm Java's RealmObjectSchema: the fields of one model class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    final Map<String, RealmFieldType> fields = new LinkedHashMap<>();
    final Map<String, RealmObjectSchema> links = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * A repeated name overwrites here, while Realm Java's addField throws
     * IllegalArgumentException.
     */
    public RealmObjectSchema add(String fieldName, RealmFieldType type, RealmObjectSchema linkTarget) {
        fields.put(fieldName, type);
        if (linkTarget != null) links.put(fieldName, linkTarget);
        return this;
    }

}
