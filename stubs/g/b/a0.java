// Stand-in for the object database's sort order.
package g.b;

public enum a0 { ASCENDING }
