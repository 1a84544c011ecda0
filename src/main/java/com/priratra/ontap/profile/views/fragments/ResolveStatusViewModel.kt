package com.priratra.ontap.profile.views.fragments

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.snackbar.StatusViewModel

class ResolveStatusViewModel(
    private val ownerProducer: HostFragmentProvider,
    private val scope: Scope
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // A Koin factory for the view model from this scope; the store it is kept in comes from
        // the fragment that the owner producer hands the caller.
        return KoinViewModelFactory(StatusViewModel::class, scope, null, null)
    }
}
