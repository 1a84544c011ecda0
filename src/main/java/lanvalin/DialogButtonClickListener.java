/*
 * Click listener shared by several dialog buttons, choosing its action from the index fixed at
 * construction rather than from the clicked button.
 */
package lanvalin;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.x_2;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    /**
     * Index 0 dismisses the dialog; every other value cancels it, which also fires any cancel
     * listener set on the dialog.
     */
    public final int buttonIndex;

    public DialogButtonClickListener(int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (buttonIndex) {
            case 0:
                int mode = x_2.c0;
                dialog.dismiss();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
