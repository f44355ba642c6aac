// Stand-in for the object database's base class of stored objects.
package io.realm;

import java.util.List;

import g.b.n_2;

public abstract class RealmObject {
    /** Null when unmanaged; transient so Gson skips it. */
    public transient n_2 realm;

    public void deleteFromRealm() { realm.remove(List.of(this)); }
}
