package com.dratatec.zombiealley;

import android.app.Activity;
import android.view.View;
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

/**
 * Does the part of B4A's layout loader that calls layout 1's designer script (mvn -q test
 * -Dtest=LayoutExample): on a 640 x 960 dp screen it places two views, runs LS_general on them and
 * prints each view's place, size and text size before and after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
@SuppressWarnings("deprecation")
public class LayoutExample {
    @Test
    public void scaleLayout1() {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = layout1Views();
        print("before", views);
        LS_1.LS_general(views, 640, 960, 1f);
        print("after", views);
    }

    /** A title (text size 20) at 10,20 size 200x50 and a panel at 100,100 size 300x400, in an AbsoluteLayout. */
    static LinkedHashMap<String, ViewWrapperAndAnchor> layout1Views() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbsoluteLayout root = new AbsoluteLayout(activity);
        TextView title = new TextView(activity);
        title.setTextSize(20);
        root.addView(title, new AbsoluteLayout.LayoutParams(200, 50, 10, 20));
        View panel = new View(activity);
        root.addView(panel, new AbsoluteLayout.LayoutParams(300, 400, 100, 100));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        views.put("title", new ViewWrapperAndAnchor(title));
        views.put("panel", new ViewWrapperAndAnchor(panel));
        return views;
    }

    private static void print(String when, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (String name : views.keySet()) {
            View v = views.get(name).view;
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            String text = v instanceof TextView ? ", text size " + ((TextView) v).getTextSize() : "";
            System.out.println(when + ": " + name + " at " + lp.x + "," + lp.y + " size " + lp.width + "x" + lp.height + text);
        }
    }
}
