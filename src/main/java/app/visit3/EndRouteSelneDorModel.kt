/*
 * Bundles a VisitModel with its end-route justification and parcels both as one object.
 */
package app.visit3

import android.os.Parcel
import android.os.Parcelable
import app.visit2.VisitModel

data class EndRouteSelneDorModel(
    val visitModel: VisitModel,
    val endRouteJustificationModel: EndRouteJustificationModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(visitModel, flags)
        // The justification fields are written inline with no class-name header. createFromParcel
        // must therefore read them by calling EndRouteJustificationModel.createFromParcel
        // directly, at this same position after the VisitModel.
        endRouteJustificationModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EndRouteSelneDorModel> {
        override fun createFromParcel(parcel: Parcel): EndRouteSelneDorModel =
            EndRouteSelneDorModel(
                parcel.readParcelable(EndRouteSelneDorModel::class.java.classLoader)!!,
                EndRouteJustificationModel.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<EndRouteSelneDorModel?> = arrayOfNulls(size)
    }
}
