package com.priratra.ontap.profile.views.fragments

import a2.b_2
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.profile.ProfileViewModel
import org.koin.core.scope.Scope as i_2

class ResolveProfileViewModel(
    private val ownerProducer: FragmentProvider,
    private val scope: i_2
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // The fragment from FragmentProvider is cast to ViewModelStoreOwner; an androidx Fragment
        // always implements it, so the cast holds.
        return b_2.c(ownerProducer.invoke() as ViewModelStoreOwner, ProfileViewModel::class, null, null, scope)
    }
}
