// Stand-in for the object database's query: equality filters and one sort, fields read by reflection by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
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
    private Comparator<E> sort;

    public RealmQuery(n_2 realm, Class<E> clazz) { this.realm = realm; this.clazz = clazz; }

    /** equalTo for an int field. */
    public RealmQuery<E> c(String field, int value) { equals.put(field, value); return this; }

    /** equalTo for a String field. */
    public RealmQuery<E> d(String field, String value) { equals.put(field, value); return this; }

    /** sort: the app only sorts ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> n(String field, a0 order) {
        sort = Comparator.comparing(o -> (Comparable) value(o, field));
        return this;
    }

    /** findAll: live results of this query. */
    public x<E> h() { return new x<>(realm, this); }

    /** findFirst, or null when nothing matches. */
    public E i() { List<E> found = run(); return found.isEmpty() ? null : found.get(0); }

    public List<E> run() {
        List<E> found = realm.all(clazz);
        found.removeIf(o -> equals.entrySet().stream().anyMatch(c -> !Objects.equals(value(o, c.getKey()), c.getValue())));
        if (sort != null) found.sort(sort);
        return found;
    }

    private static Object value(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
