/*
 * A singleton AdState whose parcel holds no data, so unparcelling returns the same instance.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

object EmptyParcelable : AdState, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyParcelable> {
        // Reads nothing, because writeToParcel writes nothing.
        override fun createFromParcel(source: Parcel) = EmptyParcelable
        override fun newArray(size: Int): Array<EmptyParcelable?> = arrayOfNulls(size)
    }
}
