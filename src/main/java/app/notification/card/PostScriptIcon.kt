/*
 * Maps the icon names used under a card's post-script to constants. Gson reads and writes the
 * SerializedName string, not the constant name, so a constant can be renamed without changing the
 * JSON, while editing a string changes which values are matched.
 */
package app.notification.card

import com.google.gson.annotations.SerializedName

enum class PostScriptIcon {

    @SerializedName("post_subtitle_icon1")
    POST_SCRIPT_ICON_ONE,

    @SerializedName("post_subtitle_icon2")
    POST_SCRIPT_ICON_TWO,

    @SerializedName("post_subtitle_icon3")
    POST_SCRIPT_ICON_THREE,

    @SerializedName("post_subtitle_icon4")
    POST_SCRIPT_ICON_FOUR,

    @SerializedName("post_subtitle_icon5")
    POST_SCRIPT_ICON_FIVE,

    /**
     * No constant carries the sixth name, so "post_subtitle_icon6" is read as null.
     */
    @SerializedName("post_subtitle_icon7")
    POST_SCRIPT_ICON_SEVEN,

    @SerializedName("post_subtitle_icon8")
    POST_SCRIPT_ICON_EIGHT,

    @SerializedName("post_subtitle_icon9")
    POST_SCRIPT_ICON_NINE,

    @SerializedName("post_subtitle_icon10")
    POST_SCRIPT_ICON_TEN,

    @SerializedName("post_subtitle_icon11")
    POST_SCRIPT_ICON_ELEVEN,

    @SerializedName("post_subtitle_icon12")
    POST_SCRIPT_ICON_TWELVE,

    @SerializedName("post_subtitle_icon13")
    POST_SCRIPT_ICON_THIRTEEN,

    @SerializedName("post_subtitle_icon14")
    POST_SCRIPT_ICON_FOURTEEN,

    @SerializedName("post_subtitle_icon15")
    POST_SCRIPT_ICON_FIFTEEN,
}
