/*
 * Maps the five speech bubble names in card JSON to constants; any name outside speech_bubble1 to
 * speech_bubble5 is read as null.
 */
package app.notification.card

import com.google.gson.annotations.SerializedName

enum class SpeechBubble {

    @SerializedName("speech_bubble1")
    SPEECHBUBBLE_ONE,

    @SerializedName("speech_bubble2")
    SPEECHBUBBLE_TWO,

    @SerializedName("speech_bubble3")
    SPEECHBUBBLE_THREE,

    @SerializedName("speech_bubble4")
    SPEECHBUBBLE_FOUR,

    @SerializedName("speech_bubble5")
    SPEECHBUBBLE_FIVE

}
