// Stands in for io.realm.Sort: the order of one sort field of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
