/*
 * Runs a single-photo task screen: it builds a PhotoAnswerViewModel from the fragment arguments,
 * opens the system camera on first creation, and turns each outcome into a fragment result under
 * "PHOTO_TASK_REQUEST_KEY". Result codes come from the view model's resultState through an
 * observer, and camera results go to PhotoAnswerResultCallback, which is given this fragment. Each
 * outcome handled here ends in handleResult, which tracks or logs, resets the cached photo data
 * and shows a sheet through the injected SheetNavigator. viewModel and photoLauncher are only
 * assigned in onViewCreated, so every other method depends on it having run.
 */
package com.priratra.ontap.tasks.taskphoto.single_photo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.priratra.ontap.common.log.Logger
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.ui.binding3.PhotoAnswerBinding
import app.errors.CleanStackTraceException
import events.EventObserver
import kotlinx.coroutines.launch
import app.routeoverview.navigation.SheetNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.tasks.photo.PhotoAnswerResultCallback
import app.tasks.photo.PhotoAnswerViewModel
import app.perf.ViewTextUtils
import app.survey.task.TaskModel
import sydevel.TaskData

@Instrumented
class PhotoAnswerFragment : Fragment(), TraceFieldInterface {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PhotoAnswerViewModel
    /**
     * startCamera launches through this, so it must be registered first, which onViewCreated does
     * before any camera launch.
     */
    private lateinit var photoLauncher: ActivityResultLauncher<Intent>

    private val dialogLazy: SheetNavigator by inject()

    /**
     * Both bounds are 1 and go into TaskData, so this screen asks for exactly one photo.
     */
    private val maxPhotos = 1
    private val minPhotos = 1
    /**
     * Read once on first access; API 33 and above use the class-typed getParcelable, and older
     * releases fall back to the deprecated untyped call. The value is null when there are no
     * arguments or no task under the key.
     */
    private val taskArgument by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("IR_TASK_EXTRA", TaskModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<TaskModel>("IR_TASK_EXTRA")
            }
        }
    }

    private val accountNameArgument by lazy { arguments?.getString("ACCOUNT_NAME_EXTRA") }
    private val challengeIdArgument by lazy { arguments?.getString("CHALLENGE_ID_EXTRA") }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val positionArgument by lazy { arguments?.getInt("IR_POSITION_EXTRA") }
    private val errorMessageArgument by lazy { arguments?.getString("ERROR_MESSAGE_EXTRA") }

    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opens a New Relic trace span around inflation; exitMethod closes it before the view is
        // returned.
        TraceMachine.enterMethod(null, "PhotoAnswerFragment#onCreateView", null)
        val root = PhotoAnswerBinding.inflate(inflater, container).root
        TraceMachine.exitMethod()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")
        // The view model gets null instead of TaskData unless both the task and the account name
        // exist; challenge id, position and error message may be null.
        viewModel = getViewModel {
            val task = taskArgument
            val accountName = accountNameArgument
            parametersOf(
                if (task != null && accountName != null) {
                    TaskData(
                        task,
                        "",
                        accountName,
                        challengeIdArgument,
                        positionArgument,
                        maxPhotos,
                        minPhotos,
                        errorMessageArgument
                    )
                } else {
                    null
                }
            )
        }

        // Result codes posted by the view model
        viewModel.resultState.observe(viewLifecycleOwner, EventObserver { result: Int ->
            when (result) {
                -1 -> {
                    // Result -1 posts code 3 with the task id and records a completed submission.
                    // Values other than -1, 0 and 2 are ignored.
                    setFragmentResult(
                        "PHOTO_TASK_REQUEST_KEY", bundleOf(
                            "PHOTO_TASK_BUNDLE_KEY" to 3,
                            "PHOTO_TASK_ID_KEY" to taskArgument?.id
                        )
                    )
                    handleResult(submitted = true, cancelled = false)
                }
                0 -> {
                    // Result 0 goes through the same cancel path as any other caller of
                    // sendCancelResult.
                    sendCancelResult()
                }
                2 -> {
                    // Result 2 posts code 2 without a task id, then cleans up as cancelled.
                    setFragmentResult(
                        "PHOTO_TASK_REQUEST_KEY",
                        bundleOf("PHOTO_TASK_BUNDLE_KEY" to 2)
                    )
                    handleResult(submitted = false, cancelled = true)
                }
            }
        })
        // Registering is only allowed while the fragment has not moved past CREATED, which still
        // holds in onViewCreated.
        photoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoAnswerResultCallback(this))
        // Launch the camera only on first creation, not on re-creation
        if (savedInstanceState == null) {
            // There are three cases. If cached photo data is set, restoration starts in a
            // coroutine, no camera opens and the cache is reset. If nothing is cached and the view
            // model has no Uri, an error is logged, 0 is posted and the cache is reset. Otherwise
            // needToGetCached becomes true and the camera opens with that Uri.
            val photoUri = if (viewModel.cachedPhotoData.isSet()) {
                viewModel.coroutineScope.launch { viewModel.restoreCachedPhotoUri() }
                null
            } else {
                if (viewModel.photoUri == null) {
                    Logger.e(TAG, "Photo Uri is null")
                    viewModel.needToGetCached = false
                    // 0 is the same value the resultState observer handles as a cancel.
                    viewModel.postResult(0)
                } else {
                    viewModel.needToGetCached = true
                }
                viewModel.photoUri
            }
            if (photoUri == null) {
                viewModel.cachedPhotoData.set("")
            } else {
                startCamera(photoUri)
            }
        }
    }

    private fun startCamera(photoUri: Uri) {
        // EXTRA_OUTPUT makes the camera app write the full-size image to photoUri instead of
        // returning a thumbnail in the result Intent.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        try {
            // ActivityNotFoundException is thrown when no installed app handles
            // ACTION_IMAGE_CAPTURE.
            photoLauncher.launch(cameraIntent)
        } catch (exception: ActivityNotFoundException) {
            val errorMessage =
                "Failed to open camera. VisitId: ${viewModel.photoTaskData.taskModel.visitId}, TaskId: ${viewModel.photoTaskData.taskModel.id}, "
            Logger.e(
                TAG, errorMessage,
                CleanStackTraceException(errorMessage)
            )
            viewModel.coroutineScope.launch { viewModel.failToOpenCamera() }
            // Code 1 is posted only on this no-camera path, followed by the cancel cleanup.
            setFragmentResult(
                "PHOTO_TASK_REQUEST_KEY",
                bundleOf("PHOTO_TASK_BUNDLE_KEY" to 1)
            )
            handleResult(submitted = false, cancelled = true)
        }
    }

    /**
     * Tracking runs only for a submit that is not cancelled, and only when the task data has a
     * position. Both flags false logs a photo event instead, and a cancel does neither. The
     * cleanup after the branch runs in every case: unfinished multi-photo tasks are deleted, the
     * cached photo data is reset and the sheet is shown.
     */
    fun handleResult(submitted: Boolean, cancelled: Boolean) {
        if (submitted && !cancelled) {
            viewModel.photoTaskData.position?.let { position ->
                with(viewModel) {
                    analyticsEvents.trackTaskCompleted(
                        taskModel = photoTaskData.taskModel,
                        position = position,
                        accountName = photoTaskData.accountName,
                        challengeId = photoTaskData.challengeId,
                        totalCompletedPhotos = photoSource,
                        totalExpectedPhotos = answerSource
                    )
                }
            }
        } else if (!submitted && !cancelled) {
            viewModel.logPhotoEvent()
        }
        with(viewModel) {
            deleteUnfinishedMultiplePhotosTasks()
            cachedPhotoData.set("")
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        dialogLazy.showSheetSimple(manager = requireActivity().supportFragmentManager)
    }

    /**
     * Posts code 0 and runs the cancel cleanup; the resultState observer calls this for result 0.
     */
    fun sendCancelResult() {
        setFragmentResult(
            "PHOTO_TASK_REQUEST_KEY",
            bundleOf(
                "PHOTO_TASK_BUNDLE_KEY" to 0
            )
        )
        handleResult(submitted = false, cancelled = true)
    }

    private companion object {
        /**
         * Tag for every Logger call in this fragment.
         */
        const val TAG = "PhotoAnswerViewModel"
    }
}
