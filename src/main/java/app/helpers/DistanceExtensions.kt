package app.helpers

/** This distance in kilometres given in metres, as LocationViewUtils.kmToMeters reckons it. */
val Float?.kmToMeters: Float
    get() = LocationViewUtils.kmToMeters(this)
