/*
 * Custom ConstraintLayout that inflates the order preview card into itself and colors its header
 * by order status. During init it reads an optional label from the PreviewCardView styleable,
 * inflates the binding and routes clicks on the change-or-selection text through a
 * DispatchingClickListener. setStatus records the status and, through OrderStatusStyles, sets the
 * header's status text, icon and background color.
 */
package order.status.preview

import android.content.Context
import android.view.LayoutInflater
import com.priratra.beesforce.R
import androidx.constraintlayout.widget.ConstraintLayout
import app.midalin.listeners.DispatchingClickListener
import com.dranero.android.crs.model.welnono.OrderStatus
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import listeners.OnCompleteListener as PreviewCardListener
import ui.bindings2.OrderPreviewCardBinding

class PreviewCardView(
    private val context: Context,
    @JvmField val callbacks: PreviewCardListener
) : ConstraintLayout(context, null) {

    @JvmField
    var orderStatus: OrderStatus? = null
    @JvmField
    var selected: Boolean = false
    private var label: String? = ""

    /** The id of the order this card shows. */
    var orderId: String = ""

    internal lateinit var binding: OrderPreviewCardBinding

    init {
        // The label is read from the preview card styleable without an attribute set
        context.obtainStyledAttributes(null, R.styleable.PreviewCardView).apply {
            label = getString(R.styleable.PreviewCardView_previewCardLabel)
        }.recycle()

        // attachToRoot is true, so the card's views become children of this layout; binding must
        // be set before setStatus runs, or the lateinit access throws.
        binding = OrderPreviewCardBinding.inflate(LayoutInflater.from(context), this, true)

        orderStatus?.let {
            setStatus(it)
        }

        // The label is shown only when the styleable yields a non-null string.
        label?.let {
            label = it
            binding.orderIdText.setText(it)

        }

        binding.changeOrSelectionText.setOnClickListener(DispatchingClickListener(1, this))
    }

    private fun setOrderStatus(status: OrderStatus) {
        val orderStatusStyle = OrderStatusStyles.forStatus(status)
        val text = context.getString(orderStatusStyle.getTextRes())

        binding.orderStatusText.text = text


        val statusIcon = DrawableLoader.getDrawable(context, orderStatusStyle.getIconRes())
        binding.statusIcon.setImageDrawable(statusIcon)

        val backgroundColor = context.getColor(orderStatusStyle.getColorRes())
        binding.headerLayout.setBackgroundColor(backgroundColor)
    }

    fun setTextChangeOrSelectionOrder(text: String) {
        binding.changeOrSelectionText.text = text
    }

    /**
     * Writing the orderStatus field directly leaves the header unchanged; this method keeps the
     * field and the header in step.
     */
    fun setStatus(orderStatus: OrderStatus) {
        this.orderStatus = orderStatus
        setOrderStatus(orderStatus)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
