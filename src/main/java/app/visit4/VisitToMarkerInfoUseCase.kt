/*
 * Builds a map marker for a visit on the IO dispatcher. It inflates a custom marker layout, writes
 * the account name into two labels and picks a pin image from the visit status. It then renders
 * the view through IconGenerator into a bitmap descriptor, which is paired with the marker
 * position. A null visit, or one with no marker position, yields null and logs an error.
 */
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
import androidx.activity.FormatUtils
import androidx.core.content.ContextCompat
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import status.VisitStatus
import visitrules.isRedFlagged

class VisitToMarkerInfoUseCase(private val context: Context) : JustificationUpdater {
    /**
     * Fixed to Dispatchers.IO, so each call to updateJustification runs its whole build on that
     * pool.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun updateJustification(visit: Visit?): MarkerInfo? {
        return withContext(ioDispatcher) {
            var markerInfo: MarkerInfo? = null
            // Position is null when visit is null or the conversion yields null, and either case
            // skips the build below.
            val position = visit?.let { FormatUtils.toMapMarker(it) }
            position?.let {
                // Visit is non-null here because position was derived from it, so this !! cannot
                // throw.
                val callErrorVisit = isRedFlagged(visit!!)
                val localContext = context

                val pocName = visit.accountName
                val visitStatus = visit.status
                // A new IconGenerator and marker view are created on every call, and nothing is
                // reused between visits.
                val iconGenerator = IconGenerator(localContext)
                // Clearing the generator's default background leaves only the custom layout to be
                // drawn.
                iconGenerator.setBackground(null)
                val customMarker =
                    View.inflate(localContext, R.layout.custom_marker, null)
                val pocTextView = customMarker.findViewById<TextView>(R.id.marker_poc_name_label)
                val pocShadowLabel =
                    customMarker.findViewById<TextView>(R.id.marker_poc_name_label_shadow)
                val pocImageView = customMarker.findViewById<ImageView>(R.id.marker_poc_pin)
                // The shadow label's paint strokes the glyph outlines 4 pixels wide instead of
                // filling them.
                pocShadowLabel.paint.setStrokeWidth(4f)
                pocShadowLabel.paint.setStyle(Paint.Style.STROKE)
                // Replace the generator's content with the custom marker layout
                iconGenerator.setContentView(customMarker)
                pocTextView.setText(pocName)
                pocShadowLabel.setText(pocName)
                // Status is checked in order: the closed group first, then OPEN, then red flags,
                // else pending. For example, a red-flagged OPEN visit gets the open pin. Only the
                // closed branch changes the name label's colour.
                if (VisitStatus.CLOSED_GROUP.contains(visitStatus)) {
                    pocTextView.setTextColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.color_neutral_06
                        )
                    )
                    pocImageView.setImageResource(R.drawable.ic_map_completed_visit)
                } else if (visitStatus === VisitStatus.OPEN) {
                    pocImageView.setImageResource(R.drawable.ic_map_open_visit)
                } else if (callErrorVisit) {
                    pocImageView.setImageResource(R.drawable.ic_map_pending_red_flags_visit)
                } else {
                    pocImageView.setImageResource(R.drawable.ic_map_pending_visit)
                }
                // Render the generator's container into a bitmap
                // The view takes its natural size; a measured width or height of 0 makes
                // createBitmap throw IllegalArgumentException. Unpainted areas stay transparent.
                val bitmap = iconGenerator.makeIcon()
                // Fails with IllegalStateException when the maps SDK is not initialized.
                val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                markerInfo = MarkerInfo(position, markerIcon)
            }
            // Logs an error only when no marker was built, that is, when there was no position.
            markerInfo?.let {
                it
            } ?: run {
                Logger.e("MarkerInfo is null")
            }
            return@withContext markerInfo
        }
    }
}
