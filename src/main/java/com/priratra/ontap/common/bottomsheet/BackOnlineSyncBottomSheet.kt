/*
 * A yellow-themed bottom sheet that inflates back_online_sync_data, checks its seven child views
 * and builds a VariantBinding from them. onViewCreated attaches a BackOnlineSyncClickListener,
 * built from syncAction and this fragment, to the binding's actionText. The listener receives
 * syncAction's value at that moment, so the action must be assigned before the view is created. A
 * recreated instance starts with syncAction null, because the field is not kept in saved state,
 * and a sheet restored from saved state dismisses itself shortly after.
 */
package com.priratra.ontap.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.priratra.beesforce.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dismissal.BackOnlineSyncClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.VariantBinding

class BackOnlineSyncBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! in onViewCreated relies on
     * onCreateView having run first.
     */
    private var binding: VariantBinding? = null

    internal var syncAction: (() -> Unit)? = null

    override fun getTheme(): Int = R.style.BottomSheetYellowTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root must be a ConstraintLayout, or this cast throws; it fills two slots of the
        // binding.
        val rootView = inflater.inflate(
            R.layout.back_online_sync_data,
            container,
            false
        ) as ConstraintLayout

        val beeBadge: ImageView? = rootView.findViewById(R.id.bee_badge)
        val bottomSheetSubtitle: TextView? = rootView.findViewById(R.id.bottom_sheet_subtitle)
        val bottomSheetTitle: TextView? = rootView.findViewById(R.id.bottom_sheet_title)
        val bottomSheetTitleLoading: TextView? =
            rootView.findViewById(R.id.bottom_sheet_title_loading)
        val buttonData: Button? = rootView.findViewById(R.id.button_sync_data)
        val draggableBar: ImageView? = rootView.findViewById(R.id.draggable_bar)
        val honeyComb: ImageView? = rootView.findViewById(R.id.honey_comb_background)

        if (beeBadge == null || bottomSheetSubtitle == null || bottomSheetTitle == null || bottomSheetTitleLoading == null
            || buttonData == null || draggableBar == null || honeyComb == null
        ) {
            // Only the first null in checking order is named in the message.
            val missingId: Int = when {
                beeBadge == null -> R.id.bee_badge
                bottomSheetSubtitle == null -> R.id.bottom_sheet_subtitle
                bottomSheetTitle == null -> R.id.bottom_sheet_title
                bottomSheetTitleLoading == null -> R.id.bottom_sheet_title_loading
                buttonData == null -> R.id.button_sync_data
                draggableBar == null -> R.id.draggable_bar
                else -> R.id.honey_comb_background
            }
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        }

        // The root layout serves as both the binding root and the title group.
        // VariantBinding is Java: its views go in its constructor's order.
        binding = VariantBinding(
            buttonData,
            beeBadge,
            draggableBar,
            bottomSheetTitle,
            bottomSheetSubtitle,
            bottomSheetTitleLoading,
            rootView,
            rootView
        )

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A later change to syncAction does not reach this listener.
        binding!!.actionText.setOnClickListener(
            BackOnlineSyncClickListener(syncAction, this)
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-null bundle means the fragment is being recreated; the dismiss waits 100 ms and is
        // cancelled if the fragment's lifecycle is destroyed first.
        if (savedInstanceState != null) {
            lifecycleScope.launch {
                delay(100)
                dismiss()
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }

}
