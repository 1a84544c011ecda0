package com.priratra.ontap.profile.views.fragments

import a0.e_2
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.routeoverview.navigation.SheetNavigator

class ResolveSheetNavigator(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke, returning whatever e_2.b(callbacks).a gives for
        // SheetNavigator::class.
        return e_2.b(callbacks).a(null, SheetNavigator::class, null)
    }
}
