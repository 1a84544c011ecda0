package app.survey.listeners

import app.features3.ImageConfig
import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment

class MaxLengthProvider(val fragment: FreeTextAnswerFragment) : Function0<Int> {
    /**
     * Reads the flag on every call instead of caching it, so the limit follows the current flag
     * value.
     */
    override fun invoke(): Int {
        // Falls back to 240 characters when the flag has no value
        return fragment.viewModel.featureFlags.getIntegerVariable(
            ImageConfig.FREE_TEXT_ANSWER_MAX_LENGTH
        ) ?: 240
    }
}
