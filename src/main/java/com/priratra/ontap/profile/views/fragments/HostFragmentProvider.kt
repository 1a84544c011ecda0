/*
 * Returns its constructor's fragment on each invoke; HostViewModelStoreProvider casts that result
 * to ViewModelStoreOwner.
 */
package com.priratra.ontap.profile.views.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class HostFragmentProvider(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = fragment
}
