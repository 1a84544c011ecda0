/*
 * Turns a redemption suggestion DTO into its model by copying both fields unchanged.
 */
package app.challenges

import app.rewards2.RedemptionSuggestionModel

fun RedemptionSuggestionDto.toModel(): RedemptionSuggestionModel {
    return RedemptionSuggestionModel(
        title = title,
        futurePoints = futurePoints,
    )
}
