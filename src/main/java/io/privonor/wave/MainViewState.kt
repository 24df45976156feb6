/*
 * A Parcelable view state wrapping one ViewStateType; it is written as the enum constant's name
 * and rebuilt with valueOf.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

data class MainViewState(val viewType: ViewStateType) : AdState, Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(viewType.name)
  }

  companion object CREATOR : Parcelable.Creator<MainViewState> {
    /**
     * valueOf throws on an unknown name, and !! throws if the parcel held a null string.
     */
    override fun createFromParcel(parcel: Parcel) = MainViewState(
      ViewStateType.valueOf(parcel.readString()!!),
    )

    override fun newArray(size: Int): Array<MainViewState?> = arrayOfNulls(size)
  }
}
