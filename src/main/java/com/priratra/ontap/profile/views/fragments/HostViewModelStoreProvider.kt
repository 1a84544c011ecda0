/*
 * Yields the view model store of the fragment that HostFragmentProvider returns.
 */
package com.priratra.ontap.profile.views.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class HostViewModelStoreProvider(private val ownerProducer: HostFragmentProvider) : Lambda<Any>(0), Function0<Any> {

    /**
     * Fragment implements ViewModelStoreOwner, so casting the provider's Any result succeeds.
     */
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
