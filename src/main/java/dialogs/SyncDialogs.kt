/*
 * Shows two non-cancelable sync result dialogs: failure with Try again and Cancel, success with
 * OK. Each one creates an AlertDialog, lets inflateDialogView inflate and attach its layout and
 * style the window, checks that every expected view exists, wires the buttons with the dialog, and
 * only then shows it.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.DialogButtonClickListener
import com.priratra.beesforce.R

/**
 * Each callback goes to its own button's listener; a back press or outside tap triggers neither.
 */
fun showSyncFailedDialog(
    context: Context,
    onTryAgain: () -> Unit,
    onCancel: () -> Unit
) {
    val builder = AlertDialog.Builder(context)
    // The dialog is created but not shown, so its view and window can still be set up.
    val dialog = builder.create()

    val view = inflateDialogView(context, dialog, R.layout.dialog_sync_failed)

    // Every view of the layout is required; the first missing one is reported
    val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.btnCancel)
        )
    val btnTryAgain = view.findViewById<Button>(R.id.btnTryAgain)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.btnTryAgain)
        )
    view.findViewById<ImageView>(R.id.imgWarning)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.imgWarning)
        )
    view.findViewById<TextView>(R.id.txtMessage)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.txtMessage)
        )
    view.findViewById<TextView>(R.id.txtTitle)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle)
        )
    // The layout's root has to be a ConstraintLayout
    view as ConstraintLayout

    // Try again and Cancel each get their own listener, both bound to this same dialog.
    btnTryAgain.setOnClickListener(
        DialogButtonClickListener({ onTryAgain() }, dialog)
    )

    btnCancel.setOnClickListener(
        DialogButtonClickListener({ onCancel() }, dialog)
    )

    dialog.setCancelable(false) // Prevent dismissal by back press or tapping outside
    dialog.show()
}

/**
 * Same steps as showSyncFailedDialog, with a single OK button and imgBee in place of the warning
 * image.
 */
fun showSyncSuccessDialog(
    context: Context,
    onOk: () -> Unit
) {
    val builder = AlertDialog.Builder(context)
    val dialog = builder.create()

    val view = inflateDialogView(context, dialog, R.layout.dialog_sync_success)

    // Every view of the layout is required; the first missing one is reported
    val btnOk = view.findViewById<Button>(R.id.btnOk)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk)
        )
    view.findViewById<ImageView>(R.id.imgBee)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.imgBee)
        )
    view.findViewById<TextView>(R.id.txtMessage)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.txtMessage)
        )
    view.findViewById<TextView>(R.id.txtTitle)
        ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle)
        )
    // The layout's root has to be a ConstraintLayout
    view as ConstraintLayout

    btnOk.setOnClickListener(
        DialogButtonClickListener({ onOk() }, dialog)
    )

    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Inflates layoutRes with no parent, so the root's layout params are not applied, and sets it as
 * the dialog's content; callers search the returned root for their views.
 */
fun inflateDialogView(
    context: Context,
    dialog: AlertDialog,
    layoutRes: Int
): android.view.View {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(layoutRes, null, false)

    val dialogWindow = dialog.window
    val params = dialogWindow?.attributes
    // Reassigning the attributes below applies the changed gravity.
    params?.gravity = Gravity.CENTER
    dialogWindow?.attributes = params
    dialog.window?.let { window ->
        val margin = 30
        val inset = InsetDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT),
            margin
        )
        window.setBackgroundDrawable(inset)
    }

    // setView has to come before show, which is why both dialog functions call this first.
    dialog.setView(view)
    return view
}
