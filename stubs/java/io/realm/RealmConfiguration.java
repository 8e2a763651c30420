// Stand-in for Realm Java's RealmConfiguration: file name and schema version (files dir path).
package io.realm;

import java.io.File;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";
    private final String name;
    private final long schemaVersion;

    private RealmConfiguration(Builder b) {
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
    }

    public String getPath() {
        // Without init this uses the working dir, while Realm Java's Builder throws
        // IllegalStateException before init.
        File dir = Realm.applicationContext != null ? Realm.applicationContext.getFilesDir() : new File(".");
        return new File(dir, name).getAbsolutePath();
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
