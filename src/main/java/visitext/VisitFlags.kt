package visitext

import app.visit3.Visit
import visitrules.isRedFlagged

/** Whether the visit's account carries a red flag, as the visit screen counts them. */
val Visit.hasFlags: Boolean
    get() = isRedFlagged(this)
