/*
 * Mutable contact row state; defaults to a hidden, unlabeled phone field with a no-op click.
 */
package contactus

import android.text.SpannableString
import android.view.View

data class ContactFieldView(
	var type: ContactFieldType = ContactFieldType.PHONE,
	var visibility: Int = View.GONE,
	var label: SpannableString? = null,
	var onClick: () -> Unit = EmptyCallback
)
