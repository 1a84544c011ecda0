package com.priratra.ontap.profile.views.fragments

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import navigation.NavigationContract

class ResolveNavigationContract(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke, returning whatever the callbacks' Koin scope gives for
        // NavigationContract::class.
        return callbacks.getKoinScope().get<Any>(NavigationContract::class, null, null)
    }
}
