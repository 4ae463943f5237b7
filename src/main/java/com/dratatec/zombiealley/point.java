/*
 * Stores an x and y coordinate as doubles and formats them as text joined by a colon. _initialize
 * runs _class_globals through innerInitialize, which zeroes both values, and then assigns the
 * given coordinates.
 */
package com.dratatec.zombiealley;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class point extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public double _x = 0.0;
    public double _y = 0.0;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Builds the BA once per instance and loads the shared sub table once per class, then resets
     * the fields through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.point");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", point.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * The two arguments are the minimum integer digits and the maximum fraction digits, applied to
 * both coordinates alike. Example: x 3.14159, y 2 with (1, 2) gives "3.14:2".
 */
public String  _asdoublestring(int _digitsbeforedecimal,int _digitsafterdecimal) throws Exception{
return __c.NumberFormat(_x,_digitsbeforedecimal,_digitsafterdecimal)+":"+__c.NumberFormat(_y,_digitsbeforedecimal,_digitsafterdecimal);
}
/**
 * Uses at least one integer digit and no fraction digits, so a zero coordinate still shows as "0".
 */
public String  _asintstring() throws Exception{
return __c.NumberFormat(_x,(int) (1),(int) (0))+":"+__c.NumberFormat(_y,(int) (1),(int) (0));
}
public String  _class_globals() throws Exception{
_x = 0;
_y = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,double _nx,double _ny) throws Exception{
innerInitialize(_ba);
_x = _nx;
_y = _ny;
return "";
}
/**
 * Records the sender and always returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
