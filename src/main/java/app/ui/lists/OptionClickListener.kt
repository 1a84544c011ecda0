package app.ui.lists

import android.view.View

/**
 * A click on one option row: the row's option becomes the selection and goes to the listener.
 */
class OptionClickListener(val adapter: OptionsAdapter, val position: Int, val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        val option = adapter.options[position]
        adapter.selectedOption = option
        adapter.listener.onOptionSelected(option)
        adapter.notifyDataSetChanged()
    }
}
