// Stand-in for the Basic4Android runtime's LayoutValues: written from this app's callers.
package anywheresoftware.b4a.keywords;

/** Screen size in pixels and scale (density; 1 = 160 dpi). */
public class LayoutValues {
    public int Width, Height;
    public float Scale;

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (Scale * 160) + " dpi)";
    }
}
