/*
 * Declares the profile and performance screen events that ProfileEventTracker sends; positions are
 * Ints here and are widened to Long when sent.
 */
package app.tracking

/**
 * Analytics of the profile and performance screens.
 */
interface ProfileEvents {
    fun trackCategoryViewed(position: Int, pillar: String, category: String)

    fun trackSyviRelCardViewed(
        categoryPosition: Int,
        kpiPosition: Int,
        categoryId: String,
        categoryTitle: String,
        kpiName: String
    )

    fun trackTakePhotoClicked()

    fun trackPhotoSource(source: String)

    fun trackLogoff(hasNoSyncedData: Boolean)
}
