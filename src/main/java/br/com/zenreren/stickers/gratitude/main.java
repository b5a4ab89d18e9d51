package br.com.zenreren.stickers.gratitude;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.nio.charset.StandardCharsets;

/**
 * The launcher activity and the program's start: sets up the process, starts the starter
 * service and, once it has been created, the pages (b4xmainpage shown as "MainPage").
 */
public class main extends Activity {
    private static final String PKG = "br.com.zenreren.stickers.gratitude";
    public static BA processBA;
    static main mostCurrent;
    private static boolean processGlobalsDone = false;
    BA activityBA;

    public static Class<?> getObject() {
        return main.class;
    }

    /** Runs every module's _process_globals, once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsDone) {
            return;
        }
        processGlobalsDone = true;
        try {
            starter._process_globals();
            funcoes._process_globals();
            firebasemessaging._process_globals();
            xuiviewsutils._process_globals();
            scalexy._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Text the code keeps as bytes: returned as it is (UTF-8), not decoded; the key is unused. */
    public static String decodeString(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, PKG, PKG + ".main");
            initializeProcessGlobals();
            processBA.loadHtSubs(main.class);
        }
        activityBA = new BA(this, null, null, PKG, PKG + ".main");
        activityBA.eventsTarget = this;
        activityBA.loadHtSubs(main.class);
        final B4XViewWrapper root = B4XViewWrapper.XUI.CreatePanel(activityBA, "");
        setContentView((View) root.getObject());
        ServiceHelper.StarterHelper.startFromActivity(this, processBA, new Runnable() {
            @Override
            public void run() {
                startPages(root);
            }
        }, false);
    }

    private void startPages(B4XViewWrapper root) {
        try {
            b4xpages._manager = new b4xpagesmanager(this, activityBA, root);
            b4xmainpage mainPage = new b4xmainpage();
            b4xpages._manager._mainpage = mainPage;
            mainPage._initialize(activityBA);
            b4xpages._addpage(activityBA, "MainPage", mainPage);
            b4xpages._showpage(activityBA, "MainPage");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Back goes to the top page's B4XPage_CloseRequest. */
    @Override
    public void onBackPressed() {
        if (b4xpages._manager == null) {
            super.onBackPressed();
            return;
        }
        try {
            b4xpages._manager.backPressed();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BA.onActivityResult(requestCode, resultCode, data);
    }

    /** Menu "Reiniciar o App": the activity is finished and started again. */
    public static String _restart_activity() throws Exception {
        Activity activity = mostCurrent;
        activity.finish();
        activity.startActivity(new Intent(activity, main.class));
        return "";
    }

    /** A purchase confirmed by the starter service: handled by the main page. */
    public static String _confirmacompra() throws Exception {
        return b4xpages._mainpage(processBA)._pagemain._confirmacompra();
    }
}
