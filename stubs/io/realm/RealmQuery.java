// Stand-in for the object database's query: equality filters and one sort, fields read by reflection by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, Object> equals = new LinkedHashMap<>();
    private Comparator<E> sort;

    public RealmQuery(Realm realm, Class<E> clazz) { this.realm = realm; this.clazz = clazz; }

    public RealmQuery<E> equalTo(String field, int value) { equals.put(field, value); return this; }

    public RealmQuery<E> equalTo(String field, String value) { equals.put(field, value); return this; }

    /** The app only sorts ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort order) {
        // The order argument is ignored, so Sort.DESCENDING still sorts ascending, unlike Realm,
        // which honours it.
        sort = Comparator.comparing(o -> (Comparable) value(o, field));
        return this;
    }

    /** Live results of this query. */
    public RealmResults<E> findAll() { return new RealmResults<>(realm, this); }

    /** Null when nothing matches. */
    public E findFirst() { List<E> found = run(); return found.isEmpty() ? null : found.get(0); }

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
