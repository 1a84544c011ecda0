/*
 * Supplies the accordion title from a string flag variable, giving an empty string instead of null
 * when it is unset.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.ImageConfig
import app.toggle.AccordionTitleSource

class AccordionTitleProvider(
    private val featureFlags: FeatureFlags,
) : AccordionTitleSource {
    override fun getAccordionTitle(): String {
        return featureFlags.getStringVariable(ImageConfig.ACCORDION_TITLE).orEmpty()
    }
}
