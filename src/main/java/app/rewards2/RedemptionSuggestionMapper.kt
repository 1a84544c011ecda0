/*
 * Converts a RedemptionSuggestionModel into a RedemptionSuggestionEntity, copying title and
 * futurePoints.
 */
package app.rewards2

import app.rewards.RedemptionSuggestionEntity

fun RedemptionSuggestionModel.toEntity(): RedemptionSuggestionEntity {
    return RedemptionSuggestionEntity(title, futurePoints)
}
