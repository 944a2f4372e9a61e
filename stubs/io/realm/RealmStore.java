// Stands in for Realm's native core: the rows of one database file, kept in memory and written to that file (as JSON) on each commit.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The file holds one JSON object: class name -> array of rows in insertion order; a row maps each
 * field name to its value, a link to the index of the linked row in its class's array, and a list
 * to an array of such indexes.
 */
final class RealmStore {
    private static final Map<File, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    interface Mapper {
        Object map(Object value);
    }

    final File file;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    private RealmStore(File file) {
        this.file = file;
    }

    static synchronized RealmStore open(File file) {
        RealmStore store = STORES.get(file);
        if (store == null) {
            store = new RealmStore(file);
            if (file.exists()) {
                store.load();
            } else {
                store.save();
            }
            STORES.put(file, store);
        }
        return store;
    }

    static synchronized void closeAll() {
        STORES.clear();
    }

    // ---- reflection over the model classes ----

    /** The stored fields of a model class: its own and its superclasses' below RealmObject, less static, transient and @Ignore ones. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newObject(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /** A list is mapped element by element into a new RealmList, a linked object by the mapper, any other value kept. */
    private static Object map(Object value, Mapper mapper) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(mapper.map(element));
            }
            return list;
        }
        return value instanceof RealmModel ? mapper.map(value) : value;
    }

    /** A detached deep copy; objects reached twice are copied once. */
    static Object copy(Object object, Map<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        Object copy = copies.get(object);
        if (copy == null) {
            copy = newObject(object.getClass());
            copies.put(object, copy);
            for (Field field : fields(object.getClass())) {
                set(field, copy, map(get(field, object), value -> copy(value, copies)));
            }
        }
        return copy;
    }

    // ---- rows ----

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized List<Object> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    private Object newRow(Class<?> clazz) {
        // The row is a plain shared object: every Realm instance on every thread returns this same
        // object, and setters change it at once, outside any transaction. Realm instead confines
        // managed objects to their thread and throws on writes made outside a transaction.
        Object row = newObject(clazz);
        if (row instanceof RealmObject) {
            ((RealmObject) row).store = this;
        }
        return row;
    }

    private static boolean sameKey(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private Object find(Class<?> clazz, Field primaryKey, Object key) {
        for (Object row : table(clazz)) {
            if (sameKey(get(primaryKey, row), key)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Stores a copy of the object, and of the objects it links to, and returns the stored row. A row
     * with the same primary key is overwritten when update is set, and is an error otherwise.
     */
    synchronized Object put(Object object, boolean update, Map<Object, Object> stored) {
        if (object == null || object instanceof RealmObject && ((RealmObject) object).store == this) {
            return object;
        }
        Object row = stored.get(object);
        if (row != null) {
            return row;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        if (primaryKey != null) {
            row = find(clazz, primaryKey, get(primaryKey, object));
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(primaryKey, object));
            }
        }
        if (row == null) {
            row = newRow(clazz);
            table(clazz).add(row);
        }
        stored.put(object, row);
        for (Field field : fields(clazz)) {
            set(field, row, map(get(field, object), value -> put(value, update, stored)));
        }
        return row;
    }

    synchronized Object create(Class<?> clazz, Object primaryKeyValue) {
        Field primaryKey = primaryKey(clazz);
        if (primaryKey == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        if (find(clazz, primaryKey, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        Object row = newRow(clazz);
        set(primaryKey, row, primaryKeyValue);
        table(clazz).add(row);
        return row;
    }

    private static boolean removeSame(List<?> list, Object object) {
        boolean removed = false;
        for (Iterator<?> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Removes the row, and every link and list entry that points at it. */
    synchronized void delete(Object row) {
        if (!removeSame(table(row.getClass()), row)) {
            return;
        }
        ((RealmObject) row).store = null;
        for (List<Object> table : tables.values()) {
            for (Object other : table) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(field, other);
                    if (value == row) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        removeSame((RealmList<?>) value, row);
                    }
                }
            }
        }
    }

    // ---- the file ----

    private int index(Object row) {
        List<Object> table = table(row.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    /** Stores the detached objects that setters put into stored rows, as Realm's own setters would. */
    @SuppressWarnings("unchecked")
    private void adopt() {
        Map<Object, Object> stored = new IdentityHashMap<>();
        for (List<Object> table : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(table)) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        for (int i = 0; i < list.size(); i++) {
                            list.set(i, put(list.get(i), true, stored));
                        }
                    } else if (value instanceof RealmModel) {
                        set(field, row, put(value, true, stored));
                    }
                }
            }
        }
    }

    synchronized void save() {
        adopt();
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                JSONArray rows = new JSONArray();
                for (Object row : entry.getValue()) {
                    JSONObject values = new JSONObject();
                    for (Field field : fields(entry.getKey())) {
                        Object value = get(field, row);
                        if (value instanceof RealmList) {
                            JSONArray indexes = new JSONArray();
                            // An element that is not a stored row, such as a string in a
                            // RealmList<String> (a type Realm itself supports), is written as
                            // index -1 and is dropped when the file is read back.
                            for (Object element : (RealmList<?>) value) {
                                indexes.put(index(element));
                            }
                            value = indexes;
                        } else if (value instanceof RealmModel) {
                            value = index(value);
                        }
                        // A NaN or infinite float or double makes this put throw, because JSON
                        // cannot hold such a number, so the save fails, while Realm stores these
                        // values.
                        values.put(field.getName(), value == null ? JSONObject.NULL : value);
                    }
                    rows.put(values);
                }
                json.put(entry.getKey().getName(), rows);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private void load() {
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            }
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // First every row, so that links can point at rows further on; then the values.
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz = Class.forName(name, true, RealmStore.class.getClassLoader());
                for (int i = json.getJSONArray(name).length(); i > 0; i--) {
                    table(clazz).add(newRow(clazz));
                }
            }
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                JSONArray rows = json.getJSONArray(entry.getKey().getName());
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject values = rows.getJSONObject(i);
                    for (Field field : fields(entry.getKey())) {
                        // A field absent from the file keeps the value set by its no-argument
                        // constructor, and a stored name that matches no field is skipped. A
                        // changed model class therefore loads here without a migration, while
                        // Realm would demand one.
                        if (values.has(field.getName()) && !values.isNull(field.getName())) {
                            set(field, entry.getValue().get(i), read(field, values));
                        }
                    }
                }
            }
        } catch (JSONException | IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private Object linked(Class<?> clazz, int index) {
        List<Object> table = tables.get(clazz);
        return table == null || index < 0 || index >= table.size() ? null : table.get(index);
    }

    private Object read(Field field, JSONObject values) throws JSONException {
        String name = field.getName();
        Class<?> type = field.getType();
        if (type == RealmList.class) {
            Class<?> clazz = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            JSONArray indexes = values.getJSONArray(name);
            RealmList<Object> list = new RealmList<>();
            for (int i = 0; i < indexes.length(); i++) {
                Object row = linked(clazz, indexes.getInt(i));
                if (row != null) {
                    list.add(row);
                }
            }
            return list;
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return linked(type, values.getInt(name));
        }
        if (type == long.class || type == Long.class) {
            return values.getLong(name);
        }
        if (type == int.class || type == Integer.class) {
            return values.getInt(name);
        }
        if (type == boolean.class || type == Boolean.class) {
            return values.getBoolean(name);
        }
        if (type == double.class || type == Double.class) {
            return values.getDouble(name);
        }
        if (type == float.class || type == Float.class) {
            return (float) values.getDouble(name);
        }
        // Any other type is read back as a string, so a Date, short, byte or byte[] field fails
        // here when it is set, although Realm stores all of these types.
        return values.getString(name);
    }
}
