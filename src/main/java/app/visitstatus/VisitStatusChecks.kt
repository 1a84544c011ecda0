package app.visitstatus

import app.visit3.Visit
import status.VisitStatus

/** A visit is open while its status is in VisitStatus.OPEN_GROUP (pending or open). */
fun isOpenVisit(visit: Visit): Boolean = visit.status in VisitStatus.OPEN_GROUP
