/*
 * Holds one photo-recognition subtask, including whether it is answered and its photo and
 * thumbnail file names, and passes it between Android components as a Parcelable. writeToParcel
 * and createFromParcel handle the nine fields in one fixed order with no presence flags, so both
 * methods must change together.
 */
package app.photo

import android.os.Parcel
import android.os.Parcelable

data class PhotoSubTaskModel(
    val photoRecognitionId : String,
    val title: String,
    val irTaskConfigId: String,
    val taskId: String,
    val accountId: String,
    var isAnswered: Boolean = false,
    var photoFileName: String = "",
    var thumbnailFileName: String = "",
    val taskIdPhotoSubTask: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoRecognitionId)
        parcel.writeString(title)
        parcel.writeString(irTaskConfigId)
        parcel.writeString(taskId)
        parcel.writeString(accountId)
        // isAnswered is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isAnswered) 1 else 0)
        // Both file names are non-null by type, so the reader's !! on them holds for any instance
        // written by this method.
        parcel.writeString(photoFileName)
        parcel.writeString(thumbnailFileName)
        // taskIdPhotoSubTask is the only nullable field and is the one value read back without !!.
        parcel.writeString(taskIdPhotoSubTask)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoSubTaskModel> {
        override fun createFromParcel(parcel: Parcel): PhotoSubTaskModel {
            return PhotoSubTaskModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhotoSubTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
