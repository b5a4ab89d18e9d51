/*
 * Page object driven by b4xpages: _initialize prepares it, _b4xpage_created loads its layout into
 * the root, the button closes it, and _b4xpage_disappear records the flag in the main page's
 * store.
 */
package br.com.zenreren.stickers.gratitude;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Onboarding page "Page_Abertura" (layout layonboard). Once the user has been through it (its
 * button, or back), "show_onboard" is stored true so the main page does not open it again.
 */
public class pageabertura extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public B4XViewWrapper _root = null;
    public ButtonWrapper _btncomecar = null;

    public Object _initialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.stickers.gratitude.pageabertura");
            // The sub table is loaded by the first instance and kept static, so later instances
            // reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs on each call, even when ba already exists, and resets the view fields.
        _class_globals();
        return this;
    }

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _btncomecar = new ButtonWrapper();
        return "";
    }

    public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
        _root = root1;
        _root.LoadLayout("layonboard", ba);
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        // Runs each time the page disappears, however it was left, and stores a Boolean.
        b4xpages._mainpage(ba)._kvs._put("show_onboard", true);
        return "";
    }

    public String _btncomecar_click() throws Exception {
        // Closing the page leads to _b4xpage_disappear above.
        b4xpages._closepage(ba, this);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
