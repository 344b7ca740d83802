/*
 * Plain holder: the constructor sets only the dialog and the handler. The three button views and
 * their messages start null and are filled in later, one view and message pair per button.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * A dialog's buttons: each button view with the message its click sends, and the handler that
 * dismisses the dialog after a click (message 1).
 */
public final class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;

    public DialogController(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }
}
