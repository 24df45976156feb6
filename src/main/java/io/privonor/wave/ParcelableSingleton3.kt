package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

/**
 * The ad state once the ad is closed; a stateless AdState like the other singletons.
 */
object ParcelableSingleton3 : AdState {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(3)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ParcelableSingleton3> {
        override fun createFromParcel(source: Parcel): ParcelableSingleton3 {
            source.readInt()
            return ParcelableSingleton3
        }

        override fun newArray(size: Int): Array<ParcelableSingleton3?> = arrayOfNulls(size)
    }
}
