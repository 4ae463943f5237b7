/*
 * Holds one game sprite's screen rectangle, animation counters and per-state images, and moves it
 * through normal, hit, attacking, melting, burning, death and explosion states. _initialize must
 * run first: it resets every field through _class_globals and then sets the non-zero defaults and
 * initializes the lists. A per-tick caller then drives _incrementframe, which advances whichever
 * frame counter the current _activeimagetype owns. _sethit, _explodesprite and _incrementframe
 * itself change that state, and they share _activeimagetype, _inhit, _inattack, _active and
 * _frame. _rotateto separately turns _rotation toward a point in steps.
 */
package com.dratatec.zombiealley;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sprite extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-name-to-method table is loaded by the first instance and then reused by
     * every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only once per instance, then always re-runs the class_globals sub, so every
	 * call resets all fields to fresh objects.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.sprite");
            // Only the first instance of the class pays for the reflective scan; later instances
            // pass the cached table into the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the sub is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", sprite.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _imageid = 0;
/**
 * Main animation frame, running from 0 to _maxframes inclusive. A _maxframes below 1 (it is -1
 * after _initialize) stops _incrementframe from doing anything.
 */
public int _frame = 0;
public int _maxframes = 0;
/**
 * Independent counter that cycles 0 to _secondarymaxframes-1 every undelayed tick, whatever the
 * state.
 */
public int _secondaryframe = 0;
public int _secondarymaxframes = 0;
public double _maxsizedist = 0;
/**
 * Screen rectangle of the sprite, resized in place by explosions, hits and the death lift.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _currentrect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _movetorect = null;
public double _movespeed = 0;
public double _accelationratio = 0;
public double _maxspeed = 0;
public int _repeattype = 0;
/**
 * Number of ticks _incrementframe swallows before any counter advances; it is set randomly near
 * the end of death and melting animations.
 */
public int _delay = 0;
public boolean _mirrored = false;
/**
 * -1, 4 and 6 are final: once one of them is active, _sethit refuses every further change.
 */
public int _activeimagetype = 0;
public boolean _hascenterimage = false;
public boolean _hasrightimage = false;
public boolean _hasleftimage = false;
public boolean _hasburningimage = false;
public boolean _hasattackingimage = false;
public boolean _hasdeathimage = false;
public boolean _hasmeltingimage = false;
public com.dratatec.zombiealley.main._imagedetails _centerhitimage = null;
public com.dratatec.zombiealley.main._imagedetails _righthitimage = null;
public com.dratatec.zombiealley.main._imagedetails _lefthitimage = null;
public com.dratatec.zombiealley.main._imagedetails _burningimage = null;
public com.dratatec.zombiealley.main._imagedetails _attackingimage = null;
public com.dratatec.zombiealley.main._imagedetails _meltingimage = null;
public com.dratatec.zombiealley.main._imagedetails _deathimage = null;
public boolean _inattack = false;
public boolean[] _jumpdirections = null;
public com.dratatec.zombiealley.main._imagedetails _overlayimage = null;
public boolean _overlayvisible = false;
/**
 * Absolute time from DateTime.Now after which the overlay hides; 0 means it never expires.
 */
public long _overlayendtime = 0L;
public double _overlaydpt = 0;
public int _overlaytype = 0;
/**
 * Index into main._imageframes. A negative value makes _explodesprite route to the death state
 * instead of exploding.
 */
public int _explosionimageid = 0;
public boolean _inexplosion = false;
public boolean _inhit = false;
public int _hitdirection = 0;
public boolean _active = false;
public int _parentid = 0;
public double _rotation = 0;
/**
 * Numeric kind code that selects the hit rules in _sethit, the death lift (below 103) and whether
 * an explosion resizes the rectangle (not for 118).
 */
public int _itemtype = 0;
public int _targetid = 0;
public int _aoeamount = 0;
public int _aoesize = 0;
public long _damage = 0L;
public anywheresoftware.b4a.objects.collections.List _rewards = null;
public int _jumpcount = 0;
public int _explosionwidth = 0;
public int _explosionheight = 0;
public int _explosionyoffset = 0;
/**
 * Step added to _frame per tick, 1 or -1; back-and-forth playback flips it at the ends.
 */
public int _framedirection = 0;
/**
 * Short-lived _imagedetails animations, each advanced one frame per tick and dropped after
 * reaching its MaxFrames.
 */
public anywheresoftware.b4a.objects.collections.List _effects = null;
public anywheresoftware.b4a.objects.collections.List _shotsounds = null;
public anywheresoftware.b4a.objects.collections.List _explosionsounds = null;
/**
 * Ids already struck, searched by _hashit.
 */
public anywheresoftware.b4a.objects.collections.List _hitenemies = null;
public b4a.example.dateutils _dateutils = null;
public com.dratatec.zombiealley.main _main = null;
public com.dratatec.zombiealley.starter _starter = null;
public com.dratatec.zombiealley.httputils2service _httputils2service = null;
/**
 * Assigns defaults and allocates new rectangles, image details and list wrappers. The lists are
 * created but not initialized here, so _initialize must initialize the ones it uses.
 */
public String  _class_globals() throws Exception{
_imageid = 0;
_frame = (int) (0);
_maxframes = (int) (0);
_secondaryframe = (int) (0);
_secondarymaxframes = (int) (0);
_maxsizedist = 0;
_currentrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_movetorect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_movespeed = 0;
_accelationratio = 0;
_maxspeed = 0;
_repeattype = (int) (0);
_delay = (int) (0);
_mirrored = anywheresoftware.b4a.keywords.Common.False;
_activeimagetype = (int) (0);
_hascenterimage = false;
_hasrightimage = false;
_hasleftimage = false;
_hasburningimage = false;
_hasattackingimage = false;
_hasdeathimage = false;
_hasmeltingimage = false;
_centerhitimage = new com.dratatec.zombiealley.main._imagedetails();
_righthitimage = new com.dratatec.zombiealley.main._imagedetails();
_lefthitimage = new com.dratatec.zombiealley.main._imagedetails();
_burningimage = new com.dratatec.zombiealley.main._imagedetails();
_attackingimage = new com.dratatec.zombiealley.main._imagedetails();
_meltingimage = new com.dratatec.zombiealley.main._imagedetails();
_deathimage = new com.dratatec.zombiealley.main._imagedetails();
_inattack = anywheresoftware.b4a.keywords.Common.False;
_jumpdirections = new boolean[(int) (4)];
_overlayimage = new com.dratatec.zombiealley.main._imagedetails();
_overlayvisible = anywheresoftware.b4a.keywords.Common.False;
_overlayendtime = (long) (0);
_overlaydpt = 0;
_overlaytype = (int) (0);
_explosionimageid = (int) (0);
_inexplosion = anywheresoftware.b4a.keywords.Common.False;
_inhit = anywheresoftware.b4a.keywords.Common.False;
_hitdirection = (int) (0);
_active = anywheresoftware.b4a.keywords.Common.False;
_parentid = (int) (0);
_rotation = 0;
_itemtype = (int) (0);
_targetid = (int) (0);
_aoeamount = (int) (0);
_aoesize = (int) (0);
_damage = (long) (0);
_rewards = new anywheresoftware.b4a.objects.collections.List();
_jumpcount = (int) (0);
_explosionwidth = (int) (0);
_explosionheight = (int) (0);
_explosionyoffset = (int) (0);
_framedirection = (int) (0);
_effects = new anywheresoftware.b4a.objects.collections.List();
_shotsounds = new anywheresoftware.b4a.objects.collections.List();
_explosionsounds = new anywheresoftware.b4a.objects.collections.List();
_hitenemies = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Does nothing while an explosion is running or while burning (type 6). Otherwise it restarts the
 * main frame at 0, because explosion playback counts from there.
 */
public String  _explodesprite() throws Exception{
if (_inexplosion==anywheresoftware.b4a.keywords.Common.False && _activeimagetype!=6) { 
_frame = (int) (0);
// With an explosion image, _maxframes is taken from the shared frame table and movement stops, so
// the sprite holds still while the explosion plays.
if (_explosionimageid>-1) { 
_maxframes = main._imageframes[_explosionimageid];
_movespeed = 0;
_inexplosion = anywheresoftware.b4a.keywords.Common.True;
if (_itemtype!=118) { 
// Centers the explosion box on the old center. For center (100,200), width 60, height 40 and y
// offset 10, this gives left 70, top 170, right 130 and bottom 220, so the offset only raises the
// top edge.
_currentrect.Initialize((int) (_currentrect.getCenterX()-_explosionwidth/(double)2),(int) (_currentrect.getCenterY()-_explosionyoffset-_explosionheight/(double)2),(int) (_currentrect.getCenterX()+_explosionwidth/(double)2),(int) (_currentrect.getCenterY()+_explosionheight/(double)2));
 };
 }else {
// Without an explosion image the sprite goes straight to death, or is deactivated if it has no
// death image.
_sethit((int) (-1));
 };
 };
return "";
}
public String  _formatbool(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
return "True";
 }else {
return "False";
 }
}
/**
 * Returns the angle from the from-point to the to-point in degrees, measured relative to the
 * current _rotation.
 */
public double  _getdw2(double _fromx,double _fromy,double _tox,double _toy) throws Exception{
double _anglein = 0;
// ATan2 yields -180..180; subtracting a rotation of 0..360 can reach below -360, and a single fold
// of 360 brings that back. For example, atan2 of 90 with rotation 30 gives 60.
_anglein = anywheresoftware.b4a.keywords.Common.ATan2(_toy-_fromy,_tox-_fromx)*180/3.1415926-_rotation;
if (_anglein>=360) { 
_anglein = _anglein-360;
 }else if(_anglein<=-360) { 
_anglein = _anglein+360;
 };
return _anglein;
}
/**
 * Linear search of _hitenemies; it returns False when the list was never initialized or is empty.
 */
public boolean  _hashit(int _goid) throws Exception{
int _i = 0;
if (_hitenemies.IsInitialized()) { 
{
final int step4 = 1;
final int limit4 = (int) (_hitenemies.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Compares each stored element with the boxed goid through equals.
if (_hitenemies.Get(_i).equals(_goid)) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Advances the sprite one tick. Only an active sprite with _maxframes of at least 1 is touched,
 * and a pending _delay consumes the whole tick.
 */
public String  _incrementframe() throws Exception{
boolean _nextframe = false;
com.dratatec.zombiealley.main._imagedetails _nimage = null;
com.dratatec.zombiealley.main._imagedetails _hitimage = null;
int _i = 0;
if (_active==anywheresoftware.b4a.keywords.Common.True && _maxframes>=1) { 
if (_delay>0) { 
_delay = (int) (_delay-1);
 }else {
if (_secondarymaxframes>0) { 
_secondaryframe = (int) (_secondaryframe+1);
if (_secondaryframe==_secondarymaxframes) { 
_secondaryframe = (int) (0);
 };
 };
// An explosion plays frames 0.._maxframes, then clamps on the last frame and deactivates the
// sprite; no other state logic runs during it.
if (_inexplosion==anywheresoftware.b4a.keywords.Common.True) { 
_frame = (int) (_frame+1);
if (_frame>_maxframes) { 
_frame = _maxframes;
_active = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (_overlayvisible==anywheresoftware.b4a.keywords.Common.True) { 
if (_overlayimage.IsInitialized==anywheresoftware.b4a.keywords.Common.True && _overlayimage.MaxFrames>0) { 
// Rnd(0,8) returns 0..7, so the overlay advances on about 7 of every 8 ticks and wraps at its
// MaxFrames.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (8))>0) { 
_overlayimage.Frame = (int) (_overlayimage.Frame+1);
if (_overlayimage.Frame>=_overlayimage.MaxFrames) { 
_overlayimage.Frame = (int) (0);
 };
 };
 };
// Hiding the overlay also rewinds it, so the next showing starts from frame 0.
if (_overlayendtime>0) { 
if (_overlayendtime<anywheresoftware.b4a.keywords.DateTime.getNow()) { 
_overlayimage.Frame = (int) (0);
_overlayvisible = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
if (_effects.IsInitialized() && _effects.getSize()>0) { 
_nimage = new com.dratatec.zombiealley.main._imagedetails();
_i = (int) (0);
// a removed effect shifts the next one into the same index
while (_i<_effects.getSize()) {
_nimage = (com.dratatec.zombiealley.main._imagedetails)(_effects.Get(_i));
// An effect with MaxFrames 3 starting at 0 shows frames 1, 2 and 3 on the next three ticks and is
// removed on the fourth.
if (_nimage.Frame==_nimage.MaxFrames) { 
_effects.RemoveAt(_i);
continue;
 };
_nimage.Frame = (int) (_nimage.Frame+1);
_effects.Set(_i,(Object)(_nimage));
_i = (int) (_i+1);
 }
 };
// -1 death, 1 right hit, 2 left hit, 3 center hit, 4 melting, 5 attacking, 6 burning
switch (_activeimagetype) {
// Each state with its own image drives that image's counter and sets _nextframe False, so the main
// frame pauses; a state lacking its image falls back to advancing the main frame.
case -1: {
if (_hasdeathimage==anywheresoftware.b4a.keywords.Common.True) { 
_deathimage.Frame = (int) (_deathimage.Frame+1);
// The sprite deactivates when the death counter reaches MaxFrames; below that, kinds under 103 are
// lifted.
if (_deathimage.Frame==_deathimage.MaxFrames) { 
_active = anywheresoftware.b4a.keywords.Common.False;
 }else if(_itemtype<103) { 
// lift the sprite during the first frames of the death animation
if (_deathimage.Frame<2) { 
// If the death counter starts at 0, frame 1 lifts by 15, frames 2 and 3 by 10 each, and frames 4
// and 5 by 5 each, for 45 units scaled by main._masterscaley.
_currentrect.Initialize(_currentrect.getLeft(),(int) (_currentrect.getTop()-15.0*main._masterscaley),_currentrect.getRight(),(int) (_currentrect.getBottom()-15.0*main._masterscaley));
 }else if(_deathimage.Frame<4) { 
_currentrect.Initialize(_currentrect.getLeft(),(int) (_currentrect.getTop()-10.0*main._masterscaley),_currentrect.getRight(),(int) (_currentrect.getBottom()-10.0*main._masterscaley));
 }else if(_deathimage.Frame<6) { 
_currentrect.Initialize(_currentrect.getLeft(),(int) (_currentrect.getTop()-5.0*main._masterscaley),_currentrect.getRight(),(int) (_currentrect.getBottom()-5.0*main._masterscaley));
 };
 };
// Three frames before the end, a random pause of 4 to 6 ticks (Rnd upper bound is exclusive) holds
// the final pose.
if (_deathimage.Frame==_deathimage.MaxFrames-3) { 
_delay = anywheresoftware.b4a.keywords.Common.Rnd((int) (4),(int) (7));
 };
_nextframe = anywheresoftware.b4a.keywords.Common.False;
 }else {
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 1: {
if (_hasrightimage==anywheresoftware.b4a.keywords.Common.True) { 
_hitimage = _righthitimage;
if (_hitimage.MaxFrames>0) { 
_hitimage.Frame = (int) (_hitimage.Frame+1);
if (_hitimage.Frame==_hitimage.MaxFrames) { 
_hitimage.Frame = (int) (0);
_inhit = anywheresoftware.b4a.keywords.Common.False;
// _inattack is cleared before _sethit(5), because _sethit ignores an attack request while
// _inattack is True. A pending attack therefore resumes after the hit, and otherwise the sprite
// returns to normal.
if (_inattack==anywheresoftware.b4a.keywords.Common.True && _hasattackingimage==anywheresoftware.b4a.keywords.Common.True) { 
_inattack = anywheresoftware.b4a.keywords.Common.False;
_sethit((int) (5));
 }else {
_sethit((int) (0));
 };
 };
_righthitimage = _hitimage;
 };
_nextframe = anywheresoftware.b4a.keywords.Common.False;
 }else {
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
if (_hasleftimage==anywheresoftware.b4a.keywords.Common.True) { 
_hitimage = _lefthitimage;
if (_hitimage.MaxFrames>0) { 
_hitimage.Frame = (int) (_hitimage.Frame+1);
if (_hitimage.Frame==_hitimage.MaxFrames) { 
_hitimage.Frame = (int) (0);
_inhit = anywheresoftware.b4a.keywords.Common.False;
if (_inattack==anywheresoftware.b4a.keywords.Common.True && _hasattackingimage==anywheresoftware.b4a.keywords.Common.True) { 
_inattack = anywheresoftware.b4a.keywords.Common.False;
_sethit((int) (5));
 }else {
_sethit((int) (0));
 };
 };
_lefthitimage = _hitimage;
 };
_nextframe = anywheresoftware.b4a.keywords.Common.False;
 }else {
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 3: {
if (_hascenterimage==anywheresoftware.b4a.keywords.Common.True) { 
_hitimage = _centerhitimage;
if (_hitimage.MaxFrames>0) { 
_hitimage.Frame = (int) (_hitimage.Frame+1);
if (_hitimage.Frame==_hitimage.MaxFrames) { 
_hitimage.Frame = (int) (0);
_inhit = anywheresoftware.b4a.keywords.Common.False;
if (_inattack==anywheresoftware.b4a.keywords.Common.True && _hasattackingimage==anywheresoftware.b4a.keywords.Common.True) { 
_inattack = anywheresoftware.b4a.keywords.Common.False;
_sethit((int) (5));
 }else {
_sethit((int) (0));
 };
 };
_centerhitimage = _hitimage;
 };
_nextframe = anywheresoftware.b4a.keywords.Common.False;
 }else {
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 4: {
// Melting plays once and deactivates the sprite at its last frame, with the same random hold three
// frames before the end. This case always leaves _nextframe True, so the main frame also keeps
// advancing.
if (_hasmeltingimage==anywheresoftware.b4a.keywords.Common.True) { 
_hitimage = _meltingimage;
if (_hitimage.MaxFrames>0) { 
_hitimage.Frame = (int) (_hitimage.Frame+1);
if (_hitimage.Frame==_hitimage.MaxFrames) { 
_hitimage.Frame = (int) (0);
_active = anywheresoftware.b4a.keywords.Common.False;
 }else if(_hitimage.Frame==_hitimage.MaxFrames-3) { 
_delay = anywheresoftware.b4a.keywords.Common.Rnd((int) (4),(int) (7));
 };
_meltingimage = _hitimage;
 };
 }else {
_sethit((int) (-1));
 };
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 5: {
// The attack image loops forever, wrapping to 0, until _sethit switches state.
if (_hasattackingimage==anywheresoftware.b4a.keywords.Common.True) { 
_hitimage = _attackingimage;
if (_hitimage.MaxFrames>0) { 
_hitimage.Frame = (int) (_hitimage.Frame+1);
if (_hitimage.Frame==_hitimage.MaxFrames) { 
_hitimage.Frame = (int) (0);
 };
_attackingimage = _hitimage;
 };
_nextframe = anywheresoftware.b4a.keywords.Common.False;
 }else {
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 6: {
// Burning plays its image once and then deactivates the sprite.
if (_hasburningimage==anywheresoftware.b4a.keywords.Common.True) { 
_hitimage = _burningimage;
if (_hitimage.MaxFrames>0) { 
_hitimage.Frame = (int) (_hitimage.Frame+1);
if (_hitimage.Frame==_hitimage.MaxFrames) { 
_hitimage.Frame = (int) (0);
_active = anywheresoftware.b4a.keywords.Common.False;
 };
_burningimage = _hitimage;
 };
_nextframe = anywheresoftware.b4a.keywords.Common.False;
 }else {
_sethit((int) (-1));
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
default: {
_nextframe = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
// _frame moves by _framedirection and is then bounded by _repeattype.
if (_nextframe==anywheresoftware.b4a.keywords.Common.True && _maxframes>0) { 
_frame = (int) (_frame+_framedirection);
// 0 loops, 1 plays back and forth, 2 plays once
switch (_repeattype) {
case 0: {
// Looping shows frames 0.._maxframes, which is _maxframes+1 frames.
if (_frame>_maxframes) { 
_frame = (int) (0);
 };
 break; }
case 1: {
// With _maxframes 2 and direction 1, the frames run 1, 2 (direction flips to -1), 1, 0 (flips to
// 1), and so on.
if (_frame==_maxframes) { 
_framedirection = (int) (-1);
 };
if (_frame==0) { 
_framedirection = (int) (1);
 };
 break; }
case 2: {
// Play-once deactivates the sprite as soon as the frame passes _maxframes.
if (_frame>_maxframes) { 
_active = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
}
;
 };
 };
 };
 };
return "";
}
/**
 * Must be called before any other method; it resets all fields and then sets the non-zero defaults
 * below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// -1 keeps _incrementframe idle until a caller assigns real frame counts.
_maxframes = (int) (-1);
_frame = (int) (0);
_imageid = (int) (-1);
_framedirection = (int) (1);
_secondaryframe = (int) (0);
_secondarymaxframes = (int) (-1);
_repeattype = (int) (0);
_active = anywheresoftware.b4a.keywords.Common.True;
_rotation = 0;
_inattack = anywheresoftware.b4a.keywords.Common.False;
_overlayvisible = anywheresoftware.b4a.keywords.Common.False;
_targetid = (int) (-1);
_damage = (long) (1);
_jumpcount = (int) (0);
_jumpdirections[(int) (0)] = anywheresoftware.b4a.keywords.Common.False;
_jumpdirections[(int) (1)] = anywheresoftware.b4a.keywords.Common.False;
_jumpdirections[(int) (2)] = anywheresoftware.b4a.keywords.Common.False;
_jumpdirections[(int) (3)] = anywheresoftware.b4a.keywords.Common.False;
_maxsizedist = 0;
_hascenterimage = anywheresoftware.b4a.keywords.Common.False;
_hasrightimage = anywheresoftware.b4a.keywords.Common.False;
_hasleftimage = anywheresoftware.b4a.keywords.Common.False;
_hasburningimage = anywheresoftware.b4a.keywords.Common.False;
_hasattackingimage = anywheresoftware.b4a.keywords.Common.False;
_hasmeltingimage = anywheresoftware.b4a.keywords.Common.False;
_hasdeathimage = anywheresoftware.b4a.keywords.Common.False;
_activeimagetype = (int) (0);
_accelationratio = 0;
_explosionyoffset = (int) (0);
// These four lists must be initialized here because _class_globals only creates their wrappers;
// _hashit and _incrementframe check or use them.
_effects.Initialize();
_shotsounds.Initialize();
_explosionsounds.Initialize();
_mirrored = anywheresoftware.b4a.keywords.Common.False;
_hitenemies.Initialize();
return "";
}
/**
 * Turns _rotation toward the point: it snaps when within 20 degrees and otherwise steps 10 degrees
 * in the shorter direction. Only _rotation is changed; the result object stays local.
 */
public String  _rotateto(int _tox,int _toy) throws Exception{
com.dratatec.zombiealley.main._rotationresult _rr = null;
double _dw2 = 0;
double _dwr = 0;
_rr = new com.dratatec.zombiealley.main._rotationresult();
_rr.Initialize();
_dw2 = _getdw2(_currentrect.getCenterX(),_currentrect.getCenterY(),_tox,_toy);
// dwr catches near-alignment across the 0/360 seam. For rotation 350 and target angle 10, dw2 is
// -340 and dwr is 20, so the rotation snaps to -340+350 = 10.
_dwr = 360-anywheresoftware.b4a.keywords.Common.Abs(_dw2);
if ((_dw2>=-20 && _dw2<=20) || (_dwr>=-20 && _dwr<=20)) { 
_rr.NewRotation = (float) (_dw2+_rotation);
_rr.NeedsMore = anywheresoftware.b4a.keywords.Common.False;
 }else {
// A negative angle below -180 is shorter to reach by turning positive, so it steps +10; otherwise
// it steps -10. For example, rotation 5 with dw2 -40 gives -5, which wraps to 355.
if (_dw2<0) { 
if (_dw2<-180) { 
_rr.NewRotation = (float) (_rotation+10);
 }else {
_rr.NewRotation = (float) (_rotation-10);
 };
if (_rr.NewRotation>360) { 
_rr.NewRotation = (float) (_rr.NewRotation-360);
 };
if (_rr.NewRotation<0) { 
_rr.NewRotation = (float) (360+_rr.NewRotation);
 };
_rr.NeedsMore = anywheresoftware.b4a.keywords.Common.True;
 }else {
// From rotation 0 toward a target at 90, seven calls reach 70; then dw2 is 20 and the eighth call
// snaps to 90.
if (_dw2>180) { 
_rr.NewRotation = (float) (_rotation-10);
 }else {
_rr.NewRotation = (float) (_rotation+10);
 };
_rr.NeedsMore = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// The positive branch has no wrap of its own; for example, 355+10 = 365 becomes 5 here.
if (_rr.NewRotation>360) { 
_rr.NewRotation = (float) (_rr.NewRotation-360);
 }else if(_rr.NewRotation<0) { 
_rr.NewRotation = (float) (_rr.NewRotation+360);
 };
_rotation = _rr.NewRotation;
return "";
}
/**
 * Requests a switch to state _htype. A request is ignored when it matches the current state or the
 * current state is death, melting or burning.
 */
public String  _sethit(int _htype) throws Exception{
boolean _setit = false;
boolean _smallerhit = false;
boolean _setinhit = false;
int _diff = 0;
if (_htype!=_activeimagetype && (_activeimagetype!=-1 && _activeimagetype!=4 && _activeimagetype!=6)) { 
// Kind 120 never takes a new directional hit while already in one, and ignores any other
// directional hit when Rnd(0,8) is below 7, which is 7 of 8 times.
if (_itemtype==120) { 
if ((_htype==1 || _htype==2 || _htype==3) && (_activeimagetype==1 || _activeimagetype==2 || _activeimagetype==3)) { 
return "";
 }else if((_htype==1 || _htype==2 || _htype==3)) { 
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (8))<7) { 
return "";
 };
 };
 }else if(_itemtype==121) { 
if ((_htype==1 || _htype==2 || _htype==3) && (_activeimagetype==1 || _activeimagetype==2 || _activeimagetype==3)) { 
return "";
 }else if((_htype==1 || _htype==2 || _htype==3)) { 
// Kind 121 ignores a directional hit when Rnd(0,5) gives 0, 1 or 2, which is 3 of 5 times.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5))<3) { 
return "";
 };
 };
 };
_setit = anywheresoftware.b4a.keywords.Common.False;
_smallerhit = anywheresoftware.b4a.keywords.Common.False;
// Kinds below 100 are only logged; processing continues with the default rules.
if (_itemtype<100) { 
anywheresoftware.b4a.keywords.Common.LogImpl("018546716","set hit to invalid image type",0);
 };
// _setit is False when the current state blocks resizing, and _smallerhit is True when the new
// state is a terminal or attack state. The pair only chooses a width change; it never blocks the
// state switch itself.
switch (_itemtype) {
case 100: {
switch (_activeimagetype) {
case -1: 
case 4: 
case 5: 
case 6: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_htype==-1 || _htype==4 || _htype==5 || _htype==6) { 
_smallerhit = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 101: {
switch (_activeimagetype) {
case -1: 
case 4: 
case 5: 
case 6: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_htype==-1 || _htype==4 || _htype==5 || _htype==6) { 
_smallerhit = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 102: {
switch (_activeimagetype) {
case -1: 
case 4: 
case 5: 
case 6: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_htype==-1 || _htype==4 || _htype==5 || _htype==6) { 
_smallerhit = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 104: {
switch (_activeimagetype) {
case -1: 
case 4: 
case 5: 
case 6: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_htype==-1 || _htype==4 || _htype==5 || _htype==6) { 
_smallerhit = anywheresoftware.b4a.keywords.Common.True;
 }else {
_smallerhit = anywheresoftware.b4a.keywords.Common.False;
 };
// Kind 104 first widens to 1.2 times its width when entering melting or burning with that image.
// From normal, the doubling below then also applies: width 50 becomes 60, then 120.
if (_activeimagetype!=4 && _htype==4 && _hasmeltingimage) { 
_diff = (int) (_currentrect.getWidth()*0.6);
_currentrect.Initialize((int) (_currentrect.getCenterX()-_diff),_currentrect.getTop(),(int) (_currentrect.getCenterX()+_diff),_currentrect.getBottom());
 }else if(_activeimagetype!=6 && _htype==6 && _hasburningimage) { 
_diff = (int) (_currentrect.getWidth()*0.6);
_currentrect.Initialize((int) (_currentrect.getCenterX()-_diff),_currentrect.getTop(),(int) (_currentrect.getCenterX()+_diff),_currentrect.getBottom());
 };
 break; }
// For kinds 114 to 116, attacking is neither a blocking state nor a widening request.
case 114: {
switch (_activeimagetype) {
case -1: 
case 4: 
case 6: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_htype==-1 || _htype==4 || _htype==6) { 
_smallerhit = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 115: 
case 116: {
switch (_activeimagetype) {
case -1: 
case 4: 
case 6: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_htype==-1 || _htype==4 || _htype==6) { 
_smallerhit = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
// Kind 118 is blocked only by death or melting and is never widened.
case 118: {
switch (_activeimagetype) {
case -1: 
case 4: {
_setit = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
_smallerhit = anywheresoftware.b4a.keywords.Common.False;
 break; }
// Every other kind has _setit True and _smallerhit False, so neither resize fires.
default: {
_setit = anywheresoftware.b4a.keywords.Common.True;
_smallerhit = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// doubles the width around the center
if (_smallerhit==anywheresoftware.b4a.keywords.Common.True && _setit==anywheresoftware.b4a.keywords.Common.True) { 
// With width 40 and center x 100, diff is 40, giving 60..140 and a width of 80.
_diff = _currentrect.getWidth();
_currentrect.Initialize((int) (_currentrect.getCenterX()-_diff),_currentrect.getTop(),(int) (_currentrect.getCenterX()+_diff),_currentrect.getBottom());
 };
// halves the width around the center
if (_smallerhit==anywheresoftware.b4a.keywords.Common.False && _setit==anywheresoftware.b4a.keywords.Common.False) { 
// With width 40 and center x 100, diff is 10, giving 90..110 and a width of 20. This happens, for
// example, when kind 100 is attacking and gets a directional hit.
_diff = (int) (_currentrect.getWidth()/(double)4);
_currentrect.Initialize((int) (_currentrect.getCenterX()-_diff),_currentrect.getTop(),(int) (_currentrect.getCenterX()+_diff),_currentrect.getBottom());
 };
// -1 death, 0 normal, 1 right hit, 2 left hit, 3 center hit, 4 melting, 5 attacking, 6 burning
switch (_htype) {
// Death clears the overlay, hit and attack flags and restarts the main frame. Without a death
// image the sprite is simply deactivated; both paths return before the hit commit below.
case -1: {
_overlayvisible = anywheresoftware.b4a.keywords.Common.False;
_inhit = anywheresoftware.b4a.keywords.Common.False;
_inattack = anywheresoftware.b4a.keywords.Common.False;
if (_hasdeathimage==anywheresoftware.b4a.keywords.Common.True) { 
_frame = (int) (0);
_activeimagetype = (int) (-1);
return "";
 }else {
_active = anywheresoftware.b4a.keywords.Common.False;
return "";
 }
 }
case 0: {
_activeimagetype = _htype;
_inhit = anywheresoftware.b4a.keywords.Common.False;
 break; }
// Directional hits cancel a pending attack, but they only enter the hit state when that direction
// has an image; otherwise the state stays unchanged.
case 1: {
_inattack = anywheresoftware.b4a.keywords.Common.False;
if (_hasrightimage==anywheresoftware.b4a.keywords.Common.True) { 
_setinhit = anywheresoftware.b4a.keywords.Common.True;};
 break; }
case 2: {
_inattack = anywheresoftware.b4a.keywords.Common.False;
if (_hasleftimage==anywheresoftware.b4a.keywords.Common.True) { 
_setinhit = anywheresoftware.b4a.keywords.Common.True;};
 break; }
case 3: {
_inattack = anywheresoftware.b4a.keywords.Common.False;
if (_hascenterimage==anywheresoftware.b4a.keywords.Common.True) { 
_setinhit = anywheresoftware.b4a.keywords.Common.True;};
 break; }
case 4: {
_inhit = anywheresoftware.b4a.keywords.Common.False;
_inattack = anywheresoftware.b4a.keywords.Common.False;
if (_hasmeltingimage==anywheresoftware.b4a.keywords.Common.True) { 
// Every kind except 111 and 112 queues one of two melt sounds, chosen by Rnd(0,2), to the main
// module's PlaySound.
if (_itemtype<111 || _itemtype>112) { 
switch (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2))) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),"PlaySound",(Object)("melt1"));
 break; }
default: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),"PlaySound",(Object)("melt2"));
 break; }
}
;
 };
_meltingimage.Frame = (int) (0);
_activeimagetype = _htype;
 }else if(_hasdeathimage==anywheresoftware.b4a.keywords.Common.True) { 
_sethit((int) (-1));
return "";
 }else {
_active = anywheresoftware.b4a.keywords.Common.False;
_activeimagetype = (int) (-1);
return "";
 };
 break; }
case 5: {
// A second attack request while one is pending is ignored.
if (_inattack==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
// _inattack is set even without an attack image, so the request is remembered; _incrementframe
// then returns to normal because no attack image exists.
if (_hasattackingimage==anywheresoftware.b4a.keywords.Common.True) { 
_activeimagetype = _htype;};
_inhit = anywheresoftware.b4a.keywords.Common.False;
_inattack = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 6: {
_inhit = anywheresoftware.b4a.keywords.Common.False;
_inattack = anywheresoftware.b4a.keywords.Common.False;
if (_hasburningimage==anywheresoftware.b4a.keywords.Common.True) { 
_activeimagetype = _htype;
 }else if(_hasdeathimage==anywheresoftware.b4a.keywords.Common.True) { 
_sethit((int) (-1));
return "";
 }else {
_active = anywheresoftware.b4a.keywords.Common.False;
_activeimagetype = (int) (-1);
return "";
 };
 break; }
}
;
// Commits a directional hit: the main frame restarts and both the state and the hit direction take
// the requested type.
if (_setinhit==anywheresoftware.b4a.keywords.Common.True) { 
_inhit = anywheresoftware.b4a.keywords.Common.True;
_frame = (int) (0);
_activeimagetype = _htype;
_hitdirection = _htype;
 };
 };
return "";
}
/**
 * Records the sender and always reports SubNotFound; no sub is dispatched from here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
