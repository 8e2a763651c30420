// Stand-in for Realm Java (io.realm): marks a class whose objects a Realm stores.
package io.realm;

public interface RealmModel {
}
