/*
 * Keeps one player's progress (currency, maps, guns, build spots, quests, milestones, ad rewards
 * and drone stats) and moves it to and from main's key-value store `_kvs`. Class_globals allocates
 * fixed-size arrays, and _initialize fills them with new-player defaults. LoadData2 then overlays
 * whatever keys the store holds, many of them named by a prefix plus an index. SaveData2 writes
 * the state back, either in full or as a quick save of the stats and the current map. The calls
 * must run in that order, because SaveData2 writes nothing until LoadData2 has finished and set
 * _hasloaded.
 */
package com.dratatec.zombiealley;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can call the two image and sound lookups by name through
 * callSub.
 */
public class clsplayer extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Shared by all instances: the first instance fills it by reflection, and later instances reuse
 * the same name-to-method table.
 */
private static HashMap<String, Method> htSubs;
/**
 * Builds the BA context once per instance and loads the sub table only the first time it is
 * needed. It then runs _class_globals, so every field is reset to its allocated default before
 * _initialize assigns the starting values.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.clsplayer");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // Both branches end in _class_globals: shell mode calls it by reflection, and normal mode
    // raises it as the class_globals event.
    if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clsplayer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// The sender is stored before dispatch so that the called sub can read it.
	BA.senderHolder.set(sender);
	// Only GETIMAGEID and GETSOUNDID are dispatched here, each with one String argument; any other
	// name gets SubNotFound.
	if (BA.fastSubCompare(sub, "GETIMAGEID"))
		return _getimageid((String) args[0]);
	if (BA.fastSubCompare(sub, "GETSOUNDID"))
		return _getsoundid((String) args[0]);
	return BA.SubDelegator.SubNotFound;
}
public Common __c = null;
public boolean _hasplayed = false;
public int _daysinarow = 0;
public boolean _showads = false;
/**
 * 20 slots from class_globals, but LoadData2 may replace the whole array with a stored one, whose
 * length then applies.
 */
public int[] _unlockedguns = null;
/**
 * Index i holds the map whose level is i+1; every per-map store key uses this index.
 */
public com.dratatec.zombiealley.mapdetails[] _unlockedmaps = null;
public boolean _adsremoved = false;
public long _timespentoffline = 0L;
/**
 * 60 flags, matching the 0..59 loops in _initialize, LoadData2 and SavePlayerMilestones.
 */
public boolean[] _unlockedmilestones = null;
public int _adreward1counter = 0;
public int _adreward1type = 0;
public boolean _adreward1available = false;
public boolean _hasloaded = false;
public int _adreward2counter = 0;
public int _adreward2type = 0;
public boolean _adreward2available = false;
public boolean _isnewday = false;
public int _adreward3counter = 0;
public int _adreward3type = 0;
public boolean _adreward3available = false;
public int[] _adcounters = null;
public int[] _collecteddailies = null;
public int[] _collectedmemberdailies = null;
/**
 * Capacity 80; only the first _buildspotcount entries are loaded or saved.
 */
public com.dratatec.zombiealley.main._gunlocations[] _buildspots = null;
/**
 * Capacity 80; LoadData2 packs loaded guns from index 0, and _guncount counts how many are in use.
 */
public com.dratatec.zombiealley.main._gun[] _guns = null;
public int _guncount = 0;
public int _buildspotcount = 0;
/**
 * One-based map number, so level n uses _unlockedmaps[n-1]; the value 9 is special-cased in load
 * and save.
 */
public int _currentlevel = 0;
public long _currentmoney = 0L;
public int _currentgems = 0;
public int _maxmap = 0;
public int _insanetokens = 0;
public int _droppedlootcounter = 0;
public int _boostsweekcounter = 0;
public int _packagesdailycounter = 0;
public int _packagesweeklycounter = 0;
public long _membershipexpdate = 0L;
public int[] _ownedspecials = null;
public long _lastquestupdatetime = 0L;
public List _quests = null;
public List _availableboosts = null;
public List _availablepackages = null;
public List _drones = null;
public int _numberparts = 0;
public int _numberengines = 0;
public int _numbercircuits = 0;
public int _numbercpus = 0;
public long _currentenergy = 0L;
public double _tacticaldrone_damage = 0;
public double _tacticaldrone_speed = 0;
public int _tacticaldrone_battery = 0;
public int _tacticaldrone_flightspeed = 0;
public dateutils _dateutils = null;
public com.dratatec.zombiealley.main _main = null;
public com.dratatec.zombiealley.starter _starter = null;
public com.dratatec.zombiealley.httputils2service _httputils2service = null;
/**
 * Allocates every array at the size the load and save loops assume. It fills the object arrays
 * with new instances so later field writes never meet a null slot. _maxmap and _insanetokens start
 * at 1 and everything else starts at zero or empty.
 */
public String  _class_globals() throws Exception{
_hasplayed = false;
_daysinarow = 0;
_showads = false;
_unlockedguns = new int[(int) (20)];
_unlockedmaps = new mapdetails[(int) (10)];
{
int d0 = _unlockedmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_unlockedmaps[i0] = new mapdetails();
}
}
;
_adsremoved = false;
_timespentoffline = 0L;
_unlockedmilestones = new boolean[(int) (60)];
_adreward1counter = 0;
_adreward1type = 0;
_adreward1available = false;
_hasloaded = false;
_adreward2counter = 0;
_adreward2type = 0;
_adreward2available = false;
_isnewday = false;
_adreward3counter = 0;
_adreward3type = 0;
_adreward3available = false;
_adcounters = new int[(int) (10)];
_collecteddailies = new int[(int) (31)];
_collectedmemberdailies = new int[(int) (31)];
// Build spots and guns get 80 fresh instances each, so LoadData2 can set fields on any index below
// its count.
_buildspots = new main._gunlocations[(int) (80)];
{
int d0 = _buildspots.length;
for (int i0 = 0;i0 < d0;i0++) {
_buildspots[i0] = new main._gunlocations();
}
}
;
_guns = new main._gun[(int) (80)];
{
int d0 = _guns.length;
for (int i0 = 0;i0 < d0;i0++) {
_guns[i0] = new main._gun();
}
}
;
_guncount = 0;
_buildspotcount = 0;
_currentlevel = 0;
_currentmoney = 0L;
_currentgems = 0;
_maxmap = (int) (1);
_insanetokens = (int) (1);
_droppedlootcounter = 0;
_boostsweekcounter = 0;
_packagesdailycounter = 0;
_packagesweeklycounter = 0;
_membershipexpdate = 0L;
_ownedspecials = new int[(int) (100)];
_lastquestupdatetime = 0L;
// The lists are only created here; _initialize still calls Initialize on _quests and _drones
// before they are used.
_quests = new List();
_availableboosts = new List();
_availablepackages = new List();
_drones = new List();
_numberparts = 0;
_numberengines = 0;
_numbercircuits = 0;
_numbercpus = 0;
_currentenergy = 0L;
_tacticaldrone_damage = 0;
_tacticaldrone_speed = 0;
_tacticaldrone_battery = 0;
_tacticaldrone_flightspeed = 0;
return "";
}
/**
 * Forwards the name to main's GetImageId through CallSubNew2 and converts the returned object to
 * an int. LoadData2 treats a result below 0 as no image.
 */
public int  _getimageid(String _imagename) throws Exception{
return (int)(BA.ObjectToNumber(__c.CallSubNew2(ba,_main.getObject(),"GetImageId",(Object)(_imagename))));
}
/**
 * Same forwarding as GetImageId, but to main's GetSoundID.
 */
public int  _getsoundid(String _soundname) throws Exception{
return (int)(BA.ObjectToNumber(__c.CallSubNew2(ba,_main.getObject(),"GetSoundID",(Object)(_soundname))));
}
/**
 * Looks up the tutorial name, lower-cased, in the "Tutorials" map in the store. It returns false
 * when the map or the key is missing, or when anything throws, and otherwise parses the stored
 * value with ParseBoolean. MarkTutorialShown stores True, which converts to the string "true" and
 * parses back as true.
 */
public boolean  _hasshowntutorialmsg(String _tutoriallevel) throws Exception{
Map _mp = null;
 if ((_main._kvs._containskey("Tutorials")==__c.False)) {
return __c.False;}
else {
try {
_mp = new Map();
// Casts the stored object to a B4A map; if something else is stored under "Tutorials", the cast
// throws and the catch below returns false.
_mp = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_main._kvs._getobject("Tutorials"))));
if (_mp.ContainsKey((Object)(_tutoriallevel.toLowerCase()))) { 
if (true) return _parseboolean(BA.ObjectToString(_mp.Get((Object)(_tutoriallevel.toLowerCase()))));
 }else {
if (true) return __c.False;
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
if (true) return __c.False;
 };
 }
;
if (true) return __c.False;
return false;
}
/**
 * Sets up a new player's state after innerInitialize has reset every field. LoadData2 is meant to
 * run afterwards and only overwrites keys the store actually holds, so these values remain for
 * anything never saved. A new player gets 6000 money, 10 gems, 50 energy and owned specials slot 0
 * = 10 and slot 1 = 2.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
int _i = 0;
_hasloaded = __c.False;
_membershipexpdate = (long) (0);
_hasplayed = __c.False;
_showads = __c.True;
_adsremoved = __c.False;
_daysinarow = (int) (1);
_maxmap = (int) (1);
_timespentoffline = (long) (0);
_isnewday = __c.True;
_adreward1counter = (int) (0);
_adreward1type = (int) (0);
_adreward1available = __c.False;
_adreward2counter = (int) (0);
_adreward2type = (int) (0);
_adreward2available = __c.False;
_adreward3counter = (int) (0);
_adreward3type = (int) (0);
_adreward3available = __c.False;
// The quest list starts empty, and LoadData2's quest loop only updates entries that are already in
// it.
_quests.Initialize();
_ownedspecials[(int) (0)] = (int) (10);
_ownedspecials[(int) (1)] = (int) (2);
_currentmoney = (long) (6000);
_currentgems = (int) (10);
_currentenergy = (long) (50);
_drones.Initialize();
// Starts the quest timer at the current time; a stored LastQuestUpdateTime replaces it on load.
_lastquestupdatetime = __c.DateTime.getNow();
{
final int step94 = 1;
final int limit94 = (int) (19);
// Runs i from 0 to 19 inclusive; every case, the default included, stores 1, so all 20 gun slots
// start flagged.
for (_i = (int) (0); (step94 > 0 && _i <= limit94) || (step94 < 0 && _i >= limit94); _i = ((int)(0 + _i + step94)) ) {
switch (_i) {
case 0:
_unlockedguns[_i] = (int) (1);
 break;
case 1:
_unlockedguns[_i] = (int) (1);
 break;
case 3:
_unlockedguns[_i] = (int) (1);
 break;
case 4:
_unlockedguns[_i] = (int) (1);
 break;
case 5:
_unlockedguns[_i] = (int) (1);
 break;
case 6:
_unlockedguns[_i] = (int) (1);
 break;
default:
_unlockedguns[_i] = (int) (1);
 break;
}
}
};
{
final int step110 = 1;
final int limit110 = (int) (59);
// Clears all 60 milestones; milestone 33 is then set true further down.
for (_i = (int) (0); (step110 > 0 && _i <= limit110) || (step110 < 0 && _i >= limit110); _i = ((int)(0 + _i + step110)) ) {
_unlockedmilestones[_i] = __c.False;
 }
};
{
final int step113 = 1;
final int limit113 = (int) (9);
// Initializes all 10 maps and gives each the level index+1. Only index 0 starts unlocked, at wave
// 1, with offline amount 1, offline max 120 and a wave length of 1*60000 = 60000.
for (_i = (int) (0); (step113 > 0 && _i <= limit113) || (step113 < 0 && _i >= limit113); _i = ((int)(0 + _i + step113)) ) {
_unlockedmaps[_i]._initialize(ba);
_unlockedmaps[_i]._level = (int) (_i+1);
 // Only the first map is unlocked by default
if ((_i==0)) { 
_unlockedmaps[_i]._unlocked = __c.True;
_unlockedmaps[_i]._currentwave = (int) (1);
_unlockedmaps[_i]._offlineamount = (long) (1);
_unlockedmaps[_i]._offlinemax = (long) (120);
_unlockedmaps[_i]._waveprogress = (int) (0);
_unlockedmaps[_i]._wavelength = (long) ((1*60000));
// The remaining ticks start equal to the whole wave length, 60000, so the first wave begins full.
_unlockedmaps[_i]._remainingwaveticks = (int) (_unlockedmaps[_i]._wavelength);
 }else {
_unlockedmaps[_i]._unlocked = __c.False;
 };
 }
};
_unlockedmilestones[(int) (33)] = __c.True;
_tacticaldrone_damage = 10000;
_tacticaldrone_speed = 1;
_tacticaldrone_battery = (int) (30);
_tacticaldrone_flightspeed = (int) (20);
__c.LogImpl("019791954","Player data initialized.",0);
return "";
}
/**
 * Overlays stored values on the defaults, key by key, only when a key exists. Numbers are parsed
 * as doubles and then cast, so "12.0" loads as 12. A non-numeric scalar value throws out of the
 * method before _hasloaded is set. The drone, map, build spot, gun, quest, unlocked-gun and
 * ad-counter sections each catch their own exceptions, log them and continue.
 */
public String  _loaddata2() throws Exception{
String _key = "";
int _i = 0;
long _lastupdate = 0L;
main._gun _g = null;
sprite _sp1 = null;
int _bonuscount = 0;
main._bonus _b = null;
String _guncountvalue = "";
quest _q = null;
if (_main._kvs._containskey("HasPlayed")) { 
_hasplayed = _parseboolean(_main._kvs._getsimple("HasPlayed"));
 };
if (_main._kvs._containskey("DaysInARow")) { 
_daysinarow = (int) (Double.parseDouble(_main._kvs._getsimple("DaysInARow")));
 };
if (_main._kvs._containskey("CurrentLevel")) { 
_currentlevel = (int) (Double.parseDouble(_main._kvs._getsimple("CurrentLevel")));
 };
if (_main._kvs._containskey("MaxMap")) { 
_maxmap = (int) (Double.parseDouble(_main._kvs._getsimple("MaxMap")));
 };
if (_main._kvs._containskey("CurrentMoney")) { 
_currentmoney = (long) (Double.parseDouble(_main._kvs._getsimple("CurrentMoney")));
 };
if (_main._kvs._containskey("CurrentGems")) { 
_currentgems = (int) (Double.parseDouble(_main._kvs._getsimple("CurrentGems")));
 };
if (_main._kvs._containskey("InsaneTokens")) { 
_insanetokens = (int) (Double.parseDouble(_main._kvs._getsimple("InsaneTokens")));
 };
if (_main._kvs._containskey("MembershipExpDate")) { 
_membershipexpdate = (long) (Double.parseDouble(_main._kvs._getsimple("MembershipExpDate")));
 };
if (_main._kvs._containskey("LastQuestUpdateTime")) { 
_lastquestupdatetime = (long) (Double.parseDouble(_main._kvs._getsimple("LastQuestUpdateTime")));
 };
if (_main._kvs._containskey("BoostsWeekCounter")) { 
_boostsweekcounter = (int) (Double.parseDouble(_main._kvs._getsimple("BoostsWeekCounter")));
 };
if (_main._kvs._containskey("DroppedLootCounter")) { 
_droppedlootcounter = (int) (Double.parseDouble(_main._kvs._getsimple("DroppedLootCounter")));
 };
if (_main._kvs._containskey("PackagesDailyCounter")) { 
_packagesdailycounter = (int) (Double.parseDouble(_main._kvs._getsimple("PackagesDailyCounter")));
 };
if (_main._kvs._containskey("PackagesWeeklyCounter")) { 
_packagesweeklycounter = (int) (Double.parseDouble(_main._kvs._getsimple("PackagesWeeklyCounter")));
 };
// These three keys are written into main's fields rather than into this object.
if (_main._kvs._containskey("CurrentInsaneLevel")) { 
_main._currentinsanelevel = (int) (Double.parseDouble(_main._kvs._getsimple("CurrentInsaneLevel")));
 };
if (_main._kvs._containskey("AttackDroneTicksLeft")) { 
_main._attackdroneticksleft = (int) (Double.parseDouble(_main._kvs._getsimple("AttackDroneTicksLeft")));
 };
if (_main._kvs._containskey("InsaneTicksRemaining")) { 
_main._insaneticksremaining = (long) (Double.parseDouble(_main._kvs._getsimple("InsaneTicksRemaining")));
 };
if (_main._kvs._containskey("AdReward1Counter")) { 
_adreward1counter = (int) (Double.parseDouble(_main._kvs._getsimple("AdReward1Counter")));
 };
if (_main._kvs._containskey("AdReward1Type")) { 
_adreward1type = (int) (Double.parseDouble(_main._kvs._getsimple("AdReward1Type")));
 };
if (_main._kvs._containskey("AdReward1Available")) { 
_adreward1available = _parsebool(_main._kvs._getsimple("AdReward1Available"));
 };
if (_main._kvs._containskey("AdReward2Counter")) { 
_adreward2counter = (int) (Double.parseDouble(_main._kvs._getsimple("AdReward2Counter")));
 };
if (_main._kvs._containskey("AdReward2Type")) { 
_adreward2type = (int) (Double.parseDouble(_main._kvs._getsimple("AdReward2Type")));
 };
if (_main._kvs._containskey("AdReward2Available")) { 
_adreward2available = _parsebool(_main._kvs._getsimple("AdReward2Available"));
 };
if (_main._kvs._containskey("AdReward3Counter")) { 
_adreward3counter = (int) (Double.parseDouble(_main._kvs._getsimple("AdReward3Counter")));
 };
if (_main._kvs._containskey("AdReward3Type")) { 
_adreward3type = (int) (Double.parseDouble(_main._kvs._getsimple("AdReward3Type")));
 };
if (_main._kvs._containskey("AdReward3Available")) { 
_adreward3available = _parsebool(_main._kvs._getsimple("AdReward3Available"));
 };
// Offline time is now minus LastTimePlayed, floored at 0; for example, last 1000 and now 5000 give
// 4000. A calendar-day change counts as a new day and raises the streak by one, however many days
// have passed. If the clock reads earlier than the last save, the offline time is 0 and it is not
// a new day.
if (_main._kvs._containskey("LastTimePlayed")) { 
_lastupdate = (long) (Double.parseDouble(_main._kvs._getsimple("LastTimePlayed")));
_timespentoffline = (long) (__c.Max(0,__c.DateTime.getNow()-_lastupdate));
if (__c.DateTime.getNow()>_lastupdate) { 
_isnewday = _dateutils._issameday(getActivityBA(),__c.DateTime.getNow(),_lastupdate)==__c.False;
if (_isnewday==__c.True) { 
_daysinarow = (int) (_daysinarow+1);
 // The daily streak wraps around after 30 days
if (_daysinarow==31) { 
_daysinarow = (int) (1);
 };
 };
 }else {
_isnewday = __c.False;
 };
 };
// A stored level of 9 loads as level 1, so the player restarts on the first map instead of level
// 9.
if (_currentlevel==9) { 
_currentlevel = (int) (1);
 };
// The GunCount read here is reset to 0 in the gun section below, which rebuilds the count from the
// guns that actually load.
if (_main._kvs._containskey("GunCount")) { 
_guncount = (int) (Double.parseDouble(_main._kvs._getsimple("GunCount")));
 };
if (_main._kvs._containskey("BuildSpotCount")) { 
_buildspotcount = (int) (Double.parseDouble(_main._kvs._getsimple("BuildSpotCount")));
 };
try {
if (_main._kvs._containskey("Drones")) { 
// Wraps the stored java.util.List in a B4A List; a stored object of another type throws and is
// logged by the catch.
_drones = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_main._kvs._getobject("Drones"))));
 };
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
__c.LogImpl("020185148","Failed to load Drones. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
// CallSubDelayed queues main's SetupDefaultDrones, so it runs after this method returns rather
// than inside it.
if (_drones== null) { 
__c.CallSubDelayed(ba,_main.getObject(),"SetupDefaultDrones");
 };
if (_main._kvs._containskey("NumberParts")) { 
_numberparts = (int) (Double.parseDouble(_main._kvs._getsimple("NumberParts")));
 };
if (_main._kvs._containskey("NumberEngines")) { 
_numberengines = (int) (Double.parseDouble(_main._kvs._getsimple("NumberEngines")));
 };
if (_main._kvs._containskey("NumberCircuits")) { 
_numbercircuits = (int) (Double.parseDouble(_main._kvs._getsimple("NumberCircuits")));
 };
if (_main._kvs._containskey("NumberCPUs")) { 
_numbercpus = (int) (Double.parseDouble(_main._kvs._getsimple("NumberCPUs")));
 };
if (_main._kvs._containskey("CurrentEnergy")) { 
_currentenergy = (long) (Double.parseDouble(_main._kvs._getsimple("CurrentEnergy")));
 };
if (_main._kvs._containskey("TacticalDrone_Damage")) { 
_tacticaldrone_damage = Double.parseDouble(_main._kvs._getsimple("TacticalDrone_Damage"));
 };
if (_main._kvs._containskey("TacticalDrone_Speed")) { 
_tacticaldrone_speed = Double.parseDouble(_main._kvs._getsimple("TacticalDrone_Speed"));
 };
if (_main._kvs._containskey("TacticalDrone_Battery")) { 
_tacticaldrone_battery = (int) (Double.parseDouble(_main._kvs._getsimple("TacticalDrone_Battery")));
 };
if (_main._kvs._containskey("TacticalDrone_FlightSpeed")) { 
_tacticaldrone_flightspeed = (int) (Double.parseDouble(_main._kvs._getsimple("TacticalDrone_FlightSpeed")));
 };
// A stored UnlockedMaps array, if any, replaces the defaults first. The per-index keys (MLA, MCW,
// MDB and so on) then overwrite single fields on each entry. The key index is the plain integer,
// so index 3 gives "MCW:3".
try {
if (_main._kvs._containskey("UnlockedMaps")) { 
_unlockedmaps = (com.dratatec.zombiealley.mapdetails[])(_main._kvs._getobject("UnlockedMaps"));
 };
{
final int step142 = 1;
final int limit142 = (int) (_unlockedmaps.length-1);
for (_i = (int) (0); (step142 > 0 && _i <= limit142) || (step142 < 0 && _i >= limit142); _i = ((int)(0 + _i + step142)) ) {
_key = __c.NumberFormat(_i,(int) (1),(int) (0));
if (_main._kvs._containskey("MLA:"+_key)) { 
_unlockedmaps[_i]._lastactivetime = (long) (Double.parseDouble(_main._kvs._getsimple("MLA:"+_key)));
 };
if (_main._kvs._containskey("MCW:"+_key)) { 
_unlockedmaps[_i]._currentwave = (int) (Double.parseDouble(_main._kvs._getsimple("MCW:"+_key)));
 };
if (_main._kvs._containskey("MDB:"+_key)) { 
_unlockedmaps[_i]._dpsbonus = (int) (Double.parseDouble(_main._kvs._getsimple("MDB:"+_key)));
 };
if (_main._kvs._containskey("MGL:"+_key)) { 
_unlockedmaps[_i]._gatelife = (int) (Double.parseDouble(_main._kvs._getsimple("MGL:"+_key)));
 };
if (_main._kvs._containskey("MLO:"+_key)) { 
_unlockedmaps[_i]._lastofflinechecktime = (long) (Double.parseDouble(_main._kvs._getsimple("MLO:"+_key)));
 };
if (_main._kvs._containskey("MOB:"+_key)) { 
_unlockedmaps[_i]._offlinebonus = (int) (Double.parseDouble(_main._kvs._getsimple("MOB:"+_key)));
 };
if (_main._kvs._containskey("MOM:"+_key)) { 
_unlockedmaps[_i]._offlinemax = (long) (Double.parseDouble(_main._kvs._getsimple("MOM:"+_key)));
 };
if (_main._kvs._containskey("MWP:"+_key)) { 
_unlockedmaps[_i]._waveprogress = (int) (Double.parseDouble(_main._kvs._getsimple("MWP:"+_key)));
 };
if (_main._kvs._containskey("MWL:"+_key)) { 
_unlockedmaps[_i]._wavelength = (long) (Double.parseDouble(_main._kvs._getsimple("MWL:"+_key)));
 };
if (_main._kvs._containskey("MRWL:"+_key)) { 
_unlockedmaps[_i]._remainingwaveticks = (int) (Double.parseDouble(_main._kvs._getsimple("MRWL:"+_key)));
 };
if (_main._kvs._containskey("MOT:"+_key)) { 
_unlockedmaps[_i]._offlinetime = (long) (Double.parseDouble(_main._kvs._getsimple("MOT:"+_key)));
 };
if (_main._kvs._containskey("MOA:"+_key)) { 
_unlockedmaps[_i]._offlineamount = (long) (Double.parseDouble(_main._kvs._getsimple("MOA:"+_key)));
 };
if (_main._kvs._containskey("MUL:"+_key)) { 
_unlockedmaps[_i]._unlocked = _parsebool(_main._kvs._getsimple("MUL:"+_key));
 };
 // A map unlocks once the previous map has passed the required wave
switch (BA.switchObjectToInt(_i,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0:
if (_unlockedmaps[(int) (_i-1)]._currentwave>30) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
case 1:
if (_unlockedmaps[(int) (_i-1)]._currentwave>30) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
case 2:
if (_unlockedmaps[(int) (_i-1)]._currentwave>40) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
case 3:
if (_unlockedmaps[(int) (_i-1)]._currentwave>40) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
case 4:
if (_unlockedmaps[(int) (_i-1)]._currentwave>50) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
case 5:
if (_unlockedmaps[(int) (_i-1)]._currentwave>60) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
case 6:
if (_unlockedmaps[(int) (_i-1)]._currentwave>70) { 
_unlockedmaps[_i]._unlocked = __c.True;};
 break;
}
;
// Reads MBC bonuses counting down, so with a count of 3, entries 2, 1 and 0 are appended to
// _currentbonuses in that order, and each field is kept at its Initialize value when its key is
// missing.
_bonuscount = (int) (0);
if (_main._kvs._containskey("MBC:"+_key)) { 
_bonuscount = (int) (Double.parseDouble(_main._kvs._getsimple("MBC:"+_key)));
 };
while (_bonuscount>0) {
_b = new main._bonus();
_b.Initialize();
if (_main._kvs._containskey("MB-t:"+_key+":"+__c.NumberFormat(_bonuscount-1,(int) (1),(int) (0)))) { 
_b.BonusType = (int) (Double.parseDouble(_main._kvs._getsimple("MB-t:"+_key+":"+__c.NumberFormat(_bonuscount-1,(int) (1),(int) (0)))));
 };
if (_main._kvs._containskey("MB-a:"+_key+":"+__c.NumberFormat(_bonuscount-1,(int) (1),(int) (0)))) { 
_b.Amount = (int) (Double.parseDouble(_main._kvs._getsimple("MB-a:"+_key+":"+__c.NumberFormat(_bonuscount-1,(int) (1),(int) (0)))));
 };
if (_main._kvs._containskey("MB-l:"+_key+":"+__c.NumberFormat(_bonuscount-1,(int) (1),(int) (0)))) { 
_b.TicksLeft = (long) (Double.parseDouble(_main._kvs._getsimple("MB-l:"+_key+":"+__c.NumberFormat(_bonuscount-1,(int) (1),(int) (0)))));
 };
_unlockedmaps[_i]._currentbonuses.Add((Object)(_b));
_bonuscount = (int) (_bonuscount-1);
 }
;
 }
};
 } 
       catch (Exception e233) {
			ba.setLastException(e233);
__c.LogImpl("020185225","Failed to load unlocked maps. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
{
// Owned specials 0..99 match the 100-slot array and SaveOwnedSpecials.
final int step238 = 1;
final int limit238 = (int) (99);
for (_i = (int) (0); (step238 > 0 && _i <= limit238) || (step238 < 0 && _i >= limit238); _i = ((int)(0 + _i + step238)) ) {
if (_main._kvs._containskey("OwnedSpecial:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_ownedspecials[_i] = (int) (Double.parseDouble(_main._kvs._getsimple("OwnedSpecial:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
 }
};
// The build spot loop runs up to BuildSpotCount-1, using the count loaded earlier in this method;
// with a count of 0 the limit is -1 and nothing is read.
try {
final int step246 = 1;
final int limit246 = (int) (_buildspotcount-1);
for (_i = (int) (0); (step246 > 0 && _i <= limit246) || (step246 < 0 && _i >= limit246); _i = ((int)(0 + _i + step246)) ) {
if (_main._kvs._containskey("BSL:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_buildspots[_i].IsLocked = _parsebool(_main._kvs._getsimple("BSL:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
if (_main._kvs._containskey("BHG:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_buildspots[_i].HasGun = _parsebool(_main._kvs._getsimple("BHG:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
if (_main._kvs._containskey("BGI:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_buildspots[_i].GunID = (int) (Double.parseDouble(_main._kvs._getsimple("BGI:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
 }
 } 
       catch (Exception e262) {
			ba.setLastException(e262);
__c.LogImpl("020185242","Failed to load build spots. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
try {
 // guncount is rebuilt from the guns that actually load
_guncount = (int) (0);
_guncountvalue = _main._kvs._getsimple("GunCount");
{
final int step266 = 1;
// A missing or non-numeric GunCount gives a limit of -1, which skips the loop.
final int limit266 = (int) (((__c.IsNumber(_guncountvalue)) ? ((int)(Double.parseDouble(_guncountvalue))) : ((int) (0)))-1);
for (_i = (int) (0); (step266 > 0 && _i <= limit266) || (step266 < 0 && _i >= limit266); _i = ((int)(0 + _i + step266)) ) {
// A gun is kept only if its GTYPE key exists and its level is above -1. Kept guns are packed from
// slot 0. For example, if stored guns 0..2 have gun 1 at level -1, guns 0 and 2 land in slots 0
// and 1 and _guncount becomes 2.
if (_main._kvs._containskey("GTYPE:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_g = new main._gun();
_g.Initialize();
if (_main._kvs._containskey("GLVL:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_g.Level = (int) (Double.parseDouble(_main._kvs._getsimple("GLVL:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
if (_g.Level>-1) { 
_sp1 = new sprite();
_sp1._initialize(ba);
_g.GunType = (int) (Double.parseDouble(_main._kvs._getsimple("GTYPE:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
// The default SpecAmount of 30 is set before the switch; type 2 raises it to 50.
_g.SpecAmount = 30;
// Types 0..5 set DPS (200, 2000, 2000, 6000, 15000, 80000), fire speed, scaled image size, target
// offset, the sprite image and its sounds. Any other type keeps only the defaults and gets no
// image.
switch (BA.switchObjectToInt(_g.GunType,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0:
_g.DPS = 200;
// Sizes scale with main's master scales; for example, 120 high at a y scale of 1.5 gives 180.
_g.ImageHeight = (int) ((120*_main._masterscaley));
_g.ImageWidth = (int) ((50*_main._masterscalex));
_g.PreferedTargetOffset = (int) (1);
_g.FireSpeed = 1;
_sp1._imageid = _getimageid("turret_mach1");
// Frame counts are looked up only for a found image, because an id of -1 cannot index
// _imageframes.
if (_sp1._imageid>-1) { 
_sp1._maxframes = _main._imageframes[_sp1._imageid];};
_sp1._shotsounds.Add((Object)(_getsoundid("gunfire1")));
_sp1._shotsounds.Add((Object)(_getsoundid("gunfire2")));
_sp1._shotsounds.Add((Object)(_getsoundid("gunfire3")));
_sp1._shotsounds.Add((Object)(_getsoundid("gunfire4")));
_sp1._shotsounds.Add((Object)(_getsoundid("gunfire5")));
 break;
case 1:
_g.DPS = 2000;
_g.SpecAmount = 30;
_g.FireSpeed = 6;
_g.ImageHeight = (int) ((110*_main._masterscaley));
_g.ImageWidth = (int) ((60*_main._masterscalex));
_g.PreferedTargetOffset = (int) (5);
_sp1._imageid = _getimageid("turret_barrel1");
if (_sp1._imageid>-1) { 
_sp1._maxframes = _main._imageframes[_sp1._imageid];};
_sp1._shotsounds.Add((Object)(_getsoundid("barrel_shot1")));
_sp1._explosionsounds.Add((Object)(_getsoundid("barrel1_exp102734")));
_sp1._explosionsounds.Add((Object)(_getsoundid("barrel1b_exp102734")));
_sp1._explosionsounds.Add((Object)(_getsoundid("barrel2_exp102734")));
_sp1._explosionsounds.Add((Object)(_getsoundid("barrel2b_exp102734")));
 break;
case 2:
_g.DPS = 2000;
_g.FireSpeed = 8;
_g.ImageHeight = (int) ((110*_main._masterscaley));
_g.ImageWidth = (int) ((60*_main._masterscalex));
_g.PreferedTargetOffset = (int) (5);
_g.SpecAmount = 50;
_sp1._imageid = _getimageid("turret_anti1");
if (_sp1._imageid>-1) { 
_sp1._maxframes = _main._imageframes[_sp1._imageid];};
_sp1._shotsounds.Add((Object)(_getsoundid("spray1_182120")));
 break;
case 3:
_g.DPS = 6000;
_g.FireSpeed = 5;
_g.ImageHeight = (int) ((80*_main._masterscaley));
_g.ImageWidth = (int) ((65*_main._masterscalex));
_g.PreferedTargetOffset = (int) (10);
_sp1._imageid = _getimageid("turret_rocket1");
if (_sp1._imageid>-1) { 
_sp1._maxframes = _main._imageframes[_sp1._imageid];};
_sp1._shotsounds.Add((Object)(_getsoundid("missle1_186956")));
_sp1._shotsounds.Add((Object)(_getsoundid("rocket1")));
_sp1._shotsounds.Add((Object)(_getsoundid("rocket2")));
_sp1._shotsounds.Add((Object)(_getsoundid("rocket3")));
_sp1._shotsounds.Add((Object)(_getsoundid("rocket4")));
_sp1._shotsounds.Add((Object)(_getsoundid("rocket5")));
_sp1._shotsounds.Add((Object)(_getsoundid("rocket6")));
_sp1._explosionsounds.Add((Object)(_getsoundid("rocket_exp1245372")));
_sp1._explosionsounds.Add((Object)(_getsoundid("rocket2_exp1245372")));
 break;
case 4:
_g.DPS = 15000;
_g.FireSpeed = 7;
_g.ImageHeight = (int) ((90*_main._masterscaley));
_g.ImageWidth = (int) ((90*_main._masterscalex));
_g.PreferedTargetOffset = (int) (5);
_sp1._imageid = _getimageid("turret_laser1");
if (_sp1._imageid>-1) { 
_sp1._maxframes = _main._imageframes[_sp1._imageid];};
_sp1._shotsounds.Add((Object)(_getsoundid("lasershot1_164048_152322")));
_sp1._shotsounds.Add((Object)(_getsoundid("lasershot2_164048_152322")));
_sp1._shotsounds.Add((Object)(_getsoundid("lasershot3_164048_152322")));
_sp1._shotsounds.Add((Object)(_getsoundid("lasershot3_164048_1523220")));
 break;
case 5:
_g.DPS = 80000;
_g.FireSpeed = 10;
_g.ImageHeight = (int) ((90*_main._masterscaley));
_g.ImageWidth = (int) ((90*_main._masterscalex));
_g.PreferedTargetOffset = (int) (5);
_sp1._imageid = _getimageid("turret_light1");
if (_sp1._imageid>-1) { 
_sp1._maxframes = _main._imageframes[_sp1._imageid];};
_sp1._shotsounds.Add((Object)(_getsoundid("light_shot273471")));
_sp1._shotsounds.Add((Object)(_getsoundid("light2_shot273471")));
_g.SpecAmount = 30;
 break;
}
;
if (_main._kvs._containskey("GLOC:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_g.Location = (int) (Double.parseDouble(_main._kvs._getsimple("GLOC:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
if (_main._kvs._containskey("GSPEC:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
// ParseDecimal turns an empty or non-numeric bonus into 0 instead of throwing.
_g.SpecBonus = _parsedecimal(_main._kvs._getsimple("GSPEC:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
if (_main._kvs._containskey("GSPD:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_g.SpeedBonus = _parsedecimal(_main._kvs._getsimple("GSPD:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
if (_main._kvs._containskey("GDMG:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_g.DamageBonus = _parsedecimal(_main._kvs._getsimple("GDMG:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
_g.Image = _sp1;
// Writes at _guncount, not at _i, so that skipped entries leave no gaps.
_guns[_guncount] = _g;
_guncount = (int) (_guncount+1);
 };
 };
 }
};
 } 
       catch (Exception e390) {
			ba.setLastException(e390);
__c.LogImpl("020185378","Failed to load guns. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
// Stored quest values are matched by list position, so they only fit if _quests is in the same
// order as when it was saved; keys for positions beyond the list size are not read.
try {
_q = new quest();
{
final int step393 = 1;
final int limit393 = (int) (_quests.getSize()-1);
for (_i = (int) (0); (step393 > 0 && _i <= limit393) || (step393 < 0 && _i >= limit393); _i = ((int)(0 + _i + step393)) ) {
_q = (quest)(_quests.Get(_i));
if (_main._kvs._containskey("QBCL:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_q._hasbeencollected = _parsebool(_main._kvs._getsimple("QBCL:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
if (_main._kvs._containskey("QBCT:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_q._hasbeencompleted = _parsebool(_main._kvs._getsimple("QBCT:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
if (_main._kvs._containskey("QCT:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_q._pendingcollectiontimes = (int) (Double.parseDouble(_main._kvs._getsimple("QCT:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
if (_main._kvs._containskey("QPROG:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_q._progress = (long) (Double.parseDouble(_main._kvs._getsimple("QPROG:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
if (_main._kvs._containskey("QTLD:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_q._timelastdone = (long) (Double.parseDouble(_main._kvs._getsimple("QTLD:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
_quests.Set(_i,(Object)(_q));
 }
};
 } 
       catch (Exception e410) {
			ba.setLastException(e410);
__c.LogImpl("020185395","Failed to load quests. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
// More than 94 quests is treated as invalid: the event is logged and main's LoadQuests is queued
// to run after this method.
if (_quests.getSize()>94) { 
__c.LogImpl("020185398","Loaded quest size of "+__c.NumberFormat(_quests.getSize(),(int) (1),(int) (0))+" is not valid. Reloading defaults",0);
__c.CallSubDelayed(ba,_main.getObject(),"LoadQuests");
 };
try {
// The stored int arrays replace these fields as whole objects, so their lengths come from the
// store.
if (_main._kvs._containskey("UnlockedGuns")) { 
_unlockedguns = (int[])(_main._kvs._getobject("UnlockedGuns"));
 };
 } 
       catch (Exception e417) {
			ba.setLastException(e417);
__c.LogImpl("020185407","Failed to load unlocked guns. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
try {
if (_main._kvs._containskey("AdCounters")) { 
_adcounters = (int[])(_main._kvs._getobject("AdCounters"));
 };
 } 
       catch (Exception e423) {
			ba.setLastException(e423);
__c.LogImpl("020185415","Failed to load AdCounters. Description = "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
{
final int step429 = 1;
final int limit429 = (int) (31);
for (_i = (int) (0); (step429 > 0 && _i <= limit429) || (step429 < 0 && _i >= limit429); _i = ((int)(0 + _i + step429)) ) {
// Daily and member-daily flags are read per day index from the same keys that SaveDailyCollections
// writes.
if (_main._kvs._containskey("DailyDone:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_collecteddailies[_i] = (int)(Double.parseDouble(_main._kvs._getsimple("DailyDone:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
if (_main._kvs._containskey("MemberDailyDone:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
_collectedmemberdailies[_i] = (int)(Double.parseDouble(_main._kvs._getsimple("MemberDailyDone:"+__c.NumberFormat(_i,(int) (1),(int) (0)))));
 };
 }
};
{
final int step438 = 1;
final int limit438 = (int) (59);
for (_i = (int) (0); (step438 > 0 && _i <= limit438) || (step438 < 0 && _i >= limit438); _i = ((int)(0 + _i + step438)) ) {
if (_main._kvs._containskey("Milestone:"+__c.NumberFormat(_i,(int) (1),(int) (0)))) { 
// ParseBoolean is used here because it returns false for null or empty strings;
// SavePlayerMilestones writes only true milestones.
_unlockedmilestones[_i] = _parseboolean(_main._kvs._getsimple("Milestone:"+__c.NumberFormat(_i,(int) (1),(int) (0))));
 };
 }
};
// On a store without InstallDate, the current time is recorded as the install date.
if (_main._kvs._containskey("InstallDate")==__c.False) { 
_main._kvs._putsimple("InstallDate",__c.DateTime.getNow());
_savedata2(__c.True);
 };
// Keeps a player with no guns able to buy one: for example, money 2500 and 0 guns becomes 6000.
if (_currentmoney<6000 && _guncount<1) { 
_currentmoney = (long) (6000);
 };
// Setting this last enables SaveData2, so no save can run over a store that has only partly
// loaded.
_hasloaded = __c.True;
return "";
}
/**
 * Loads the existing "Tutorials" map, or starts a new one if none exists. It stores True under the
 * lower-cased name and writes the whole map back with putobject. It returns false if any step
 * throws and true otherwise.
 */
public boolean  _marktutorialshown(String _tutoriallevel) throws Exception{
Map _mp = null;
try {
_mp = new Map();
if (_main._kvs._containskey("Tutorials")==__c.True) { 
_mp = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_main._kvs._getobject("Tutorials"))));
if (_mp.ContainsKey((Object)(_tutoriallevel.toLowerCase()))) { 
_mp.Remove((Object)(_tutoriallevel.toLowerCase()));
 };
 }else {
_mp.Initialize();
 };
_mp.Put((Object)(_tutoriallevel.toLowerCase()),(Object)(__c.True));
_main._kvs._putobject("Tutorials",_mp.getObject());
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
if (true) return __c.False;
 };
if (true) return __c.True;
return false;
}
/**
 * Returns true for "1", or for TRUE or YES in any case; every other string, "0" and "false"
 * included, gives false.
 */
public boolean  _parsebool(String _s) throws Exception{
if ((_s.equals("1")) || (_s.toUpperCase().equals("TRUE")) || (_s.toUpperCase().equals("YES"))) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Null-safe version: null and empty strings give false, and otherwise the lower-cased value must
 * be "1", "true" or "yes".
 */
public boolean  _parseboolean(String _val) throws Exception{
boolean _result = false;
_result = __c.False;
if (_val== null) { 
if (true) return __c.False;};
if (_val.length()<1) { 
if (true) return __c.False;};
switch (BA.switchObjectToInt(_val.toLowerCase(),"1","true","yes")) {
case 0:
_result = __c.True;
 break;
case 1:
_result = __c.True;
 break;
case 2:
_result = __c.True;
 break;
default:
_result = __c.False;
 break;
}
;
if (true) return _result;
return false;
}
/**
 * Null, empty and non-numeric strings all return 0; for example, "2.5" gives 2.5 and "abc" gives
 * 0.
 */
public double  _parsedecimal(String _s) throws Exception{
double _result = 0;
_result = 0;
if (_s== null || _s.equals("")) { 
if (true) return 0;};
if (__c.IsNumber(_s)==__c.True) { 
_result = Double.parseDouble(_s);
 };
if (true) return _result;
return 0;
}
/**
 * Quick-save path for the map the player is on, at index _currentlevel-1, plus the build spots on
 * that level. Unlike SaveMaps, it does not write MLA. MUL is written only as "1", so an unlock is
 * never erased from the store here.
 */
public String  _savecurrentmap() throws Exception{
int _i = 0;
int _i2 = 0;
int _j = 0;
mapdetails _m = null;
main._bonus _b = null;
 // Level 9 is never saved as the current map
if (_currentlevel<1 || _currentlevel==9) { 
if (true) return "";};
_i = (int) ((_currentlevel-1));
_m = _unlockedmaps[_i];
_main._kvs._putsimple("MCW:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._currentwave);
_main._kvs._putsimple("MDB:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._dpsbonus);
_main._kvs._putsimple("MGL:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._gatelife);
_main._kvs._putsimple("MLO:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._lastofflinechecktime);
_main._kvs._putsimple("MOB:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._offlinebonus);
_main._kvs._putsimple("MOM:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._offlinemax);
_main._kvs._putsimple("MWP:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._waveprogress);
_main._kvs._putsimple("MWL:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._wavelength);
_main._kvs._putsimple("MRWL:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._remainingwaveticks);
_main._kvs._putsimple("MOT:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._offlinetime);
_main._kvs._putsimple("MOA:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_m._offlineamount);
if (_m._unlocked==__c.True) { 
_main._kvs._putsimple("MUL:"+BA.NumberToString(_i),"1");};
_i2 = (int) (0);
{
final int step14 = 1;
final int limit14 = (int) (_m._currentbonuses.getSize()-1);
for (_j = (int) (0); (step14 > 0 && _j <= limit14) || (step14 < 0 && _j >= limit14); _j = ((int)(0 + _j + step14)) ) {
// Expired bonuses are skipped and the saved ones are renumbered from 0 through a separate counter,
// so the numbering has no gaps.
_b = (main._bonus)(_m._currentbonuses.Get(_j));
 // Only bonuses that are still running are saved
if (_b.TicksLeft>0) { 
_main._kvs._putsimple("MB-t:"+__c.NumberFormat(_i,(int) (1),(int) (0))+":"+__c.NumberFormat(_i2,(int) (1),(int) (0)),_b.BonusType);
_main._kvs._putsimple("MB-a:"+__c.NumberFormat(_i,(int) (1),(int) (0))+":"+__c.NumberFormat(_i2,(int) (1),(int) (0)),_b.Amount);
_main._kvs._putsimple("MB-l:"+__c.NumberFormat(_i,(int) (1),(int) (0))+":"+__c.NumberFormat(_i2,(int) (1),(int) (0)),_b.TicksLeft);
_i2 = (int) (_i2+1);
 };
 }
};
// MBC is written even when no bonus was saved, so an earlier count can't bring expired bonuses
// back. LoadData2 reads that many entries, numbered from 0.
_main._kvs._putsimple("MBC:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_i2);
{
// Checks every build spot and saves those whose Level equals the current level, under their global
// index so that LoadData2 finds them.
final int step45 = 1;
final int limit45 = (int) (_buildspotcount-1);
for (_i2 = (int) (0); (step45 > 0 && _i2 <= limit45) || (step45 < 0 && _i2 >= limit45); _i2 = ((int)(0 + _i2 + step45)) ) {
if (_buildspots[_i2].Level==_currentlevel) { 
_main._kvs._putsimple("BSL:"+__c.NumberFormat(_i2,(int) (1),(int) (0)),_buildspots[_i2].IsLocked);
_main._kvs._putsimple("BHG:"+__c.NumberFormat(_i2,(int) (1),(int) (0)),_buildspots[_i2].HasGun);
_main._kvs._putsimple("BGI:"+__c.NumberFormat(_i2,(int) (1),(int) (0)),_buildspots[_i2].GunID);
 };
 }
};
return "";
}
/**
 * Writes day indexes 0..30, which are all 31 entries of both collection arrays.
 */
public String  _savedailycollections() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (30);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_main._kvs._putsimple("DailyDone:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_collecteddailies[_i]);
_main._kvs._putsimple("MemberDailyDone:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_collectedmemberdailies[_i]);
 }
};
return "";
}
/**
 * With _svplayer false this is a full save: stats, drones, specials, dailies, drone stats, guns,
 * every map, ad counters, quests and milestones. With _svplayer true it saves only the stats,
 * drone stats, the current map and ad counters.
 */
public String  _savedata2(boolean _svplayer) throws Exception{
 // Nothing is saved before the player data has been loaded
if (_hasloaded==__c.False) { 
if (true) return "";};
_saveplayerstats();
if (_svplayer==__c.False) { 
_savedrones();
_saveownedspecials();
_savedailycollections();
 };
_main._kvs._putsimple("TacticalDrone_Damage",_tacticaldrone_damage);
_main._kvs._putsimple("TacticalDrone_Speed",_tacticaldrone_speed);
_main._kvs._putsimple("TacticalDrone_Battery",_tacticaldrone_battery);
_main._kvs._putsimple("TacticalDrone_FlightSpeed",_tacticaldrone_flightspeed);
if (_svplayer==__c.False) { 
_saveguns();
_savemaps();}
else {
_savecurrentmap();};
_main._kvs._putobject("AdCounters",(Object)(_adcounters));
if (_svplayer==__c.False) { 
_saveplayerquests();};
if (_svplayer==__c.False) { 
_saveplayermilestones();};
return "";
}
public String  _savedrones() throws Exception{
// Stores the drone list as one object, which LoadData2 wraps back into a List.
_main._kvs._putobject("Drones",(Object)(_drones.getObject()));
return "";
}
/**
 * Writes GunCount, the unlocked-guns array (only if it is non-empty) and six keys per gun for
 * indexes 0.._guncount-1. The three bonus values are written with putdouble, and LoadData2 reads
 * them with ParseDecimal.
 */
public String  _saveguns() throws Exception{
int _i = 0;
_main._kvs._putsimple("GunCount",_guncount);
if (_unlockedguns.length>0) { 
_main._kvs._putobject("UnlockedGuns",(Object)(_unlockedguns));};
{
final int step4 = 1;
final int limit4 = (int) (_guncount-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_main._kvs._putsimple("GTYPE:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_guns[_i].GunType);
_main._kvs._putsimple("GLVL:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_guns[_i].Level);
_main._kvs._putsimple("GLOC:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_guns[_i].Location);
_main._kvs._putdouble("GSPEC:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_guns[_i].SpecBonus);
_main._kvs._putdouble("GSPD:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_guns[_i].SpeedBonus);
_main._kvs._putdouble("GDMG:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_guns[_i].DamageBonus);
 }
};
return "";
}
/**
 * Writes the per-map keys for every entry of _unlockedmaps, including MLA, and then all
 * _buildspotcount build spots. Only running bonuses are saved, renumbered from 0, and MBC records
 * how many were written.
 */
public String  _savemaps() throws Exception{
int _i = 0;
int _i2 = 0;
int _count = 0;
String _key = "";
main._bonus _b = null;
{
final int step1 = 1;
final int limit1 = (int) (_unlockedmaps.length-1);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_key = __c.NumberFormat(_i,(int) (1),(int) (0));
_main._kvs._putsimple("MCW:"+_key,_unlockedmaps[_i]._currentwave);
_main._kvs._putsimple("MDB:"+_key,_unlockedmaps[_i]._dpsbonus);
_main._kvs._putsimple("MGL:"+_key,_unlockedmaps[_i]._gatelife);
_main._kvs._putsimple("MLO:"+_key,_unlockedmaps[_i]._lastofflinechecktime);
_main._kvs._putsimple("MOB:"+_key,_unlockedmaps[_i]._offlinebonus);
_main._kvs._putsimple("MOM:"+_key,_unlockedmaps[_i]._offlinemax);
_main._kvs._putsimple("MWP:"+_key,_unlockedmaps[_i]._waveprogress);
_main._kvs._putsimple("MWL:"+_key,_unlockedmaps[_i]._wavelength);
_main._kvs._putsimple("MRWL:"+_key,_unlockedmaps[_i]._remainingwaveticks);
_main._kvs._putsimple("MOT:"+_key,_unlockedmaps[_i]._offlinetime);
_main._kvs._putsimple("MOA:"+_key,_unlockedmaps[_i]._offlineamount);
_main._kvs._putsimple("MLA:"+_key,_unlockedmaps[_i]._lastactivetime);
if (_unlockedmaps[_i]._unlocked==__c.True) { 
_main._kvs._putsimple("MUL:"+_key,"1");};
_count = (int) (0);
{
final int step27 = 1;
final int limit27 = (int) (_unlockedmaps[_i]._currentbonuses.getSize()-1);
for (_i2 = (int) (0); (step27 > 0 && _i2 <= limit27) || (step27 < 0 && _i2 >= limit27); _i2 = ((int)(0 + _i2 + step27)) ) {
_b = (main._bonus)(_unlockedmaps[_i]._currentbonuses.Get(_i2));
 // Only bonuses that are still running are saved
if (_b.TicksLeft>0) { 
_main._kvs._putsimple("MB-t:"+_key+":"+__c.NumberFormat(_count,(int) (1),(int) (0)),_b.BonusType);
_main._kvs._putsimple("MB-a:"+_key+":"+__c.NumberFormat(_count,(int) (1),(int) (0)),_b.Amount);
_main._kvs._putsimple("MB-l:"+_key+":"+__c.NumberFormat(_count,(int) (1),(int) (0)),_b.TicksLeft);
_count = (int) (_count+1);
 };
 }
};
_main._kvs._putsimple("MBC:"+_key,_count);
 }
};
_main._kvs._putsimple("BuildSpotCount",_buildspotcount);
{
final int step36 = 1;
final int limit36 = (int) (_buildspotcount-1);
for (_i = (int) (0); (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_main._kvs._putsimple("BSL:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_buildspots[_i].IsLocked);
_main._kvs._putsimple("BHG:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_buildspots[_i].HasGun);
_main._kvs._putsimple("BGI:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_buildspots[_i].GunID);
 }
};
return "";
}
/**
 * Writes all 100 owned-special counts, zeros included.
 */
public String  _saveownedspecials() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (99);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_main._kvs._putsimple("OwnedSpecial:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_ownedspecials[_i]);
 }
};
return "";
}
/**
 * Only true milestones are written, so once a milestone is stored as true, clearing it in memory
 * does not change the store.
 */
public String  _saveplayermilestones() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (59);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
if (_unlockedmilestones[_i]==__c.True) { 
_main._kvs._putsimple("Milestone:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_unlockedmilestones[_i]);
 };
 }
};
return "";
}
/**
 * Quests are saved by list position, the same positions LoadData2 uses to match them back.
 */
public String  _saveplayerquests() throws Exception{
int _i = 0;
quest _q = null;
_q = new quest();
{
final int step2 = 1;
final int limit2 = (int) (_quests.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_q = (quest)(_quests.Get(_i));
_main._kvs._putsimple("QBCL:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_q._hasbeencollected);
_main._kvs._putsimple("QBCT:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_q._hasbeencompleted);
_main._kvs._putsimple("QCT:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_q._pendingcollectiontimes);
_main._kvs._putsimple("QPROG:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_q._progress);
_main._kvs._putsimple("QTLD:"+__c.NumberFormat(_i,(int) (1),(int) (0)),_q._timelastdone);
 }
};
return "";
}
public String  _saveplayerstats() throws Exception{
_main._kvs._putsimple("LastQuestUpdateTime",_lastquestupdatetime);
// Stamps the current time, which LoadData2 uses to work out offline time and whether a new day has
// begun.
_main._kvs._putsimple("LastTimePlayed",__c.DateTime.getNow());
_main._kvs._putsimple("HasPlayed",_hasplayed);
_main._kvs._putsimple("DaysInARow",_daysinarow);
// Skipping level 9 leaves the previous CurrentLevel in the store, which matches LoadData2 turning
// a loaded 9 into 1.
if (_currentlevel!=9) { 
_main._kvs._putsimple("CurrentLevel",_currentlevel);};
_main._kvs._putsimple("MaxMap",_maxmap);
_main._kvs._putsimple("CurrentMoney",_currentmoney);
_main._kvs._putsimple("CurrentGems",_currentgems);
_main._kvs._putsimple("InsaneTokens",_insanetokens);
_main._kvs._putsimple("DroppedLootCounter",_droppedlootcounter);
_main._kvs._putsimple("MembershipExpDate",_membershipexpdate);
_main._kvs._putsimple("BoostsWeekCounter",_boostsweekcounter);
_main._kvs._putsimple("PackagesDailyCounter",_packagesdailycounter);
_main._kvs._putsimple("PackagesWeeklyCounter",_packagesweeklycounter);
_main._kvs._putsimple("CurrentInsaneLevel",_main._currentinsanelevel);
_main._kvs._putsimple("InsaneTicksRemaining",_main._insaneticksremaining);
// The language and the insane-mode values come from main's fields, which LoadData2 also restores
// into main.
_main._kvs._putsimple("Lang",_main._currentlanguage);
_main._kvs._putsimple("AdReward1Counter",_adreward1counter);
_main._kvs._putsimple("AdReward1Type",_adreward1type);
_main._kvs._putsimple("AdReward1Available",_adreward1available);
_main._kvs._putsimple("AdReward2Counter",_adreward2counter);
_main._kvs._putsimple("AdReward2Type",_adreward2type);
_main._kvs._putsimple("AdReward2Available",_adreward2available);
_main._kvs._putsimple("AdReward3Counter",_adreward3counter);
_main._kvs._putsimple("AdReward3Type",_adreward3type);
_main._kvs._putsimple("AdReward3Available",_adreward3available);
_main._kvs._putsimple("NumberParts",_numberparts);
_main._kvs._putsimple("NumberEngines",_numberengines);
_main._kvs._putsimple("NumberCircuits",_numbercircuits);
_main._kvs._putsimple("NumberCPUs",_numbercpus);
_main._kvs._putsimple("CurrentEnergy",_currentenergy);
return "";
}
/**
 * Replaces the map entry with the given object, keeping a reference rather than a copy; an index
 * at or beyond the array length is ignored.
 */
public String  _setleveldetails(int _indexid,mapdetails _m) throws Exception{
if (_indexid<_unlockedmaps.length) { 
_unlockedmaps[_indexid] = _m;
 };
return "";
}
}
