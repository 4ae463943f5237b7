// Stand-in for B4A's runtime class B4AClass (not served by any registry): the base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getActivityBA() {
            return ba;
        }
    }
}
