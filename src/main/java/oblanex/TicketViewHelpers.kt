/*
 * Gathers stateless helpers for support-ticket screens: turning server timestamps into short
 * localized dates, resolving strings in the app-selected locale, testing ticket status strings,
 * showing and clearing an inline review error, binding the SLA line of a ticket row, and mapping
 * cart models to CartListModel. The date helpers and getLocalizedText read
 * LocaleManager.getLocale() on every call, so a locale change applies on the next call.
 * bindSlaText depends on formatDate for its dates. removeErrorView and showReviewError both treat
 * the first child of error_container as the error view.
 */
package oblanex

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.auth.Country
import app.cart.model.CsComboModel
import app.cart.model.ItemsModel
import app.locale.LocaleManager
import com.priratra.beesforce.R
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.RatingStatus
import com.dranero.android.crs.model.type.StatusEnum
import com.dranero.android.crs.model.type.completedStatuses
import com.dranero.android.crs.model.type.openSLAStatuses
import config.ConfigCache
import customersupport.CustomerSupportFlags
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.lang3.LocaleUtils
import ui.model.CartListModel

/**
 * The app's ticket helpers, kept apart from the library code that was merged with them
 * (TicketViewHelpers2.kt, out of the build).
 */
class TicketViewHelpers {

    companion object {
        @JvmStatic
        fun View?.removeErrorView() {
            // The call does nothing when the receiver is null or has no error_container. Otherwise
            // it removes the container's first child, which is where showReviewError inserts its
            // view.
            if (this != null) {
                val errorContainer = findViewById<LinearLayout>(R.id.error_container)
                if (errorContainer != null) {
                    val errorView = findViewById<LinearLayout>(R.id.error_container)
                    errorContainer.removeView(errorView?.getChildAt(0))
                }
            }
        }

        @JvmStatic
        fun formatDate(dateString: String): String {
            // The 'Z' in the pattern is quoted, so it matches a literal Z and no offset is read
            // from the text. The zone comes from TimeZone.getTimeZone applied to the locale's
            // string form.
            val sdf = SimpleDateFormat(ZFormat, Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone(LocaleManager.getLocale().toString())
            }
            // parse throws ParseException when the start of the text does not fit the pattern, so
            // bad input raises an exception rather than returning an empty string.
            val date = sdf.parse(dateString)
            // Only the date part is kept, in the default locale's short style.
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date)
        }

        private const val ZFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"

        @JvmStatic
        fun formatDateTime(dateString: String) = SimpleDateFormat(ZFormat, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(LocaleManager.getLocale().toString())
        }.let {
            // Unlike formatDate, this keeps the time and uses the default formatting locale
            // implicitly; bad input throws the same way.
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(it.parse(dateString))
        }

        @JvmStatic
        fun findCountryByCode(countryCode: String): Country = Country.values().find { it.code == countryCode } ?: Country.UNCHARTED

        @JvmStatic
        fun getStringOrEmpty(position: Int, list: List<String>): String = list.getOrNull(position) ?: ""

        @JvmStatic
        fun Context.getLocalizedText(@StringRes id: Int): String {
            // LocaleUtils.toLocale parses forms such as en_US and throws IllegalArgumentException
            // on a malformed string.
            val locale = LocaleUtils.toLocale(LocaleManager.getLocale().toString())
            // The configuration is copied, so this context's own resources keep their locale and
            // only the derived context uses the app-selected one.
            val config = Configuration(resources.configuration).apply {
                setLocale(locale)
            }
            return createConfigurationContext(config).getText(id).toString()
        }

        @JvmStatic
        fun Fragment.getLocalizedText(@StringRes id: Int): String {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // call this only while it is attached.
            val context = requireContext()
            return context.getLocalizedText(id)
        }

        @JvmStatic
        fun String.consistsOnly(variable: String): Boolean = replace(variable, "").isEmpty()

        @JvmStatic
        fun isRatingReady(status: String): Boolean {
            val isNull = status.equals(RatingStatus.READY.status, ignoreCase = true)
            if (isNull) {
                // A missing entry, or an entry of another type, becomes null through as?, and the
                // status is then not treated as rating-ready.
                val flags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
                if (flags != null && flags.rateMyServiceEnabled) {
                    return true
                }
            }
            return false
        }

        /**
         * Both comparisons ignore case, so "closed" and "CLOSED" count alike.
         */
        @JvmStatic
        fun isClosedOrSolved(status: String): Boolean = status.equals(StatusEnum.CLOSED.status, ignoreCase = true) ||
                status.equals(StatusEnum.SOLVED.status, ignoreCase = true)

        @JvmStatic
        fun showReviewError(
            isAccountError: Boolean,
            context: Context?,
            scrollView: View?,
            errorMessage: String?,
            buttonText: String?
        ) {
            // An existing first child is reused as is. A second call therefore neither inflates
            // another view nor updates the message or button text already shown.
            var errorView: View? = scrollView
                ?.findViewById<LinearLayout>(R.id.error_container)?.getChildAt(0)
            if (errorView == null) {
                errorView = View.inflate(
                    context, R.layout.review_error_message, null
                )
                errorView?.findViewById<TextView>(R.id.error_message)?.text = errorMessage
                errorView?.findViewById<Button>(R.id.error_button)?.text = buttonText
                errorView?.findViewById<Button>(R.id.error_button)?.let {
                    // The listener captures errorView, so the button removes exactly the view
                    // inflated here.
                    it.setOnClickListener {
                        scrollView?.findViewById<LinearLayout>(R.id.error_container)?.removeView(errorView)
                    }
                }
                // Account errors also recolor the address title; nothing here restores the color
                // when the error is dismissed.
                if (isAccountError && scrollView != null) scrollView.findViewById<TextView>(R.id.review_address_title)?.setTextColor(Color.parseColor("#E00429"))
                // Index 0 places the error above the other children, which matches the
                // getChildAt(0) lookups above and in removeErrorView.
                scrollView?.findViewById<LinearLayout>(R.id.error_container)?.addView(errorView, 0)
            }
            (scrollView as? ScrollView)?.smoothScrollTo(0, errorView?.top ?: 0)
        }

        @JvmStatic
        fun TextView.bindSlaText(data: TicketHistoryModel) {
            // Visibility is reset first, so a reused view hidden by an earlier bind shows again
            // when the new data has a date.
            visibility = View.VISIBLE
            when (data.asyncStatus) {
                in openSLAStatuses -> {
                    // Open tickets without a requester SLA hide the line instead of showing an
                    // empty date.
                    if (data.requesterSla.isNullOrEmpty()) {
                        visibility = View.GONE
                        return
                    }
                    text = context.resources.getString(
                        R.string.requester_sla_expected, formatDate(data.requesterSla!!)
                    )
                }
                in completedStatuses -> {
                    // Completed tickets show updateDate as the completion date, and formatDate
                    // throws if that value does not fit the pattern.
                    text = context.resources.getString(
                        R.string.requester_sla_completed, formatDate(data.updateDate)
                    )
                }
                else -> visibility = View.GONE
            }
        }

        /**
         * The arguments are positional, so their order must follow CartListModel's constructor
         * parameters.
         */
        @JvmStatic
        fun CsComboModel.toComboCartModel(): CartListModel =
            CartListModel(platformId, type, title, description, quantity, price)

        /**
         * Named arguments map each ItemsModel field to its parameter; any constructor parameters
         * not named here must have defaults.
         */
        @JvmStatic
        fun ItemsModel.toItemCartModel(): CartListModel = CartListModel(
            itemPlatformId = platformId,
            itemName = name,
            itemDescription = description,
            itemSku = sku,
            itemQuantity = quantity,
            itemDiscountAmount = discountAmount,
            itemSubtotal = subtotal,
            itemTotal = total,
            itemInventoryCount = inventoryCount,
            itemPackage = packageSimulation,
            itemMessages = messages
        )
    }
}
