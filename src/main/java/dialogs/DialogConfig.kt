/*
 * Holds the text, icon, button labels and callbacks for one dialog, filled in through the mutable
 * Builder and fixed by build(). DialogConfig reads every value once in its constructor, so
 * changing the Builder afterwards does not affect configs already built.
 */
package dialogs

/**
 * These are the configrations avaialble attributes for each dialog.
 */
class DialogConfig(builder: Builder) {
    val title: String? = builder.title
    val titleResId: Int? = builder.titleResId
    val message: String? = builder.message
    val messageResId: Int? = builder.messageResId
    val cancelable: Boolean = builder.cancelable
    val iconResId: Int? = builder.iconResId

    val positiveButtonResId: Int? = builder.positiveButtonResId
    val negativeButtonResId: Int? = builder.negativeButtonResId
    val neutralButtonResId: Int? = builder.neutralButtonResId

    val onResult: ((Boolean) -> Unit)? = builder.onResult
    val onPositiveClick: (() -> Unit)? = builder.onPositiveClick
    val onNegativeClick: (() -> Unit)? = builder.onNegativeClick
    val onNeutralClick: (() -> Unit)? = builder.onNeutralClick

    class Builder {
        var title: String? = null
        var titleResId: Int? = null
        var message: String? = null
        var messageResId: Int? = null
        /**
         * Dialogs are non-cancelable unless a caller sets this to true.
         */
        var cancelable: Boolean = false
        /**
         * Shares storage with checkboxTextRes, so setting either one replaces the other.
         */
        var iconResId: Int? = null
        /** The checkbox label, kept in iconResId where the dialog reads it. */
        var checkboxTextRes: Int?
            get() = iconResId
            set(value) { iconResId = value }

        var positiveButtonResId: Int? = null
        var negativeButtonResId: Int? = null
        var neutralButtonResId: Int? = null

        var onResult: ((Boolean) -> Unit)? = null
        var onPositiveClick: (() -> Unit)? = null
        var onNegativeClick: (() -> Unit)? = null
        var onNeutralClick: (() -> Unit)? = null

        /**
         * Each call makes a new DialogConfig from the Builder's current values.
         */
        fun build() = DialogConfig(this)
    }
}
