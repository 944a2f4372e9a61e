// Stands in for io.realm.Case: whether string conditions of a query tell upper and lower case apart.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
