/*
 * Gives the details screen's bindings, fragment fields and tracker call other names; each is a
 * direct forward with no logic of its own, and moreDetails throws on a null binding.
 */
package galribex.view

import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment
import databinding.FragmentPocProfileDetailsBinding
import databinding.PocInfoBinding
import app.poc.analytics.GalriBexTracker
import com.priratra.ontap.datasource.account.model.AccountModel

// The details screen's views and services under the names its click and call handlers read.
internal val FragmentPocProfileDetailsBinding?.moreDetails: PocInfoBinding get() = this!!.pocInfo
internal val PocInfoBinding.pocCode get() = textViewCode
internal val PocInfoBinding.pocEmail get() = textViewEmail
internal val PocInfoBinding.pocAdditionalNumber get() = textViewPhoneAdditionalOne
/**
 * Each read wraps the fragment's current contactService in a new, already-initialised Lazy, so
 * nothing is deferred or kept.
 */
internal val GalriBexDetailsFragment.analyticsService get() = lazyOf(contactService)
internal val GalriBexDetailsFragment.account get() = lazyOf(accountModel)
internal fun GalriBexTracker.trackCodeCopied(visitId: String, account: AccountModel) = trackCodeCopy(visitId, account)
