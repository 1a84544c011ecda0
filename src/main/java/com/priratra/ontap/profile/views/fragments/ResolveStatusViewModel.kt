package com.priratra.ontap.profile.views.fragments

import a2.b_2
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope as i_2
import app.snackbar.StatusViewModel

class ResolveStatusViewModel(
    private val ownerProducer: HostFragmentProvider,
    private val scope: i_2
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // The fragment from HostFragmentProvider is cast to ViewModelStoreOwner; an androidx
        // Fragment always implements it, so this cast holds.
        return b_2.c(ownerProducer.invoke() as ViewModelStoreOwner, StatusViewModel::class, null, null, scope)
    }
}
