// Stands in for io.realm.RealmMigration: the stand-in's file has no schema version, so no migration is ever run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
