/*
 * Yields the view model store of the fragment FragmentProvider returns, looked up anew on every
 * call, never cached.
 */
package com.priratra.ontap.profile.views.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerProducer: FragmentProvider) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
