// Stand-in for the utility library's SharedPreferences wrapper (file "app_prefs").
package f.b.a.a;

import android.content.SharedPreferences;

public class m_2 {
    private static final m_2 INSTANCE = new m_2();

    public static m_2 c() { return INSTANCE; }

    private SharedPreferences prefs() { return a.app().getSharedPreferences("app_prefs", 0); }

    public boolean b(String key, boolean def) { return prefs().getBoolean(key, def); }

    public int f(String key, int def) { return prefs().getInt(key, def); }

    public String g(String key) { return prefs().getString(key, ""); }

    public void j(String key, int value) { prefs().edit().putInt(key, value).apply(); }

    public void l(String key, String value) { prefs().edit().putString(key, value).apply(); }

    public void n(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
}
