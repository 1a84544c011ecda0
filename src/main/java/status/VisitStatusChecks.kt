package status

import app.visit3.Visit

/** A visit checked in and not yet checked out. */
val Visit.isActive: Boolean
    get() = status in VisitStatus.CHECKED_IN_GROUP

/** A visit past its check-out: closed, cancelled, not completed or justified at the route's end. */
val Visit.isStatusInPostCheck: Boolean
    get() = status in VisitStatus.CLOSED_GROUP
