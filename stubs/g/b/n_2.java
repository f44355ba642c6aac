// Stand-in for the object database: keeps objects per class in memory, saved as a Gson JSON file in the app's files dir.
package g.b;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmObject;
import io.realm.RealmQuery;

public class n_2 {

    public interface a_2 {
        void a(n_2 realm);
    }

    private static final String TAG = "ObjectStore";
    private static final String FILE_NAME = "object_store.json";
    private static n_2 instance;

    private final Gson gson = new Gson();
    private final File file;
    /** Loaded objects by class. */
    private final Map<Class<?>, List<RealmObject>> store = new LinkedHashMap<>();
    /** Saved objects of classes not asked for yet, by class name. */
    private final Map<String, JsonArray> unread = new HashMap<>();
    private boolean inTransaction;

    private n_2(File file) {
        this.file = file;
        load();
    }

    /** The one instance; a new one (re-reading the file) when the app's files dir has changed. */
    public static synchronized n_2 l0() {
        Application app = f.b.a.a.a.app();
        File file = app == null ? null : new File(app.getFilesDir(), FILE_NAME);
        if (instance == null || (file != null && !file.equals(instance.file))) {
            instance = new n_2(file);
        }
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> r0(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized void s() {
        inTransaction = true;
    }

    public synchronized void x() {
        inTransaction = false;
        save();
    }

    public synchronized <E extends RealmObject> E h0(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            object.realm = this;
            objectsOf(clazz).add(object);
            if (!inTransaction) save();
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    public void j0(a_2 transaction) {
        s();
        try {
            transaction.a(this);
        } finally {
            x();
        }
    }

    /** A copy of the stored objects of a class (used by the query). */
    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        return new ArrayList<>((List<E>) (List<?>) objectsOf(clazz));
    }

    /** Removes the objects; saves at once unless a transaction is open. */
    public synchronized void remove(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            List<RealmObject> list = store.get(object.getClass());
            if (list != null && list.removeIf(o -> o == object)) {
                object.realm = null;
            }
        }
        if (!inTransaction) save();
    }

    private List<RealmObject> objectsOf(Class<?> clazz) {
        List<RealmObject> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            JsonArray saved = unread.remove(clazz.getName());
            if (saved != null) {
                for (JsonElement element : saved) {
                    RealmObject object = (RealmObject) gson.fromJson(element, clazz);
                    object.realm = this;
                    list.add(object);
                }
            }
            store.put(clazz, list);
        }
        return list;
    }

    private void load() {
        if (file == null || !file.exists()) return;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                unread.put(entry.getKey(), entry.getValue().getAsJsonArray());
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + file, e);
        }
    }

    private void save() {
        if (file == null) return;
        JsonObject root = new JsonObject();
        for (Map.Entry<String, JsonArray> entry : unread.entrySet()) {
            root.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                array.add(gson.toJsonTree(object, entry.getKey()));
            }
            root.add(entry.getKey().getName(), array);
        }
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        } catch (Exception e) {
            Log.e(TAG, "cannot write " + temp, e);
            return;
        }
        if (!temp.renameTo(file)) Log.e(TAG, "cannot replace " + file);
    }
}
