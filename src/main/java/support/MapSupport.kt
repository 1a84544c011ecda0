package support

import app.visit2.VisitModel
import app.visit3.Visit

/** Turns the stored visits into the rows and markers that the visit list and map show. */
object MapSupport {

    /** The row for a visit, its account's details copied in; null for a missing visit. */
    fun toVisit(model: VisitModel?, distance: Float?): Visit? {
        if (model == null) return null
        val account = model.account
        return Visit(
            id = model.id,
            visitId = model.visitId,
            visitDate = model.visitDate,
            accountAddress = account?.address?.address,
            accountName = account?.accountName,
            accountId = model.accountId ?: account?.accountId,
            accountPhone = account?.ownerPhone,
            type = model.type,
            status = model.status,
            isGPSCompliant = model.isGPSCompliant,
            distance = distance,
            latitude = account?.address?.latitude,
            longitude = account?.address?.longitude,
            exceptionReport = model.exceptionReport,
            accountChallengeId = account?.challengeId,
            canBeJustified = model.canJustify,
            justificationDateTime = model.justificationDateTime,
            canBeReopened = model.canBeReopened,
        ).apply { sollaLio = account?.flags }
    }
}
