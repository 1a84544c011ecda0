package fragmentext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard that the given view of this fragment holds; null means its root view. */
fun Fragment.hideKeyboard(view: View?) {
    val target = view ?: this.view ?: return
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(target.windowToken, 0)
}

/** Hides the soft keyboard over this fragment's view, if it has one. */
fun Fragment.hideKeyboard() {
    view?.let { hideKeyboard(it) }
}
