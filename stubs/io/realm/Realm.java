// Stand-in for the Realm object database: keeps objects per class in memory, saved as a Gson JSON file in the app's files dir.
package io.realm;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.Utils;

public class Realm {
    public interface Transaction { void execute(Realm realm); }

    private static Realm instance;

    private final Gson gson = new Gson();
    private final File file;
    private final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    /** Saved objects of classes not loaded yet. */
    private JsonObject unread = new JsonObject();
    private boolean inTransaction;

    private Realm(File file) {
        this.file = file;
        try {
            if (file.exists()) unread = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (Exception e) {
            Log.e("ObjectStore", "cannot read " + file, e);
        }
    }

    /** A new one when the files dir has changed. */
    public static synchronized Realm getDefaultInstance() {
        File file = new File(Utils.getApp().getFilesDir(), "object_store.json");
        if (instance == null || !file.equals(instance.file)) instance = new Realm(file);
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) { return new RealmQuery<>(this, clazz); }

    public synchronized void beginTransaction() { inTransaction = true; }

    public synchronized void commitTransaction() { inTransaction = false; save(); }

    /**
     * Works outside a transaction too and writes the file at once, unlike Realm, which throws
     * IllegalStateException when createObject is called with no write transaction open.
     */
    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        E object = gson.fromJson("{}", clazz);
        object.realm = this;
        objectsOf(clazz).add(object);
        save();
        return object;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Commits even when the transaction throws, so changes made before the failure stay
            // and are saved; Realm instead cancels the transaction, dropping them, and rethrows.
            commitTransaction();
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        return new ArrayList<>((List<E>) (List<?>) objectsOf(clazz));
    }

    public synchronized void remove(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            if (objectsOf(object.getClass()).removeIf(o -> o == object)) object.realm = null;
        }
        save();
    }

    private List<RealmObject> objectsOf(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> {
            List<RealmObject> list = new ArrayList<>();
            JsonElement saved = unread.remove(c.getName());
            if (saved != null) {
                for (JsonElement element : saved.getAsJsonArray()) {
                    RealmObject object = (RealmObject) gson.fromJson(element, c);
                    object.realm = this;
                    list.add(object);
                }
            }
            return list;
        });
    }

    private void save() {
        if (inTransaction) return;
        JsonObject root = unread.deepCopy();
        store.forEach((c, list) -> {
            JsonArray array = new JsonArray();
            for (RealmObject object : list) array.add(gson.toJsonTree(object, c));
            root.add(c.getName(), array);
        });
        try {
            Files.writeString(file.toPath(), gson.toJson(root));
        } catch (Exception e) {
            Log.e("ObjectStore", "cannot write " + file, e);
        }
    }
}
