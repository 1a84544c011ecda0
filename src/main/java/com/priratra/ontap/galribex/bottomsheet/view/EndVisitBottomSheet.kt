/*
 * Shows an end-of-visit summary sheet. It opens with a loading title, shows the task count and
 * time spent once the view model publishes a tasks model, and dismisses itself when the view model
 * reports its timer finished. The caller sets visitModel and cancelListener before attach, and
 * onAttach passes them on to the view model. onCreateView reads the visit from the arguments under
 * visitModelKey, builds the binding by hand and hides the summary views. onViewCreated then
 * observes the view model, starts the timer and loads the tasks.
 */
package com.priratra.ontap.galribex.bottomsheet.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.ILogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.EndVisitBinding
import app.galribex.endvisit.EndVisitBottomSheetViewModel
import kotlinx.coroutines.launch
import app.listeners.CancelListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.visit2.VisitModel
import app.visit2.timeSpentInMillis
import app.survey.task.CountSummaryTasksModel

class EndVisitBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by the caller before attach and read only in onAttach. The visit the sheet actually
     * displays comes from the arguments bundle instead.
     */
    var visitModel: VisitModel? = null
    lateinit var binding: EndVisitBinding
    /**
     * Copied into the view model in onAttach, and onCancel calls the view model's copy. Assigning
     * this after attach therefore does not change what cancelling triggers.
     */
    var cancelListener: CancelListener? = null

    private val viewModel by viewModel<EndVisitBottomSheetViewModel>()
    private val logger: ILogger by inject()

    /**
     * Argument key under which onCreateView expects the Parcelable VisitModel; requireArguments
     * throws if the fragment was given no arguments bundle at all.
     */
    @JvmField internal val visitModelKey = "VISIT_MODEL"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reports the summary as displayed only when both the visit and its visitId exist. A visit
        // without a visitId is logged as an error, and a null visitModel does nothing.
        visitModel?.let { model ->
            model.visitId?.let { visitId ->
                viewModel.viewModelScope.launch { viewModel.visitSummaryDisplayed(visitId, model) }
            }
                ?: viewModel.logger.e(
                    "EndVisitBottomSheetViewModel",
                    "VisitId is null. VisitModelId: ${model.id}",
                    Throwable("VisitId is null")
                )
        }
        cancelListener?.let { viewModel.cancelListener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)

        // A non-null state means the sheet is being recreated, and in that case it is explicitly
        // made cancelable.
        if (null != savedInstanceState) {
            isCancelable = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing visit is only logged and the sheet still inflates. The view model's visit is
        // not set here, so if it stays null, task loading in onViewCreated is skipped and time
        // spent falls back to zero.
        val parcelVisitModel = requireArguments().getParcelable<VisitModel>(visitModelKey)

        when (parcelVisitModel) {
            null -> {
                logger.e(
                    "EndVisitBottomSheetData",
                    "It was not possible to show the EndVisitBottomSheet",
                    Throwable("Visit Model is null")
                )
            }

            else -> {
                viewModel.visitModel = parcelVisitModel
            }
        }

        val view = inflater.inflate(R.layout.fragment_end_visit_bottom_sheet, container, false)

        // Fails when a view the layout is required to contain cannot be found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The barrier, badge and draggable bar are only checked for presence; unlike the other
        // views they are not kept in the binding.
        ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) ?: missingView(R.id.barrier)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bee_badge) ?: missingView(R.id.bee_badge)
        val bottomSheetSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_subtitle)
            ?: missingView(R.id.bottom_sheet_subtitle)
        val bottomSheetTitle = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_title)
            ?: missingView(R.id.bottom_sheet_title)
        val bottomSheetTitleLoading = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_title_loading)
            ?: missingView(R.id.bottom_sheet_title_loading)
        // Assumes the inflated layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<ImageView>(view, R.id.draggable_bar) ?: missingView(R.id.draggable_bar)
        val honeyCombBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.honey_comb_background)
            ?: missingView(R.id.honey_comb_background)
        val imgTasksDone = ViewBindings.findChildViewById<ImageView>(view, R.id.img_tasks_done)
            ?: missingView(R.id.img_tasks_done)
        val imgTimeSpent = ViewBindings.findChildViewById<ImageView>(view, R.id.img_time_spent)
            ?: missingView(R.id.img_time_spent)
        val tasksDoneLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tasks_done_label)
            ?: missingView(R.id.tasks_done_label)
        val timeSpentLabel = ViewBindings.findChildViewById<TextView>(view, R.id.time_spent_label)
            ?: missingView(R.id.time_spent_label)

        binding = EndVisitBinding(
            root,
            bottomSheetSubtitle,
            bottomSheetTitle,
            bottomSheetTitleLoading,
            honeyCombBackground,
            imgTasksDone,
            imgTimeSpent,
            tasksDoneLabel,
            timeSpentLabel
        )

        // Starts in the loading state: only the loading title is visible until the first tasks
        // model arrives and the observer in onViewCreated reveals the rest.
        binding.bottomSheetTitle.visibility = View.GONE
        binding.bottomSheetTitleLoading.visibility = View.VISIBLE
        binding.bottomSheetSubtitle.visibility = View.GONE
        binding.imgTasksDone.visibility = View.GONE
        binding.tasksDoneLabel.visibility = View.GONE
        binding.timeSpentLabel.visibility = View.GONE
        binding.imgTimeSpent.visibility = View.GONE
        binding.honeyCombBackground.visibility = View.GONE

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the caller-set references along with the view. The view model keeps its own
        // cancel listener, so cancelling still reaches it.
        visitModel = null
        cancelListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every timerFinished emission dismisses the sheet; allowing state loss lets the dismissal
        // go through even after the host has saved its state.
        viewModel.timerFinished.observe(
            viewLifecycleOwner,
            Observer {
                dismissAllowingStateLoss()
            })

        // Each tasks model swaps the loading title for the full summary, filling the labels with
        // the done-task count and the formatted visit time.
        viewModel.tasksModelLiveData.observe(
            viewLifecycleOwner,
            Observer { tasksModel ->
                with(binding) {
                    bottomSheetTitleLoading.visibility = View.GONE
                    bottomSheetTitle.visibility = View.VISIBLE
                    bottomSheetSubtitle.visibility = View.VISIBLE
                    honeyCombBackground.visibility = View.VISIBLE
                    imgTasksDone.visibility = View.VISIBLE
                    tasksDoneLabel.visibility = View.VISIBLE
                    imgTimeSpent.visibility = View.VISIBLE
                    timeSpentLabel.visibility = View.VISIBLE
                    tasksDoneLabel.text =
                        tasksModel.doneTasks.toString()
                    timeSpentLabel.text = tasksModel.timeSpent
                }
            }
        )

        // The timer is launched in the view model's scope on every view creation, so it is not
        // cancelled with the view.
        viewModel.viewModelScope.launch {
            viewModel.startTimer()
        }

        // Repeats the visitId check from onAttach, but uses the visit the view model holds,
        // normally the one read from the arguments.
        viewModel.visitModel?.let { model ->
            model.visitId?.let { visitId ->
                viewModel.viewModelScope.launch { viewModel.loadTasksModel(visitId) }
            }
                ?: viewModel.logger.e(
                    "EndVisitBottomSheetViewModel",
                    "VisitId is null. VisitModelId: ${model.id}",
                    Throwable("VisitId is null")
                )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Only forwards to the view model's listener; a null listener makes cancelling do nothing
        // beyond the dialog's own closing.
        viewModel.cancelListener?.onCancel()
    }

    /**
     * The visit's time spent, as minutes:seconds or hours:minutes:seconds: the tasks model carries
     * only the task counts, so the time comes from the visit handed to the view model.
     */
    private val CountSummaryTasksModel.timeSpent: String
        get() {
            // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5,
            // using the with-hour string. 125,000 ms gives hours 0 and uses the short string with
            // 2 and 5. Hours wrap at 24, so 25 hours show as 1.
            val millis = viewModel.visitModel?.timeSpentInMillis ?: 0L
            val hours = millis / 3600000 % 24
            return if (hours == 0L) getString(R.string.bottom_sheet_time, millis / 60000 % 60, millis / 1000 % 60)
            else getString(R.string.bottom_sheet_time_with_hour, hours, millis / 60000 % 60, millis / 1000 % 60)
        }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
