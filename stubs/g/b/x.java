// Stand-in for the object database's live results: each read re-runs the query over the current store.
package g.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.realm.RealmObject;
import io.realm.RealmQuery;

public class x<E extends RealmObject> extends java.util.AbstractList<E> {

    private final n_2 realm;
    private final RealmQuery<E> query;

    public x(n_2 realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    /** The i-th current match, or null when out of range. */
    @Override
    public E get(int index) {
        List<E> found = query.run();
        return index >= 0 && index < found.size() ? found.get(index) : null;
    }

    @Override
    public int size() {
        return query.run().size();
    }

    @Override
    public boolean isEmpty() {
        return query.run().isEmpty();
    }

    /** Iterates a snapshot, so the caller may delete while iterating. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(query.run()).iterator();
    }

    /** Deletes all current matches. */
    public void a() {
        realm.remove(query.run());
    }

    /** Deletes the i-th current match. */
    public void b(int index) {
        E object = get(index);
        if (object != null) realm.remove(java.util.Collections.singletonList(object));
    }
}
