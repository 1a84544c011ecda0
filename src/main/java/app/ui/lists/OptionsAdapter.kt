/*
 * Supplies option rows to an adapter-backed list and marks with a check icon the row whose option
 * id matches selectedOption. Each getView call gives its row a new rounded white background, which
 * is handed to a touch listener. It also attaches a click listener that receives the adapter, the
 * position and the row. The nested OptionSelectionListener interface declares one callback for a
 * chosen option and one for a cleared selection.
 */
package app.ui.lists

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Options

class OptionsAdapter(
    context: Context,
    val options: Array<Options>,
    val listener: OptionSelectionListener,
    var selectedOption: Options
) : BaseAdapter() {
    interface OptionSelectionListener {
        fun onOptionSelected(selectedOption: Options)
        fun onSelectionCleared()
    }

    val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int): Any {
        return options[position]
    }

    /**
     * The row position serves as its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // One background per row, shared with its touch listener.
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        // GradientDrawable takes this radius in pixels, not density-independent units.
        background.cornerRadius = 4.0f
        background.setColor(Color.WHITE)
        var view: View?
        val holder: OptionViewHolder
        // A new row is inflated only when no recycled view is offered. Both branches set the
        // background, store a holder in the tag, and show the check icon if this row is the
        // selected one.
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item_option, parent, false)
            view.background = background
            holder = OptionViewHolder(view)
            view.tag = holder
            if (options[position].id == selectedOption.id) {
                val checkedIcon = view.findViewById<ImageView>(R.id.checked_icon)
                checkedIcon.visibility = View.VISIBLE
            }
        } else {
            view = convertView
            view.background = background
            holder = OptionViewHolder(view)
            view.tag = holder
            if (options[position].id == selectedOption.id) {
                val checkedIcon = view.findViewById<ImageView>(R.id.checked_icon)
                checkedIcon.visibility = View.VISIBLE
            }
        }
        (holder.target as TextView).text = options[position].label
        view!!.setOnTouchListener(OptionTouchListener(background))

        // Unselected rows hide the icon here, which also clears an icon left visible on a recycled
        // row; with a selectedOption id of 3, only the row whose option id is 3 keeps it.
        if (options[position].id != selectedOption.id) {
            val checkedIcon = view.findViewById<ImageView>(R.id.checked_icon)
            checkedIcon?.visibility = View.GONE
        }

        // Click handling is rebuilt on every getView, with the current position and row.
        view.setOnClickListener(OptionClickListener(this, position, view))

        return view
    }
}
