/*
 * Returns the wrapped fragment unchanged, so a fragment can serve as a deferred owner producer.
 */
package com.priratra.ontap.visit.map

import androidx.fragment.app.Fragment

class RequireFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
