/*
 * Empty or error state panel: a LinearLayout hosting an inflated ConstraintLayout with an image,
 * title, description and action button. Texts, fonts and the image come from XML attributes in
 * init, or from an EmptyStateModel through setState. Each text setter hides its view for null or
 * empty input and shows it otherwise. state() shows or hides the whole panel based on a load
 * result.
 */
package com.priratra.ontap.common.views.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import com.priratra.beesforce.R
import databinding.TaskActionType
import emptystate.EmptyStateModel
import extensions.fontFamilyId
import extensions.gone
import extensions.visibility

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Both are set to barlow_medium in init, and they are what the font getters return.
     */
    private val titleFontFamily: Int
    private val descriptionFontFamily: Int
    private val binding: TaskActionType
    /**
     * The getter reads the button's current text, so it never returns null. Hiding the button
     * keeps its old text, which the getter still returns.
     */
    private var buttonText: String?
        get() = binding.stateButton.text.toString()
        set(value) {
            if (value.isNullOrEmpty()) binding.stateButton.gone() else {
                binding.stateButton.visibility()
                binding.stateButton.text = value
            }
        }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.state_layout, this, false)
        addView(root)
        // Throws ClassCastException unless the root of state_layout is a ConstraintLayout.
        val layout = root as ConstraintLayout
        val stateButton = ViewBindings.findChildViewById<Button>(root, R.id.stateButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.stateButton)
            )
        val stateDescriptionText = ViewBindings.findChildViewById<TextView>(root, R.id.stateDescriptionText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.stateDescriptionText)
            )
        val stateImagePlaceholder = ViewBindings.findChildViewById<ImageView>(root, R.id.stateImagePlaceholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.stateImagePlaceholder)
            )
        val stateTitleText = ViewBindings.findChildViewById<TextView>(root, R.id.stateTitleText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.stateTitleText)
            )
        binding = TaskActionType(layout, stateButton, stateDescriptionText, stateImagePlaceholder, stateTitleText)

        titleFontFamily = R.font.barlow_medium
        descriptionFontFamily = R.font.barlow_medium

        // Indices are positions in R.styleable.StateLayout: 0 image, 1 button text, 2 description, 3 description
        // font, 4 title, 5 title font. Missing fonts fall back to barlow_medium and a missing
        // image to img_empty.
        if (attrs != null) {
            // A text attribute that is left out reads as null and hides its view. title and
            // description have no backing fields, so their setters work here even though they are
            // declared further down. Without attributes none of this runs, and the children keep
            // their inflated state.
            context.obtainStyledAttributes(attrs, R.styleable.StateLayout).apply {
                title = getString(4)
                setTitleFontFamily(getResourceId(5, R.font.barlow_medium))
                description = getString(2)
                setDescritionFontFamily(getResourceId(3, R.font.barlow_medium))
                buttonText = getString(1)
                binding.stateImagePlaceholder.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        getResourceId(0, R.drawable.img_empty)
                    )
                )
            }.recycle()
        }
    }

    /**
     * Kotlin checks the ImageView's drawable against the non-null return type, so this throws when
     * no drawable is set.
     */
    fun getImagePlaceholder(): Drawable = binding.stateImagePlaceholder.drawable
    fun setImagePlaceholder(value: Drawable) {
        binding.stateImagePlaceholder.setImageDrawable(value)
    }

    /**
     * Each call replaces the previous click listener on the button.
     */
    fun setButtonAction(action: () -> Unit) {
        binding.stateButton.setOnClickListener { action() }
    }

    /**
     * Follows the same hide-on-empty rule as buttonText, and the getter still returns the old text
     * while the view is gone.
     */
    var title: String?
        get() = binding.stateTitleText.text.toString()
        set(value) {
            if (value.isNullOrEmpty()) binding.stateTitleText.gone() else {
                binding.stateTitleText.visibility()
                binding.stateTitleText.text = value
            }
        }

    fun getTitleFontFamily() = titleFontFamily
    fun setTitleFontFamily(value: Int) {
        binding.stateTitleText.fontFamilyId(value)
    }

    var description: String?
        get() = binding.stateDescriptionText.text.toString()
        set(value) {
            if (value.isNullOrEmpty()) binding.stateDescriptionText.gone() else {
                binding.stateDescriptionText.visibility()
                binding.stateDescriptionText.text = value
            }
        }

    fun getDescritionFontFamily() = descriptionFontFamily
    fun setDescritionFontFamily(value: Int) { binding.stateDescriptionText.fontFamilyId(value) }

    /**
     * When the model's description is empty, the description falls back to messageRes. With no
     * messageRes it becomes "", which hides the description view. A null drawable for iconRes
     * leaves the current image in place.
     */
    fun setState(stateOptions: EmptyStateModel) {
        title = stateOptions.title
        description =
            if (stateOptions.description.isEmpty()) {
                stateOptions.messageRes?.let { context.getString(it) } ?: ""
            } else {
                stateOptions.description

            }
        buttonText = stateOptions.buttonText
        ContextCompat.getDrawable(context, stateOptions.iconRes)?.let { setImagePlaceholder(it) }
        setButtonAction(stateOptions.buttonAction)
    }

    /** A list's load state: shown while the list is empty or its load failed, hidden otherwise. */
    fun state(viewState: RoomStateResult<*>?) {
        // Setting isVisible to false sets GONE, so a null state or any other result removes the
        // panel from the layout.
        isVisible = viewState is EmptyState || viewState is ApiResultError<*>
    }

    private companion object {
        const val defaultFlags = 0
    }
}
