package poc

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.orders2.AccountLastOrderDateModel
import com.priratra.beesforce.R

/**
 * A row of the list of today's accounts without orders: the account's name, and the date of its
 * last order (or that it has none). Setting account shows it.
 */
class PocView(context: Context) : LinearLayout(context) {
    private val nameText = TextView(context)
    private val lastOrderText = TextView(context)

    var account: AccountLastOrderDateModel? = null
        set(value) {
            field = value
            nameText.text = value?.accountName.orEmpty()
            lastOrderText.text = value?.lastPlacementDate?.let {
                context.getString(R.string.poc_last_order_date, it.toString())
            } ?: context.getString(R.string.poc_no_last_order)
        }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(nameText)
        addView(lastOrderText)
    }
}
