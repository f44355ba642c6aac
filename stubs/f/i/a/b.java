// Stand-in for the status-bar library's bar visibility flag.
package f.i.a;

public enum b { FLAG_HIDE_BAR }
