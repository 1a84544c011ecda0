/*
 * Combines the ticket view helpers with a parameter rule for function descriptors, a
 * channel-cancel helper, a restorable remember routine and a custom-field validity pass. check
 * builds a KProperty<*> type from the second parameter's module and tests it against that
 * parameter's type. rememberRestorable drives a ComposeSession through nested groups: it derives a
 * base-36 key, restores or creates the value, keeps the saver in a remembered holder, and
 * remembers a SaveableEffect for the registry. The date and text helpers take their zone and
 * locale string from m_2.r().toString() on every call.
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
import androidx.compose.ui.platform.m_2
import androidx.core.view.children
import androidx.fragment.app.Fragment
import annotations.Annotations
import app.auth.Country
import app.cart.model.CsComboModel
import app.cart.model.ItemsModel
import app.welnono.BaseCustomField
import app.helpers.ServiceBinder
import app.helpers.StateFactory
import app.ticket2.WelnoNoNewTicketViewModel
import builtins.BuiltinNames
import channels.ConsumableChannel
import checker.TypeChecker
import checks.ParameterChecker
import com.priratra.beesforce.R
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.RatingStatus
import com.dranero.android.crs.model.type.StatusEnum
import com.dranero.android.crs.model.type.completedStatuses
import com.dranero.android.crs.model.type.openSLAStatuses
import com.google.android.gms.internal.measurement.ia_2
import com.google.protobuf.f1_2
import config.ConfigCache
import customersupport.CustomerSupportFlags
import descriptors.FunctionDescriptor
import descriptors.findClassAcrossModules
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import resolve.module
import runtime.ComposeSession
import runtime.EffectHandle
import runtime.MutableValueHolder
import saveable.SaveableEffect
import saveable.SaveableLocals
import saveable.SaverDefaults
import saveable.StateRegistry
import saveable.StateSaver
import types.StarProjection
import types.TypeFactory
import types.TypeUtils
import ui.model.CartListModel

class TicketViewHelpers : ServiceBinder, ParameterChecker {

    // Accepts a function whose second parameter is a KProperty<*> or one of its supertypes.
    override fun check(functionDescriptor: FunctionDescriptor): Boolean {
        // valueParameters[1] throws IndexOutOfBoundsException when the function has fewer than two
        // parameters.
        val secondParameter = functionDescriptor.valueParameters[1]
        // The class is looked up from the parameter's own module; if it is not found there, check
        // returns false.
        val kPropertyClass = secondParameter.module.findClassAcrossModules(BuiltinNames.Ids.kProperty)
        val kPropertyType = if (kPropertyClass == null) {
            null
        } else {
            // single() throws unless the class has exactly one type parameter; the star projection
            // makes the built type KProperty<*>.
            TypeFactory.createSimpleType(
                Annotations.EMPTY,
                kPropertyClass,
                listOf(StarProjection(kPropertyClass.typeConstructor.parameters.single()))
            )
        }
        return if (kPropertyType == null) {
            false
        } else {
            // With this argument order, KProperty<*> must be a subtype of the parameter type.
            // Nullability is stripped first, so a parameter of type Any? passes the same way as
            // Any.
            TypeChecker.DEFAULT.isSubtypeOf(kPropertyType, TypeUtils.makeNotNullable(secondParameter.type))
        }
    }

    /**
     * Human-readable form of the rule that check tests.
     */
    override val description: String
        get() = "second parameter must be of type KProperty<*> or its supertype"

    override fun get(): Any? = ia_2.b.zza().a()

    companion object {
        @JvmField
        var sharedState: HelperState? = null

        // Two separate instances are created when the companion initializes; the class declares no
        // fields, so they hold no state of their own.
        @JvmField
        val instance = TicketViewHelpers()

        @JvmField
        val secondInstance = TicketViewHelpers()

        @JvmStatic
        fun ConsumableChannel.cancelChannel(cause: Throwable?) {
            // A null cause cancels with no exception, and a CancellationException passes through
            // unchanged. Any other throwable is wrapped and kept as the cause, so the original
            // failure stays reachable.
            val exception = cause?.let {
                it as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").also { created ->
                        created.initCause(it)
                    }
            }
            cancel(exception)
        }

        @JvmStatic
        fun View?.removeErrorView() {
            // This is a no-op for a null receiver or a missing error_container; otherwise it
            // removes the container's first child.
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
            val sdf = SimpleDateFormat(ZFormat, Locale.getDefault()).apply {
                // The 'Z' is quoted, so no offset is read from the text; the parser's zone comes
                // from TimeZone.getTimeZone on m_2.r().toString().
                timeZone = TimeZone.getTimeZone(m_2.r().toString())
            }
            // parse throws ParseException when the start of the text does not fit the pattern.
            val date = sdf.parse(dateString)
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date)
        }

        private const val ZFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"

        @JvmStatic
        fun formatDateTime(dateString: String) = SimpleDateFormat(ZFormat, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(m_2.r().toString())
        }.let {
            // The time is kept here, in short style with the default formatting locale.
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(it.parse(dateString))
        }

        @JvmStatic
        fun findCountryByCode(countryCode: String): Country = Country.values().find { it.code == countryCode } ?: Country.UNCHARTED

        @JvmStatic
        fun getStringOrEmpty(position: Int, list: List<String>): String = list.getOrNull(position) ?: ""

        @JvmStatic
        fun Context.getLocalizedText(@StringRes id: Int): String {
            val locale = f1_2.e(m_2.r().toString())
            // The configuration is copied, so only the derived context uses the chosen locale.
            val config = Configuration(resources.configuration).apply {
                setLocale(locale)
            }
            return createConfigurationContext(config).getText(id).toString()
        }

        @JvmStatic
        fun Fragment.getLocalizedText(@StringRes id: Int): String {
            // requireContext throws IllegalStateException when the fragment is detached.
            val context = requireContext()
            return context.getLocalizedText(id)
        }

        @JvmStatic
        fun String.consistsOnly(variable: String): Boolean = replace(variable, "").isEmpty()

        @JvmStatic
        fun isRatingReady(status: String): Boolean {
            val isNull = status.equals(RatingStatus.READY.status, ignoreCase = true)
            if (isNull) {
                // If the entry is absent or of another type, as? yields null and the result is
                // false.
                val flags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
                if (flags != null && flags.rateMyServiceEnabled) {
                    return true
                }
            }
            return false
        }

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
            // An error view already present is reused, and its text is not updated.
            var errorView: View? = scrollView
                ?.findViewById<LinearLayout>(R.id.error_container)?.getChildAt(0)
            if (errorView == null) {
                errorView = View.inflate(
                    context, R.layout.review_error_message, null
                )
                errorView?.findViewById<TextView>(R.id.error_message)?.text = errorMessage
                errorView?.findViewById<Button>(R.id.error_button)?.text = buttonText
                errorView?.findViewById<Button>(R.id.error_button)?.let {
                    it.setOnClickListener {
                        // Only the view inflated in this call is removed by its button.
                        scrollView?.findViewById<LinearLayout>(R.id.error_container)?.removeView(errorView)
                    }
                }
                if (isAccountError && scrollView != null) scrollView.findViewById<TextView>(R.id.review_address_title)?.setTextColor(Color.parseColor("#E00429"))
                // Index 0 keeps the error first, where removeErrorView and the lookup above expect
                // it.
                scrollView?.findViewById<LinearLayout>(R.id.error_container)?.addView(errorView, 0)
            }
            (scrollView as? ScrollView)?.smoothScrollTo(0, errorView?.top ?: 0)
        }

        @JvmStatic
        fun TextView.bindSlaText(data: TicketHistoryModel) {
            // Visibility is reset so that reused rows appear again when they have a date.
            visibility = View.VISIBLE
            when (data.asyncStatus) {
                in openSLAStatuses -> {
                    // The line is hidden instead of showing an empty date.
                    if (data.requesterSla.isNullOrEmpty()) {
                        visibility = View.GONE
                        return
                    }
                    text = context.resources.getString(
                        R.string.requester_sla_expected, formatDate(data.requesterSla!!)
                    )
                }
                in completedStatuses -> {
                    // For completed tickets, updateDate serves as the completion date.
                    text = context.resources.getString(
                        R.string.requester_sla_completed, formatDate(data.updateDate)
                    )
                }
                else -> visibility = View.GONE
            }
        }

        // Restores the value saved under the current composite key, or creates it with [init],
        // and registers it so it is saved again later.
        @JvmStatic
        fun rememberRestorable(
            inputs: Array<out Any?>,
            saver: StateSaver?,
            init: () -> Any?,
            composer: ComposeSession,
            defaultsMask: Int
        ): Any? {
            var activeSaver = saver
            // Each startGroup is closed by a matching endGroup in the same order. rememberedValue
            // takes no key, so each read depends on its place inside these groups, and adding,
            // removing or reordering groups or reads changes which slot it gets.
            composer.startGroup(1059366159)
            // When the bit with value 2 is set, the passed saver is ignored and autoSaver is used:
            // mask 3 selects autoSaver, while mask 1 keeps saver.
            if (defaultsMask and 2 != 0) {
                activeSaver = SaverDefaults.autoSaver
            }
            composer.startGroup(1059366416)
            // The key is the current key hash written in base 36: a hash of 35 gives "z", 36 gives
            // "10", and a negative hash keeps its leading minus sign.
            val key = composer.currentKeyHash().toString(36)
            composer.endGroup()
            // A null saver throws NullPointerException here, before any value is read or created.
            val restoreSaver = activeSaver
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.compose.runtime.saveable.Saver<T of androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable, kotlin.Any>")
            // Without a registry the value is still remembered, but it is neither restored nor
            // registered for saving.
            val registry = composer.consume(SaveableLocals.registry) as StateRegistry?
            val keys = inputs.copyOf()
            composer.startGroup(-3685570)
            var changed = false
            for (input in keys) {
                // Using `or` instead of `||` calls changed for every input, even after an earlier
                // input has reported a change.
                changed = changed or composer.changed(input)
            }
            var value = composer.rememberedValue()
            if (changed || value === ComposeSession.Empty) {
                // Restoring needs both stored data for key and a non-null result from the saver;
                // otherwise init() runs.
                value = registry?.consumeRestored(key)?.let { restoreSaver.restore(it) } ?: init()
                composer.updateRememberedValue(value)
            }
            composer.endGroup()
            composer.startGroup(-3687241)
            var holder = composer.rememberedValue()
            // The holder is created on the first pass and reused after that.
            if (holder === ComposeSession.Empty) {
                holder = StateFactory.mutableHolderOf(restoreSaver)
                composer.updateRememberedValue(holder)
            }
            composer.endGroup()
            val saverHolder = holder as MutableValueHolder
            // The current saver is written into the holder on every call, so the effect can read
            // the latest saver without being recreated when only the saver changes.
            saverHolder.value = restoreSaver
            if (registry != null) {
                val effect = SaveableEffect(registry, key, saverHolder, value)
                composer.startGroup(592134824)
                composer.startGroup(-3686095)
                // A new handle is remembered on the first pass or when the registry, key or value
                // changes; otherwise the earlier handle and its value stay in place.
                val effectChanged = composer.changed(registry) or composer.changed(key) or composer.changed(value)
                val remembered = composer.rememberedValue()
                if (effectChanged || remembered === ComposeSession.Empty) {
                    composer.updateRememberedValue(EffectHandle(effect))
                }
                composer.endGroup()
                composer.endGroup()
            }
            composer.endGroup()
            // The return value is the remembered value, not the holder.
            return value
        }

        // The arguments are positional and must follow the order of CartListModel's constructor
        // parameters.
        @JvmStatic
        fun CsComboModel.toComboCartModel(): CartListModel =
            CartListModel(platformId, type, title, description, quantity, price)

        // Parameters not named here must have defaults in CartListModel.
        @JvmStatic
        fun ItemsModel.toItemCartModel(): CartListModel = CartListModel(
            itemPlatformId = platformId,
            name = name,
            itemDescription = description,
            sku = sku,
            itemQuantity = quantity,
            discountAmount = discountAmount,
            subtotal = subtotal,
            total = total,
            inventoryCount = inventoryCount,
            packageSimulation = packageSimulation,
            messages = messages
        )

        // Marks the form as valid only when no required custom field is left invalid.
        @JvmStatic
        fun updateFieldsValidity(layout: LinearLayout?, sharedViewModel: WelnoNoNewTicketViewModel) {
            // A null or empty layout posts nothing, so earlier flag values stay as they were.
            if (layout != null && layout.childCount != 0) {
                // Only direct children of type BaseCustomField are checked; fields nested deeper
                // are skipped.
                val invalidFields = layout.children
                    .filterIsInstance<BaseCustomField>()
                    .toList()
                    .filter { !it.isValid() && !it.isOptional }
                // Both flags get the same value: one invalid required field makes both false,
                // while an invalid optional field alone leaves them true.
                sharedViewModel.fieldsValid.post(invalidFields.isEmpty())
                sharedViewModel.submitEnabled.post(invalidFields.isEmpty())
            }
        }
    }
}
