// Stand-in for B4A's runtime LayoutBuilder (not served by any registry): the scaling that a
// designer script asks for. Views are placed by left, top, width and height
// (AbsoluteLayout.LayoutParams), as B4A places them.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Multiplies every view's left, top, width, height and text size by
     * 1 + rate * (screen diagonal in dip / diagonal of a 320 x 480 dip screen - 1).
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor vwa : views.values()) {
            View v = vwa.view;
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            double diagonal = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density);
            double scale = 1 + scaleRate * (diagonal / Math.hypot(320, 480) - 1);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            lp.x = (int) Math.round(lp.x * scale);
            lp.y = (int) Math.round(lp.y * scale);
            lp.width = (int) Math.round(lp.width * scale);
            lp.height = (int) Math.round(lp.height * scale);
            v.setLayoutParams(lp);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }
}
