/*
 * Yields the fragment's host activity when invoked. requireActivity throws IllegalStateException
 * if the fragment is not attached.
 */
package com.priratra.ontap.visit.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
