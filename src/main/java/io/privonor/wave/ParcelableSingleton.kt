/*
 * Makes a stateless AdState singleton parcelable: nothing is written to the parcel, and reading
 * one back always returns this same object, so identity survives parcelling.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

object ParcelableSingleton : AdState {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR = object : Parcelable.Creator<ParcelableSingleton> {
        override fun createFromParcel(source: Parcel) = ParcelableSingleton
        override fun newArray(size: Int): Array<ParcelableSingleton?> = arrayOfNulls(size)
    }
}
