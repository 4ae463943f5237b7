package com.dratatec.zombiealley;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import com.dratatec.zombiealley.designerscripts.LS_1;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: layout 1's designer script scales its views by 1.3 on a screen of twice the diagonal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
@SuppressWarnings("deprecation")
public class LayoutTest {
    @Test
    public void layout1ScalesPlaceSizeAndTextSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbsoluteLayout root = new AbsoluteLayout(activity);
        TextView label = new TextView(activity);
        label.setTextSize(20);
        root.addView(label, new AbsoluteLayout.LayoutParams(200, 50, 10, 20));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        views.put("label", new ViewWrapperAndAnchor(label));
        LS_1.LS_general(views, 640, 960, 1f);
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) label.getLayoutParams();
        assertEquals(13, lp.x);
        assertEquals(26, lp.y);
        assertEquals(260, lp.width);
        assertEquals(65, lp.height);
        assertEquals(26, label.getTextSize(), 0.01);
    }
}
