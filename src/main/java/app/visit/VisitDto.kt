/*
 * Holds one visit in its raw transfer form, with dates, status and type still as strings, until
 * toModel converts it into a VisitModel. Check-in, check-out and justification coordinates are
 * kept as separate nullable doubles.
 */
package app.visit

/**
 * The five justification fields default to null, so a payload without them still builds. Every
 * other field must be given, though visitId, sectorId, the GPS flag, coordinates, times and
 * exceptionReport may be null.
 */
data class VisitDto(
    val id:                                 String,
    val visitId:                            String?,
    val bdrId:                              String,
    val accountId:                          String,
    val deliveryCenterId:                   String,
    val sectorId:                           String?,
    val priority:                           Float,
    val status:                             String,
    val type:                               String,
    val visitDate:                          String,
    val isGPSCompliant:                     Boolean?,
    val checkinLatitude:                    Double?,
    val checkinLongitude:                   Double?,
    val checkoutLatitude:                   Double?,
    val checkoutLongitude:                  Double?,
    val startDateTime:                      String?,
    val endDateTime:                        String?,
    val exceptionReport:                    String?,
    val justificationLatitude:              Double? = null,
    val justificationLongitude:             Double? = null,
    val isJustificationGPSCompliant:        Boolean? = null,
    val justificationDateTime:              String? = null,
    val routeFinishJustification:           String? = null
)
