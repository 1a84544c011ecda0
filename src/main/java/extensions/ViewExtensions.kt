package extensions

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

fun View.gone() {
    visibility = View.GONE
}

/** Makes the view visible. */
fun View.visibility() {
    visibility = View.VISIBLE
}

/** Sets the text's typeface from a font resource. */
fun TextView.fontFamilyId(fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}

/** Makes the view visible. */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Sets the bottom margin, in pixels, of a view whose parent gives it margin parameters. */
fun View.setBottomMargin(bottomMargin: Float) = app.helpers.LayoutUtils.setBottomMargin(this, bottomMargin)
