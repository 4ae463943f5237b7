package com.dratatec.zombiealley;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The launcher activity. It holds the process globals and the types that the game's classes share,
 * the image and sound registries, and starts the player: a new player, the default quests, then
 * the saved data. Pausing saves everything.
 */
public class main extends android.app.Activity{
public static BA processBA;
public static main mostCurrent;
public static Common __c = null;
public static keyvaluestore _kvs = null;
public static clsplayer _player = null;
public static String[] _imagenames = null;
public static int[] _imageframes = null;
public static String[] _soundnames = null;
public static int[] _soundids = null;
public static android.media.SoundPool _soundpool = null;
public static float _masterscalex = 0f;
public static float _masterscaley = 0f;
public static int _currentinsanelevel = 0;
public static int _attackdroneticksleft = 0;
public static long _insaneticksremaining = 0L;
public static String _currentlanguage = "";

public static class _reward{
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
}
}
public static class _bonus{
public boolean IsInitialized;
public int BonusType;
public int Amount;
public long TicksLeft;
public void Initialize() {
IsInitialized = true;
BonusType = 0;
Amount = 0;
TicksLeft = 0L;
}
}
public static class _imagedetails{
public boolean IsInitialized;
public int Frame;
public int MaxFrames;
public void Initialize() {
IsInitialized = true;
Frame = 0;
MaxFrames = 0;
}
}
public static class _gunlocations{
public boolean IsInitialized;
public int Level;
public boolean IsLocked;
public boolean HasGun;
public int GunID;
public void Initialize() {
IsInitialized = true;
Level = 0;
IsLocked = false;
HasGun = false;
GunID = 0;
}
}
public static class _gun{
public boolean IsInitialized;
public int GunType;
public int Level;
public int Location;
public double DPS;
public double SpecAmount;
public double FireSpeed;
public int ImageHeight;
public int ImageWidth;
public int PreferedTargetOffset;
public double SpecBonus;
public double SpeedBonus;
public double DamageBonus;
public sprite Image;
public void Initialize() {
IsInitialized = true;
GunType = 0;
Level = 0;
Location = 0;
DPS = 0;
SpecAmount = 0;
FireSpeed = 0;
ImageHeight = 0;
ImageWidth = 0;
PreferedTargetOffset = 0;
SpecBonus = 0;
SpeedBonus = 0;
DamageBonus = 0;
Image = null;
}
}
public static class _rotationresult{
public boolean IsInitialized;
public float NewRotation;
public boolean NeedsMore;
public void Initialize() {
IsInitialized = true;
NewRotation = 0f;
NeedsMore = false;
}
}

public static Class<?> getObject() {
return main.class;
}

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
processBA = new BA(null, null, null, "com.dratatec.zombiealley.main");
try {
_process_globals();
_activity_create(true);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
@Override
public void onPause() {
super.onPause();
try {
_activity_pause(isFinishing());
} catch (Exception e) {
throw new RuntimeException(e);
}
}

/**
 * Sizes in dip are multiplied by the master scale to give pixels. The player gets its defaults, then
 * the default quests, then the saved data, which applies quest state only to quests in the list.
 */
public String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
java.util.List<String> _lines = null;
String[] _parts = null;
_masterscalex = getResources().getDisplayMetrics().density;
_masterscaley = _masterscalex;
_kvs._initialize(processBA,getFilesDir().getAbsolutePath(),"player.dat");
// The image registry: a name and a frame count a line.
_lines = _readassetlines("images.txt");
_imagenames = new String[_lines.size()];
_imageframes = new int[_lines.size()];
for (_i = 0; _i < _lines.size(); _i++) {
_parts = _lines.get(_i).split(" ");
_imagenames[_i] = _parts[0];
_imageframes[_i] = Integer.parseInt(_parts[1]);
}
// The sound registry: every file of the sounds folder, loaded under its name without the ending.
_soundnames = getAssets().list("sounds");
_soundids = new int[_soundnames.length];
_soundpool = new android.media.SoundPool.Builder().setMaxStreams(4).build();
for (_i = 0; _i < _soundnames.length; _i++) {
try (android.content.res.AssetFileDescriptor _fd = getAssets().openFd("sounds/"+_soundnames[_i])) {
_soundids[_i] = _soundpool.load(_fd,1);
}
_soundnames[_i] = _soundnames[_i].substring(0,_soundnames[_i].lastIndexOf("."));
}
_player._initialize(processBA);
_loadquests();
_player._loaddata2();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_player._savedata2(__c.False);
return "";
}
/**
 * The image's index in the registry, or -1 when it isn't registered.
 */
public static int  _getimageid(String _name) throws Exception{
return java.util.Arrays.asList(_imagenames).indexOf(_name);
}
/**
 * The sound's index in the registry, or -1 when it is missing.
 */
public static int  _getsoundid(String _name) throws Exception{
return java.util.Arrays.asList(_soundnames).indexOf(_name);
}
/**
 * Rebuilds the player's quests with the defaults, a quest's description a line.
 */
public static String  _loadquests() throws Exception{
quest _q = null;
_player._quests.Initialize();
for (String _description : _readassetlines("quests.txt")) {
_q = new quest();
_q._initialize(processBA);
_q._description = _description;
_player._quests.Add((Object)(_q));
}
return "";
}
public static String  _playsound(String _name) throws Exception{
int _id = _getsoundid(_name);
if (_id>-1) { 
_soundpool.play(_soundids[_id],1,1,1,0,1);
 };
return "";
}
public static String  _process_globals() throws Exception{
_kvs = new keyvaluestore();
_player = new clsplayer();
_imagenames = null;
_imageframes = null;
_soundnames = null;
_soundids = null;
_soundpool = null;
_masterscalex = 0f;
_masterscaley = 0f;
_currentinsanelevel = 0;
_attackdroneticksleft = 0;
_insaneticksremaining = 0L;
_currentlanguage = "";
return "";
}
public static java.util.List<String>  _readassetlines(String _name) throws Exception{
java.util.List<String> _lines = new java.util.ArrayList<String>();
try (java.io.BufferedReader _reader = new java.io.BufferedReader(new java.io.InputStreamReader(mostCurrent.getAssets().open(_name), "UTF-8"))) {
String _line;
while ((_line = _reader.readLine()) != null) {
if (_line.trim().length()>0) { 
_lines.add(_line.trim());
 };
}
}
return _lines;
}
/**
 * Gives the player a fresh, initialized Drones list and saves it.
 */
public static String  _setupdefaultdrones() throws Exception{
_player._drones = new List();
_player._drones.Initialize();
_player._savedrones();
return "";
}
}
