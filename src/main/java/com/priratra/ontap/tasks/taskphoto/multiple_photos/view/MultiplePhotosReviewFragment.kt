package com.priratra.ontap.tasks.taskphoto.multiple_photos.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import extensions.hide
import app.routeoverview.navigation.SheetNavigator
import kotlinx.coroutines.launch
import app.photo.PhotoSubTaskModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.features3.TasksFeature
import app.ui.callbacks2.FragmentObserver
import tasks.multiplephotos.LoadPhotoJob
import tasks.multiplephotos.MultiplePhotosReviewViewModel
import app.ui.binding3.FragmentReviewPhotoBinding
import app.survey.task.TaskModel
import app.midalin.listeners.ActionClickListener
import app.photos2.ConfirmClickListener

class MultiplePhotosReviewFragment : Fragment() {

    lateinit var binding: FragmentReviewPhotoBinding
    lateinit var viewModel: MultiplePhotosReviewViewModel

    @JvmField internal val service: Lazy<SheetNavigator> = inject()

    @JvmField internal val subtaskModel = lazy {
        // The typed getParcelable overload exists only from API 33; older versions fall back to
        // the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("PHOTO_SUBTASK_MODEL_ARGUMENT", PhotoSubTaskModel::class.java)
        } else {
            arguments?.getParcelable<PhotoSubTaskModel>("PHOTO_SUBTASK_MODEL_ARGUMENT")
        }
    }

    /**
     * getInt returns 0 when the key is absent, so position is null only when arguments is null.
     */
    @JvmField internal val position = lazy { arguments?.getInt("IR_POSITION_EXTRA") }

    @JvmField internal val visitId = lazy { arguments?.getString("IR_VISIT_ID_EXTRA") }

    @JvmField internal val task = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("IR_TASK_EXTRA", TaskModel::class.java)
        } else {
            arguments?.getParcelable<TaskModel>("IR_TASK_EXTRA")
        }
    }

    @JvmField internal val accountName = lazy { arguments?.getString("ACCOUNT_NAME_EXTRA") }

    @JvmField internal val challengeId = lazy { arguments?.getString("CHALLENGE_ID_EXTRA") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_review_photo, container, false)
        // id holds the view currently being looked up, so the exception below names the first one
        // missing, checked in the order confirm, retake, image.
        var id = R.id.button_confirm_photo
        val buttonConfirmPhoto = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_confirm_photo)
        if (buttonConfirmPhoto != null) {
            id = R.id.button_take_photo_again
            val buttonTakePhotoAgain =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_take_photo_again)
            if (buttonTakePhotoAgain != null) {
                id = R.id.imageView_reviewPhoto
                val imageViewReviewPhoto = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_reviewPhoto)
                if (imageViewReviewPhoto != null) {
                    // The layout root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    binding = FragmentReviewPhotoBinding(
                        view as ConstraintLayout,
                        buttonConfirmPhoto,
                        buttonTakePhotoAgain,
                        imageViewReviewPhoto,
                        0
                    )
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved here, after binding is set in onCreateView; subtaskModel is passed on even when
        // null.
        viewModel = viewModel<MultiplePhotosReviewViewModel> {
            parametersOf(subtaskModel.value)
        }.value
        val context = context
        // Launched in viewModelScope, so the job outlives this view and is cancelled only when the
        // ViewModel is cleared.
        viewModel.viewModelScope.launch { LoadPhotoJob(viewModel, context).run() }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        viewModel.thumbnailLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        // Without the retake feature both action buttons are hidden
        if (viewModel.featureFlags.isEnabled(TasksFeature.MULTIPLE_PHOTOS_RETAKE_PHOTO)) {
            (binding.buttonConfirmPhoto as AppCompatButton).setOnClickListener(ConfirmClickListener(this))
            (binding.buttonTakePhotoAgain as AppCompatButton).setOnClickListener(ActionClickListener(this, 1))
        } else {
            (binding.buttonConfirmPhoto as AppCompatButton).hide()
            (binding.buttonTakePhotoAgain as AppCompatButton).hide()
        }
    }
}
