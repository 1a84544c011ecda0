/*
 * Immutable button settings copied field by field from a mutable builder when the model is
 * constructed. Callers set the builder's vars, then pass the builder in; reassigning builder vars
 * afterwards does not change an existing model.
 */
package action

import app.state5.ButtonLayoutType

class ActionButtonModel(actionButtonModelBuilder: ActionButtonModelBuilder) {
	val title: String? = actionButtonModelBuilder.title
	val subtitle: String? = actionButtonModelBuilder.subtitle
	val actionType: ButtonLayoutType = actionButtonModelBuilder.actionType
	val dismissible: Boolean = actionButtonModelBuilder.dismissible
	val iconResId: Int? = actionButtonModelBuilder.iconResId
	val labelResId: Int? = actionButtonModelBuilder.labelResId
	val onPrimaryClick: (() -> Unit)? = actionButtonModelBuilder.onPrimaryClick
	val onSecondaryClick: (() -> Unit)? = actionButtonModelBuilder.onSecondaryClick

	class ActionButtonModelBuilder {
		var title: String? = null
		var subtitle: String? = null
		/**
		 * Declared as a val, so every builder, and every model built from one, carries BUTTONS.
		 */
		val actionType: ButtonLayoutType = ButtonLayoutType.BUTTONS
		var dismissible: Boolean = false
		var iconResId: Int? = null
		var labelResId: Int? = null
		var onPrimaryClick: (() -> Unit)? = null
		var onSecondaryClick: (() -> Unit)? = null
	}
}
