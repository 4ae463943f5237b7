/*
 * Runs layout 1's designer script on LayoutExample's title view, with a 640 x 960 screen and a
 * scale of 1. Each expected value is the title's original value times 1.3. Its place 10,20 becomes
 * 13,26, its size 200 x 50 becomes 260 x 65, and its text size 20 becomes 26.
 */
package com.dratatec.zombiealley;

import static org.junit.Assert.assertEquals;

import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import com.dratatec.zombiealley.designerscripts.LS_1;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: layout 1's designer script scales its views by 1.3 on a screen of twice the diagonal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
@SuppressWarnings("deprecation")
public class LayoutTest {
    @Test
    public void layout1ScalesPlaceSizeAndTextSize() {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = LayoutExample.layout1Views();
        LS_1.LS_general(views, 640, 960, 1f);
        TextView title = (TextView) views.get("title").view;
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) title.getLayoutParams();
        assertEquals(13, lp.x);
        assertEquals(26, lp.y);
        assertEquals(260, lp.width);
        assertEquals(65, lp.height);
        assertEquals(26, title.getTextSize(), 0.01);
    }
}
