/*
 * Holds the content of one notification card; every field is nullable, and Gson leaves a field
 * null when its key is absent.
 */
package app.notification.card

import com.google.gson.annotations.SerializedName

/**
 * The illustration field is read from either "ilustration" or "illustration" but is always written
 * as "ilustration".
 */
data class ContentCard
    (
    val anomalyDescription: String?,
    @SerializedName(value = "ilustration", alternate = ["illustration"])
    val illustration: Illustration?,
    val speechBubble: SpeechBubble?,
    val title: String?,
    val subtitle: String?,
    val postScript: String?,
    val paragraph: String?,
    val button: ContentCardButton?,
    val subtitleIcon: SubtitleIcon?,
    val postScriptIcon: PostScriptIcon?,
    val user: String?,
    val timeToLive: String?,
    val slot: TimeSlot?
)
