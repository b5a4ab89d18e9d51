package br.com.zenreren.stickers.gratitude;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Opened by the starter's Application_Error: says that an error happened and shows the collected
 * log (starter._logbuffer, which ends with the error's stack trace). Plain views, so it does not
 * depend on the part that failed.
 */
public class msgerro extends Activity {

    public static Class<?> getObject() {
        return msgerro.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("Ocorreu um erro no aplicativo.");
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        panel.addView(title);
        TextView log = new TextView(this);
        log.setText(starter._logbuffer != null && starter._logbuffer.IsInitialized() ? starter._logbuffer.ToString() : "");
        log.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(log);
        panel.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(panel);
    }
}
