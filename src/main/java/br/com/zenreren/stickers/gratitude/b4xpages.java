package br.com.zenreren.stickers.gratitude;

import anywheresoftware.b4a.BA;

/**
 * The app's pages inside the one activity `main`, which creates the manager when it starts the
 * pages. Page ids are not case sensitive.
 */
public class b4xpages {
    static b4xpagesmanager _manager = null;

    public static b4xpagesmanager _getmanager(BA ba) {
        return _manager;
    }

    public static String _addpage(BA ba, String id, Object page) {
        _manager.addPage(id, page);
        return "";
    }

    /** Shows the page on top of the current one (created on its first showing). */
    public static String _showpage(BA ba, String id) throws Exception {
        _manager.showPage(id, false);
        return "";
    }

    /** Shows the page as the only one: back from it closes the app. */
    public static String _showpageandremovepreviouspages(BA ba, String id) throws Exception {
        _manager.showPage(id, true);
        return "";
    }

    /** Closes the page: the one below appears again; closing the last page finishes the activity. */
    public static String _closepage(BA ba, Object page) throws Exception {
        _manager.closePage(page);
        return "";
    }

    public static b4xmainpage _mainpage(BA ba) {
        return _manager._mainpage;
    }
}
