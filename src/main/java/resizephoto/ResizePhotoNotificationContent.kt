/*
 * Lets the resize-photo notification's intent, title and message travel as a Parcelable. The
 * creator reads the fields back in the order writeToParcel writes them: intent, title, message.
 */
package resizephoto

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class ResizePhotoNotificationContent(
    val intent: Intent,
    val title: String?,
    val message: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(intent, flags)
        out.writeString(title)
        out.writeString(message)
    }

    private class ContentCreator : Parcelable.Creator<ResizePhotoNotificationContent> {
        /**
         * A null intent read throws here, because the property is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ResizePhotoNotificationContent(
                intent = parcel.readParcelable(ResizePhotoNotificationContent::class.java.classLoader)!!,
                title = parcel.readString(),
                message = parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<ResizePhotoNotificationContent>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResizePhotoNotificationContent> = ContentCreator()
    }
}
