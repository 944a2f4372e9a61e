// Stands in for io.realm.RealmModel: the marker of the classes a Realm stores.
package io.realm;

public interface RealmModel {
}
