// Stand-in for B4A's runtime keywords (Common, not served by any registry): the members the
// project calls, all static, as the generated classes reach them through a null field.
package anywheresoftware.b4a.keywords;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final DateTime DateTime = new DateTime();
    private static final Random random = new Random();

    /** At least minInt integer digits, at most maxFrac fraction digits, no grouping. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(java.util.Locale.US);
        nf.setGroupingUsed(false);
        nf.setMinimumIntegerDigits(minInt);
        nf.setMaximumFractionDigits(maxFrac);
        return nf.format(number);
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    /** A random integer from min to max, max excluded. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    /** The angle in radians. */
    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    /** False for null, empty or non-numeric text. */
    public static boolean IsNumber(String text) {
        if (text == null || text.trim().isEmpty())
            return false;
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) throws Exception {
        return callSub(component, sub, argument);
    }

    public static void CallSubDelayed(BA mine, Object component, String sub) {
        post(component, sub);
    }

    public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
        post(component, sub, argument);
    }

    private static void post(final Object component, final String sub, final Object... args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    callSub(component, sub, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** A SubDelegator's callSub first, else the method _sub by reflection (static for a Class). */
    private static Object callSub(Object component, String sub, Object... args) throws Exception {
        if (component instanceof BA.SubDelegator) {
            Object result = ((BA.SubDelegator) component).callSub(sub, null, args);
            if (result != BA.SubDelegator.SubNotFound)
                return result;
        }
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        Object target = component instanceof Class ? null : component;
        for (Method m : cls.getMethods()) {
            if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == args.length)
                return m.invoke(target, args);
        }
        throw new RuntimeException("Sub " + sub + " was not found.");
    }
}
