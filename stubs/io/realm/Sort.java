// Stand-in for the object database's sort order.
package io.realm;

public enum Sort { ASCENDING }
