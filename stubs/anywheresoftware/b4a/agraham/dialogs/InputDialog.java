// Stand-in for the Basic4Android runtime's InputDialog library: written from this app's callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** A dialog with one text field; the answer comes as "dialog_result" (DialogResponse), then Input holds the text. */
public class InputDialog {
    private EditText edit;

    public String getInput() {
        return edit == null ? "" : edit.getText().toString();
    }

    /** Shows the dialog (empty button text: no button); the returned dialog is the event's sender. */
    public Object ShowAsync(String prompt, String title, String positive, String cancel, String negative, BA ba,
                            Bitmap icon, boolean cancelable) {
        edit = new EditText(ba.activity != null ? ba.activity : ba.context);
        edit.setSingleLine();
        return Common.showDialog(ba, prompt, title, positive, cancel, negative, icon, cancelable, edit, "dialog_result");
    }
}
