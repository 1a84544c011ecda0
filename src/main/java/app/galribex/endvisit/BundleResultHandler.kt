package app.galribex.endvisit

import android.os.Bundle
import galribex.view.CreateVisitSheetListener
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet

/**
 * Handler for the bundle result of the CreateVisitBottomSheet.
 * Checks if the result was successful and notifies the
 * callback of the visit id or error message.
 */
class BundleResultHandler(listener: CreateVisitSheetListener) :
    (String, Bundle) -> Unit {
    val createVisitSheetListener: CreateVisitBottomSheet.VisitResultListener = listener

    /**
     * The key is ignored.
     */
    override fun invoke(key: String, bundle: Bundle) {
        val success = bundle.getBoolean("KEY_RESULT_SUCCESS", false)
        val visitId = bundle.getString("KEY_VISIT_ID")
        // getInt returns 0 when the error is absent.
        val errorMessage = bundle.getInt("KEY_ERROR_MESSAGE")
        // A success without a visit id is reported as an error, usually with 0.
        if (success && visitId != null) {
            createVisitSheetListener.onVisitCreated(visitId)
        } else {
            createVisitSheetListener.onVisitError(errorMessage)
        }
    }
}
