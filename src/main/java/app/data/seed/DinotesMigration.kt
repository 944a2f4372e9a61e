/*
 * Supplies a Realm migration whose migrate step does nothing; any two instances compare equal and
 * share one hash code.
 */
package app.data.seed

import io.realm.DynamicRealm
import io.realm.RealmMigration

class DinotesMigration : RealmMigration {

    override fun equals(other: Any?): Boolean {
        return other is DinotesMigration
    }

    override fun hashCode(): Int {
        return MigrationKey::class.java.hashCode()
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }

    class MigrationKey
}
