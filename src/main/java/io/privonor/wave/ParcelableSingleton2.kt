/*
 * A Parcelable singleton state. It writes a single int, which the creator reads and discards
 * before returning the same object, so unparcelling never creates a new instance.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

object ParcelableSingleton2 : AdState, Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  internal val CREATOR = SingletonParcelCreator
}

object SingletonParcelCreator : Parcelable.Creator<ParcelableSingleton2> {
  override fun createFromParcel(source: Parcel): ParcelableSingleton2 {
    @Suppress("UNUSED_VARIABLE")
    val dummy = source.readInt()
    return ParcelableSingleton2
  }

  override fun newArray(size: Int): Array<ParcelableSingleton2?> = arrayOfNulls(size)
}
