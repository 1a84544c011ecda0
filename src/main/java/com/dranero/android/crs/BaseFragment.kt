/*
 * Base fragment that initializes TimeProvider with the application context and runs
 * FragmentKoinInit on ModuleRegistry each time its view is created, and empties its private cache
 * map when the view is destroyed.
 */
package com.dranero.android.crs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.helpers.TimeProvider

import app.registry.ModuleRegistry

import app.ui.tickets.FragmentKoinInit

open class BaseFragment : Fragment() {

    private val cache = mutableMapOf<Any, Any>()

    open fun clearCache() {
        cache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TimeProvider.initialize(requireContext().applicationContext)
        FragmentKoinInit(this).invoke(ModuleRegistry)
        // With the no-argument Fragment constructor no layout is set, so the default
        // implementation returns null unless a subclass overrides this method.
        val view =
            super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
