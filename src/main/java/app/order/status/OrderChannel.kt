/*
 * Turns a raw order channel string into a localized label. The enum pairs each known channel name
 * with a string resource, and labelFor matches the uppercased input against those names, resolving
 * the match through the given Context.
 */
package app.order.status

import android.annotation.SuppressLint
import android.content.Context
import com.priratra.beesforce.R
import java.util.Locale

enum class OrderChannel (val value: Int){
    B2B_WEB(R.string.b2b_web_channel),
    B2B_APP(R.string.b2b_app_channel),
    TELESALES(R.string.telesales_channel),
    CX_TLP(R.string.cx_tlp_channel),
    B2B_FORCE(R.string.b2b_force_channel),
    OTHER(R.string.other_channel);

    companion object {
    /**
     * Returns "" when context is null or the channel is unknown, and an unknown name does not fall
     * back to OTHER.
     */
    @SuppressLint("ResourceType")
    fun labelFor(context: Context?, orderChannel: String): String {
        if (context == null) return ""

        val OrderChannelLabel: String
        // Locale.ROOT keeps uppercasing independent of the device language, so "b2b_app" becomes
        // "B2B_APP" and matches B2B_APP.name.
        val channelLabel: String = orderChannel.uppercase(Locale.ROOT)

         when (channelLabel) {
            B2B_WEB.name -> OrderChannelLabel = context.getString(B2B_WEB.value)

            B2B_APP.name -> OrderChannelLabel = context.getString(B2B_APP.value)

            TELESALES.name -> OrderChannelLabel = context.getString(TELESALES.value)

            CX_TLP.name -> OrderChannelLabel = context.getString(CX_TLP.value)

            B2B_FORCE.name -> OrderChannelLabel = context.getString(B2B_FORCE.value)

            OTHER.name -> OrderChannelLabel = context.getString(OTHER.value)
             else -> OrderChannelLabel = ""
        }

        return OrderChannelLabel
    }
}}
