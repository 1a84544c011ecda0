/*
 * Hands out the fragment's own ViewModelStore, so view models kept there are tied to that fragment
 * rather than its activity.
 */
package com.priratra.ontap.visit.map

import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val ownerProducer: RequireFragmentProvider,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        return viewModelStore
    }
}
