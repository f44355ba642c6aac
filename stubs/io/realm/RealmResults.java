// Stand-in for the object database's live results: each read re-runs the query over the current store.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;

    public RealmResults(Realm realm, RealmQuery<E> query) { this.realm = realm; this.query = query; }

    @Override
    public E get(int index) { List<E> found = query.run(); return index < found.size() ? found.get(index) : null; }

    @Override
    public int size() { return query.run().size(); }

    /** A snapshot, so the caller may delete. */
    @Override
    public Iterator<E> iterator() { return query.run().iterator(); }

    /** Deletes all current matches. */
    public void deleteAllFromRealm() { realm.remove(query.run()); }

    /** Deletes the i-th current match. */
    public void deleteFromRealm(int index) { get(index).deleteFromRealm(); }
}
