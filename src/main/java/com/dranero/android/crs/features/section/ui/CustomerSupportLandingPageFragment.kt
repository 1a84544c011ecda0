/*
 * Shows the customer support landing section. onCreateView inflates the layout, checks that its
 * three views exist and builds the binding. onViewCreated then styles the title and message and
 * puts a click listener on the container. The container is looked up through a view cache, which
 * onDestroyView clears so that no view reference outlives the view.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.revenue2.SupportClickListener
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseFragment
import landing.FragmentCustomerSupportBinding

class CustomerSupportLandingPageFragment : BaseFragment() {

    lateinit var binding: FragmentCustomerSupportBinding
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * These getters read binding on every call, so they work only after onCreateView has assigned
     * it.
     */
    val titleTextView: AppCompatTextView get() = binding.titleCustomerSupport as AppCompatTextView
    val messageTextView: AppCompatTextView get() = binding.customerSupportMessage as AppCompatTextView

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and no parent, so the inflater and container
        // parameters are not used.
        val rootView = layoutInflater.inflate(R.layout.fragment_customer_support, null, false)

        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        val supportContainer = ViewBindings.findChildViewById<View>(rootView, R.id.customerSupportContainer)
            ?: missingView(R.id.customerSupportContainer)
        val supportMessage =
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.customerSupportMessage)
                ?: missingView(R.id.customerSupportMessage)
        val supportTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleCustomerSupport)
            ?: missingView(R.id.titleCustomerSupport)

        binding = FragmentCustomerSupportBinding(
            rootView as ConstraintLayout,
            supportContainer,
            supportMessage,
            supportTitle,
            1
        )
        // Whatever is returned here becomes this.view, which the cache lookup in onViewCreated
        // relies on.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so that a recreated view is looked up fresh and not matched to a
        // destroyed one.
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // COMPLEX_UNIT_SP makes the 24 scale with the user's font size setting.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        messageTextView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))

        // Looked up once and kept in the view cache
        val containerId = R.id.customerSupportContainer
        // On a cache miss the container is found through this.view and stored only when found, so
        // a failed lookup is retried next time.
        var supportContainer = viewCache[containerId]
        if (supportContainer == null) {
            supportContainer = this.view?.findViewById(containerId)
            if (supportContainer != null) {
                viewCache[containerId] = supportContainer
            }
        }
        // The listener receives this fragment.
        supportContainer!!.setOnClickListener(SupportClickListener(2, this))
    }

    companion object {
        const val DEFAULT_VALUE3 = 0
    }
}
