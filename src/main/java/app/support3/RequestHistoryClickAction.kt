/*
 * Handles a click on the request-history button of RequestFragment. It launches the
 * history-analytics coroutine in the view model's scope, and then, only if customerSupport is
 * non-null, starts CustomerSupportSectionActivity in a new task. Any exception raised while
 * building or starting the intent is logged through Timber.
 */
package app.support3

import android.content.Intent
import android.view.View
import app.di.CoroutineScopes
import com.priratra.ontap.tickets.views.RequestFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity
import kotlinx.coroutines.launch
import supportentry.CustomerSupportEntry
import feature.FeatureIntentExtras
import timber.log.Timber

/**
 * Opens the request history section of customer support.
 */
class RequestHistoryClickAction(private val fragment: RequestFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.requestViewModel
        CoroutineScopes.viewModelScope(viewModel).launch { viewModel.businessAnalyticsHistoryCoroutine() }
        val customerSupport = fragment.requestViewModel.customerSupport
        if (customerSupport != null) {
            // The entry is created when absent, so checkNotNull always passes.
            if (customerSupport.entry == null) {
                customerSupport.entry = CustomerSupportEntry()
            }
            checkNotNull(customerSupport.entry)
            val context = fragment.requireContext()
            // Apart from the analytics call, this argument is the only difference from the
            // new-request action: 2 here instead of 1.
            val extras = FeatureIntentExtras(2, "", false)
            try {
                val intent = Intent(context, CustomerSupportSectionActivity::class.java)
                extras.invoke(intent)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
