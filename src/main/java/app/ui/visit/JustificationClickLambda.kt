/*
 * Click handler for one justification row: it moves the selected highlight from the previous row
 * to the tapped one and starts the row's check animation.
 */
package app.ui.visit

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratra.beesforce.R
import app.pridato.SelneDorOptionModel

internal class JustificationClickLambda(
    private val adapter: JustificationAdapter,
    private val holder: JustificationAdapter.JustificationViewHolder,
    private val justification: SelneDorOptionModel
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // Clicks are ignored while clickEnabled is false; it is cleared here and set back to true
        // by AnimationEndCallback when the background animation ends.
        if (adapter.clickEnabled) {
            adapter.clickEnabled = false
            if (view != null) {
                adapter.apply {
                    onSelectionChanged()

                    // Tapping a row that is not already selected first unselects the previously
                    // selected view.
                    if (!view.isSelected) {
                        selectedView?.isSelected = false
                    }

                    // Reset the previously selected row
                    this@JustificationClickLambda.adapter.selectedView?.let {
                        it.findViewById<ConstraintLayout>(R.id.relativeLayout_item_row)
                            ?.setBackgroundResource(R.color.color_neutral_01)

                        it.findViewById<ImageView>(R.id.imageView_item_img)
                            ?.setImageResource(R.drawable.ic_arrow_right)
                    }


                    holder.binding.apply {
                        relativeLayoutItemRow?.setBackgroundResource(R.drawable.justification_anim_list_click)
                        imageView?.setImageResource(R.drawable.ic_check)

                        // Only an AnimatedVectorDrawable background is started; earlier callbacks
                        // are cleared before the new one is registered, so one end callback fires
                        // per run.
                        relativeLayoutItemRow.background.let { background ->
                            if (background is AnimatedVectorDrawable) {
                                background.start()
                                background.clearAnimationCallbacks()
                                background.registerAnimationCallback(
                                    AnimationEndCallback(holder, justification)
                                )
                            }
                        }
                    }

                    // Toggles the tapped view's selected state and records it as selectedView, so
                    // the next tap can reset it.
                    view.isSelected = !view.isSelected
                    this@JustificationClickLambda.adapter.selectedView = view
                }
            }
        }
    }
}
