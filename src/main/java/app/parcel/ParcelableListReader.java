package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListReader {
    /**
     * Appends one parcel item and returns count + increment; for example, 3 and 1 give 4.
     */
    public static int readIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int count, int increment) {
        arrayList.add(creator.createFromParcel(parcel));
        return count + increment;
    }
}
