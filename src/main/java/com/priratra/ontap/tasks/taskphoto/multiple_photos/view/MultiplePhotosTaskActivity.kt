/*
 * Runs a photo-taking task screen. onCreate inflates the layout and binds each required child view
 * by hand, then init() builds MultiplePhotosTaskViewModel from the task and visit extras, sizes
 * the carousel and wires LiveData observers to the label, toolbar, resize dialog and snackbars.
 * The view model drives the screen: refresh and photo events redraw the label, a resize result
 * either finishes the activity or shows an error, and the cleared event closes it. The panel
 * button stacks MultiplePhotosTaskConfirmationFragment, and back either pops it or clears the
 * photos. init() runs from onCreate on a fresh start, or from onRestoreInstanceState after
 * recreation, and must run before back handling touches viewModel.
 */
package com.priratra.ontap.tasks.taskphoto.multiple_photos.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.carousel.CarouselViewPager
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.snackbar.LongButtonSnackbarView
import com.priratra.ontap.common.views.snackbar.ShortButtonSnackbarView
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar
import com.priratra.ontap.uitoolkit.button.BFButton
import databinding.ActivityMultiplePhotosBinding as CarouselScreenBinding
import dialogs.ConfirmationDialogs
import app.fragment.nav.VisitHelpers
import app.survey.task.TaskModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.photos2.PhotoPagerAdapter as MultiplePhotosAdapter
import app.tasks.photo.MultiplePhotosResultListener as PhotoPagerAdapter
import app.snackbar.OnTapSnackbar
import app.snackbar.ShortButtonSnackbar
import app.tasks.list.TaskViewModel
import app.ui.callbacks2.OrderItemListObserver
import app.midalin.listeners.MidaLinObserver
import app.midalin.listeners.StateObserver
import sydevel.TaskData
import tasks.multiplephotos.MultiplePhotosTaskViewModel
import app.visit2.VisitModel

/**
 * Activity for the Multiple Camera Photos Task.
 *
 * This activity allows you to take a specific number of Photos in succession.
 */
class MultiplePhotosTaskActivity : BaseRefreshTokenActivity() {
    /**
     * Set only in init(). Any use before init runs, such as a back press, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MultiplePhotosTaskViewModel
    private var _binding: CarouselScreenBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreate finishes binding or after
     * onDestroy clears it.
     */
    val binding get() = _binding!!

    @JvmField internal var photosAdapter: MultiplePhotosAdapter? = null
    @JvmField internal var finishErrorSnackbar: OnTapSnackbar<*, *>? = null
    private var cameraErrorSnackbar: OnTapSnackbar<*, *>? = null
    private var databaseErrorSnackbar: OnTapSnackbar<*, *>? = null
    private var taskUpdateSnackbar: OnTapSnackbar<*, *>? = null

    /**
     * Read once from the launching intent. On API 33 and up it uses the typed getParcelable, and
     * earlier the deprecated untyped one. It is null when the extra or the extras are missing, and
     * then init() passes a null TaskData to the view model.
     */
    val taskModel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(TASK_MODEL_EXTRA, TaskModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable<TaskModel>(TASK_MODEL_EXTRA)
        }
    }

    /**
     * Same lookup as taskModel. Its account name and challengeId feed TaskData, and each becomes
     * null when the visit extra is absent.
     */
    val visitModel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(VISIT_MODEL_EXTRA, VisitModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable<VisitModel>(VISIT_MODEL_EXTRA)
        }
    }

    /**
     * getInt yields 0 when the key is missing. The result is null only when the intent carries no
     * extras at all.
     */
    private val position by lazy {
        intent?.extras?.getInt(POSITION_EXTRA)
    }

    /**
     * Only the builder is kept. Each show() in the resizeLoading observer creates a new dialog,
     * and the user cannot cancel it while the resize runs.
     */
    val resizeDialogBuilder by lazy {
        AlertDialog.Builder(this).apply {
            setCancelable(false)
            setTitle(R.string.resize_photo_notification_title_ongoing)
            setMessage(R.string.resize_photo_service)
        }
    }

    /**
     * Koin lazy delegate. The view model is created with a null parameter on first access.
     */
    @JvmField internal val taskViewModel: Lazy<TaskViewModel> = viewModel { parametersOf(null) }

    fun init() {
        // Resolves the view model with TaskData built from the extras. The last three arguments
        // are fixed at 0, 0 and "".
        viewModel = getViewModel {
            parametersOf(
                taskModel?.let {
                    TaskData(it, null, visitModel?.account?.name, visitModel?.account?.challengeId, position, 0, 0, "")
                }
            )
        }

        // Width in dp. Example: a 720px screen at density 2 is 360dp, and 0.7 × 360 = 252 is under
        // 260, so the end padding is (360 − 260) × 2 = 200px. At 800px and density 2 (400dp), 280
        // is not under 260, so the padding is 800 × 0.3 = 240px.
        val screenWidthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val nextItemOffsetPercentage = 0.7

        // On narrow screens the current item keeps a width of 260dp
        val nextItemOffsetPixels = if (nextItemOffsetPercentage * screenWidthDp < 100 + 160) {
            (screenWidthDp - (100 + 160)) * resources.displayMetrics.density
        } else {
            // On wider screens the end padding is 30% of the pixel width.
            resources.displayMetrics.widthPixels * 0.3
        }

        binding.carouselPager.apply {
            // Keeps the existing start padding, zeroes top and bottom, and uses the computed end
            // padding so part of the next carousel item shows.
            setPaddingRelative(paddingStart, 0, nextItemOffsetPixels.toInt(), 0)
        }

        // Shows an empty title when no task model was passed.
        binding.titleView.text = taskModel?.name ?: ""

        viewModel.submitDoneEvent.observe(this) {
            // Once the submit is done, the panel button stays disabled.
            binding.panelButton.isEnabled = false
        }
        viewModel.uploadState.observe(this, MidaLinObserver(1, this))
        // Each refresh redraws the toolbar and the photo count label.
        viewModel.refreshEvent.observe(this) {
            refreshProgressBar()
            updateLabel()
        }
        viewModel.errorEvent.observe(this) {
            cameraErrorSnackbar?.show()
        }
        viewModel.photos.observe(this) {
            updateLabel()
        }
        // Second observer on photos, next to the label update above.
        viewModel.photos.observe(this, OrderItemListObserver(1, this))

        // true shows a dialog and stores it in resizeDialog. false dismisses the stored one, and
        // onDestroy also dismisses it.
        viewModel.resizeLoading.observe(this){ visible ->
            if(visible){
                resizeDialog = resizeDialogBuilder.show()
            }else{
                resizeDialog?.dismiss()
            }
        }

        // A successful resize encrypts the photos and tracks the task completed (FinishTaskWithSuccessJob).
        viewModel.resizeSuccess.observe(this, StateObserver(1, this))
        // Second observer on resizeSuccess: true closes the screen, false shows
        // finishErrorSnackbar.
        viewModel.resizeSuccess.observe(this){
           if(it) finish() else finishErrorSnackbar?.show()
        }

        viewModel.updateTaskError.observe(this) {
            taskUpdateSnackbar?.show()
        }
        // Follows clearPhotos, which onBackPressed calls when leaving with no fragment stacked.
        viewModel.clearedEvent.observe(this) {
            finish()
        }

        // Draws the toolbar and label once so they are correct before any event arrives.
        refreshProgressBar()
        updateLabel()

        // The panel button opens the task's confirmation in its container; back pops it again.
        binding.panelButton.setOnClickListener { supportFragmentManager.beginTransaction().replace(R.id.container_confirmation, MultiplePhotosTaskConfirmationFragment()).addToBackStack(null).commit() }

        // The snackbars are built after the observers are registered. Each is anchored to the
        // panel button so it appears above it.
        finishErrorSnackbar = VisitHelpers.makeLongButtonSnackbarWithAction(
            binding.root,
            getString(R.string.multiple_photos_finish_task_error_message),
            OnTapSnackbar.Duration.MULTI_LINE,
            R.string.camera_error_dismiss_text,
            true
        )

        finishErrorSnackbar?.setAnchorView(binding.root.findViewById<View>(R.id.panel_button))

        cameraErrorSnackbar = VisitHelpers.makeDefaultLongSnackbar(
            binding.root,
            getString(R.string.camera_error),
            OnTapSnackbar.Duration.MULTI_LINE,
            R.string.camera_error_dismiss_text
        )

        cameraErrorSnackbar?.setAnchorView(binding.root.findViewById<View>(R.id.panel_button))

        databaseErrorSnackbar = VisitHelpers.makeDefaultLongSnackbar(
            binding.root,
            getString(R.string.multiple_photos_database_error),
            OnTapSnackbar.Duration.MULTI_LINE,
            R.string.camera_error_dismiss_text
        )

        databaseErrorSnackbar?.setAnchorView(binding.root.findViewById<View>(R.id.panel_button))

        taskUpdateSnackbar = VisitHelpers.makeDefaultShortSnackbar(
            binding.root,
            getString(R.string.task_update_task_error_snackbar_message),
            OnTapSnackbar.Duration.MULTI_LINE
        )

        taskUpdateSnackbar?.setAnchorView(binding.root.findViewById<View>(R.id.panel_button))
        // Fragment results posted under MULTIPLE_PHOTOS_TASK_REQUEST_KEY go to PhotoPagerAdapter,
        // bound to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(MULTIPLE_PHOTOS_TASK_REQUEST_KEY, this,
                PhotoPagerAdapter(this)
        )
    }

    /**
     * Holds the resize dialog currently shown so it can be dismissed later.
     */
    var resizeDialog : AlertDialog?= null

    /**
     * onCreate skips init() when state is being restored, so init runs here instead. This rebuilds
     * the view model link, observers and snackbars after recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        init()
    }

    /**
     * With an empty back stack, back clears the photos. When viewModel.allAnswered() is true it
     * first asks for confirmation, and otherwise it clears at once; clearedEvent then finishes the
     * activity. With the confirmation fragment stacked, back redraws the toolbar and pops it.
     */
    override fun onBackPressed() {
        when (val backStackCount = supportFragmentManager.backStackEntryCount) {
            0 -> if (viewModel.allAnswered()) {
                ConfirmationDialogs.viewPoc(
                    getString(R.string.abandon_task_title),
                    getString(R.string.abandon_task_description),
                    getString(R.string.abandon_task_yes_option),
                    {
                        viewModel.clearPhotos(this@MultiplePhotosTaskActivity)
                    },
                    getString(R.string.abandon_task_no_option)
                ).show(supportFragmentManager, MULTIPLE_PHOTOS_TASK_TAG)
            } else {
                viewModel.clearPhotos(this)
            }
            else -> {
                refreshProgressBar()
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Sets the first step text and routes the toolbar's right button to onBackPressed. It is
     * called again on each refreshEvent and before the confirmation fragment is popped.
     */
    override fun refreshProgressBar() {
        binding.toolBar.apply {
            setStepText(BeesForceToolBar.Step.FIRST, context.getString(R.string.photo_taking_task))
            setRightButtonAction { onBackPressed() }
        }
    }

    /**
     * Example: 0 answered shows the no-photos text, and answered equal to getPhotoCount() shows
     * the completed text. 2 of 5 shows the partial text formatted with 2 and 5. When the count is
     * 0, the zero branch matches first.
     */
    fun updateLabel() {
        val photoCount = viewModel.getPhotoCount()
        binding.contentView.text = when (val answered = viewModel.answeredCount()) {
            0 -> getString(
                    R.string.subtask_multiple_photos_label_no_photos_taken)
            photoCount -> getString(
                    R.string.subtask_multiple_photos_label_total_photos_completed)
            else -> getString(
                R.string.subtask_multiple_photos_label_partial_photos_taken, answered, photoCount)
        }
    }

    /**
     * Clearing _binding makes any later binding read throw. Dismissing the dialog keeps its window
     * from outliving the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        resizeDialog?.dismiss()
        resizeDialog = null
    }

    /**
     * Builds the view binding by hand, then either sets the content view or throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_multiple_photos, null, false)
        // Id of the required child view looked up last, reported when it is missing
        var missingId = R.id.container_confirmation
        // Each lookup sets missingId before it runs, so the exception names the first view that is
        // not found.
        val containerConfirmation = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_confirmation)
        if (containerConfirmation != null) {
            missingId = R.id.container_task
            val containerTask = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container_task)
            if (containerTask != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.multiple_photos_carousel_view_pager
                val carouselPager = ViewBindings.findChildViewById<CarouselViewPager>(view,
                        R.id.multiple_photos_carousel_view_pager)
                if (carouselPager != null) {
                    missingId = R.id.multiple_photos_label
                    val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.multiple_photos_label)
                    if (labelView != null) {
                        missingId = R.id.multiple_photos_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.multiple_photos_title)
                        if (titleView != null) {
                            missingId = R.id.panel_button
                            val panelButton = ViewBindings.findChildViewById<BFButton>(view, R.id.panel_button)
                            if (panelButton != null) {
                                missingId = R.id.scrollview
                                val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollview)
                                if (scrollView != null) {
                                    missingId = R.id.toolbar
                                    val toolBar = ViewBindings.findChildViewById<BeesForceToolBar>(view, R.id.toolbar)
                                    if (toolBar != null) {
                                        _binding = CarouselScreenBinding(rootLayout, containerConfirmation,
                                                containerTask, rootLayout, carouselPager, labelView, titleView,
                                                panelButton, scrollView, toolBar)
                                        setContentView(rootLayout)
                                        pendingRequestId = "MultiplePhotosTaskActivity"
                                        // Fresh start only. On recreation, onRestoreInstanceState
                                        // calls init() instead.
                                        if (savedInstanceState == null) {
                                            init()
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Same value as INITIAL_STATE, 0.
         */
        const val INIT_MARKER = INITIAL_STATE
        const val MULTIPLE_PHOTOS_TASK_TAG = "MULTIPLE_PHOTOS"
        /**
         * Keys read by the lazy properties above. Launchers must put their extras under these
         * exact strings.
         */
        const val POSITION_EXTRA = "POSITION_EXTRA"
        const val TASK_MODEL_EXTRA = "TASK_MODEL_EXTRA"
        const val VISIT_MODEL_EXTRA = "VISIT_MODEL_EXTRA"
        /**
         * Key under which result listeners are registered in init().
         */
        const val MULTIPLE_PHOTOS_TASK_REQUEST_KEY = "MULTIPLE_PHOTO_TASK_REQUEST_KEY"
    }
}
