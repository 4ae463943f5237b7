package com.dratatec.zombiealley;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The key/value store behind main._kvs, kept in one file: _initialize reads the file back, and
 * every put writes the whole store through to it. Simple values are kept as their text, objects
 * (int[], a List's or a Map's inner object) as they are.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public java.io.File _file = null;
    public java.util.HashMap<String, Object> _store = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dratatec.zombiealley.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", keyvaluestore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
_file = null;
_store = new java.util.HashMap<String, Object>();
return "";
}
public boolean  _containskey(String _key) throws Exception{
return _store.containsKey(_key);
}
public Object  _getobject(String _key) throws Exception{
return _store.get(_key);
}
/**
 * The stored text, or null when the key is missing.
 */
public String  _getsimple(String _key) throws Exception{
return (String)(_store.get(_key));
}
@SuppressWarnings("unchecked")
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_file = new java.io.File(_dir, _filename);
if (_file.exists()) { 
try (java.io.ObjectInputStream _in = new java.io.ObjectInputStream(new java.io.FileInputStream(_file))) {
_store = (java.util.HashMap<String, Object>)(_in.readObject());
}
 };
return "";
}
public String  _putdouble(String _key,double _value) throws Exception{
return _putobject(_key,(Object)(BA.ObjectToString(_value)));
}
public String  _putobject(String _key,Object _value) throws Exception{
_store.put(_key, _value);
try (java.io.ObjectOutputStream _out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(_file))) {
_out.writeObject(_store);
}
return "";
}
public String  _putsimple(String _key,Object _value) throws Exception{
return _putobject(_key,(Object)(BA.ObjectToString(_value)));
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
