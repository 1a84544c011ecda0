/*
 * Shows a visit's tasks in three areas: a daily list, a coverage list, and, when a feature toggle
 * is on, a history of pending tasks from earlier visits under a sync-date header. onCreateView
 * gets the view model with the visit model from the arguments and inflates five bindings,
 * returning only the main one's root. onViewCreated then registers LiveData observers, builds the
 * swipe callbacks and adapters, and switches to an empty state when there is no visit. The
 * observers, listeners and callbacks are built with the fragment itself, so they can reach its
 * internal fields and public methods. Bindings exist only between onCreateView and onDestroyView,
 * and every method that uses binding!! must run inside that window.
 */
package com.priratra.ontap.tasks.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratra.beesforce.R
import com.priratra.ontap.common.recyclerView.CustomRecyclerView
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.priratra.ontap.common.views.snackbar.LongButtonSnackbarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import app.main.SwitchObserver
import app.main.UpdateObserver
import app.main.ToggleObserver
import app.main.NavigationObserver2
import app.main.TaskStateObserver
import app.main.CoverageObserver
import app.main.MainStateObserver
import app.snackbar.OnTapSnackbar
import app.snackbar.ShortButtonSnackbar
import app.fragment.nav.makeLongButtonSnackbarWithAction as createIconSnackbar
import app.fragment.nav.makeDismissibleShortButtonSnackbar as createSimpleSnackbar
import app.fragment.nav.makeLongButtonSnackbar as createSnackbar
import app.ui.binding.ContentLayoutBinding
import galribex.view.FragmentDataObserver
import galribex.view.MultiFragmentObserver
import galribex.view.ErrorMessageObserver
import app.ui.observers.CheckInButtonViewModel
import app.ui.binding3.TaskCoverageBinding
import app.ui.binding3.RecyclerPairBinding
import app.ui.binding3.RecyclerPairOtherBinding
import app.ui.binding3.RecyclerBinding
import app.tasks.list.TaskCardAdapter
import app.tasks.list.PhotoTaskResultListener
import app.tasks.list.AvailableTaskCounterObserver
import app.tasks.list.TaskActivityResultListener
import app.tasks.list.TaskClickHandler
import app.tasks.list.TaskListRefresher
import app.tasks.list.TaskListCollapser
import app.tasks.list.TaskAnswerCallback
import app.tasks.list.PendingSwipeTouchCallback
import app.tasks.list.SecondarySwipeTouchCallback
import app.tasks.list.TaskViewModel
import app.endroute.model.ItemStatus
import app.taskhistory2.TaskHistoryAdapter
import syncheader.SyncDateHeaderAdapter
import emptystate.EmptyState
import sydevel.PendingTasksFeature
import app.toggle.AccordionTitleSource
import app.routeoverview.navigation.SheetNavigator
import app.visit2.VisitModel
import resizephoto.ResizePhotoNotificationIntent
import events.EventObserver as IntEventObserver
import app.perf.resolveScreenName
import views.fadeIn
import views.fadeOut
import extensions.gone
import extensions.showView as visible

class TaskFragment : Fragment() {

    /**
     * Read from the arguments once, on first access, then cached. It is null when there are no
     * arguments or the key is absent, and null makes onViewCreated show the empty state.
     */
    private val visitModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arguments?.getParcelable<VisitModel>("VISIT_MODEL_EXTRA")
    }
    /**
     * Gives classes in the module the same cached value without exposing the lazy delegate.
     */
    internal val visitModel: VisitModel? get() = visitModelLazy

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val visitButtonIdLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arguments?.getInt("VISIT_BUTTON_ID_BUNDLE")
    }

    /**
     * Reads the host activity's intent, not the fragment arguments. The Lazy object is exposed as
     * is, so Java callers call getValue(). The first result is cached, so a read made while
     * activity is still null stays null for the life of the fragment.
     */
    @JvmField internal val taskParams = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        activity?.intent?.getParcelableExtra<ResizePhotoNotificationIntent>("RESIZE_PHOTO_NOTIFICATION_INTENT") as? ResizePhotoNotificationIntent
    }

    internal val trackerLazy: SheetNavigator by inject()
    internal val featureToggleLazy: PendingTasksFeature by inject()
    /**
     * Kept as the Koin Lazy rather than a delegate, so callers resolve the dependency only when
     * they ask for its value.
     */
    @JvmField internal val sessionManagerLazy: Lazy<AccordionTitleSource> = inject()

    /**
     * Assigned in onCreateView, so any access before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: TaskViewModel
    /**
     * Activity-scoped through Koin, so other fragments of the same activity see the same instance
     * and its currentVisit.
     */
    private val sharedViewModel: CheckInButtonViewModel by sharedViewModel()

    /**
     * Non-null only while the view exists; the !! accesses throw a NullPointerException outside
     * that window.
     */
    @JvmField internal var binding: TaskCoverageBinding? = null

    /**
     * This and the three bindings below are inflated with the container but not attached to it
     * (attachToParent is false).
     */
    @JvmField
    internal var pendingVisitsBinding: ContentLayoutBinding? = null
    @JvmField
    internal var coverageListBinding: RecyclerPairBinding? = null
    internal var customListBinding: RecyclerPairOtherBinding? = null
    private var taskCoverageBinding : RecyclerBinding? = null

    /**
     * Created in onViewCreated and passed to both TaskCardAdapters. Only the touch callback
     * differs between the daily and coverage lists.
     */
    private lateinit var onSwipeToStartTask: TaskClickHandler
    private lateinit var onSwipeToFinishTask: TaskAnswerCallback
    private lateinit var onSwipeButtonTouchDailyTasks: PendingSwipeTouchCallback
    private lateinit var onSwipeButtonTouchCoverageTasks: SecondarySwipeTouchCallback

    private lateinit var taskActionsListener: TaskAnswerCallback
    internal lateinit var sharedListener: TaskListCollapser
    /** Attached to the coverage accordion (SwitchObserver); it logs the coverage tasks viewed. */
    @JvmField internal val onAccordionTasksExpand = TaskListRefresher(this)
    /**
     * Registered in onViewCreated; every result is handed to TaskActivityResultListener.
     */
    internal lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var dialog: AlertDialog
    internal lateinit var taskDailyAdapter: TaskCardAdapter
    internal lateinit var taskCoverageAdapter: TaskCardAdapter
    internal lateinit var taskLastVisitsAdapter: TaskHistoryAdapter
    internal lateinit var headerSyncDateAdapter: SyncDateHeaderAdapter

    /**
     * Holds only snackbars made by showSnackbar, so onPause dismisses those; the ones from
     * showUpdateErrorSnackbar are not stored here.
     */
    @JvmField internal var snackbar: OnTapSnackbar<*, *>? = null

    // --- Observers ---

    private val tasksObserver = TaskStateObserver(1, this)
    /**
     * Observers are fields, so one instance per fragment is reused across view recreations.
     * LiveData drops them when the view lifecycle ends, so registering them again later is
     * allowed.
     */
    private val coverageObserver = CoverageObserver(1, this)
    private val pendingTasksObserver = SwitchObserver(2, this)
    /**
     * loadingObserver, coverageTasksObserver and visitsObserver are registered only when the
     * pending-tasks toggle is enabled.
     */
    private val loadingObserver = MainStateObserver(2, this)
    private val errorObserver = FragmentDataObserver(this, 2)
    private val dailyTasksObserver = MultiFragmentObserver(this, 2)
    private val coverageTasksObserver = ErrorMessageObserver(this, 2)
    private val visitsObserver = AvailableTaskCounterObserver(this)

    @SuppressLint("NotifyDataSetChanged")
    private val dailyTasksUpdateHandler = IntEventObserver<Int> {
        showUpdateErrorSnackbar()
        taskDailyAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private val coverageTasksUpdateHandler = IntEventObserver<Int> {
        showUpdateErrorSnackbar()
        taskCoverageAdapter.notifyDataSetChanged()
    }

    /**
     * Built on first access with requireContext(), so that first access throws if the fragment is
     * not attached. setCancelable(false) keeps back presses and outside taps from closing dialogs
     * built from it.
     */
    private val resizeDialogBuilderLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.resize_photo_notification_title_ongoing)
            .setMessage(R.string.resize_photo_service)
    }

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's manager with this fragment as lifecycle owner. Results
        // under the key reach the listener only while the fragment is at least STARTED, and the
        // registration goes away when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PHOTO_TASK_REQUEST_KEY",
            this,
            PhotoTaskResultListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base implementation's return value is ignored; the view returned below comes from
        // the main binding.
        super.onCreateView(inflater, container, savedInstanceState)
        // Koin keeps the view model in this fragment's store, so the visit model parameter only
        // counts when the instance is first created. Later view recreations get the stored one
        // back.
        viewModel = getViewModel { parametersOf(visitModelLazy) }
        binding = TaskCoverageBinding.inflate(inflater, container, false)
        customListBinding = RecyclerPairOtherBinding.inflate(inflater, container,false)
        coverageListBinding = RecyclerPairBinding.inflate(inflater,container,false)
        pendingVisitsBinding = ContentLayoutBinding.inflate(inflater, container,false)
        taskCoverageBinding = RecyclerBinding.inflate(inflater, container,false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the photo cache's loading flag is cleared here
        // before the bindings are dropped.
        viewModel.cachedPhotoData.isLoading = false
        binding = null
        pendingVisitsBinding = null
        coverageListBinding = null
        customListBinding = null
        taskCoverageBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the last snackbar from showSnackbar when the fragment leaves the foreground.
        snackbar?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The accordions state is only saved while the view exists
        if (binding != null) {
            val accordionTasks = binding!!.accordionPendingTasksLastVisits.accordionExpandedState
            val accordionCoverage = binding!!.accordionCoverage.accordionExpandedState

            outState.putBoolean("ACCORDION_TASKS_PREVIOUS_VISITS_SAVED_STATE", accordionTasks)
            outState.putBoolean("ACCORDION_EXPANDED_STATE", accordionCoverage)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")
        // Registered against viewLifecycleOwner, whose state is below STARTED at this point. So no
        // value is delivered until onStart, after the lateinit adapters below have been assigned.
        viewModel.dailyTasksLiveData.observe(viewLifecycleOwner, tasksObserver)
        viewModel.monthlyTasksLiveData.observe(viewLifecycleOwner, pendingTasksObserver)
        viewModel.lastSyncDateTimeLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.summaryTasksCountLiveData.observe(viewLifecycleOwner, dailyTasksObserver)
        viewModel.coverageStateLiveData.observe(viewLifecycleOwner, dailyTasksUpdateHandler)
        viewModel.coverageLoadingLiveData.observe(viewLifecycleOwner, coverageTasksUpdateHandler)
        viewModel.coverageTasksLiveData.observe(viewLifecycleOwner, coverageObserver)

        // The toggle is read once per view creation; a later change takes effect only when the
        // view is recreated.
        if (featureToggleLazy.isEnabled()) {
            viewModel.lastVisitsPendingTasksLiveData.observe(viewLifecycleOwner, loadingObserver)
            viewModel.availableTasksCountLiveData.observe(viewLifecycleOwner, visitsObserver)
            viewModel.pendingTasksCountLiveData.observe(viewLifecycleOwner, coverageTasksObserver)
        }

        // These must exist before the adapters, which take them as constructor arguments.
        onSwipeToStartTask = TaskClickHandler(this)
        onSwipeToFinishTask = TaskAnswerCallback(this)
        onSwipeButtonTouchDailyTasks = PendingSwipeTouchCallback(this)
        onSwipeButtonTouchCoverageTasks = SecondarySwipeTouchCallback(this)

        headerSyncDateAdapter = SyncDateHeaderAdapter()
        taskLastVisitsAdapter = TaskHistoryAdapter(
            ItemStatus.OPEN,
            viewModel.tasksCoinsFeatureFlag.isEnabled())

        (pendingVisitsBinding!!.footerGroup as CustomRecyclerView).apply {
            layoutManager = VisibleItemImprovedLayoutManager(requireContext())
            adapter = ConcatAdapter(headerSyncDateAdapter, taskLastVisitsAdapter)
        }

        // hasCheckedIn() and the coin flag are read now and handed to the constructor once.
        taskDailyAdapter = TaskCardAdapter(
            viewModel.hasCheckedIn(),
            viewModel.tasksCoinsFeatureFlag.isEnabled(),
            onSwipeToStartTask,
            onSwipeToFinishTask,
            onSwipeButtonTouchDailyTasks
        )

        // The same adapter instance backs this list and recyclerViewTasks, so one
        // notifyDataSetChanged redraws both.
        customListBinding!!.recyclerSecondary.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskDailyAdapter
        }

        binding!!.recyclerViewTasks.apply{
            layoutManager = LinearLayoutManager(context)
            adapter = taskDailyAdapter
        }

        // Same arguments as the daily adapter except the touch callback, which is
        // SecondarySwipeTouchCallback.
        taskCoverageAdapter =  TaskCardAdapter(
            viewModel.hasCheckedIn(),
            viewModel.tasksCoinsFeatureFlag.isEnabled(),
            onSwipeToStartTask,
            onSwipeToFinishTask,
            onSwipeButtonTouchCoverageTasks
        )
        coverageListBinding!!.recyclerSecondary.apply{
            layoutManager = LinearLayoutManager(context)
            adapter = taskCoverageAdapter

        }
        taskCoverageAdapter =  TaskCardAdapter(
            viewModel.hasCheckedIn(),
           viewModel.tasksCoinsFeatureFlag.isEnabled(),
            onSwipeToStartTask,
            onSwipeToFinishTask,
            onSwipeButtonTouchCoverageTasks
        )
        coverageListBinding!!.recyclerSecondary.apply{
            layoutManager = LinearLayoutManager(context)
            adapter = taskCoverageAdapter
        }

        taskActionsListener = TaskAnswerCallback(this)
        sharedListener = TaskListCollapser(this)

        // Observed from the activity-scoped model, so visit changes made by other fragments reach
        // this screen.
        sharedViewModel.currentVisit.observe(viewLifecycleOwner, UpdateObserver(3, this))

        viewModel.visitLiveData.observe(viewLifecycleOwner, NavigationObserver2(1, this))

        viewModel.coverageTasksEnabledLiveData.observe(viewLifecycleOwner, ToggleObserver(2, this))

        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                TaskActivityResultListener(this)
            )

        // With no visit, the message and icon go into the state layout and the lists and
        // accordions are hidden. hideLoadingShimmer runs first because showEmptyState does not
        // touch the shimmer.
        if (visitModelLazy == null) {
            EmptyState(
                description = getString(R.string.task_empty_message),
                iconRes = R.drawable.uitoolkit_coming_soon_element
            ).let {
                binding!!.tasksStateLayoutFragment.setState(it)
            }
            binding!!.accordionPendingTasksLastVisits.gone()
            binding!!.accordionCoverage.gone()
            binding!!.dailyTasksGroup.gone()
            binding!!.recyclerViewTasks.gone()
            hideLoadingShimmer()
            showEmptyState()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // savedInstanceState is null on first creation, so the accordions keep the state their
        // layout gives them.
        savedInstanceState?.let { state ->
            val tasksState = state.getBoolean("ACCORDION_TASKS_PREVIOUS_VISITS_SAVED_STATE")
            val coverageState = state.getBoolean("ACCORDION_EXPANDED_STATE")

            // Updates the accordions state
            binding!!.accordionPendingTasksLastVisits.apply {
                // restoredValue must be set before applyInitialState() so the accordion opens from
                // the saved value.
                restoredValue = tasksState
                applyInitialState()
            }

            binding!!.accordionCoverage.apply {
                restoredValue = coverageState
                applyInitialState()
            }
        }
    }

    private fun showUpdateErrorSnackbar() {
        val root = binding!!.root
        val message = getString(R.string.task_update_task_error_snackbar_message)
        // Shown without being stored in snackbar; the safe call skips show() when the creator
        // returns null.
        createSimpleSnackbar(root, message, OnTapSnackbar.Duration.MULTI_LINE)?.show()
    }

    fun openCoverageCard() {
        // The body here only reports the click to analyticsEvents, using the localized title and
        // button text; it does not change the view.
        val model = viewModel
        val title = getString(R.string.task_coverage_card_title)
        val button = getString(R.string.task_coverage_card_button)
        // The previous screen's name (in accountIdLiveData) is null until it has been loaded.
        model.analyticsEvents.trackCoverageTasksClicked(title, button, model.accountIdLiveData.value)
    }

    /** The photo cache stops reporting loading, and the lists load again. */
    fun resetLoadingState() {
        viewModel.cachedPhotoData.isLoading = false
        fetchTasks()
    }

    fun fetchTasks() {
        // Shared by resetLoadingState and any caller that reloads the lists.
        viewModel.fetchTasks(false)
    }

    fun hideLoadingShimmer() {
        // Stops the shimmer animation and hides the view; it does not show the lists or the empty
        // state.
        binding!!.taskShimmer.fadeOut(400L)
        binding!!.taskShimmer.stopShimmer()
        binding!!.taskShimmer.gone()
    }

    fun showSnackbar(message: String, resId: Int?) {
        // A non-null resId picks the variant with an icon; without one, the plain long-button
        // snackbar is used.
        val newSnackbar = if (resId != null) {
            createIconSnackbar(binding!!.root, message, OnTapSnackbar.Duration.MULTI_LINE, resId, true, 140)
        } else {
            createSnackbar(binding!!.root, message, OnTapSnackbar.Duration.MULTI_LINE, true, 0)
        }
        // Kept so onPause can dismiss it.
        snackbar = newSnackbar
        // Anchors the snackbar above the visit button of the parent fragment, if there is one
        newSnackbar?.setAnchorView(
            visitButtonIdLazy?.let { id -> parentFragment?.view?.findViewById<View>(id) }
        )
    }

    fun showEmptyState() {
        // Hides every list area, including the coverage card, and fades in the state layout. The
        // shimmer is left as it is, so callers hide it first.
        with(binding!!) {
            recyclerViewTasks.gone()
            accordionPendingTasksLastVisits.gone()
            accordionCoverage.gone()
            dailyTasksGroup.gone()
            coverageCard.gone()
            tasksStateLayoutFragment.visible()
            tasksStateLayoutFragment.fadeIn(400L)
        }
    }

    fun showLoadingShimmer() {
        // fadeIn(0L) shows the shimmer at once. The state layout, lists, accordions and coverage
        // card are hidden, which mirrors showEmptyState.
        with(binding!!) {
            taskShimmer.visible()
            taskShimmer.startShimmer()
            taskShimmer.fadeIn(0L)
            tasksStateLayoutFragment.gone()
            recyclerViewTasks.gone()
            accordionPendingTasksLastVisits.gone()
            accordionCoverage.gone()
            dailyTasksGroup.gone()
            coverageCard.gone()
        }
    }

    companion object {
        /** Read by the Java observers of this screen. */
        const val DEFAULT_INDEX = 0
        /**
         * An alias with the same compile-time value, 0.
         */
        const val defaultIndex = DEFAULT_INDEX
    }
}
