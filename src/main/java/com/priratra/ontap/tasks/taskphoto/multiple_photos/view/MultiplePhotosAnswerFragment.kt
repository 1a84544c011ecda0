/*
 * Runs one camera capture for a photo task and reports the outcome to the parent through fragment
 * results. On first creation it builds the view model from the argument bundle and observes its
 * result events. It then either starts the camera with the view model's output Uri or, while the
 * flow manager is busy, runs GetUriPhotoTask instead. Every outcome is sent under one request key
 * together with the task position, the flow manager's answered flag is updated, and the picker
 * sheet is shown again.
 */
package com.priratra.ontap.tasks.taskphoto.multiple_photos.view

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
import app.routeoverview.navigation.SheetNavigator
import kotlinx.coroutines.launch
import app.errors.CleanStackTraceException
import sydevel.TaskData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tasks.multiplephotos.MultiplePhotosAnswerViewModel
import tasks.multiplephotos.GetUriPhotoTask
import tasks.multiplephotos.FailToOpenCameraTask
import androidx.lifecycle.viewModelScope
import app.ui.binding3.PhotoAnswerBinding
import app.survey.task.TaskModel
import app.photos2.PhotoResultCallback

@Instrumented
class MultiplePhotosAnswerFragment : Fragment(), TraceFieldInterface {

    /**
     * Assigned in onViewCreated from the task arguments; the observer, the camera launch and both
     * notify methods read it afterwards.
     */
    internal lateinit var viewModel: MultiplePhotosAnswerViewModel
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val pickerDialog: SheetNavigator by inject()

    /**
     * Fixed values passed into TaskData, so this screen asks for one photo with a limit of one.
     */
    private val photoCount = 1

    private val photoRecognitionId = ""

    private val photoLimit = 1

    /**
     * Null when the fragment has no arguments; Bundle.getInt yields 0 when the key is absent.
     */
    private val position: Int? by lazy { arguments?.getInt("IR_POSITION_EXTRA") }

    private val taskModel: TaskModel? by lazy {
        // API 33 and later use the typed getParcelable overload, and older versions use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("IR_TASK_EXTRA", TaskModel::class.java)
        } else {
            arguments?.getParcelable<TaskModel>("IR_TASK_EXTRA")
        }
    }

    // The trace is not kept; methods are traced with a null trace.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The trace is entered with no parent and is exited before the view is returned, so only
        // the inflate is timed.
        TraceMachine.enterMethod(null, "MultiplePhotosAnswerFragment#onCreateView", null)

        // Inflate the layout for this fragment
        val root = PhotoAnswerBinding.inflate(inflater, container).root
        TraceMachine.exitMethod()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        taskModel?.let { task ->
            viewModel = viewModel<MultiplePhotosAnswerViewModel> {
                parametersOf(TaskData(task, subTaskId, justificationText, challengeId, position, photoCount, photoLimit, photoRecognitionId))
            }.value
        }


        // Each result code is forwarded to the parent together with the task position.
        viewModel.result.observe(viewLifecycleOwner) {
            // A null content matches no branch, so nothing is sent for it.
            when (it.getContentIfNotHandled()) {
                -1 -> {
                    // Only this code carries the thumbnail file name, which is read from the view
                    // model when the event arrives.
                    val result = bundleOf(
                        "MULTIPLE_PHOTO_TASK_BUNDLE_KEY" to -1,
                        "IR_POSITION_EXTRA" to position,
                        "IR_THUMBNAIL_NAME_EXTRA" to viewModel.thumbnailFileName
                    )
                    setFragmentResult("MULTIPLE_PHOTO_TASK_REQUEST_KEY", result)
                    showPicker()
                }
                0 -> {
                    notifyCancel()
                }
                2 -> {
                    val result = bundleOf("MULTIPLE_PHOTO_TASK_BUNDLE_KEY" to 2, "IR_POSITION_EXTRA" to position)
                    setFragmentResult("MULTIPLE_PHOTO_TASK_REQUEST_KEY", result)
                    // Code 2 reports like the others, and it also marks the task as not answered
                    // before the picker reopens.
                    viewModel.updateFlowManager(answered = false)
                    showPicker()
                }
                1 -> {
                    notifyRetake()
                }
            }
        }

        // PhotoResultCallback receives the camera's result together with this fragment.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoResultCallback(this)
        )

        // A restored fragment does not start a second capture.
        if(savedInstanceState == null){
            // While the flow manager is busy, GetUriPhotoTask runs in the view model scope, and
            // photoUri stays null so the camera is not opened here.
            val photoUri: Uri? = if (viewModel.flowManager.isBusy) {
                viewModel.viewModelScope.launch { GetUriPhotoTask(viewModel)() }
                null
            } else {
                // A missing Uri is logged with the task and subtask ids, the flow is marked
                // unanswered and state 0 is posted; the Uri returned stays null, so no capture
                // starts.
                if (viewModel.photoUri == null) {
                    with(viewModel.photoSubTaskData) {
                        val errorMessage = "Photo Uri is null. TaskId: ${taskModel.id}, photoRecognitionId: $subTaskId"
                        Logger.e("MultiplePhotoAnswerViewModel", errorMessage, CleanStackTraceException(errorMessage))
                    }
                    with(viewModel) {
                        updateFlowManager(answered = false)
                        postState(0)
                    }
                }
                viewModel.updateFlowManager(answered = true)
                viewModel.photoUri
            }

            if (photoUri != null) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // EXTRA_OUTPUT makes the camera app write the full image to photoUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                try {
                    activityResultLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    with(viewModel.photoSubTaskData) {
                        val errorMessage = "Failed to open camera. VisitId: ${taskModel.visitId}, TaskId: ${taskModel.id}, PhotoRecognitionId: $subTaskId"
                        Logger.e("MultiplePhotoAnswerViewModel", errorMessage, CleanStackTraceException(errorMessage))
                    }
                    viewModel.viewModelScope.launch {
                        FailToOpenCameraTask(viewModel)()
                    }
                    notifyRetake()
                }
            }
        }
    }

    private fun notifyRetake() {
        // Retake and cancel send codes 1 and 0 with the position only, mark the task unanswered
        // and reopen the picker.
        val result = bundleOf("MULTIPLE_PHOTO_TASK_BUNDLE_KEY" to 1, "IR_POSITION_EXTRA" to position)
        setFragmentResult("MULTIPLE_PHOTO_TASK_REQUEST_KEY", result)
        viewModel.updateFlowManager(answered = false)
        showPicker()
    }

    private fun notifyCancel() {
        val result = bundleOf("MULTIPLE_PHOTO_TASK_BUNDLE_KEY" to 0, "IR_POSITION_EXTRA" to position)
        setFragmentResult("MULTIPLE_PHOTO_TASK_REQUEST_KEY", result)
        viewModel.updateFlowManager(answered = false)
        showPicker()
    }

    private fun showPicker() {
        // The sheet goes on the activity's fragment manager, and requireActivity throws if the
        // fragment is not attached.
        val fragmentManager = requireActivity().supportFragmentManager
        pickerDialog.showSheet(fragmentManager)
    }

    /**
     * Each is read lazily from the arguments and is null when its key is missing.
     */
    private val subTaskId: String? by lazy { arguments?.getString("SUBTASK_ID_EXTRA") }
    private val challengeId: String? by lazy { arguments?.getString("CHALLENGE_ID_EXTRA") }
    private val justificationText: String? by lazy { arguments?.getString("ACCOUNT_NAME_EXTRA") }

}
