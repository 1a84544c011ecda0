/*
 * Displays orders in a RecyclerView, where each row is either a bare OrderModel or an
 * OrderAndAccountNameModel that wraps one with account details. Rows are inflated from
 * order_item_view, and each required child view is looked up into an OrdersListItemBinding that
 * the holder then fills with status, dates, order number, total and channel-dependent controls.
 * One DayLabeler, resolved lazily through Koin, is shared by every bind. Data arrives through
 * submitOrders, which either appends a page or replaces the list. Taps on "see details" and on the
 * cancel menu return the row's model through the two constructor lambdas.
 */
package app.orders.list

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.icu.text.NumberFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.status.OrderChannel
import app.orders2.OrderAndAccountNameModel
import app.snackbar.DialogClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.priratra.ontap.uitoolkit.button.BFTextLink
import databinding.OrdersListItemBinding
import model.Model
import orders2.DayLabeler
import orderstatus.setStatus
import views.ViewUtils
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class OrdersListAdapter(
    private val orderSeeDetailsClicked: (model: Model) -> Unit,
    private val cancelOrderClicked: (model: Model) -> Unit
) : ListAdapter<Model, OrdersListAdapter.OrderViewHolder>(DIFF_CALLBACK),
    KoinComponent {

    // Resolved from the component's own scope when it has one, otherwise from the root scope
    private val dateFormatUseCase: DayLabeler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The lookup runs once, on first access during the first bind, and the same instance
        // serves every later row; SYNCHRONIZED keeps a concurrent first access from resolving it
        // twice.
        val component: KoinComponent = this
        if (component is KoinScopeComponent) component.scope.get<DayLabeler>(DayLabeler::class, null, null)
        else component.getKoin().get(DayLabeler::class, null, null)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        val dateFormat = dateFormatUseCase
        // The same two lambdas go to every row, and the holder rebuilds its listeners on each
        // bind, so a recycled holder never reports an earlier row's model.
        holder.bind(order, dateFormat, orderSeeDetailsClicked, cancelOrderClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_item_view, parent, false)
        // Every child view is required; the first one missing is reported by its resource name
        var missingId = R.id.guideline_card_margin_end
        // Each lookup first stores its id in missingId, so a null result leaves bind@ with
        // missingId naming that view, and the throw after the block reports it; reaching the
        // return inside the block skips the throw.
        run bind@{
            // Both guidelines are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_card_margin_end) ?: return@bind
            missingId = R.id.guideline_card_margin_start
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_card_margin_start) ?: return@bind
            missingId = R.id.item_card_divider
            val itemCardDivider = ViewBindings.findChildViewById<View>(view, R.id.item_card_divider) ?: return@bind
            missingId = R.id.order_by_bdr_label
            val orderByBdrLabel = ViewBindings.findChildViewById<TextView>(view, R.id.order_by_bdr_label) ?: return@bind
            missingId = R.id.order_date_label
            val orderDateLabel = ViewBindings.findChildViewById<TextView>(view, R.id.order_date_label) ?: return@bind
            missingId = R.id.order_dots_button
            val orderDotsButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.order_dots_button) ?: return@bind
            // A root that is not a CardView fails here with ClassCastException instead of the
            // missing-view message.
            val root = view as CardView
            missingId = R.id.order_space
            val orderSpace = ViewBindings.findChildViewById<Space>(view, R.id.order_space) ?: return@bind
            missingId = R.id.poc_id_number
            val pocIdNumber = ViewBindings.findChildViewById<TextView>(view, R.id.poc_id_number) ?: return@bind
            missingId = R.id.poc_id_text
            val pocIdText = ViewBindings.findChildViewById<TextView>(view, R.id.poc_id_text) ?: return@bind
            missingId = R.id.see_details_text_view
            val seeDetailsTextView = ViewBindings.findChildViewById<BFTextLink>(view, R.id.see_details_text_view) ?: return@bind
            missingId = R.id.textView_account_name
            val textViewAccountName = ViewBindings.findChildViewById<TextView>(view, R.id.textView_account_name) ?: return@bind
            missingId = R.id.textView_delivery_date
            val textViewDeliveryDate = ViewBindings.findChildViewById<TextView>(view, R.id.textView_delivery_date) ?: return@bind
            missingId = R.id.textView_label_delivery_date
            val textViewLabelDeliveryDate = ViewBindings.findChildViewById<TextView>(view, R.id.textView_label_delivery_date) ?: return@bind
            missingId = R.id.textView_label_order_id
            val textViewLabelOrderId = ViewBindings.findChildViewById<TextView>(view, R.id.textView_label_order_id) ?: return@bind
            missingId = R.id.textView_label_total_value
            val textViewLabelTotalValue = ViewBindings.findChildViewById<TextView>(view, R.id.textView_label_total_value) ?: return@bind
            missingId = R.id.textView_order_number
            val textViewOrderNumber = ViewBindings.findChildViewById<TextView>(view, R.id.textView_order_number) ?: return@bind
            missingId = R.id.textView_placement_date
            val textViewPlacementDate = ViewBindings.findChildViewById<TextView>(view, R.id.textView_placement_date) ?: return@bind
            missingId = R.id.textView_status
            val textViewStatus = ViewBindings.findChildViewById<TextView>(view, R.id.textView_status) ?: return@bind
            missingId = R.id.textView_total_value
            val textViewTotalValue = ViewBindings.findChildViewById<TextView>(view, R.id.textView_total_value) ?: return@bind
            // The arguments are positional, so their order must match the binding constructor's
            // parameters.
            val binding = OrdersListItemBinding(
                root, itemCardDivider, orderByBdrLabel,
                orderDateLabel, orderDotsButton, orderSpace, pocIdNumber, pocIdText,
                seeDetailsTextView, textViewAccountName, textViewDeliveryDate, textViewLabelDeliveryDate, textViewLabelOrderId,
                textViewLabelTotalValue, textViewOrderNumber, textViewPlacementDate, textViewStatus, textViewTotalValue
            )
            return OrderViewHolder(binding, parent.context)
        }
        // Reached only after a null lookup: if order_space is absent, missingId was set to
        // R.id.order_space just before its lookup, and that resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun submitOrders(orders: List<Model>, isShowMore: Boolean){
        // Show-more puts the new page after the current list, so new [C, D] with current [A, B]
        // gives [A, B, C, D]. An order present in both appears twice. Otherwise the list is
        // replaced.
        val updatedOrders = if(isShowMore) currentList + orders else orders
        // submitList diffs the new list against the current one with DIFF_CALLBACK before updating
        // rows.
        submitList(updatedOrders)
    }

    /**
     * The parent's Context is kept for string lookups while binding.
     */
    class OrderViewHolder(val binding: OrdersListItemBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Model, dateFormatUseCase: DayLabeler, listener: (model: Model) -> Unit, listenerCancel: (model: Model) -> Unit) {
            when (order) {
                is OrderAndAccountNameModel -> {
                    ViewUtils.hide(binding.orderSpace)
                    // The challenge id is preferred; the account id is used only when challengeId
                    // is null, and an empty result hides both views.
                    val orderId = order.challengeId ?: order.accountId
                    setTextOrHide(binding.pocIdText, binding.pocIdNumber, orderId)
                    // The account name has no label view, so null is passed and only the name
                    // itself is shown or hidden.
                    setTextOrHide(null, binding.textViewAccountName, order.accountName)
                    bindOrderDetails(order.order, dateFormatUseCase)
                    bindChannelVisibility(order.order)
                }
                is OrderModel -> {
                    // A bare order has no account block: the three account views are hidden and
                    // orderSpace is shown instead.
                    ViewUtils.show(binding.orderSpace)
                    ViewUtils.hide(binding.pocIdText)
                    ViewUtils.hide(binding.pocIdNumber)
                    ViewUtils.hide(binding.textViewAccountName)
                    bindOrderDetails(orderModel = order, dateFormatUseCase = dateFormatUseCase)
                    bindChannelVisibility(order)
                }
            }
            // Listeners are replaced on every bind so that they carry this row's model.
            binding.seeDetailsTextView.setOnClickListener(ArgumentClickListener(order, listener))
            val cancelListener = ArgumentInvoker(order, listenerCancel)
            // The popup is rebuilt on each bind, anchored to the dots button and aligned to its
            // end, and is reachable only on rows where bindChannelVisibility shows that button.
            val popupMenu = PopupMenu(binding.orderDotsButton.context, binding.orderDotsButton, Gravity.END, 0, R.style.PopupMenu)
            popupMenu.menuInflater.inflate(R.menu.order_card_menu, popupMenu.menu)
            binding.orderDotsButton.setOnClickListener(DialogClickListener(popupMenu, cancelListener, 1))
        }

        /**
         * Each field goes through setTextOrHide, so an empty value hides the value and its label
         * together.
         */
        fun bindOrderDetails(
            orderModel: OrderModel,
            dateFormatUseCase: DayLabeler
        ) {
            binding.textViewStatus.setStatus(orderModel.status)
            // The currency format follows the device's default locale at the time of each bind.
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())

            // The labeler's result is matched against the literal keys TODAY and YESTERDAY, which
            // become localized strings; any other result is shown as returned, computed a second
            // time in the else branch.
            val orderDate = when (dateFormatUseCase.formatDayLabel(orderModel.placementDate)) {
                "TODAY" -> {
                    context.getString(R.string.order_date_today)
                }

                "YESTERDAY" -> {
                    context.getString(R.string.order_date_yesterday)
                }

                else -> {
                    dateFormatUseCase.formatDayLabel(orderModel.placementDate)
                }
            }

            setTextOrHide(binding.orderDateLabel, binding.textViewPlacementDate, orderDate)

            setTextOrHide(
                binding.textViewLabelOrderId,
                binding.textViewOrderNumber,
                orderModel.orderNumber
            )

            // With an English default locale, 5 March formats as "05 Mar". A null delivery date
            // becomes the not-applicable string, so the delivery row is never hidden.
            val deliveryDate = orderModel.deliveryDate?.format(
                DateTimeFormatter.ofPattern("dd MMM")
            ) ?: context.getString(R.string.not_applicable)

            setTextOrHide(binding.textViewLabelDeliveryDate, binding.textViewDeliveryDate, deliveryDate)

            val total = formatter.format(orderModel.total)
            setTextOrHide(binding.textViewLabelTotalValue, binding.textViewTotalValue, total)
        }

        /**
         * B2B is decided by comparing the localized channel label with the b2b_force_channel
         * string, so both must resolve to the same text in every locale. When they match,
         * orderByBdrLabel, the dots button and the divider are shown; otherwise all three are
         * hidden.
         */
        fun bindChannelVisibility(orderModel: OrderModel) {
            val orderChannel = OrderChannel.labelFor(context, orderModel.channel)
            val b2bLabel = context.getString(R.string.b2b_force_channel)

            val isB2B = orderChannel == b2bLabel

            if (isB2B) {
                ViewUtils.show(binding.orderByBdrLabel)
                ViewUtils.show(binding.orderDotsButton)
                ViewUtils.show(binding.itemCardDivider)
            } else {
                ViewUtils.hide(binding.orderByBdrLabel)
                ViewUtils.hide(binding.orderDotsButton)
                ViewUtils.hide(binding.itemCardDivider)
            }
        }

        companion object {
            const val DEFAULT_ORDER = 0

            /**
             * Null and empty values are treated alike: both views are hidden and infoTextView
             * keeps its old text. Otherwise the text is set and both views are shown.
             * labelTextView may be null when a value has no label.
             */
            fun setTextOrHide(labelTextView: TextView?, infoTextView: TextView, value: String?) {
                if (value.isNullOrEmpty()) {
                    labelTextView?.let {
                        ViewUtils.hide(it)
                    }
                    ViewUtils.hide(infoTextView)
                } else {
                    infoTextView.text = value
                    labelTextView?.let {
                        ViewUtils.show(it)
                    }
                    ViewUtils.show(infoTextView)
                }
            }
        }
    }

    companion object {
        /**
         * Both checks use equals, so identity and contents are the same test. Any changed field
         * makes DiffUtil treat the row as removed and a new one inserted, rather than updating it
         * in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Model>() {
            override fun areItemsTheSame(order: Model, otherOrder: Model): Boolean {
                return order == otherOrder
            }

            override fun areContentsTheSame(order: Model, otherOrder: Model): Boolean {
                return order == otherOrder
            }
        }
    }
}
