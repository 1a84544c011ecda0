/*
 * Declares the viewed and exited callbacks for the GPS range dialog, each given the same event
 * model; GardeRexDialogEvents sends them as analytics events.
 */
package garderex

import app.analytics.visit.GardeRexDialogEventModel

interface GardeRexDialogTracker {
    fun trackDialogViewed(gardeRexDialogEventModel: GardeRexDialogEventModel)
    fun trackDialogExited(gardeRexDialogEventModel: GardeRexDialogEventModel)
}
