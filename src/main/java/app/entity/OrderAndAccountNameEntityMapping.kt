/*
 * Builds an OrderAndAccountNameModel by converting the embedded order through OrderEntity.toModel,
 * which parses its date strings, and passing pocId on as the model's accountId, while the other
 * fields copy unchanged.
 */
package app.entity

import app.orders2.OrderAndAccountNameModel

fun OrderAndAccountNameEntity.toModel(): OrderAndAccountNameModel {
    return OrderAndAccountNameModel(
        order = this.order.toModel(),
        accountName = this.accountName,
        accountId = this.pocId,
        challengeId = this.challengeId,
        beesAccountId = this.beesAccountId
    )
}
