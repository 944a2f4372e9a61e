// Stands in for io.realm.RealmQuery: conditions, groups and sort over the rows of one model class, read by reflection.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    /** The open groups, innermost first; a group holds alternatives joined by or(), each a list of conditions that must all hold. */
    private final ArrayDeque<List<List<Condition>>> groups = new ArrayDeque<>();
    private String[] sortFields = {};
    private Sort[] sortOrders = {};

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        beginGroup();
    }

    /** The values a field path reaches from a row; a list on the way contributes each of its elements. */
    private static List<Object> values(Object row, String path) {
        List<Object> values = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object object : values) {
                if (object != null) {
                    Object value = RealmStore.get(RealmStore.field(object.getClass(), name), object);
                    if (value instanceof RealmList) {
                        next.addAll((RealmList<?>) value);
                    } else {
                        next.add(value);
                    }
                }
            }
            values = next;
        }
        return values;
    }

    private static boolean matches(List<List<Condition>> group, Object row) {
        for (List<Condition> conditions : group) {
            boolean all = true;
            for (Condition condition : conditions) {
                all = all && condition.test(row);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    /** A path condition holds when any value the path reaches passes the test. */
    private RealmQuery<E> any(String fieldName, Condition test) {
        // The field path is resolved only when a row is tested, so a wrong field name in a query
        // that meets no rows gives no error, while Realm throws as soon as the condition is added.
        return add(row -> {
            for (Object value : values(row, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static String fold(Object text, Case casing) {
        return casing == Case.INSENSITIVE ? ((String) text).toLowerCase(Locale.ROOT) : (String) text;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> value == null ? v == null : v instanceof Number && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> value == null ? v == null : v instanceof String && fold(v, casing).equals(fold(value, casing)));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && fold(v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        List<List<Condition>> group = groups.pop();
        return add(row -> matches(group, row));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        // The names are checked only when findAll compares two rows, so a wrong sort field passes
        // when fewer than two rows match, while Realm rejects it here.
        this.sortFields = fieldNames;
        this.sortOrders = sortOrders;
        return this;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static Object first(Object row, String fieldName) {
        List<Object> values = values(row, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }

    /** The matching rows in insertion order, or in the sort order when one was set. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        List<E> rows = new ArrayList<>();
        synchronized (realm.store) {
            for (Object row : realm.store.rows(clazz)) {
                if (matches(groups.peek(), row)) {
                    rows.add(clazz.cast(row));
                }
            }
            Collections.sort(rows, (a, b) -> {
                for (int i = 0; i < sortFields.length; i++) {
                    int order = compare(first(a, sortFields[i]), first(b, sortFields[i]));
                    if (order != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -order : order;
                    }
                }
                return 0;
            });
        }
        return new RealmResults<>(realm, rows);
    }

    public E findFirst() {
        List<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of the field among the matching rows; null when there is none. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : findAll()) {
            for (Object value : values(row, fieldName)) {
                if (value instanceof Number && (max == null || compare(value, max) > 0)) {
                    max = (Number) value;
                }
            }
        }
        return max;
    }
}
