// Stand-in for the swipe-list library's menu item click listener.
package f.r.a;

public interface g_2 { void a(i_2 bridge, int position); }
