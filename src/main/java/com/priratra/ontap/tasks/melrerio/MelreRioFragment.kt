/*
 * Shows one page of the justification pager. When its arguments carry a TaskModel, it shows that
 * task's title card in a child TaskDefaultContentFragment above a list of MelreRioOption choices.
 * Without one, it shows a closing page that states how many tasks are being cancelled, with
 * confirm and cancel buttons that call back into the hosting MelreRioActivity. The justification
 * argument decides both which layout onCreateView inflates and which branch onViewCreated fills,
 * so the two always agree. The chosen option's description is kept in the saved-instance bundle
 * and matched back onto the options before the adapter receives them.
 */
package com.priratra.ontap.tasks.melrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import ui.binding.JustificationContentBinding
import ui.binding.JustificationLastBinding
import justification2.ActivityFlagResetAction
import justification2.JustificationAdapter
import justification2.JustifyNextAction
import app.landavia.MelreRioOption
import app.perf.resolveScreenName
import app.survey.task.TaskModel
import text.StringFormatter

@Instrumented
class MelreRioFragment : Fragment(), TraceFieldInterface {
    /**
     * Null when the host is any other activity, so the closing-page buttons then do nothing.
     */
    private val activityLazy by lazy {
        activity as? MelreRioActivity
    }
    /**
     * Null without arguments; the closing page then shows a count of 0.
     */
    private val tasksNumberLazy by lazy {
        arguments?.getInt("TASKS_NUMBER")
    }
    private val justificationLazy by lazy {
        arguments?.getParcelable<TaskModel?>("JUSTIFICATION_BUNDLE")
    }
    /**
     * Falls back to an empty list so the adapter always gets one; a restored choice is marked
     * directly on this same list.
     */
    private val optionsLazy by lazy {
        arguments?.getParcelableArrayList<MelreRioOption>(
            "JUSTIFICATION_OPTIONS_BUNDLE"
        ) ?: arrayListOf()
    }

    /**
     * At most one of the two bindings is set for a given view, chosen by whether a justification
     * argument exists; both are cleared in onDestroyView.
     */
    private var bindingDefault: JustificationContentBinding? = null
    private var bindingLast: JustificationLastBinding? = null
    /**
     * Assigned only on the justification branch of onViewCreated, and read only when a
     * justification exists.
     */
    internal lateinit var melreRioAdapter: JustificationAdapter
    internal val melreRioActivity get() = activityLazy
    internal val justification get() = justificationLazy

    override fun _nr_setTrace(trace: Trace?) {
        // No trace is kept per instance.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // A NoSuchFieldError from the tracing call is swallowed so inflation goes on untraced.
            TraceMachine.enterMethod(null, "MelreRioFragment#onCreateView", null)
        } catch (_: NoSuchFieldError) {
        }

        // Without a task to justify, the closing layout is inflated instead of the option list.
        if (justificationLazy == null) {
            bindingLast = JustificationLastBinding.inflate(inflater, container)
            TraceMachine.exitMethod()
            return bindingLast!!.root
        }

        bindingDefault = JustificationContentBinding.inflate(inflater, container)
        TraceMachine.exitMethod()
        return bindingDefault!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingDefault = null
        bindingLast = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        justificationLazy?.let {
            // The description is the only key used to restore the choice; onViewCreated matches it
            // against each option's description.
            melreRioAdapter.selectedItem?.description?.let {
                outState.putString("OPTION_SAVED_KEY", it)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.resolveScreenName("")

        // An empty string means there is no choice to restore.
        val selectedOption = savedInstanceState?.getString("OPTION_SAVED_KEY", "") ?: ""

        // The card's tag is built from the task id, so each task gets its own card tag in the
        // child manager.
        justificationLazy?.let { justification ->
            val tag = "fragment_card_" + justification.id

            // An existing card is replaced; otherwise a new one is added.
            childFragmentManager.findFragmentByTag(tag)?.let {
                childFragmentManager.beginTransaction()
                    .apply {
                        val fragment = TaskDefaultContentFragment().apply {
                            val bundle = Bundle().apply {
                                putString("TASK_TITLE_BUNDLE", justification.name)
                            }
                            arguments = bundle
                        }

                        replace(
                            R.id.frameLayout_justification_content_container,
                            fragment,
                            tag
                        )
                    }
                    .commit()
            } ?: childFragmentManager.beginTransaction()
                .apply {
                    val fragment = TaskDefaultContentFragment().apply {
                        val bundle = Bundle().apply {
                            putString("TASK_TITLE_BUNDLE", justification.name)
                        }
                        arguments = bundle
                    }

                    // The add uses commitNow, so it runs before this method continues, while the
                    // replace branch's commit is queued.
                    add(R.id.frameLayout_justification_content_container, fragment, tag)
                }
                .commitNow()

            // Only the first option whose description equals the saved text is marked clicked;
            // later options with the same text stay unmarked.
            if (selectedOption != "") {
                optionsLazy.find {
                    it.description == selectedOption
                }?.isClicked = true
            }

            // Both actions get this fragment, so they can reach its adapter, justification and
            // activity.
            melreRioAdapter = JustificationAdapter(
                JustifyNextAction(this),
                ActivityFlagResetAction(this)
            )

            melreRioAdapter.submitList(optionsLazy)

            bindingDefault!!.choicesList.apply {
                // Turning off splitting keeps a multi-touch gesture from being delivered to two
                // rows at once.
                isMotionEventSplittingEnabled = false
                layoutManager = LinearLayoutManager(requireContext())
                adapter = melreRioAdapter
                addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                )
            }
        } ?: run {
            (bindingLast!!.titleText as TextView).text = getString(R.string.task_justification_last_screen_text)

            (bindingLast!!.subtitleText as TextView).text = resources.getQuantityString(
                R.plurals.task_justification_cancelling_tasks_subtitle,
                tasksNumberLazy ?: 0,
                tasksNumberLazy ?: 0
            )

            (bindingLast!!.defaultText as TextView).text =
                getString(R.string.task_justification_last_screen_confirm)
            (bindingLast!!.defaultText as TextView).setOnClickListener {
                // Hands off to the activity, which only acts while its pager is idle.
                activityLazy?.submitAndClose()
            }

            (bindingLast!!.extraText as TextView).text =
                getString(R.string.task_justification_last_screen_cancel)
            (bindingLast!!.extraText as TextView).setOnClickListener {
                // Moves back one page, again only while the pager is idle.
                activityLazy?.goToPreviousPage()
            }
        }
    }

    companion object {
        /** The constant the pager-building Java observer reads for each page. */
        const val pageIndex = 0
    }
}
