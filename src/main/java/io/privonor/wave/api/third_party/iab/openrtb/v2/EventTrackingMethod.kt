/*
 * Pairs the numbers 1 and 2 with the IMG and JS constants and supplies the enum adapter that reads
 * and writes them.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class  EventTrackingMethod 
(
  override val value: Int
): WireEnum {
  IMG(1),

  JS(2)
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventTrackingMethod> = object :
        EnumAdapter<EventTrackingMethod>(EventTrackingMethod::class,
        Syntax.PROTO_2, null){
      override fun fromValue(`value`: Int): EventTrackingMethod? = EventTrackingMethod.fromValue(value)
    }

    /**
     * Any number other than 1 or 2 gives null instead of a constant.
     */
    @JvmStatic
    fun fromValue(`value`: Int): EventTrackingMethod? = when (value) {
      1 -> IMG
      2 -> JS
      else -> null
    }
  }
}
