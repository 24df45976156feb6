package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * Indicates what volume normalization mode was used for the audio file.
 */
enum class VolumeNormalizationMode(
  override val `value`: Int
) : WireEnum {
  /**
   * Nothing specified.
   */
  NONE(0),

  /**
   * Volume normalization based on average volume of the audio file.
   */
  AVERAGE_VOLUME(1),

  /**
   * Volume normalization based on peak volume of the audio file.
   */
  PEAK_VOLUME(2),

  /**
   * Volume normalization based on perceived loudness of the audio.
   */
  LOUDNESS(3),

  /**
   * The volume normalization mode was measured by the exchange and was not provided through
   * the bidstream. Refer to custom volnorm field for mode description and implementation.
   */
  CUSTOM_VOLUME(4),
  /**
   * NONE with value 0 is the identity value given to the adapter below.
   */
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VolumeNormalizationMode> = object :
        EnumAdapter<VolumeNormalizationMode>(VolumeNormalizationMode::class, PROTO_2, NONE) {
      // Shares findByValue with fromValue so both mappings always agree.
      override fun fromValue(`value`: Int): VolumeNormalizationMode? =
          VolumeNormalizationMode.findByValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): VolumeNormalizationMode? = findByValue(value)

    /**
     * Only 0 through 4 map to constants; any other number, negatives included, returns null.
     */
    fun findByValue(`value`: Int): VolumeNormalizationMode? = when (value) {
      0 -> NONE
      1 -> AVERAGE_VOLUME
      2 -> PEAK_VOLUME
      3 -> LOUDNESS
      4 -> CUSTOM_VOLUME
      else -> null
    }
  }
}
