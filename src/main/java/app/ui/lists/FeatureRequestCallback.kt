package app.ui.lists

import android.view.View
import android.widget.TextView
import com.priratra.beesforce.R
import com.instabug.featuresrequest.ui.featuresmain.f_2
import ui.callbacks.FeatureCallback
import ui.features.FeaturesMainPresenter

/**
 * Holds either the features fragment, whose presenter is refreshed on dispatch,
 * or the label view of an option row.
 */
class FeatureRequestCallback : FeatureCallback {
    val target: Any

    constructor(fragment: f_2) {
        target = fragment
    }

    constructor(view: View?) {
        // Throws if the view is null or lacks this id, because the cast is to a non-null TextView.
        target = view?.findViewById<View>(R.id.zendesk_category_item) as TextView
    }

    /**
     * Valid only for an instance built from the fragment. Otherwise this cast throws.
     */
    override fun dispatch() {
        val fragment = target as f_2
        // The refresh is skipped while a is null.
        if (fragment.a != null) {
            (fragment.a as FeaturesMainPresenter).presenter?.refresh()
        }
    }
}
