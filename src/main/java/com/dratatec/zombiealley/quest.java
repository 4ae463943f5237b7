/*
 * Holds one quest record: its type, repeat interval, description, progress toward a required
 * amount, a prerequisite quest, completion and collection flags, and an array of rewards.
 * _initialize first runs _class_globals through innerInitialize. It then sets -1 in the type,
 * interval, requirement type, required amount and prerequisite fields, and sets the member bonus
 * to 2. The class stores data only and has no quest logic of its own.
 */
package com.dratatec.zombiealley;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class quest extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public int _qtype = 0;
    public int _interval = 0;
    public long _timelastdone = 0L;
    public String _description = "";
    public long _progress = 0L;
    public int _requirementtype = 0;
    public long _required = 0L;
    public int _memberbonus = 0;
    public int _requirescompletionof = 0;
    public boolean _hasbeencompleted = false;
    public boolean _hasbeencollected = false;
    public boolean _hideaftercompletion = false;
    public int _pendingcollectiontimes = 0;
    public main._reward[] _rewards = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only if this instance lacks one, and fills the static sub table on the
     * class's first use; the field reset through _class_globals runs on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.quest");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", quest.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
_qtype = 0;
_interval = 0;
_timelastdone = 0L;
_description = "";
_progress = 0L;
_requirementtype = 0;
_required = 0L;
_memberbonus = 0;
_requirescompletionof = 0;
_hasbeencompleted = false;
_hasbeencollected = false;
_hideaftercompletion = false;
_pendingcollectiontimes = 0;
// The array has length 0, so the fill loop below runs no iterations and the quest starts with no
// rewards.
_rewards = new main._reward [0];
{
int length = _rewards.length;
for (int i = 0;i < length;i++) {
_rewards[i] = new main._reward();
}
}
return "";
}
/**
 * Must be called before the fields are used, since the reset in innerInitialize happens first and
 * would overwrite values set earlier.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_qtype = (int) (-1);
_interval = (int) (-1);
_timelastdone = (long) (0);
_description = "";
_progress = (long) (0);
_requirementtype = (int) (-1);
_required = (long) (-1);
_memberbonus = (int) (2);
_requirescompletionof = (int) (-1);
_hasbeencompleted = __c.False;
_hasbeencollected = __c.False;
_hideaftercompletion = __c.False;
_pendingcollectiontimes = (int) (0);
// This replaces the empty array from _class_globals with another empty array, so rewards are
// present only if they are assigned after this call.
_rewards = new main._reward [0];
{
int length = _rewards.length;
for (int i = 0;i < length;i++) {
_rewards[i] = new main._reward();
}
}
return "";
}
/**
 * Records the sender and returns SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
