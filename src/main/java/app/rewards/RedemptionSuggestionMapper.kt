/*
 * Copies a suggestion row into its model, passing futurePoints straight through.
 */
package app.rewards

import app.rewards2.RedemptionSuggestionModel

fun RedemptionSuggestionEntity.toModel(): RedemptionSuggestionModel =
    RedemptionSuggestionModel(title, futurePoints)
