/*
 * Inflates the multiple-photos confirmation layout, checks that each required child view is
 * present, and wraps them in an InfoBannerBinding. The binding exists only between onCreateView
 * and onDestroyView, and onViewCreated uses it to attach click listeners. The view model comes
 * from Koin's sharedViewModel, so it is scoped to the host activity and the same instance is
 * visible to other fragments of that activity.
 */
package com.priratra.ontap.tasks.taskphoto.multiple_photos.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding3.InfoBannerBinding
import app.midalin.listeners.FragmentClickListener
import com.priratra.beesforce.R
import app.ui.listeners.DismissOrConfirmClickListener
import tasks.multiplephotos.MultiplePhotosTaskViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resizephoto.ResizePhotoNotificationIntent
import app.perf.resolveScreenName

class MultiplePhotosTaskConfirmationFragment : Fragment() {
    /**
     * Resolved lazily from the activity's ViewModelStore on first access, so the fragment must be
     * attached when it is first read.
     */
    val viewModel: MultiplePhotosTaskViewModel by sharedViewModel()
    private var _binding: InfoBannerBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding: InfoBannerBinding get() = _binding!!

    /**
     * Read once on first access and cached. It is null when the fragment has no activity yet or
     * the activity's intent lacks this extra.
     */
    val notificationIntent: ResizePhotoNotificationIntent? by lazy {
        // API 33 added the class-typed getParcelableExtra. Older releases only have the deprecated
        // untyped form.
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.intent?.getParcelableExtra(
                "RESIZE_PHOTO_NOTIFICATION_INTENT",
                ResizePhotoNotificationIntent::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            activity?.intent?.getParcelableExtra<ResizePhotoNotificationIntent>("RESIZE_PHOTO_NOTIFICATION_INTENT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.fragment_confirmation_task,
            container,
            false
        )
        // Every required view must be present; the first missing one is reported by its resource name.
        var id = R.id.fragment_confirmation_line
        val line = ViewBindings.findChildViewById<View>(view, id)
        if (line != null) {
            id = R.id.fragment_confirmation_no_option
            val noOption = ViewBindings.findChildViewById<TextView>(view, id)
            if (noOption != null) {
                id = R.id.fragment_confirmation_subtitle
                // The subtitle is required to exist but is not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.fragment_confirmation_title
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        id = R.id.fragment_confirmation_yes_option
                        val yesOption = ViewBindings.findChildViewById<TextView>(view, id)
                        if (yesOption != null) {
                            // Casting the root requires the layout's top-level element to be a
                            // ConstraintLayout, otherwise a ClassCastException is thrown here.
                            val binding = InfoBannerBinding(view as ConstraintLayout, line, noOption, title, yesOption)
                            _binding = binding
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy, so any later binding access fails
        // fast instead of touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenName = ""
        resolveScreenName(screenName)

        // Runs after onCreateView, so the binding is already set.
        binding.footerView.setOnClickListener(FragmentClickListener(this, 1))
        binding.titleText.setOnClickListener(DismissOrConfirmClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
