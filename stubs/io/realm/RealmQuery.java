// Stand-in for the object database's query: equality filters and one sort, fields read by reflection by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import g.b.a0;
import g.b.n_2;
import g.b.x;

public class RealmQuery<E extends RealmObject> {

    private final n_2 realm;
    private final Class<E> clazz;
    private final Map<String, Object> equals = new LinkedHashMap<>();
    private String sortField;
    private a0 sortOrder = a0.ASCENDING;

    public RealmQuery(n_2 realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** equalTo for an int field. */
    public RealmQuery<E> c(String field, int value) {
        equals.put(field, value);
        return this;
    }

    /** equalTo for a String field (null matches null). */
    public RealmQuery<E> d(String field, String value) {
        equals.put(field, value);
        return this;
    }

    /** Sorts on a number field. */
    public RealmQuery<E> n(String field, a0 order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    /** findAll: live results of a copy of this query. */
    public x<E> h() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.equals.putAll(equals);
        copy.sortField = sortField;
        copy.sortOrder = sortOrder;
        return new x<>(realm, copy);
    }

    /** findFirst, or null when nothing matches. */
    public E i() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The current matches, in sort order. */
    public List<E> run() {
        List<E> found = new ArrayList<>();
        for (E object : realm.all(clazz)) {
            if (matches(object)) found.add(object);
        }
        if (sortField != null) {
            int sign = sortOrder == a0.DESCENDING ? -1 : 1;
            found.sort((p, q) -> sign * compare(value(p, sortField), value(q, sortField)));
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (!(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private boolean matches(E object) {
        for (Map.Entry<String, Object> condition : equals.entrySet()) {
            Object actual = value(object, condition.getKey());
            Object wanted = condition.getValue();
            if (actual instanceof Number && wanted instanceof Number) {
                if (((Number) actual).longValue() != ((Number) wanted).longValue()) return false;
            } else if (!Objects.equals(actual, wanted)) {
                return false;
            }
        }
        return true;
    }

    private static Object value(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName());
    }
}
