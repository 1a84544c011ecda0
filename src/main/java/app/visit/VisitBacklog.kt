package app.visit

import app.visit3.Visit
import java.time.LocalDate

/** A visit planned for a day before today that is still in the route. */
fun Visit.isBacklog(): Boolean = visitDate.isBefore(LocalDate.now())
