package io.privonor.wave

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Single stateless AdState; as an object it parcels to the same instance.
 */
@Parcelize
object EmptyParcelable : AdState, Parcelable
