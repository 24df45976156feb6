package io.privonor.wave

import kotlinx.android.parcel.Parcelize

/**
 * A stateless AdState; being an object, the same single instance is used everywhere.
 */
@Parcelize
internal object ParcelableSingleton : AdState
