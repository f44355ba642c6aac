// Stand-in for the swipe-list library's menu creator: fills an item's left and right menus.
package f.r.a;

public interface k_2 { void a(j_2 leftMenu, j_2 rightMenu, int viewType); }
