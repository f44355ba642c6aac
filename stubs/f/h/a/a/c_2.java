// Stand-in for the view-animation library's end callback.
package f.h.a.a;

public interface c_2 { void a(); }
