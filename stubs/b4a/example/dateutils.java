// Stand-in for the B4A library module DateUtils (not served by any registry): the one sub the
// project calls.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
    /** True when both ticks fall on the same calendar day in the device's time zone. */
    public static boolean _issameday(BA ba, long ticks1, long ticks2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(ticks1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(ticks2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
