/*
 * Maps native-ad data asset kinds, such as SPONSORED, DESC, PRICE and CTATEXT, to protobuf wire
 * numbers 1 to 12, with ADAPTER decoding through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DataAssetType(override val value: Int) : WireEnum {
  SPONSORED(1),
  DESC(2),
  RATING(3),
  LIKES(4),
  DOWNLOADS(5),
  PRICE(6),
  SALEPRICE(7),
  PHONE(8),
  ADDRESS(9),
  DESC2(10),
  DISPLAYURL(11),
  CTATEXT(12);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataAssetType> = object : EnumAdapter<DataAssetType>(
      DataAssetType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): DataAssetType? = DataAssetType.fromValue(value)
    }

    /**
     * Numbers outside 1 to 12 return null. DESC2 at 10 is a separate constant from DESC at 2, not
     * an alias.
     */
    @JvmStatic
    fun fromValue(value: Int): DataAssetType? = when (value) {
      1 -> SPONSORED
      2 -> DESC
      3 -> RATING
      4 -> LIKES
      5 -> DOWNLOADS
      6 -> PRICE
      7 -> SALEPRICE
      8 -> PHONE
      9 -> ADDRESS
      10 -> DESC2
      11 -> DISPLAYURL
      12 -> CTATEXT
      else -> null
    }
  }
}
