/*
 * Maps illustration names found in card JSON to constants through SerializedName, so the Kotlin
 * constant names never appear in the JSON.
 */
package app.notification.card

import com.google.gson.annotations.SerializedName

enum class Illustration {

    @SerializedName("coachbuzz_ilustration1")
    ILLUSTRATION_ONE,

    @SerializedName("coachbuzz_ilustration2")
    ILLUSTRATION_TWO,

    @SerializedName("coachbuzz_ilustration3")
    ILLUSTRATION_THREE,

    @SerializedName("coachbuzz_ilustration4")
    ILLUSTRATION_FOUR,

    @SerializedName("coachbuzz_ilustration5")
    ILLUSTRATION_FIVE,

    @SerializedName("coachbuzz_ilustration6")
    ILLUSTRATION_SIX,

    @SerializedName("coachbuzz_ilustration7")
    ILLUSTRATION_SEVEN,

    /**
     * Names jump from 7 to 9, so "coachbuzz_ilustration8" matches no constant and Gson reads it as
     * null.
     */
    @SerializedName("coachbuzz_ilustration9")
    ILLUSTRATION_NINE

}
