// Stand-in for B4A's runtime DateTime keyword (not served by any registry): ticks are milliseconds.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static final long TicksPerSecond = 1000;

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
