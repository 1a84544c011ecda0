/*
 * Builds a form button label state from the fragment's holder rather than from the state passed
 * in.
 */
package app.forms2

import com.priratra.beesforce.R

private class ButtonLabelMapper(private val fragment: FormFragment<Any>) : (ButtonLabelState) -> ButtonLabelState {
    override fun invoke(state: ButtonLabelState): ButtonLabelState {
        val content = fragment.holder.state
        // Text and enabled flag come from the holder; the label is always the form's next-button
        // string.
        return ButtonLabelState(
            content.text,
            fragment.resources.getString(R.string.zuia_form_next_button),
            content.enabled
        )
    }
}
