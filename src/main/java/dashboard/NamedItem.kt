package dashboard

import android.os.Parcelable

/**
 * An item of a KPI category's metadata. Items are written to a parcel one by one, each with its
 * own class, so every kind of item is Parcelable.
 */
interface NamedItem : Parcelable
