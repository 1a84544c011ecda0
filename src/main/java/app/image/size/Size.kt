package app.image.size

import android.os.Parcelable

/**
 * Represents the target size of the image
 *
 * @see app.image.size.OriginalSize
 */
abstract class Size : Parcelable
