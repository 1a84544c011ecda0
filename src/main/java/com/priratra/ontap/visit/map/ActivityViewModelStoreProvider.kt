/*
 * Hands out the host activity's ViewModelStore, resolving the activity only when invoked.
 */
package com.priratra.ontap.visit.map

import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val ownerProducer: RequireActivityProvider,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // This throws while the fragment has no activity.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        return viewModelStore
    }
}
