/*
 * Renders TaskModel items as swipeable cards in a RecyclerView, diffing submitted lists first by
 * task id and then by equality. Each bind resets the card's title, coin views, photo counter,
 * swipe button text, icon and completable flag, then chooses between the swipe button and a
 * disabled pill. Coin mode is fixed per adapter. `expanded` is a var read only during binding, so
 * a change reaches cards only when they are rebound. Swipe events go through a TaskSwipeListener
 * built on each bind, which calls the adapter's onPrimaryAction, onSecondaryAction and
 * onSwipeStateChanged callbacks.
 */
package app.tasks.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.ItemTaskCardBinding
import com.priratra.ontap.common.swipeButton.SwipeButton
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.survey.task.TaskType
import extensions.hide
import extensions.show
import app.helpers.setTopMargin

/**
 * Adapter for displaying task cards in a RecyclerView.
 * Handles both coin and non-coin modes, as well as different task types.
 * Manages swipe gestures and task actions.
 *
 * @property expanded Whether the group is expanded
 * @property isCoinMode Whether the group is in coin mode
 * @property onPrimaryAction Callback for primary task action
 * @property onSecondaryAction Callback for secondary task action
 * @property onSwipeStateChanged Callback for swipe state changes
 */
class TaskCardAdapter(
    var expanded: Boolean,
    val isCoinMode: Boolean,
    val onPrimaryAction: (TaskModel, Int) -> Unit,
    val onSecondaryAction: (TaskModel, Int) -> Unit,
    val onSwipeStateChanged: (Boolean, SwipeButton) -> Unit,
) : ListAdapter<TaskModel, TaskCardAdapter.TaskCardViewHolder>(diffCallback) {

    /**
     * ViewHolder for task card items.
     *
     * @property binding The view binding for the card
     */
    inner class TaskCardViewHolder(
        val binding: ItemTaskCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Updates the coin-related views based on task configuration.
         *
         * @param task The task to update coin views for
         */
        fun updateCoinViews(task: TaskModel) {
            val imageCoin = binding.imageViewCoin
            val textCoinCounter = binding.textViewCoinCounter
            val textSubtext = binding.textViewCoinNotAvailable
            val photoCounter = binding.textViewPhotoCounter
            val card = binding.constraintLayoutCard
            val isMultiplePhotoTask = task.taskType == TaskType.IMAGE_RECOGNITION_MULTIPLE

            // Both views are shown first because a recycled holder may still have the counter
            // hidden from an earlier task without coins; the null-coins branch hides it again.
            imageCoin.show()
            textCoinCounter.show()

            // With coins, the count is shown and the not-available text is hidden. For example,
            // coins = 5 shows "5" beside the coin icon.
            if (task.coins != null) {
                if (isMultiplePhotoTask) {
                    // The ConstraintSet is cloned from the card's current constraints and written
                    // back with applyTo, so the change stays on the recycled view until a later
                    // bind moves it. Here the photo counter is pinned to the card's end edge.
                    ConstraintSet().apply {
                        clone(card)
                        connect(photoCounter.id, ConstraintSet.END, card.id, ConstraintSet.END)
                        clear(photoCounter.id, ConstraintSet.START)
                        applyTo(card)
                    }
                }
                textCoinCounter.text = task.coins.toString()
                textSubtext.hide()
                imageCoin.setImageDrawable(
                    binding.root.context.getDrawable(R.drawable.ic_coin),
                )
            } else {
                // Without coins, the counter gives way to the task_coin_value text and the
                // not-available icon. A multiple-photo card also moves its photo counter to the
                // card's start edge below the coin image and clears the coin image's bottom
                // constraint.
                if (isMultiplePhotoTask) {
                    ConstraintSet().apply {
                        clone(card)
                        connect(photoCounter.id, ConstraintSet.START, card.id, ConstraintSet.START)
                        connect(photoCounter.id, ConstraintSet.TOP, imageCoin.id, ConstraintSet.BOTTOM)
                        clear(photoCounter.id, ConstraintSet.END)
                        clear(imageCoin.id, ConstraintSet.BOTTOM)
                        applyTo(card)
                    }
                }
                textCoinCounter.hide()
                textSubtext.show()
                textSubtext.text = textSubtext.context.resources.getText(R.string.task_coin_value)
                imageCoin.setImageResource(R.drawable.ic_coin_not_available)
            }
        }
    }

    /**
     * Creates a new ViewHolder for a task card.
     *
     * @param parent The parent ViewGroup
     * @param viewType The view type of the new View
     * @return A new ViewHolder that holds a View of the given view type
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TaskCardViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent is
        // passed so the layout params resolve against it.
        val binding = ItemTaskCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return TaskCardViewHolder(binding)
    }

    /**
     * Binds task data to the ViewHolder.
     *
     * @param holder The ViewHolder to bind
     * @param position The position in the list
     */
    override fun onBindViewHolder(
        holder: TaskCardViewHolder,
        position: Int,
    ) {
        // getItem reads from the list last submitted to the ListAdapter.
        val task = getItem(position)
        val binding = holder.binding

        binding.textViewTitle.text = task.name

        val card = binding.root
        val pillViewDisabled = binding.pillViewDisabled
        val imageViewCoin = binding.imageViewCoin
        val swipeButton = binding.swipeButton

        // The first branch must stay ahead of the plain isCoinMode branch, because both match
        // coin-mode multiple-photo tasks and `when` takes the first that is true. Those cards get
        // a 16 top margin on the coin and 24 on the pill and swipe button; other coin cards get
        // the reverse.
        when {
            isCoinMode && task.taskType == TaskType.IMAGE_RECOGNITION_MULTIPLE -> {
                imageViewCoin.setTopMargin(card.resources.getDimension(R.dimen.spacing_16))
                pillViewDisabled.setTopMargin(card.resources.getDimension(R.dimen.spacing_24))
                swipeButton.setTopMargin(card.resources.getDimension(R.dimen.spacing_24))
                holder.updateCoinViews(task)
            }

            isCoinMode -> {
                imageViewCoin.setTopMargin(card.resources.getDimension(R.dimen.spacing_24))
                pillViewDisabled.setTopMargin(card.resources.getDimension(R.dimen.spacing_16))
                swipeButton.setTopMargin(card.resources.getDimension(R.dimen.spacing_16))
                holder.updateCoinViews(task)
            }

            else -> {
                // Outside coin mode, only the coin icon and counter are hidden.
                binding.imageViewCoin.hide()
                binding.textViewCoinCounter.hide()
            }
        }

        // Only multiple-photo tasks show the photo counter; every other type sets it to GONE, so a
        // recycled card does not keep it.
        if (task.taskType == TaskType.IMAGE_RECOGNITION_MULTIPLE) {
            val textViewPhotoCounter = binding.textViewPhotoCounter
            textViewPhotoCounter.visibility = View.VISIBLE
            // photoSubtaskCount both selects the plural form and fills its format argument, so 1
            // and 3 can use different wording, each with its number inserted.
            val context = textViewPhotoCounter.context

            // Handle positioning and set photo count text
            textViewPhotoCounter.text = context.resources.getQuantityString(
                R.plurals.photo_counter_label,
                task.photoSubtaskCount,
                task.photoSubtaskCount,
            )

            // In coin mode, updateCoinViews has already placed the counter, so only non-coin cards
            // anchor it here to the card's start edge.
            if (!isCoinMode) {
                val cardLayout = binding.constraintLayoutCard
                ConstraintSet().apply {
                    clone(cardLayout)
                    connect(
                        textViewPhotoCounter.id,
                        ConstraintSet.START,
                        cardLayout.id,
                        ConstraintSet.START,
                    )
                    clear(
                        textViewPhotoCounter.id,
                        ConstraintSet.END,
                    )
                    applyTo(cardLayout)
                }
            }
        } else {
            binding.textViewPhotoCounter.visibility = View.GONE
        }

        // Setup swipe button based on type
        when (task.taskType) {
            // Only SIMPLE tasks are marked completable; image-recognition and survey tasks get
            // their own label and icon with completable set to false.
            TaskType.SIMPLE -> {
                swipeButton.setStartCenterText(
                    swipeButton.context.getString(R.string.simple_task_swipe_button_start),
                )
                swipeButton.setSwipeImageStartDrawable(
                    ContextCompat.getDrawable(
                        swipeButton.context,
                        R.drawable.ic_swipe_right,
                    ),
                )
                swipeButton.setCompletable(true)
            }

            TaskType.IMAGE_RECOGNITION, TaskType.IMAGE_RECOGNITION_MULTIPLE -> {
                swipeButton.setStartCenterText(
                    swipeButton.context.getString(R.string.image_recognition_task_swipe_button_start),
                )
                swipeButton.setSwipeImageStartDrawable(
                    ContextCompat.getDrawable(
                        swipeButton.context,
                        R.drawable.ic_swipe_camera,
                    ),
                )
                swipeButton.setCompletable(false)
            }

            TaskType.SURVEY -> {
                swipeButton.setStartCenterText(
                    swipeButton.context.getString(R.string.survey_task_swipe_button_start),
                )
                swipeButton.setSwipeImageStartDrawable(
                    ContextCompat.getDrawable(
                        swipeButton.context,
                        R.drawable.ic_check_list,
                    ),
                )
                swipeButton.setCompletable(false)
            }

            else -> {} // No action for other types
        }

        // A new listener is set on every bind, capturing this task and its bind-time position.
        // TaskSwipeListener passes that position plus one to the action callbacks, so position 0
        // arrives as 1.
        swipeButton.setOnSwipeButtonChangeListener(TaskSwipeListener(this, task, position))
        // post queues the updater on the button's message queue, so it runs after this bind
        // returns rather than during it.
        swipeButton.post(SwipeButtonStateUpdater(task, swipeButton))

        // Show/hide appropriate views based on task state and expansion
        if (task.isAnswered ||
            task.taskStatus == TaskStatus.JUSTIFIED ||
            task.isRouteFinished
        ) {
            // Answered, justified or route-finished tasks always show the swipe button and hide
            // the pill, whatever the expansion state.
            swipeButton.visibility = View.VISIBLE
            pillViewDisabled.visibility = View.GONE
        } else {
            // Otherwise exactly one of the two is visible: a collapsed group shows the pill and an
            // expanded one shows the swipe button.
            pillViewDisabled.visibility = if (!expanded) View.VISIBLE else View.GONE
            swipeButton.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * areItemsTheSame matches cards by id, and areContentsTheSame uses TaskModel equality. A task
     * with the same id but a field that equality compares changed is rebound in place rather than
     * replaced.
     */
    companion object {
        /**
         * DiffUtil callback for efficient list updates.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TaskModel>() {
            override fun areItemsTheSame(
                oldItem: TaskModel,
                newItem: TaskModel,
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TaskModel,
                newItem: TaskModel,
            ): Boolean = oldItem == newItem
        }
    }
}
