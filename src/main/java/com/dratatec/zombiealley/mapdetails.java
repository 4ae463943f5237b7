/*
 * Holds one map's game state: wave progress, gate health and rebuild values, offline earning
 * settings, level, and a list of timed bonuses. _initialize must be called first, because it calls
 * innerInitialize. That runs _class_globals, which resets every field and creates the bonus list.
 * _initialize then sets starting values and initializes the list. _addbonus appends bonus records.
 * _getbonusamount and _getbonustime read those records, and as they scan they delete any record
 * whose TicksLeft is below zero.
 */
package com.dratatec.zombiealley;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class mapdetails extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static, so it is loaded once for the class on first initialization and
     * shared by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public boolean _unlocked = false;
    public int _currentwave = 0;
    public int _waveprogress = 0;
    public long _wavelength = 0L;
    public int _remainingwaveticks = 0;
    public int _currentdps = 0;
    public int _moneybonus = 0;
    public long _moneybonusexpiretime = 0L;
    public long _damagebonusexpiretime = 0L;
    public int _dpsbonus = 0;
    public int _gatelife = 0;
    public int _maxgatelife = 0;
    public int _gaterebuildspeed = 0;
    public int _gaterebuildlife = 0;
    public long _lastofflinechecktime = 0L;
    public long _offlineamount = 0L;
    public int _offlinebonus = 0;
    public long _offlinemax = 0L;
    public long _offlinetime = 0L;
    public long _offlineamountupgradecost = 0L;
    public long _offlinemaxupgradecost = 0L;
    public int _level = 0;
    public List _currentbonuses = null;
    public int _stoplocation = 0;
    public long _lastactivetime = 0L;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only when this instance has none yet. It then runs _class_globals, by
     * reflection in shell mode and by event otherwise, so the fields are reset before _initialize
     * assigns them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.mapdetails");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mapdetails.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Any minutes value other than 5, 10 or 15 leaves the length at 0. The bonus then gets a TicksLeft
 * of 0, which is not below zero, so both getters still treat it as active.
 */
public String  _addbonus(int _type,int _amount,int _minutes) throws Exception{
long _length = 0L;
main._bonus _thebonus = null;
_length = 0L;
// the purchased bonus size selects the duration in ticks
switch (_minutes) {
case 5: {
_length = (long) (3*60*DateTime.TicksPerSecond);
 break; }
case 10: {
_length = (long) (5*60*DateTime.TicksPerSecond);
 break; }
case 15: {
_length = (long) (10*60*DateTime.TicksPerSecond);
 break; }
}
// Example: minutes 10 selects 5*60*TicksPerSecond ticks, and the division below turns that back
// into 300.
_thebonus = new main._bonus();
_thebonus.Initialize();
_thebonus.Amount = _amount;
_thebonus.BonusType = _type;
// TicksLeft counts seconds
_thebonus.TicksLeft = (long) (_length/(double)DateTime.TicksPerSecond);
// Bonuses are appended and never merged, so two bonuses of the same type both add to
// _getbonusamount.
_currentbonuses.Add((Object)(_thebonus));
return "";
}
/**
 * Creates a fresh List object here but does not initialize it; _initialize does that.
 */
public String  _class_globals() throws Exception{
_unlocked = false;
_currentwave = 0;
_waveprogress = 0;
_wavelength = 0L;
_remainingwaveticks = 0;
_currentdps = 0;
_moneybonus = 0;
_moneybonusexpiretime = 0L;
_damagebonusexpiretime = 0L;
_dpsbonus = 0;
_gatelife = 0;
_maxgatelife = 0;
_gaterebuildspeed = 0;
_gaterebuildlife = 0;
_lastofflinechecktime = 0L;
_offlineamount = 0L;
_offlinebonus = 0;
_offlinemax = 0L;
_offlinetime = 0L;
_offlineamountupgradecost = 0L;
_offlinemaxupgradecost = 0L;
_level = 0;
_currentbonuses = new anywheresoftware.b4a.objects.collections.List();
_stoplocation = 0;
_lastactivetime = 0L;
return "";
}
/**
 * Sums Amount over the non-expired bonuses of the given type, and returns 0 for an empty list or
 * when nothing matches. The scan also removes expired bonuses of every type. Example: type-1
 * amount 2, type-1 amount 3 with TicksLeft -1, and type-2 amount 5 returns 2 for type 1 and leaves
 * two entries.
 */
public int  _getbonusamount(int _type) throws Exception{
main._bonus _thebonus = null;
int _total = 0;
int _i = 0;
_thebonus = new main._bonus();
_total = (int) (0);
// expired bonuses are removed; the index then stays on the following element
while (_i < _currentbonuses.getSize()) {
_thebonus = (main._bonus)(_currentbonuses.Get(_i));
if (_thebonus.TicksLeft<0) { 
_currentbonuses.RemoveAt(_i);
 }else {
if (_thebonus.BonusType==_type) { 
_total = (int) (_total+_thebonus.Amount);
 };
_i++;
 };
 }
return _total;
}
/**
 * Example: two active type-1 bonuses with 120 and 45 seconds left return 45. A result of 0 also
 * covers the case where no bonus matches.
 */
public long  _getbonustime(int _type) throws Exception{
main._bonus _thebonus = null;
long _total = 0L;
int _i = 0;
_thebonus = new main._bonus();
_total = (long) (0);
// returns the shortest remaining time among active bonuses of this type
while (_i < _currentbonuses.getSize()) {
_thebonus = (main._bonus)(_currentbonuses.Get(_i));
if (_thebonus.TicksLeft<0) { 
_currentbonuses.RemoveAt(_i);
 }else {
if (_thebonus.BonusType==_type) { 
// A total of 0 means no match has been seen yet, so the first matching bonus sets the starting
// minimum.
if (_total==0) { 
_total = _thebonus.TicksLeft;
 }else {
if (_total>_thebonus.TicksLeft) { 
_total = _thebonus.TicksLeft;
 };
 };
 };
_i++;
 };
 }
return _total;
}
/**
 * Sets the starting values: the gate at 5000 of 5000, wave length 60, offline amount 20, offline
 * maximum 120, and level 1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_unlocked = __c.False;
_currentwave = (int) (0);
_waveprogress = (int) (0);
_wavelength = (long) (60);
_remainingwaveticks = (int) (0);
_currentdps = (int) (0);
_moneybonus = (int) (0);
_dpsbonus = (int) (0);
_offlinetime = (long) (0);
_gatelife = (int) (5000);
_maxgatelife = (int) (5000);
_gaterebuildspeed = (int) (50);
_gaterebuildlife = (int) (20);
_lastofflinechecktime = (long) (0);
_offlineamount = (long) (20);
_offlinebonus = (int) (0);
_offlinemax = (long) (120);
// The list made in _class_globals is only created; this call readies it for the Add, Get and
// RemoveAt calls the other methods make.
_currentbonuses.Initialize();
_level = (int) (1);
return "";
}
/**
 * Records the sender but never dispatches anything, so every sub name gets SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
