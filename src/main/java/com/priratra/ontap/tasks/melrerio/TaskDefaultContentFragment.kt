/*
 * Shows a single task title in a card. onCreateView inflates the card layout and builds its
 * binding by hand, checking that the card and the title views exist. onViewCreated then writes the
 * TASK_TITLE_BUNDLE argument into the title view. The binding lives only from onCreateView until
 * onDestroyView.
 */
package com.priratra.ontap.tasks.melrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.google.android.material.card.MaterialCardView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.perf.resolveScreenName
import app.ui.binding3.TitledRowBinding

@Instrumented
class TaskDefaultContentFragment : Fragment(), TraceFieldInterface {
    /**
     * Null without arguments and empty when the key is absent; either case leaves the title blank.
     */
    private val title by lazy { arguments?.getString("TASK_TITLE_BUNDLE", "") }
    private var binding: TitledRowBinding? = null

    override fun _nr_setTrace(trace: Trace?) {
        // No trace is kept per instance.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            TraceMachine.enterMethod(null, "TaskDefaultContentFragment#onCreateView", null)
        } catch (_: NoSuchFieldError) {
        }

        // The view is not attached here; the fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(
            R.layout.fragment_task_justification_default_content,
            container,
            false
        )

        // Every view the layout requires must be present, else the missing one is reported.
        var missingId = R.id.cardView_justify
        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardView_justify) != null) {
            // From here on, the title view is the one that gets reported if it is absent.
            missingId = R.id.textView_justify_task_title
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.textView_justify_task_title)
            if (titleText != null) {
                // The root is cast to ConstraintLayout, so any other root type throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = TitledRowBinding(root, titleText)
                TraceMachine.exitMethod()
                return root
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

        this.resolveScreenName("")

        // The binding is non-null here, because onCreateView either set it or threw.
        binding!!.titleText.text = title
    }
}
