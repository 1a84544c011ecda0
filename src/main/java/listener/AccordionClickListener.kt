package listener

import android.view.View
import com.priratra.ontap.common.accordion.Accordion

/** A tap on an accordion's title row opens or closes it, then runs the content's callback. */
class AccordionClickListener(
    private val accordion: Accordion,
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        accordion.animateExpansion(!accordion.accordionExpandedState)
        callback()
    }
}
