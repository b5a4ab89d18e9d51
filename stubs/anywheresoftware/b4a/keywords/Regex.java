// Stand-in for the Basic4Android runtime's Regex keyword: written from this app's callers.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** The parts of text between matches of pattern (trailing empty parts dropped). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
