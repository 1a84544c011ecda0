/*
 * A custom ConstraintLayout that shows an item's price in one of five visual states, chosen from
 * its promotion and ordered quantity or from a given discount. The constructor inflates the layout
 * and builds the binding. After that, callers use bindItem, bindPricing or bindDiscount. Each
 * writes prices into the two price TextViews and then calls setType, which applies colours,
 * visibility and strike-through for the chosen PriceType. priceType and priceDescription keep the
 * last applied state so callers can read it back. The companion helpers reduce a promotion's
 * quantity ranges to a lowest start, a highest end and a first matching range.
 */
package app.galvanix

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.FormatUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.cart.model.ItemModel
import app.cart.model.PromotionModel
import app.cart.model.PromotionRangeModel
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import databinding.ItemPriceBinding
import extensions.hide
import extensions.fontFamilyId as setFont
import extensions.show

class ItemPriceView : ConstraintLayout {

    /**
     * Set once by init during construction; every setter and bind method reads it, so none may run
     * before the constructor finishes.
     */
    internal lateinit var binding: ItemPriceBinding
    /**
     * Readable by callers to learn which layout state was last applied; only setType changes it.
     */
    var priceType: PriceType = PriceType.NO_DISCOUNT
        private set

    var priceDescription: String = ""
        set(value) {
            // Keeps the field and the description TextView in step. The initial empty value is
            // stored straight into the field without this setter, so binding is not touched before
            // init runs.
            field = value
            binding.priceDescription.text = value
        }

    /**
     * Passes no attributes or style, so the view is created from code with a Context alone.
     */
    constructor(context: Context) : super(context, null, 0, 0) {
        init()
    }

    private fun init() {
        // Inflating with attachToRoot false and then calling addView makes the inflated layout a
        // child of this view, while this view still serves as parent for its layout parameters.
        val view = LayoutInflater.from(context).inflate(R.layout.item_price, this, false)
        addView(view)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // Look up every child view; the id of the first one missing is reported
        var id = R.id.original_price
        val originalPrice = ViewBindings.findChildViewById<TextView>(view, id)
        if (originalPrice != null) {
            id = R.id.price_description
            val priceDescription = ViewBindings.findChildViewById<TextView>(view, id)
            if (priceDescription != null) {
                id = R.id.price_separator
                val priceSeparator = ViewBindings.findChildViewById<TextView>(view, id)
                if (priceSeparator != null) {
                    id = R.id.promotion_price
                    val promotionPrice = ViewBindings.findChildViewById<TextView>(view, id)
                    if (promotionPrice != null) {
                        binding = ItemPriceBinding(root, originalPrice, priceDescription, priceSeparator, promotionPrice)
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, for example
        // price_separator when the first two views were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A null price hides the original-price view instead of formatting it; setType, which callers
     * run afterwards, decides the final visibility of every view.
     */
    private fun setFirstValue(value: Double?) {
        if (value != null) {
            binding.originalPrice.text = FormatUtils.formatCurrency(value)
        } else {
            binding.originalPrice.hide()
        }
    }

    /**
     * Same as setFirstValue, but for the promotion-price view, which carries the struck-through
     * price in the discount-applied state.
     */
    private fun setSecondValue(value: Double?) {
        if (value != null) {
            binding.promotionPrice.text = FormatUtils.formatCurrency(value)
        } else {
            binding.promotionPrice.hide()
        }
    }

    /**
     * Each branch calls show or hide on all four views, so the outcome depends only on type and
     * not on earlier binds, apart from text already written.
     */
    private fun setType(type: PriceType) {
        priceType = type
        // Clears the strike-through flag so the one set for DISCOUNT_APPLIED does not carry
        // over when the view is bound again.
        binding.promotionPrice.paintFlags = binding.promotionPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        with(binding) {
            when (type) {
                PriceType.NO_DISCOUNT -> {
                    originalPrice.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_text_01))
                    }
                    priceDescription.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_text_02))
                    }
                    priceSeparator.hide()
                    promotionPrice.hide()
                }
                PriceType.DISCOUNT_RANGE -> {
                    originalPrice.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_status_success))
                    }
                    promotionPrice.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_status_success))
                    }
                    priceSeparator.apply {
                        show()
                    }
                    priceDescription.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_text_02))
                    }
                }
                // Green discounted price beside the struck-through regular price, with no
                // description.
                PriceType.DISCOUNT_APPLIED -> {
                    originalPrice.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_status_success))
                    }
                    promotionPrice.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_text_02))
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    priceSeparator.apply {
                        show()
                    }
                    priceDescription.hide()
                }
                PriceType.FREE_GOOD -> {
                    originalPrice.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_neutral_08))
                    }
                    priceSeparator.hide()
                    promotionPrice.hide()
                    priceDescription.apply {
                        show()
                        setTextColor(ContextCompat.getColor(context, R.color.color_status_success))
                    }
                }
                PriceType.JUST_PRICE -> {
                    originalPrice.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.color_text_01))
                        show()
                    }
                    priceSeparator.hide()
                    promotionPrice.hide()
                    priceDescription.hide()
                }
            }
        }
    }

    /**
     * Parameter order is reversed: firstValue goes to the original-price view in green, and
     * secondValue to the promotion-price view struck through. Example: bindDiscount(10.0, 7.5)
     * shows 7.5 and then a crossed-out 10.0.
     */
    fun bindDiscount(secondValue: Double?, firstValue: Double?) {
        setFirstValue(firstValue)
        setSecondValue(secondValue)
        setType(PriceType.DISCOUNT_APPLIED)
    }

    /**
     * Any positive totalDiscount selects the discount state. With totalDiscount 2.5, secondValue
     * 10 and firstValue 7.5, the bold original-price view shows 7.5 and 10 appears struck through.
     */
    fun bindPricing(totalDiscount: Float, secondValue: Float, firstValue: Float) {
        if (totalDiscount > 0) {
            binding.originalPrice.setFont(R.font.barlow_bold)
            bindDiscount(
                secondValue.toDouble(),
                firstValue.toDouble()
            )
        } else {
            // Without a discount only secondValue is shown, as a plain price.
            setFirstValue(secondValue.toDouble())
            setType(PriceType.JUST_PRICE)
        }
    }

    /**
     * Only the first promotion and its first free good are considered. Each branch sets prices and
     * description and ends with setType, except in two cases where nothing is changed: a free-good
     * promotion without free goods, and a multi-range promotion that matches none of the quantity
     * cases below.
     */
    fun bindItem(
        itemModel: ItemModel,
        order_taking_item_input_quantity: Int
    ) {
        val promotion = itemModel.promotions.firstOrNull()
        val freeGoodWrapper = promotion?.freeGoods?.firstOrNull()

        if (promotion != null) {
            val type =
                PromotionType.values().find { it.id == promotion.type }
            // A free-good promotion shows the promotion's container value and a description built
            // from the minimum and free quantities, then returns without looking at ranges.
            if (type == PromotionType.FREE_GOOD) {
                // Nothing is bound here, so the view keeps whatever it displayed before.
                if (freeGoodWrapper == null) {
                    Logger.e(
                        "ORDER_TAKING_ITEM_PRICE_COMPONENT",
                        "Rule was broke, has free good type but without any free good"
                    )
                } else {
                    val container = promotion.container
                    context.getString(
                        R.string.order_taking_free_good_price_description,
                        freeGoodWrapper.minimumItemQuantity,
                        freeGoodWrapper.freeGoodQuantity
                    ).also {
                        setFirstValue(container)
                        priceDescription = it
                        setType(PriceType.FREE_GOOD)
                    }
                }
                return
            }
            // Example: one range with stepStart 1 and stepEnd 50, for an item with availability
            // 40, counts as the only range. A null availability is taken as 0, so any non-negative
            // end passes.
            val isFirstRange = promotion.ranges.firstOrNull()
            // A single range starting at 1 whose end is 9999 or reaches the availability
            val isOnlyRange =
                promotion.ranges.size == 1 && isFirstRange?.stepStart == 1 && isFirstRange?.stepEnd?.let {
                    it == 9999 || it >= (itemModel.availability ?: 0)
                } ?: false

            // With nothing ordered yet, a promotion covering every orderable quantity is shown as
            // already applied.
            if (order_taking_item_input_quantity == 0 && promotion.ranges.size == 1 && isOnlyRange) {
                bindDiscount(
                    itemModel.price?.pricePackage,
                    promotion.ranges.firstOrNull()?.promotionPackage
                )
                return
            } else if (order_taking_item_input_quantity == 0) {
                // Nothing ordered, and either several ranges or one that fails the test above: the
                // first range's price and the regular price are shown with a note giving the
                // lowest starting quantity.
                context.getString(
                    R.string.order_taking_discount_start_at,
                    minStepStart(promotion)
                ).also {
                    setFirstValue(promotion.ranges.firstOrNull()?.promotionPackage)
                    setSecondValue(itemModel.price?.pricePackage)
                    priceDescription = it
                    setType(PriceType.DISCOUNT_RANGE)
                }
                return
            } else {
                val start = minStepStart(promotion)
                // Below the lowest start, for example 3 when ranges start at 5, only the regular
                // price shows, with a note on where the discount starts.
                if (start != null && order_taking_item_input_quantity < start) {
                    context.getString(
                        R.string.order_taking_discount_start_at,
                        minStepStart(promotion)
                    ).also {
                        setFirstValue(itemModel.price?.pricePackage)
                        priceDescription = it
                        setType(PriceType.NO_DISCOUNT)
                    }
                    return
                } else if (findRangeContaining(order_taking_item_input_quantity, promotion) != null) {
                    bindDiscount(
                        itemModel.price?.pricePackage,
                        findRangeContaining(order_taking_item_input_quantity, promotion)
                            ?.promotionPackage
                    )
                    return
                } else if (minStepStart(promotion) != null && maxStepEnd(promotion) != null
                    && order_taking_item_input_quantity > minStepStart(promotion)!! &&
                    order_taking_item_input_quantity < maxStepEnd(promotion)!!
                ) {
                    // The quantity lies between ranges. With ranges 1..5 and 10..20, quantity 7 is
                    // past the lowest start, before the highest end and inside no range, so only
                    // the regular price shows.
                    setFirstValue(itemModel.price?.pricePackage)
                    setType(PriceType.JUST_PRICE)
                    return
                } else {
                    val end = maxStepEnd(promotion)
                    // Above the highest end, for example 25 with the ranges above, the note names
                    // that end as the limit the discount applies to.
                    if (end != null && order_taking_item_input_quantity > end) {
                        context.getString(
                            R.string.order_taking_discount_applicable_to,
                            maxStepEnd(promotion) ?: ""
                        ).also { description ->
                            setFirstValue(itemModel.price?.pricePackage)
                            priceDescription = description
                            setType(PriceType.NO_DISCOUNT)
                        }
                        return
                    } else if (promotion.ranges.size == 1) {
                        // A single range that reaches this point is still shown as applied, using
                        // its promotion price.
                        bindDiscount(
                            itemModel.price?.pricePackage,
                            promotion.ranges.firstOrNull()?.promotionPackage
                        )
                    }
                    // With several ranges and no case matched, the method returns and leaves the
                    // view as it was.
                    return
                }
            }
        } else {
            // No promotion, but the price has a container value: that value is formatted as
            // currency and named with the item's container in a description beside the regular
            // price.
            itemModel.price?.container?.also {
                val price = itemModel.price?.pricePackage
                val container = FormatUtils.formatCurrency(it.toDouble())
                val containerName = itemModel.container?.name
                context.getString(R.string.order_taking_no_discount, container, containerName)
                    .also { description ->
                        setFirstValue(price)
                        priceDescription = description
                        setType(PriceType.NO_DISCOUNT)
                    }
                // Since also is inline, this return exits bindItem itself.
                return
            } ?: run {
                // No promotion and no container value, so only the regular price is shown.
                setFirstValue(itemModel.price?.pricePackage)
                setType(PriceType.JUST_PRICE)
                return
            }
        }
    }

    /**
     * Each value maps to exactly one branch of setType.
     */
    enum class PriceType {
        NO_DISCOUNT,
        DISCOUNT_RANGE,
        DISCOUNT_APPLIED,
        FREE_GOOD,
        JUST_PRICE
    }

    companion object {
        /**
         * Null ranges and null starts count as 0, so one range without a start makes the minimum
         * 0; an empty list gives null. Example: ranges 1..5 and 10..20 give 1.
         */
        fun minStepStart(promotion: PromotionModel): Int? = promotion.ranges.map { it?.stepStart ?: 0 }.minOrNull()

        /**
         * Null ranges and null ends count as 0. Ranges 1..5 and 10..20 give 20; an empty list
         * gives null.
         */
        fun maxStepEnd(promotion: PromotionModel): Int? = promotion.ranges.map { it?.stepEnd ?: 0 }.maxOrNull()

        /**
         * Returns the first range in list order whose bounds hold the quantity, with both ends
         * inclusive. A missing bound leaves that side open, and a range with neither bound, or a
         * null entry, never matches. Example: ranges 1..5 and 5..9 with quantity 5 give 1..5.
         */
        fun findRangeContaining(quantity: Int, promotion: PromotionModel): PromotionRangeModel? {
            return promotion.ranges.firstOrNull { range ->
                range?.let {
                    val s = it.stepStart
                    val e = it.stepEnd
                    when {
                        s !== null && e !== null -> quantity in s..e
                        s !== null -> quantity >= s
                        e !== null -> quantity <= e
                        else -> false
                    }
                } ?: false
            }
        }

    }
}
