// Stand-in for the object database's base class of stored objects.
package io.realm;

import java.util.List;

public abstract class RealmObject {
    /** Null when unmanaged; transient so Gson skips it. */
    public transient Realm realm;

    public void deleteFromRealm() { realm.remove(List.of(this)); }
}
