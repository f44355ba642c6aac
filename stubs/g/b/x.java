// Stand-in for the object database's live results: each read re-runs the query over the current store.
package g.b;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import io.realm.RealmObject;
import io.realm.RealmQuery;

public class x<E extends RealmObject> extends AbstractList<E> {
    private final n_2 realm;
    private final RealmQuery<E> query;

    public x(n_2 realm, RealmQuery<E> query) { this.realm = realm; this.query = query; }

    @Override
    public E get(int index) { List<E> found = query.run(); return index < found.size() ? found.get(index) : null; }

    @Override
    public int size() { return query.run().size(); }

    /** A snapshot, so the caller may delete. */
    @Override
    public Iterator<E> iterator() { return query.run().iterator(); }

    /** Deletes all current matches. */
    public void a() { realm.remove(query.run()); }

    /** Deletes the i-th current match. */
    public void b(int index) { get(index).deleteFromRealm(); }
}
