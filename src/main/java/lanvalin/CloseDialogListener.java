/*
 * Click listener that dismisses the dialog it is attached to, whichever button was pressed.
 */
package lanvalin;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.x_2;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = x_2.c0;
        dialog.dismiss();
    }
}
