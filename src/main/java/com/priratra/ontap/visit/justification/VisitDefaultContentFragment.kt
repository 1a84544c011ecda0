/*
 * Shows an account name and whether the device is inside the GPS range of a location passed in the
 * arguments. onViewCreated requests location updates through LocationFragment and hands each fix
 * to the activity-scoped VisitViewModel. It observes currentLocation to ask the view model for a
 * range check against the argument location, and observes isWithinRange to switch the subtitle and
 * pin icon. The binding is built by hand in onCreateView and lives only until onDestroyView.
 */
package com.priratra.ontap.visit.justification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.priratra.beesforce.R
import com.priratra.ontap.common.location.LocationFragment
import com.google.android.gms.maps.model.LatLng
import resolver.KoinViewModelResolver
import koinscope.KoinFragmentExt
import app.perf.ViewTextUtils
import androidx.viewbinding.ViewBindings as ChildViews
import visitbinding.VisitDefaultContentBinding
import app.visit5.VisitViewModel

class VisitDefaultContentFragment : LocationFragment() {

    /**
     * Exposed as a plain field; null outside the view lifecycle.
     */
    @JvmField var binding: VisitDefaultContentBinding? = null

    // Shared with the hosting activity; the scope is resolved when the fragment is created
    private val viewModel: VisitViewModel by KoinFragmentExt.getKoinScope(this).let { scope ->
        val ownerProducer = { requireActivity() }
        viewModels<VisitViewModel>(
            ownerProducer = ownerProducer,
            factoryProducer = {
                KoinViewModelResolver.resolve(ownerProducer(), VisitViewModel::class, null, null, scope)
            },
        )
    }

    private val accountName by lazy { arguments?.getString("VISIT_JUSTIFICATION_ACCOUNT_NAME") }
    /**
     * Null when the argument is missing; it is still passed to checkLocationInRange.
     */
    val location by lazy { arguments?.getParcelable<LatLng>("VISIT_JUSTIFICATION_LOCATION") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_visit_justification_default_content, container, false)
        // Tracks which required child view is being looked up, to report it when missing
        var missingId = R.id.gps_pin_img
        // missingId moves forward before each lookup, so the exception names the first view not
        // found; if only the title is absent, the message names textView_justify_default_title.
        val gpsPinImage = ChildViews.findChildViewById(view, R.id.gps_pin_img) as ImageView?
        if (gpsPinImage != null) {
            missingId = R.id.textView_justify_default_subtitle
            val subtitleText = ChildViews.findChildViewById(view, R.id.textView_justify_default_subtitle) as TextView?
            if (subtitleText != null) {
                missingId = R.id.textView_justify_default_title
                val titleText = ChildViews.findChildViewById(view, R.id.textView_justify_default_title) as TextView?
                if (titleText != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    binding = VisitDefaultContentBinding(root, gpsPinImage, subtitleText, titleText)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")

        binding!!.titleText.text = accountName
        // Tied to viewLifecycleOwner, so updates stop once the binding is cleared; null fixes
        // trigger no range check.
        viewModel.currentLocation.observe(viewLifecycleOwner) { currentLocation ->
            val currentLatLng = currentLocation?.let { LatLng(it.latitude, it.longitude) }
            currentLocation?.let { viewModel.checkLocationInRange(it, location) }
        }
        // The view model posts true when the device is out of range.
        viewModel.isWithinRange.observe(viewLifecycleOwner) { result ->
            setGardeRexState(!result)
        }
        requestLocationUpdates { currentLocation ->
            viewModel.updateCurrentLocation(currentLocation)
        }
    }

    /**
     * true shows the inside-range text with ic_pin, false the outside-range text with
     * ic_pin_error; it needs a live binding.
     */
    fun setGardeRexState(value: Boolean) {
        if (value) {
            with(binding!!) {
                subtitleText.text = getString(R.string.visit_justification_inside_gps_range)
                gpsPinImage.setImageResource(R.drawable.ic_pin)
            }
        } else {
            with(binding!!) {
                subtitleText.text = getString(R.string.visit_justification_outside_gps_range)
                gpsPinImage.setImageResource(R.drawable.ic_pin_error)
            }
        }
    }

    /** The visit view model the location observers hand each fix to. */
    fun getVisitViewModel(): VisitViewModel = viewModel

    companion object {
        const val DEFAULT_CODE = 0
    }
}
