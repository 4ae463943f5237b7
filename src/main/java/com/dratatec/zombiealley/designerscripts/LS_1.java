/*
 * Applies the general layout by setting a scale rate of 0.3 and then scaling the views passed in.
 */
package com.dratatec.zombiealley.designerscripts;

public class LS_1 {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}

}
