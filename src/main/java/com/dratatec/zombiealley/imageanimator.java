/*
 * Animates one game bitmap step by step. A caller initializes it with a bitmap, a screen
 * rectangle, an animation type, a speed and a threshold, then calls _computenextstep on each tick
 * and draws _image() into _rect(). _computenextstep moves a float step out to the threshold and
 * back. _updatescreenrect turns that step into a new screen rectangle, or for type 0 into a skewed
 * copy of the current frame. A separate frame counter, advanced by _incrementframe with its own
 * pause countdown, picks which entry of _baseimages is used. _unload recycles the bitmaps and
 * clears _rs, so it belongs after the last animation call.
 */
package com.dratatec.zombiealley;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class imageanimator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA on the first call and loads the sub lookup table once per class, since htSubs
     * is static. It then runs _class_globals every time, so callers that set fields must do so
     * after this runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.imageanimator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", imageanimator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _workingimage = null;
/**
 * Frames chosen by _framecount. _initialize sets one slot, and _unload walks indexes 0 through
 * _framemax.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _baseimages = null;
public int _framecount = 0;
public int _framemax = 0;
public int _framerepeattype = 0;
public int _framedirection = 0;
public int _i_animationtype = 0;
/**
 * Type 0 progress marker: 1 after the step passes the threshold, 2 after it passes the negative
 * threshold.
 */
public float _i_animationstage = 0f;
public float _i_animationstep = 0f;
public float _i_animationdirection = 0f;
public float _i_threshold = 0f;
public float _i_speed = 0f;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _i_baserect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _i_screenrect = null;
public boolean _hasworkingimage = false;
public com.rootsoft.imageprocessing.RSImageProcessing _rs = null;
public int _frameanimationdelay = 0;
public int _actionanimationdelay = 0;
public int _actionanimationbetweendelay = 0;
public boolean _delaybetweenactions = false;
public boolean _irepeating = false;
public boolean _idone = false;
public b4a.example.dateutils _dateutils = null;
public com.dratatec.zombiealley.main _main = null;
public com.dratatec.zombiealley.starter _starter = null;
public com.dratatec.zombiealley.httputils2service _httputils2service = null;
/**
 * Resets every field to its default. The zero-length array makes the fill loop below do nothing.
 */
public String  _class_globals() throws Exception{
_workingimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_baseimages = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int d0 = _baseimages.length;
for (int i0 = 0;i0 < d0;i0++) {
_baseimages[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_framecount = 0;
_framemax = 0;
_framerepeattype = 0;
_framedirection = 0;
_i_animationtype = 0;
_i_animationstage = (float) (0);
_i_animationstep = (float) (0);
_i_animationdirection = (float) (0);
_i_threshold = (float) (0);
_i_speed = (float) (0);
_i_baserect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_i_screenrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_hasworkingimage = false;
_rs = new com.rootsoft.imageprocessing.RSImageProcessing();
_frameanimationdelay = 0;
_actionanimationdelay = 0;
_actionanimationbetweendelay = 0;
_delaybetweenactions = false;
_irepeating = false;
_idone = false;
return "";
}
public String  _clearactionbetweendelay() throws Exception{
_delaybetweenactions = __c.False;
_actionanimationdelay = (int) (0);
return "";
}
/**
 * Advances the animation by one tick unless it is done. While _actionanimationdelay is positive,
 * the tick only counts it down and leaves the rectangle untouched. Type 0 example, threshold 3,
 * speed 1: the step goes 1,2,3,4, then the direction becomes -1 and the stage 1; it falls to -4,
 * the direction becomes +1 and the stage 2. The cycle then ends at once, because the direction is
 * reset to 0 and the stage to 1.
 */
public String  _computenextstep() throws Exception{
if (_idone==__c.False)
 {
if (_actionanimationdelay>0)
 {
_actionanimationdelay = (int) (_actionanimationdelay-1);
}
else {
switch (_i_animationtype) {
case 0: {
_i_animationstep = _i_animationstep+_i_animationdirection;
if (_i_animationstep>_i_threshold)
 {
_i_animationdirection = -_i_speed;
_i_animationstage = 1;
}
if (_i_animationstep<-_i_threshold)
 {
_i_animationdirection = _i_speed;
_i_animationstage = 2;
}
// Reached in the same tick that the step dropped below -threshold, since the direction was just
// set to +speed.
if (_i_animationstage==2 && _i_animationdirection>=0)
 {
if (_irepeating==__c.False)
 {
_idone = __c.True;
}
else {
if (_delaybetweenactions==__c.True)
 {
_actionanimationdelay = _actionanimationbetweendelay;
}

}
_i_animationstage = 1;
_i_animationdirection = 0;
}
break; }
case 1: {
_i_animationstep = _i_animationstep+_i_animationdirection;
if (_i_animationstep>_i_threshold)
 {
_i_animationdirection = -_i_speed;
}
// Types 1 to 3 rise from 1 to past the threshold, then fall by speed until below 1. Only the delay
// branch turns the direction upward again.
if (_i_animationstep<1)
 {
if (_irepeating==__c.False)
 {
_idone = __c.True;
}
else if (_delaybetweenactions==__c.True)
 {
_actionanimationdelay = _actionanimationbetweendelay;
_i_animationdirection = _i_speed;
}
_i_animationstage = 1;
}
break; }
case 2: {
_i_animationstep = _i_animationstep+_i_animationdirection;
if (_i_animationstep>_i_threshold)
 {
_i_animationdirection = -_i_speed;
}
if (_i_animationstep<1)
 {
if (_irepeating==__c.False)
 {
_idone = __c.True;
}
else if (_delaybetweenactions==__c.True)
 {
_actionanimationdelay = _actionanimationbetweendelay;
_i_animationdirection = _i_speed;
}
_i_animationstage = 1;
}
break; }
case 3: {
_i_animationstep = _i_animationstep+_i_animationdirection;
if (_i_animationstep>_i_threshold)
 {
_i_animationdirection = -_i_speed;
}
if (_i_animationstep<1)
 {
if (_irepeating==__c.False)
 {
_idone = __c.True;
}
else if (_delaybetweenactions==__c.True)
 {
_actionanimationdelay = _actionanimationbetweendelay;
_i_animationdirection = _i_speed;
}
_i_animationstage = 1;
}
break; }
}
;
_updatescreenrect();
}
;
}
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper  _getbaserect() throws Exception{
return _i_baserect;
}
/**
 * A working image exists only after a type 0 step, so the other types draw the current base frame
 * directly.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _image() throws Exception{
if (_hasworkingimage==__c.False)
 {
return _baseimages[_framecount];
}
else {
return _workingimage;
}
}
/**
 * Frames advance only when _framemax is above 0. Repeat type 0 wraps, so with _framemax 2 it gives
 * 0,1,2,0. Type 1 reverses at each end, giving 0,1,2,1,0,1.
 */
public String  _incrementframe() throws Exception{
if (_frameanimationdelay>0)
 {
_frameanimationdelay = (int) (_frameanimationdelay-1);
}
else if (_framemax>0)
 {
_framecount = _framecount+_framedirection;
switch (_framerepeattype) {
case 0: {
if (_framecount==_framemax+1)
 {
_framecount = (int) (0);
}
break; }
case 1: {
if (_framedirection==1)
 {
if (_framecount==_framemax && _framedirection==1)
 {
_framedirection = (int) (-1);
}
}
else {
if (_framecount==0 && _framedirection==-1)
 {
_framedirection = (int) (1);
}
}
break; }
}
;
}
;
return "";
}
/**
 * innerInitialize runs first because it resets all fields, including creating _i_baserect, which
 * is used below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _baseimage,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _screenrect,int _animationtype,float _speed,float _threshold,boolean _repeating,com.rootsoft.imageprocessing.RSImageProcessing _irs) throws Exception{
innerInitialize(_ba);
_delaybetweenactions = __c.False;
_hasworkingimage = __c.False;
_baseimages = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (1)];
{
int d0 = _baseimages.length;
for (int i0 = 0;i0 < d0;i0++) {
_baseimages[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_framecount = (int) (0);
_framemax = (int) (0);
_baseimages[(int) (0)] = _baseimage;
// The frame direction starts at 1 so that _incrementframe moves forward.
_framedirection = (int) (1);
_i_animationstage = (float) (0);
_i_animationstep = (float) (1);
_i_animationdirection = (float) (1);
// Copies the starting coordinates into a separate rectangle, so that every step is measured from
// the original position.
_i_baserect.Initialize(_screenrect.getLeft(),_screenrect.getTop(),_screenrect.getRight(),_screenrect.getBottom());
// Shares the caller's rectangle wrapper, so _updatescreenrect's Initialize calls act on that same
// object.
_i_screenrect = _screenrect;
_i_animationtype = _animationtype;
_i_threshold = _threshold;
_i_speed = _speed;
_irepeating = _repeating;
_idone = __c.False;
_rs = _irs;
return "";
}
public boolean  _isdone() throws Exception{
return _idone;
}
public boolean  _isrepeating() throws Exception{
return _irepeating;
}
/**
 * Ignored for single-frame animations, matching the check in _incrementframe.
 */
public String  _pauseframes(int _duration) throws Exception{
if (_framemax>0)
 {
_frameanimationdelay = _duration;
}
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper  _rect() throws Exception{
return _i_screenrect;
}
/**
 * Restarts at step 1 with the direction set to speed. _initialize and _setanimationtype use
 * direction 1 instead.
 */
public String  _restart() throws Exception{
_idone = __c.False;
_i_animationstep = (float) (1);
_i_animationstage = (float) (0);
_i_animationdirection = _i_speed;
return "";
}
public String  _setactionbetweendelay(int _delay) throws Exception{
_actionanimationbetweendelay = _delay;
_delaybetweenactions = __c.True;
return "";
}
/**
 * Recycles any skewed working image first, so that the new type draws from the base frames. The
 * integer speed and threshold become floats.
 */
public String  _setanimationtype(int _animationtype,int _speed,int _threshold,boolean _repeating) throws Exception{
if (_hasworkingimage==__c.True)
 {
_rs.recycle((android.graphics.Bitmap)(_workingimage.getObject()));
_hasworkingimage = __c.False;
}
_i_animationtype = _animationtype;
_i_animationstage = (float) (0);
_i_animationstep = (float) (1);
_i_animationdirection = (float) (1);
_i_threshold = (float) (_threshold);
_i_speed = (float) (_speed);
_idone = __c.False;
_irepeating = _repeating;
return "";
}
/**
 * After this, _rs is null, so a later type 0 step or a type switch with a working image would
 * dereference null.
 */
public String  _unload() throws Exception{
if (_hasworkingimage==__c.True)
 {
if (_workingimage.IsInitialized())
 {
_rs.recycle((android.graphics.Bitmap)(_workingimage.getObject()));
}
_hasworkingimage = __c.False;
}
int step6 = 1;
int limit6 = _framemax;
// Walks indexes 0 through _framemax inclusive, recycling each initialized frame.
for (int i5 = 0 ;(step6 > 0 && i5 <= limit6) || (step6 < 0 && i5 >= limit6);i5 = ((int)(0 + i5 + step6))  ) {
if (_baseimages[i5].IsInitialized())
 {
_rs.recycle((android.graphics.Bitmap)(_baseimages[i5].getObject()));
}
}
;
_hasworkingimage = __c.False;
_rs = (com.rootsoft.imageprocessing.RSImageProcessing) (__c.Null);
return "";
}
/**
 * Rebuilds the screen rectangle from _i_baserect and the current step.
 */
public String  _updatescreenrect() throws Exception{
switch (_i_animationtype) {
case 0: {
if (_hasworkingimage==__c.False)
 {
_hasworkingimage = __c.True;
}
// Skews the current frame horizontally by the step and keeps the result as the image to draw.
_workingimage = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_rs.skewBitmap(_baseimages[_framecount].getObject(),_i_animationstep,(float) (0)))));
// Centres the skewed width on the base rectangle's centre and keeps the original top and bottom.
_i_screenrect.Initialize((int) (_i_baserect.getCenterX()-_workingimage.getWidth()/(double)2),_i_baserect.getTop(),(int) (_i_baserect.getCenterX()+_workingimage.getWidth()/(double)2),_i_baserect.getBottom());
break; }
case 1: {
// Raises the top by the step. When the step is negative, Min extends the bottom by four times its
// size: a step of -2 gives a bottom of top+height+8.
_i_screenrect.Initialize(_i_baserect.getLeft(),(int) (_i_baserect.getTop()-_i_animationstep),_i_baserect.getRight(),(int) (_i_baserect.getTop()+_i_baserect.getHeight()-__c.Min(0,_i_animationstep*4)));
break; }
case 2: {
// Widens by half the step on each side and raises the top by the step. With a base of
// 100,200,140,260 and step 4, the result is 98,196,142,260.
_i_screenrect.Initialize((int) (_i_baserect.getLeft()-_i_animationstep/(double)2),(int) (_i_baserect.getTop()-_i_animationstep),(int) (_i_baserect.getRight()+_i_animationstep/(double)2),_i_baserect.getBottom());
break; }
case 3: {
// Grows the rectangle outward by the step on all four sides.
_i_screenrect.Initialize((int) (_i_baserect.getLeft()-_i_animationstep),(int) (_i_baserect.getTop()-_i_animationstep),(int) (_i_baserect.getRight()+_i_animationstep),(int) (_i_baserect.getBottom()+_i_animationstep));
break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; no sub is dispatched by name, so every call reports SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
