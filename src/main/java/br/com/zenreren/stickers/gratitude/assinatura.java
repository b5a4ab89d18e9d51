/*
 * Screen that loads the layassina layout into a root panel and forwards each of its four button
 * clicks to the main page object. The activity's own BA is its events target, so the
 * `_<button>_click` methods receive the layout's click events. Each handler reaches `pagemain`
 * through `b4xpages._mainpage`, so the pages started by main must exist before any button is
 * tapped.
 */
package br.com.zenreren.stickers.gratitude;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * "Remover Anúncios" (layout layassina): its buttons run the main page's purchase subs: buy,
 * price, restore a purchase, and the e-mail asking for the paid version.
 */
public class assinatura extends Activity {
    BA activityBA;
    public ButtonWrapper _btncomprar = null;
    public ButtonWrapper _btnpreco = null;
    public ButtonWrapper _btnrestaurar = null;
    public ButtonWrapper _btnemail = null;

    public static Class<?> getObject() {
        return assinatura.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA = new BA(this, null, null, "br.com.zenreren.stickers.gratitude",
                "br.com.zenreren.stickers.gratitude.assinatura");
        // Events from views in the loaded layout are raised on this activity, where the click subs
        // are defined.
        activityBA.eventsTarget = this;
        // Registers this class's methods so the `_btn..._click` subs can be found by name.
        activityBA.loadHtSubs(assinatura.class);
        PanelWrapper root = new PanelWrapper();
        root.Initialize(activityBA, "");
        setContentView((View) root.getObject());
        try {
            // Runs after `setContentView`, so the layout is loaded into a panel that is already on
            // screen; a failure is rethrown unchecked because `onCreate` cannot throw checked
            // exceptions.
            root.LoadLayout("layassina", activityBA);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Goes through the static manager that main creates, so this only works after main has started
     * the pages.
     */
    private pagemain mainPage() {
        return b4xpages._mainpage(activityBA)._pagemain;
    }

    public void _btncomprar_click() throws Exception {
        mainPage()._rmv();
    }

    public void _btnpreco_click() throws Exception {
        mainPage().loadInventory();
    }

    public void _btnrestaurar_click() throws Exception {
        mainPage()._reativarcompra();
    }

    public void _btnemail_click() throws Exception {
        mainPage()._email_versaopaga();
    }
}
