/*
 * Builds a FrameLayout card that shows a pillar's name. The constructor inflates the pillar
 * layout, adds it as the only child, and builds the view binding by hand after checking that each
 * required child view exists. Once construction succeeds, setPillar copies the model's name into
 * the bound text view.
 */
package app.pillar

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.dashboard2.PillarModel
import app.pillar.databinding.PillarViewBinding

class PillarView(context: Context) : FrameLayout(context, null, 0) {

    private val binding: PillarViewBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated CardView
        // the direct child, which the binding's root expects.
        val root = LayoutInflater.from(context).inflate(R.layout.view_pillar, this, false)
        addView(root)
        // Id of the view whose lookup failed, reported in the exception below
        var missingId = R.id.imageView_Arrow
        var pillarBinding: PillarViewBinding? = null
        // Lookups run in a fixed order, and missingId is moved ahead before each one, so the
        // exception names the first absent view. For example, if the arrow exists but the progress
        // bar does not, the message names progressbar_pillar.
        if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageView_Arrow) != null) {
            // The layout's root element must be a CardView, or this cast throws.
            val root2 = root as CardView
            missingId = R.id.progressbar_pillar
            if (ViewBindings.findChildViewById<LinearProgressIndicator>(root, R.id.progressbar_pillar) != null) {
                missingId = R.id.textView_pillarName
                val textViewPillarName: AppCompatTextView? =
                    ViewBindings.findChildViewById(root, R.id.textView_pillarName)
                if (textViewPillarName != null) {
                    // Only the root and the name text view are kept; the arrow and progress bar
                    // are only checked for presence.
                    pillarBinding = PillarViewBinding(root2, textViewPillarName)
                }
            }
        }
        binding = pillarBinding ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    fun setPillar(pillar: PillarModel) {
        binding.pillarName.text = pillar.name
    }
}
