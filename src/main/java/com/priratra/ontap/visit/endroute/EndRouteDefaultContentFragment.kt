/*
 * Shows three account strings from the fragment arguments in a summary text layout. The binding
 * lives only between onCreateView and onDestroyView, and onViewCreated fills it. The lazy
 * properties read the arguments once per fragment instance and reuse those values for any later
 * view.
 */
package com.priratra.ontap.visit.endroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding2.SummaryTextBinding

class EndRouteDefaultContentFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the old view hierarchy after its
     * view is gone.
     */
    private var binding: SummaryTextBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SummaryTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.valueView.text = accountName
        binding!!.subtitleView.text = displayId
        binding!!.titleView.text = accountAddress
    }

    /**
     * A missing key gives the default, but missing arguments give null, which becomes the view
     * text.
     */
    private val accountName by lazy {
        arguments?.getString("ACCOUNT_NAME_BUNDLE", "")
    }
    private val displayId by lazy {
        arguments?.getString("DISPLAY_ID_BUNDLE", "")
    }
    private val accountAddress by lazy {
        arguments?.getString("ACCOUNT_ADDRESS_BUNDLE", "")
    }
}
