// Stand-in for the Basic4Android runtime's class-instance base: written from this app's callers.
package anywheresoftware.b4a;

/** An instance of one of the app's classes; ImplB4AClass holds its BA (set by its _initialize). */
public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        /** True once _initialize has given the instance its BA. */
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
