/*
 * Shows one photo sub-task as a clickable card with a title, an action label and a thumbnail.
 * setupContent runs once for each view creation. On a fresh start it is called from onViewCreated,
 * and on restore it is called from onViewStateRestored. It reads the PhotoSubTaskModel from the
 * arguments and builds a PhotoSubTaskViewModel with it. It then observes the model's thumbnail
 * LiveData, starts thumbnail loading in the view model's scope, and fills the card's texts. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.priratra.ontap.tasks.taskphoto.multiple_photos.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import bindings.CacheHolder
import com.priratra.beesforce.R
import com.google.android.material.card.MaterialCardView
import app.cart.PhotoSubTaskClickListener
import kotlinx.coroutines.launch
import app.ui.listeners.ObserverDispatcher
import tasks.multiplephotos.LoadThumbnailCoroutine
import tasks.multiplephotos.PhotoSubTaskViewModel
import app.routeoverview.navigation.SheetNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.photo.PhotoSubTaskModel
import app.perf.resolveScreenName
import app.survey.task.TaskModel

class PhotoSubTaskFragment : Fragment() {
    /**
     * Assigned in setupContent. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PhotoSubTaskViewModel
    private var _binding: CacheHolder? = null
    private val binding: CacheHolder get() = _binding!!
    /**
     * Set by setupContent to the binding's photo image view.
     */
    lateinit var photoImageView: ImageView
    /**
     * Null when the arguments bundle is missing or lacks the model.
     */
    @JvmField internal var subTaskModel: PhotoSubTaskModel? = null
    /**
     * A Koin Lazy. The navigator is resolved on the first read of its value, not at construction.
     */
    @JvmField internal val service = inject<SheetNavigator>()

    /**
     * Read once on first access and cached. API 33 and later use the class-typed getParcelable.
     */
    val taskExtra: TaskModel? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                "IR_TASK_EXTRA",
                TaskModel::class.java
            )

        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<TaskModel>(
                "IR_TASK_EXTRA"
            )

        }
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when the fragment has no
     * arguments at all.
     */
    @JvmField val position: Lazy<Int?> = lazy {
        arguments?.getInt("IR_POSITION_EXTRA")
    }
    /**
     * Null when there are no arguments or the key is absent.
     */
    @JvmField val accountName: Lazy<String?> = lazy {
        arguments?.getString("ACCOUNT_NAME_EXTRA")
    }
    @JvmField val challengeId: Lazy<String?> = lazy {
        arguments?.getString("CHALLENGE_ID_EXTRA")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view.
        val view = inflater.inflate(R.layout.item_subtask_multiple_photos_card, container, false)
        // Every required view must be present; the first missing one is reported by its resource name.
        var id = R.id.cardView
        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, id)
        if (cardView != null) {
            id = R.id.imageView_photo
            val imageViewPhoto = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageViewPhoto != null) {
                id = R.id.textView_photo
                val photoText = ViewBindings.findChildViewById<TextView>(view, id)
                if (photoText != null) {
                    id = R.id.textView_title
                    val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (titleText != null) {
                        // Requires the layout root to be a FrameLayout.
                        val binding = CacheHolder(view as FrameLayout, cardView, imageViewPhoto, photoText, titleText)
                        _binding = binding
                        return binding.root
                    }
                }
            }
        }
        // id still holds the last lookup attempted, which is the view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference to the destroyed view so later binding access fails fast.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenName = ""
        resolveScreenName(screenName)

        // onViewStateRestored also runs on a fresh start with a null bundle. Splitting on
        // savedInstanceState keeps setupContent to one call per view.
        if (savedInstanceState == null) {
            setupContent()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On restore, content is set up here, after the views have received their saved state.
        if (savedInstanceState != null) {
            setupContent()
        }
    }

    fun setupContent() {
        photoImageView = binding.imageViewPhoto
        subTaskModel = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                "PHOTO_SUBTASK_MODEL_ARGUMENT",
                PhotoSubTaskModel::class.java
            )

        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PhotoSubTaskModel>(
                "PHOTO_SUBTASK_MODEL_ARGUMENT"
            )

        }
        // value resolves the ViewModel immediately. The ViewModel is scoped to this fragment, so
        // the parameters only take effect when no instance is stored yet. A retained instance
        // keeps the model it was created with.
        viewModel = viewModel<PhotoSubTaskViewModel>(parameters = { parametersOf(subTaskModel) }).value
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a new view
        // gets a fresh observer.
        viewModel.thumbnail.observe(viewLifecycleOwner, ObserverDispatcher(2, this))
        // Loading runs in viewModelScope, so it continues across view recreation until the view
        // model is cleared. context may be null if the fragment is detached.
        viewModel.viewModelScope.launch { LoadThumbnailCoroutine(viewModel, context).loadThumbnail() }

        binding.titleText.text = subTaskModel?.title
        // The take-photo label is the default. Only isAnswered == true switches it to review. A
        // false or null model keeps take-photo.
        var text: String = getString(R.string.subtask_multiple_photos_take_photo)
        if (subTaskModel?.isAnswered == true) {
            text = getString(R.string.subtask_multiple_photos_review_photo)
        }
        binding.photoText.text = text

        // The whole card is the click target, not just the image.
        binding.cardView.setOnClickListener(PhotoSubTaskClickListener(1, this))
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
