/*
 * Tracks registered pages, keeps the stack of shown pages, and drives their lifecycle events.
 * `addPage` registers each page under a lower-case id. `showPage` and `closePage` change the stack
 * and call `disappear` and `appear`, which show and hide each page's root panel and raise events
 * on that page's BA. A root is created lazily the first time its page appears. `backPressed` asks
 * the top page through `B4XPage_CloseRequest` and closes it on a true, a null, or a resumable sub
 * that completes with true. Closing the last page finishes the activity.
 */
package br.com.zenreren.stickers.gratitude;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the pages and the stack of shown pages. Each page gets a full-size root panel in the
 * activity's panel and, raised on its own BA: B4XPage_Created(root) once, B4XPage_Appear /
 * B4XPage_Disappear as it comes on top or leaves, and B4XPage_CloseRequest on the back key.
 */
public class b4xpagesmanager {
    /**
     * When true, each raised event is logged with the id the page was added under.
     */
    public boolean _logevents = false;
    /** Fade-in time of a page coming on top, in ms; pages come on at once (the app sets 0). */
    public int _transitionanimationduration = 0;
    public b4xmainpage _mainpage = null;
    private final Activity activity;
    private final BA activityBA;
    private final B4XViewWrapper parent;
    /**
     * Keyed by lower-case id; `ids` maps each page back to its id as given, for logging.
     */
    private final HashMap<String, Object> pages = new HashMap<>();
    private final HashMap<Object, String> ids = new HashMap<>();
    private final HashMap<Object, B4XViewWrapper> roots = new HashMap<>();
    /**
     * The last element is the page on screen, and each page appears in the stack at most once.
     */
    private final ArrayList<Object> stack = new ArrayList<>();

    public b4xpagesmanager(Activity activity, BA activityBA, B4XViewWrapper parent) {
        this.activity = activity;
        this.activityBA = activityBA;
        this.parent = parent;
    }

    void addPage(String id, Object page) {
        // Adding a second page under the same id, ignoring case, replaces the first in the lookup.
        pages.put(id.toLowerCase(), page);
        ids.put(page, id);
    }

    private Object raise(Object page, String event, Object... params) throws Exception {
        if (_logevents) {
            BA.LogInfo("*** " + ids.get(page) + ": " + event);
        }
        // Returns whatever the page's sub returns, which `backPressed` reads as the close answer.
        return ((B4AClass.ImplB4AClass) page).getBA().raiseEvent(null, event.toLowerCase(), params);
    }

    private Object top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * With stack [A, B], showing A hides B, reorders the stack to [B, A] and shows A; with
     * `removePrevious` the stack becomes just [A]. Showing the page already on top raises nothing.
     */
    void showPage(String id, boolean removePrevious) throws Exception {
        Object page = pages.get(id.toLowerCase());
        Object current = top();
        if (current != null && current != page) {
            disappear(current);
        }
        if (removePrevious) {
            stack.clear();
        }
        // Removing before adding moves an already stacked page to the top instead of listing it
        // twice.
        stack.remove(page);
        stack.add(page);
        if (current != page) {
            appear(page);
        }
    }

    void closePage(Object page) throws Exception {
        // Closing a page that is not on the stack does nothing.
        int index = stack.indexOf(page);
        if (index < 0) {
            return;
        }
        boolean wasTop = index == stack.size() - 1;
        // Only the top page is visible, so only it gets `B4XPage_Disappear`; with stack [A, B, C],
        // closing B just leaves [A, C] with no events.
        if (wasTop) {
            disappear(page);
        }
        stack.remove(index);
        if (stack.isEmpty()) {
            activity.finish();
        } else if (wasTop) {
            // The page now on top is shown again and gets `B4XPage_Appear`.
            appear(top());
        }
    }

    private void appear(Object page) throws Exception {
        B4XViewWrapper root = roots.get(page);
        boolean created = root != null;
        if (!created) {
            root = B4XViewWrapper.XUI.CreatePanel(activityBA, "");
            // The root covers 100% of the width and height of the activity's panel, starting at
            // its top-left corner.
            parent.AddView((View) root.getObject(), 0, 0, Common.PerXToCurrent(100, activityBA),
                    Common.PerYToCurrent(100, activityBA));
            roots.put(page, root);
        }
        View view = (View) root.getObject();
        view.setVisibility(View.VISIBLE);
        // Puts this root above the other pages' roots in the shared parent.
        view.bringToFront();
        if (!created) {
            // On a page's first showing, `B4XPage_Created` is raised before `B4XPage_Appear`, with
            // the root already visible.
            raise(page, "B4XPage_Created", root);
        }
        raise(page, "B4XPage_Appear");
    }

    private void disappear(Object page) throws Exception {
        raise(page, "B4XPage_Disappear");
        ((View) roots.get(page).getObject()).setVisibility(View.GONE);
    }

    /** Back key: asks the top page; a page without B4XPage_CloseRequest closes. */
    void backPressed() throws Exception {
        Object page = top();
        if (page == null) {
            activity.finish();
            return;
        }
        // A false answer, or any other value, leaves the page open.
        Object answer = raise(page, "B4XPage_CloseRequest");
        if (answer instanceof Common.ResumableSubWrapper) {
            // The wait runs on the page's own BA, where the page's resumable sub completes.
            new ResumableSub_CloseRequest(this, page, answer).resume(((B4AClass.ImplB4AClass) page).getBA(), null);
        } else if (answer == null || Boolean.TRUE.equals(answer)) {
            closePage(page);
        }
    }

    /** Waits for the page's close request to complete; true closes the page. */
    public static class ResumableSub_CloseRequest extends BA.ResumableSub {
        b4xpagesmanager parent;
        Object page;
        Object request;

        public ResumableSub_CloseRequest(b4xpagesmanager parent, Object page, Object request) {
            this.parent = parent;
            this.page = page;
            this.request = request;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The first call registers a wait for the request's "complete" event; the second call
            // receives its result.
            if (state == 0) {
                state = 1;
                Common.WaitFor("complete", ba, this, request);
                return;
            }
            state = -1;
            // Only a true result closes the page; by then it may no longer be on top, and
            // `closePage` handles that case.
            if (Boolean.TRUE.equals(result[0])) {
                parent.closePage(page);
            }
        }
    }
}
