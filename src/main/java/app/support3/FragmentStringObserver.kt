/*
 * Reacts to a string value for one of two fragments, chosen by type: 0 means a RequestFragment,
 * and any other value means a CustomerSupportSectionFragment. A mismatched fragment fails the
 * cast. On the request screen, a null or blank value keeps the loading shimmer up with both
 * buttons hidden. A non-blank value validates and builds the support user and address, stores them
 * and related settings in ConfigCache, gives the view model a new CustomerSupport, and then wires
 * and reveals the buttons. On the section screen, a non-blank value becomes an underlined,
 * clickable link.
 */
package app.support3

import android.graphics.Paint
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.accountform.AccountFieldsBuilder
import app.accountform.AccountFormBuilder
import app.accountform.AddressFieldsBuilder
import app.accountform.AddressFormBuilder
import config.ConfigCache
import app.config2.ConfigBuilder as CustomerSupportConfigsBuilder
import app.config2.IndexedConfigBuilder as CustomerSupportFlagsBuilder
import app.crs.CustomerSupport
import app.config.Settings as CustomerSupportBuilder
import app.order.model.CustomerDetails
import app.order.model.OrderConfig
import app.order.model.TicketUser
import app.support5.CustomerSupportLinkClickListener
import app.validation.ValidationBuilder
import clicks.setOnSafeClickListener
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.tickets.views.RequestFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import customersupport.GeneralConfiguration
import com.dranero.android.crs.RatingListenerHolder
import views.fadeIn
import views.fadeOut
import extensions.hide
import extensions.show

/**
 * Observes a string value for the request fragment (type 0) or the customer support section fragment.
 */
class FragmentStringObserver(private val fragment: Fragment, private val type: Int) : Observer<String?> {

    override fun onChanged(token: String?) {
        when (type) {
            0 -> {
                val fragment = fragment as RequestFragment
                // This is the loading state, so the method returns early and wires no click
                // actions until a non-blank value arrives.
                if (token.isNullOrBlank()) {
                    fragment.requestBinding.apply {
                        ticketsShimmer.show()
                        ticketsShimmer.fadeIn(0L)
                        buttonRequestViewHistory.hide()
                        buttonOpenNewRequest.hide()
                    }
                    return
                }

                with(fragment) {
                    val viewModel = requestViewModel
                    val bdrName = viewModel.profileName.value
                    // With a blank profile name the support setup is skipped, but the buttons are
                    // still wired below. Both click actions do nothing beyond analytics while
                    // customerSupport is null, and this method assigns it only in the else branch.
                    if (bdrName.isNullOrBlank()) {
                        Logger.e("RequestViewModel", "Bdr name was null or blank")
                    } else {
                        val configs = CustomerSupportConfigsBuilder(TicketFormBaseUrlInit).config
                        val flags = CustomerSupportFlagsBuilder(SupportFlagsInitializer).config

                        // Validates the address and user models before they are cached
                        val addressForm = AddressFormBuilder(AddressFillAction(viewModel))
                        // The leading newline alone is blank, so require passes only if the
                        // validation text appended after it is also blank. Otherwise require
                        // throws IllegalArgumentException carrying that text.
                        val addressErrors = StringBuilder()
                        addressErrors.append('\n')
                        val address = addressForm.addressFields
                        addressErrors.append(ValidationBuilder(AddressFieldsBuilder(address)).messages.toString())
                        require(addressErrors.isBlank()) { addressErrors.toString() }

                        // Applies the same blank-check rule as the address block, this time to the
                        // account fields.
                        val userForm = AccountFormBuilder(AccountSessionBuilder(viewModel))
                        val userErrors = StringBuilder()
                        userErrors.append('\n')
                        val user = userForm.accountFields
                        userErrors.append(ValidationBuilder(AccountFieldsBuilder(user)).messages.toString())
                        require(userErrors.isBlank()) { userErrors.toString() }

                        val builder = CustomerSupportBuilder(
                            CustomerSupportBuilderInit(user, address, viewModel, flags, configs)
                        )
                        RatingListenerHolder.listener = null
                        val builtUser = builder.user
                        val builtAddress = builder.address
                        val locale = builder.locale
                        val builtFlags = builder.customerSupportFlags
                        val builtConfigs = builder.customerSupportConfigs
                        // Each builder output that may be null is replaced by an empty model or an
                        // empty string, so every key holds a non-null value. OrderConfigKey always
                        // gets a fresh OrderConfig.
                        val cache = ConfigCache.cache
                        cache.put("UserModelKey", builtUser ?: TicketUser())
                        cache.put("AddressModelKey", builtAddress ?: CustomerDetails())
                        cache.put("tokenCacheKey", builtUser?.token ?: "")
                        cache.put("GeneralConfigurationKey", GeneralConfiguration(locale))
                        cache.put("CustomerSupportConfigsKey", builtConfigs ?: CustomerSupportConfigs())
                        cache.put("CustomerSupportFlagsKey", builtFlags ?: CustomerSupportFlags())
                        cache.put("zendeskToken", builder.zendeskToken ?: "")
                        cache.put("OrderConfigKey", OrderConfig())
                        viewModel.customerSupport = CustomerSupport()
                    }

                    requestBinding.buttonRequestViewHistory.setOnSafeClickListener(RequestHistoryClickAction(this))
                    requestBinding.buttonOpenNewRequest.setOnSafeClickListener(OpenNewRequestClickAction(this))
                    val shimmer = requestBinding.ticketsShimmer
                    // The shimmer fades out over 400 ms. Each button is then shown only if its
                    // feature-flag check allows it, so either button can stay hidden.
                    shimmer.fadeOut(400L)
                    shimmer.stopShimmer()
                    if (requestViewModel.enableTicketsButtonFeatureFlag.canOpenRequest()) {
                        requestBinding.buttonOpenNewRequest.show()
                    }
                    if (requestViewModel.enableTicketsButtonFeatureFlag.canViewHistory()) {
                        requestBinding.buttonRequestViewHistory.show()
                    }
                }
            }
            else -> {
                val fragment = fragment as CustomerSupportSectionFragment

                if (!token.isNullOrBlank()) {
                    val binding = fragment.customerSupportSectionBinding
                    binding.linkView.apply {
                        text = token
                        // The underline is added on top of the header view's paint flags, so the
                        // link keeps the header's other flags. A null or blank value leaves the
                        // link unchanged.
                        paintFlags = binding.headerView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener(
                            CustomerSupportLinkClickListener(fragment, 0, token)
                        )
                    }
                }
            }
        }

    }
}
