package visitchecks

import app.visit3.Visit
import status.VisitStatus

/** A visit not yet started. */
fun Visit.isPending(): Boolean = status == VisitStatus.PENDING

/** A visit that may be justified and has no justification yet. */
fun Visit.isUnjustified(): Boolean = canBeJustified && justificationDateTime == null
