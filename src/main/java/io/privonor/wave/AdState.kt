/*
 * Marker type that requires both Java Serializable and Android Parcelable.
 */
package io.privonor.wave

import android.os.Parcelable
import java.io.Serializable

interface AdState :Serializable, Parcelable
