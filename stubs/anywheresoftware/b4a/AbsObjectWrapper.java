// Stand-in for B4A's runtime class AbsObjectWrapper (not served by any registry): a wrapper around
// one object, as the collections and drawables use it.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Returns the wrapper holding the object, or null for a null object. */
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        if (object == null)
            return null;
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }
}
