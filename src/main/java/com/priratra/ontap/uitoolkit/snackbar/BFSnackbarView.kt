/*
 * Builds a snackbar body from the bf_snackbar layout: a message, an optional icon on a coloured
 * badge, and an optional action button. Construction inflates the layout into this view and binds
 * its children. It then reads XML attributes through the property setters, which update the views
 * at once. type picks a preset badge and image, icon overrides the image, and action shows or
 * hides the button, whose text and click callback are set separately.
 */
package com.priratra.ontap.uitoolkit.snackbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.BfSnackbarBinding
import com.priratra.beesforce.R.styleable as Styleables
import app.snackbar2.BfSnackbar
import snackbar.ThemedSnackbarLayout

class BFSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0, 0), ThemedSnackbarLayout {
    /**
     * binding is created once in init, and the setters that touch views read it, so no such
     * property may be assigned before the binding step finishes.
     */
    val binding: BfSnackbarBinding
    private val iconVisible: Boolean = true

    /**
     * A non-null drawable replaces the image chosen by type and shows it, but leaves the badge as
     * type set it; with NO_ICON the image appears without a badge. A null value falls back to the
     * type's preset image and visibility.
     */
    var icon: Drawable? = null
        set(value) {
            field = value

            if (value == null) {
                getSnackbarType()
            } else {
                binding.icImageSnackbar.apply {
                    setImageDrawable(value)
                    visibility = VISIBLE
                }
            }
        }

    var duration: BfSnackbar.Duration2 = BfSnackbar.Duration2.SHORT
    /**
     * This property is backed by the button's text rather than a field, and a null text reads back
     * as an empty string.
     */
    var actionButtonText: String
        get() = binding.buttonAction.text?.toString() ?: ""
        set(value) {
            binding.buttonAction.text = value
        }

    var action: SnackbarActionState = SnackbarActionState.ACTION_OFF
        set(value) {
            field = value
            getButtonActionSnackbar()
        }

    var textViewMessage: String
        get() = binding.textViewMessage.text?.toString() ?: ""
        set(value) {
            binding.textViewMessage.text = value
        }

    /**
     * Assigning type redraws the badge and image from the presets without consulting icon. A
     * custom icon set earlier is therefore replaced on screen, though the icon field still holds
     * it.
     */
    var type: SnackbarIconType = SnackbarIconType.NO_ICON
        set(value) {
            field = value
            getSnackbarType()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.bf_snackbar, this)

        // Bind the inflated views, failing on the first one that is missing
        var missingId = R.id.background
        var viewBinding: BfSnackbarBinding? = null
        // background and barrier are only checked for presence; they are not passed to
        // BfSnackbarBinding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.background) != null) {
            missingId = R.id.barrier
            if (ViewBindings.findChildViewById<Barrier>(this, R.id.barrier) != null) {
                missingId = R.id.button_action
                val buttonAction = ViewBindings.findChildViewById<Button>(this, R.id.button_action)
                if (buttonAction != null) {
                    missingId = R.id.ic_background
                    val icBackground = ViewBindings.findChildViewById<View>(this, R.id.ic_background)
                    if (icBackground != null) {
                        missingId = R.id.ic_image_snackbar
                        val icImageSnackbar =
                            ViewBindings.findChildViewById<ImageView>(this, R.id.ic_image_snackbar)
                        if (icImageSnackbar != null) {
                            missingId = R.id.textView_message
                            val messageView =
                                ViewBindings.findChildViewById<TextView>(this, R.id.textView_message)
                            if (messageView != null) {
                                viewBinding = BfSnackbarBinding(
                                    this, buttonAction, icBackground, icImageSnackbar, messageView
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if button_action is absent, missingId is still R.id.button_action and the
        // message names that resource.
        binding = viewBinding
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")

        context.theme.obtainStyledAttributes(attrs, Styleables.snackbar, 0, 0)
            .apply {
                try {
                    // Message
                    textViewMessage = getString(3) ?: ""

                    // An absent attribute gives -1, which matches no id and falls back to NO_ICON;
                    // for example, 3 selects ALERT.
                    val typeId = getInt(4, -1)
                    type = SnackbarIconType.values().find { it.id == typeId }
                        ?: SnackbarIconType.NO_ICON

                    // Likewise, -1 falls back to ACTION_OFF, which hides the button.
                    val intAction = getInt(0, -1)
                    action = SnackbarActionState.values().find { it.id == intAction }
                        ?: SnackbarActionState.ACTION_OFF
                    actionButtonText = getString(1)
                        ?: ""
                    // This is read after type, so a drawable from XML overrides the preset image.
                    // When the attribute is absent, getDrawable returns null and the setter
                    // re-applies the type.
                    icon = getDrawable(2)
                } finally {
                    recycle()
                }
            }
        getButtonActionSnackbar()
    }

    /**
     * ALERT, SUCCESS and NEUTRAL each set a badge background and an image, then show both views;
     * NO_ICON hides both.
     */
    private fun getSnackbarType() {
        when (type) {
            SnackbarIconType.ALERT -> getAlertSnackbar()
            SnackbarIconType.SUCCESS -> getSuccessSnackbar()
            SnackbarIconType.NEUTRAL -> getNeutralSnackbar()
            SnackbarIconType.NO_ICON -> getNoIconSnackbar()
        }
    }

    private fun getAlertSnackbar() {
        binding.icBackground.background =
            ContextCompat.getDrawable(context, R.drawable.snackbar_ic_alert_background)
        binding.icBackground.visibility = VISIBLE
        binding.icImageSnackbar.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.ic_snackbar_error
            )
        )

        makeIconsVisible()
    }

    private fun getSuccessSnackbar() {
        binding.icBackground.visibility = VISIBLE
        binding.icBackground.background = ContextCompat.getDrawable(
            context, R.drawable.snackbar_ic_success_background
        )

        binding.icImageSnackbar.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.ic_snackbar_check
            )
        )

        makeIconsVisible()
    }

    /**
     * Only visibility changes here; a hidden button keeps its text and click listener.
     */
    private fun getButtonActionSnackbar() {
        when (action) {
            SnackbarActionState.ACTION_ON -> binding.buttonAction.visibility = VISIBLE
            SnackbarActionState.ACTION_OFF -> binding.buttonAction.visibility = GONE
        }
    }

    private fun getNeutralSnackbar() {
        binding.icBackground.visibility = VISIBLE
        binding.icBackground.background = ContextCompat.getDrawable(
            context, R.drawable.snackbar_ic_neutral_background
        )
        binding.icImageSnackbar.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.ic_snackbar_home
            )
        )

        makeIconsVisible()
    }

    /**
     * The image and badge drawables are not cleared, since switching back to an icon type
     * overwrites them anyway.
     */
    private fun getNoIconSnackbar() {
        binding.icBackground.visibility = GONE
        binding.icImageSnackbar.visibility = GONE
    }

    override fun onShown() {
        // No action needed, added by interface
    }

    override fun onHidden() {
        // No action needed, added by interface
    }

    /**
     * Actions Listeners
     */
    fun setActionClickListener(
        onClickAction: () -> Unit
    ) {
        // Each call replaces the earlier listener on the button.
        binding.buttonAction.setOnClickListener { onClickAction() }
    }

    /**
     * This method is public, so callers can show the badge and image again after NO_ICON hid them;
     * it does not change type.
     */
    fun makeIconsVisible() {
        if (iconVisible) {
            binding.icBackground.visibility = VISIBLE
            binding.icImageSnackbar.visibility = VISIBLE
        }
    }

    /**
     * Each id matches the integer read from attribute index 4 in init.
     */
    enum class SnackbarIconType(var id: Int) {
        NO_ICON(0),
        NEUTRAL(1),
        SUCCESS(2),
        ALERT(3);

        companion object
    }

    /**
     * Each id matches the integer read from attribute index 0 in init.
     */
    enum class SnackbarActionState(var id: Int) {
        ACTION_OFF(0),
        ACTION_ON(1);

        companion object
    }

    companion object {
        /**
         * This value equals the ids of NO_ICON and ACTION_OFF.
         */
        const val DEFAULT_VALUE = 0
    }
}
