/*
 * Maps the subtitle icon names in card JSON to constants. Gson matches on the SerializedName
 * strings, so an unknown or misspelled name gives a null subtitleIcon rather than an error.
 */
package app.notification.card

import com.google.gson.annotations.SerializedName

/**
 * The strings follow PostScriptIcon's numbering without the "post_" prefix, including the missing
 * sixth entry.
 */
enum class SubtitleIcon
{
    // There is no "subtitle_icon6" constant, so that value is read as null.
    @SerializedName("subtitle_icon1")
    SUB_TITLE_ICON_ONE,

    @SerializedName("subtitle_icon2")
    SUB_TITLE_ICON_TWO,

    @SerializedName("subtitle_icon3")
    SUB_TITLE_ICON_THREE,

    @SerializedName("subtitle_icon4")
    SUB_TITLE_ICON_FOUR,

    @SerializedName("subtitle_icon5")
    SUB_TITLE_ICON_FIVE,

    @SerializedName("subtitle_icon7")
    SUB_TITLE_ICON_SEVEN,

    @SerializedName("subtitle_icon8")
    SUB_TITLE_ICON_EIGHT,

    @SerializedName("subtitle_icon9")
    SUB_TITLE_ICON_NINE,

    @SerializedName("subtitle_icon10")
    SUB_TITLE_ICON_TEN,

    @SerializedName("subtitle_icon11")
    SUB_TITLE_ICON_ELEVEN,

    @SerializedName("subtitle_icon12")
    SUB_TITLE_ICON_TWELVE,

    @SerializedName("subtitle_icon13")
    SUB_TITLE_ICON_THIRTEEN,

    @SerializedName("subtitle_icon14")
    SUB_TITLE_ICON_FOURTEEN,

    @SerializedName("subtitle_icon15")
    SUB_TITLE_ICON_FIFTEEN,
}
