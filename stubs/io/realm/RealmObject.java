// Stand-in for the object database's base class of stored objects.
package io.realm;

import g.b.n_2;

public abstract class RealmObject {

    /** The store holding this object, null when unmanaged; transient so Gson and Parcelable skip it. */
    public transient n_2 realm;

    public void deleteFromRealm() {
        if (realm == null) throw new IllegalStateException("Object is not stored");
        realm.remove(java.util.Collections.singletonList(this));
    }
}
