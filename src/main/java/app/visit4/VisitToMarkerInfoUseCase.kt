package app.visit4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.visit3.MarkerInfo
import app.visit3.Visit
import checks.Preconditions
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapicons.MarkerIcon
import q30.b_2
import status.VisitStatus
import support.MapSupport
import visitrules.isRedFlagged

class VisitToMarkerInfoUseCase(private val context: Context) : JustificationUpdater {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun updateJustification(visit: Visit?): MarkerInfo? {
        // Inflating, measuring and drawing the marker run on the IO dispatcher, not the caller's
        // thread.
        return withContext(ioDispatcher) {
            var markerInfo: MarkerInfo? = null
            val position = androidx.activity.p_2.i(visit)
            // No position means no marker: the block is skipped, an error is logged and null is
            // returned.
            position?.let {
                // visit must be non-null once a position exists; the !! throws otherwise.
                val callErrorVisit = isRedFlagged(visit!!)
                val localContext = context

                val pocName = visit.accountName
                val visitStatus = visit.status
                val iconGenerator = b_2(localContext)
                iconGenerator.a(null)
                val customMarker =
                    View.inflate(localContext, R.layout.custom_marker, null)
                val pocTextView = customMarker.findViewById<TextView>(R.id.marker_poc_name_label)
                val pocShadowLabel =
                    customMarker.findViewById<TextView>(R.id.marker_poc_name_label_shadow)
                val pocImageView = customMarker.findViewById<ImageView>(R.id.marker_poc_pin)
                // Stroke style with width 4 draws the shadow label as an outline of the same name
                // text.
                pocShadowLabel.paint.setStrokeWidth(4f)
                pocShadowLabel.paint.setStyle(Paint.Style.STROKE)
                // Replace the generator's content with the custom marker layout
                val rotationLayout = iconGenerator.b
                rotationLayout.removeAllViews()
                rotationLayout.addView(customMarker)
                val amuText = rotationLayout.findViewById<View>(R.id.amu_text)
                // Stays null unless the inflated layout holds an amu_text view that is a TextView.
                val textView = if (amuText is TextView) amuText else null
                iconGenerator.c = textView
                pocTextView.setText(pocName)
                pocShadowLabel.setText(pocName)
                // Order matters: a closed status wins over started, and started wins over red
                // flags.
                if (VisitStatus.CLOSED_GROUP.contains(visitStatus)) {
                    pocTextView.setTextColor(
                        r2.a_2.getColor(
                            localContext,
                            R.color.color_neutral_06
                        )
                    )
                    pocImageView.setImageResource(R.drawable.ic_map_completed_visit)
                } else if (visitStatus === VisitStatus.STARTED) {
                    pocImageView.setImageResource(R.drawable.ic_map_open_visit)
                } else if (callErrorVisit) {
                    pocImageView.setImageResource(R.drawable.ic_map_pending_red_flags_visit)
                } else {
                    pocImageView.setImageResource(R.drawable.ic_map_pending_visit)
                }
                // Render the generator's container into a bitmap
                val iconView = iconGenerator.a
                // Size 0 with mode 0 (UNSPECIFIED) lets the view take its natural size in both
                // directions.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                iconView!!.measure(widthSpec, widthSpec)
                val measuredWidth = iconView.getMeasuredWidth()
                val measuredHeight = iconView.getMeasuredHeight()
                iconView.layout(0, 0, measuredWidth, measuredHeight)
                // A measured width or height of 0 makes createBitmap throw
                // IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                // Keeps areas the view does not paint transparent on the map.
                bitmap.eraseColor(Color.TRANSPARENT)
                val canvas = Canvas(bitmap)
                iconView.draw(canvas)
                val markerIcon: MarkerIcon
                try {
                    val bitmapDescriptor = MapSupport.bitmapDescriptorFactory
                    // Fails with the given message when the descriptor factory is not set.
                    Preconditions.checkNotNull(
                        bitmapDescriptor,
                        "IBitmapDescriptorFactory is not initialized"
                    )
                    markerIcon = MarkerIcon(bitmapDescriptor!!.fromBitmap(bitmap))
                } catch (e: RemoteException) {
                    // A RemoteException is rethrown wrapped, not turned into a null marker.
                    throw com.auth0.android.jwt.b_2(e)
                }
                markerInfo = MarkerInfo(position, markerIcon)
            }
            markerInfo?.let {
                it
            } ?: run {
                Logger.e("MarkerInfo is null")
            }
            return@withContext markerInfo
        }
    }
}
