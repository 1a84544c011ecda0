/*
 * Hosts the customer support section behind a loading spinner. It binds a root layout holding a
 * progress bar and a frame and starts application-level initialization. Then, in a coroutine, it
 * sets up the dependency modules and places a CustomerSupportSectionBEESFragment into the frame. A
 * pending deepLinkDirection argument is read once and forwarded to the child through its
 * arguments. The spinner is hidden just before the child is shown, so it covers the time the setup
 * steps take.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.locale.LocaleManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseFragment
import kotlinx.coroutines.launch
import navigation.FragmentNavigator
import app.registry.ModuleRegistry as SectionRegistry
import app.support5.KoinStartup as SectionSetupBlock
import startup.ApplicationInitializer as ApplicationStartup
import ui.bindings2.CustomerSupportSectionRootBinding
import app.helpers.TimeProvider as AppContextHolder
import app.di.CoroutineScopes as FragmentScopes

class CustomerSupportSectionRootFragment : BaseFragment() {
    lateinit var binding: CustomerSupportSectionRootBinding
    /**
     * Cleared once read, so a recreated view does not hand it on again. If the argument is present
     * but not a String, the cast throws ClassCastException.
     */
    private val deepLinkDirection: String?
        get() = (arguments?.get("deepLinkDirection") as String?).also { arguments?.remove("deepLinkDirection") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the same single-exit lookup as the section fragment: id tracks the child being
        // resolved so the throw below can name it. The root must be a ConstraintLayout, or the
        // cast throws.
        val view = layoutInflater.inflate(R.layout.fragment_customer_support_section_root, null, false)
        // Id of the required child being looked up; reported when it is missing
        var id = R.id.frameRoot
        missing@ do {
            val frameRoot = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missing
            id = R.id.progressBarLoading
            val progressBarLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: break@missing
            val root = view as ConstraintLayout
            binding = CustomerSupportSectionRootBinding(
                root = root,
                frameRoot = frameRoot,
                progressBarLoading = progressBarLoading
            )
            return root
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs synchronously before the coroutine starts, and is skipped if the fragment has no
        // activity.
        activity?.application?.let { app ->
            ApplicationStartup.initialize(app, LocaleManager.getLocale())
        }

        // The body runs in the scope returned for this fragment. requireContext and
        // requireActivity need the fragment to still be attached when it runs, or they throw
        // IllegalStateException.
        FragmentScopes.scopeOf(this).launch {

            val context = requireContext()
            AppContextHolder.initialize(context)
            // Context holder and module setup both finish before the child fragment is built and
            // shown.
            SectionSetupBlock.invoke(SectionRegistry)
            // Reading the getter removes the argument, so this value is the only copy; a recreated
            // view would find null.
            val amznDeeplink = deepLinkDirection

            val customerSupportSectionFragment = CustomerSupportSectionBEESFragment()
            // Arguments are attached only when a direction exists; otherwise the child gets none.
            amznDeeplink?.let {
                val rootFragmentBundle =
                    Bundle().apply { putString("deepLinkDirection", amznDeeplink) }
                customerSupportSectionFragment.arguments = rootFragmentBundle
            }

            binding.progressBarLoading.visibility = View.GONE

            val appCompatActivity = requireActivity() as AppCompatActivity
            // Passes the child, its tag, and frameRoot's id as the container to place it in.
            FragmentNavigator.showFragment(
                appCompatActivity,
                customerSupportSectionFragment,
                "CustomerSupportSectionBEESFragment",
                binding.frameRoot.id
            )
        }
    }
}
