// Stand-in for the runtime's date utilities module: written from this app's callers, which only
// declare fields of this type.
package b4a.example;

public class dateutils {
}
