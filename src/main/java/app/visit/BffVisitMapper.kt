/*
 * Builds the request DTO from a VisitCreateRequestDto by passing each same-named property straight
 * through and adding the requestId the caller supplies; no value is checked or changed along the
 * way.
 */
package app.visit

/**
 * requestId is the only output field not read from the receiver, and whatever the caller passes is
 * stored as is.
 */
fun VisitCreateRequestDto.toBffDto(
    requestId: Int
): BffVisitCreateRequestDto {
    // Every parameter is set by name, the defaulted justification ones too, so their null defaults
    // never apply here and a null on the receiver stays null.
    return BffVisitCreateRequestDto(
        requestId = requestId,
        visitId = visitId,
        bdrId = bdrId,
        accountId = accountId,
        deliveryCenterId = deliveryCenterId,
        sectorId = sectorId,
        priority = priority,
        status = status,
        type = type,
        visitDate = visitDate,

        isGPSCompliant = isGPSCompliant,
        checkinLatitude = checkinLatitude,
        checkinLongitude = checkinLongitude,
        checkoutLatitude = checkoutLatitude,
        checkoutLongitude = checkoutLongitude,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        exceptionReport = exceptionReport,
        challengeIds = challengeIds,

        // Preenchendo os campos de justificativa
        justificationLatitude = justificationLatitude,
        justificationLongitude = justificationLongitude,
        isJustificationGPSCompliant = isJustificationGPSCompliant,
        justificationDateTime = justificationDateTime,
        routeFinishJustification = routeFinishJustification
    )
}
