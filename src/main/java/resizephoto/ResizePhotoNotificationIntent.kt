/*
 * Wraps one ResizePhotoNotificationContent as a Parcelable by delegating both reading and writing
 * to it, so its parcel layout is exactly the content's.
 */
package resizephoto

import android.os.Parcel
import android.os.Parcelable

data class ResizePhotoNotificationIntent(
    val ongoingResizePhoto: ResizePhotoNotificationContent
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nothing of its own is written, so createFromParcel can hand the parcel straight to the
        // content's CREATOR.
        ongoingResizePhoto.writeToParcel(out, flags)
    }

    private class IntentCreator : Parcelable.Creator<ResizePhotoNotificationIntent> {
        override fun createFromParcel(parcel: Parcel) =
            ResizePhotoNotificationIntent(
                ongoingResizePhoto = ResizePhotoNotificationContent.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<ResizePhotoNotificationIntent>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResizePhotoNotificationIntent> = IntentCreator()
    }
}
