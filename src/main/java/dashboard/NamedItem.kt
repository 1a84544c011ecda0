package dashboard

import android.os.Parcelable

/**
 * An item of a category's metadata; CategoryMidaLin writes each one as a Parcelable.
 */
interface NamedItem : Parcelable
