package com.dranero.android.crs

/**
 * Who is told of ticket ratings: a new customer support session clears it, and the history screen
 * tells it of each rating submitted after that.
 */
object RatingListenerHolder {
    @JvmField
    var listener: RatingListener? = null
}

fun interface RatingListener {
    fun onRatingSubmitted()
}
