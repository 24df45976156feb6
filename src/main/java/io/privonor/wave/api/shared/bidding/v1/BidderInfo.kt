/*
 * Pairs a required name string (tag 1) with a required nested AdvancedBidding message (tag 2) as a
 * proto2 message. The companion ADAPTER encodes and decodes both fields, delegating the nested one
 * to AdvancedBidding.ADAPTER, and keeps unrecognised tags in unknownFields. Decoding throws if
 * either required field never appears. CREATOR reuses the ADAPTER for Parcel transport.
 */
package io.privonor.wave.api.shared.bidding.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import okio.ByteString

public class BidderInfo(
  public val name: String,
  public val advanced_bidding: AdvancedBidding,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidderInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidderInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    // The nested message is compared with its own equals, so its unknown fields count too.
    if (advanced_bidding != other.advanced_bidding) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + advanced_bidding.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are non-null, so they are always printed: the name is sanitized and the nested
    // message uses its own toString.
    result += """name=${sanitize(name)}"""
    result += """advanced_bidding=$advanced_bidding"""
    return result.joinToString(prefix = "BidderInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    advanced_bidding: AdvancedBidding = this.advanced_bidding,
    unknownFields: ByteString = this.unknownFields,
  ): BidderInfo = BidderInfo(name, advanced_bidding, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidderInfo> = object : ProtoAdapter<BidderInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidderInfo::class, 
      "type.googleapis.com/shared.bidding.v1.BidderInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: BidderInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // The nested size comes from AdvancedBidding.ADAPTER and includes the tag and length
        // prefix for field 2.
        size += AdvancedBidding.ADAPTER.encodedSizeWithTag(2, value.advanced_bidding)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BidderInfo): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        AdvancedBidding.ADAPTER.encodeWithTag(writer, 2, value.advanced_bidding)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BidderInfo {
        var name: String? = null
        var advanced_bidding: AdvancedBidding? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // If the nested decode throws EnumConstantNotFoundException, the bad value is kept as
            // an unknown varint under tag 2 instead of failing at once. advanced_bidding then
            // stays null unless a later tag 2 decodes.
            2 -> try {
              advanced_bidding = AdvancedBidding.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing field raises the missingRequiredFields error naming it. For example, a payload
        // holding only tag 1 fails on advanced_bidding.
        return BidderInfo(
          name = name ?: throw missingRequiredFields(name, "name"),
          advanced_bidding = advanced_bidding ?: throw missingRequiredFields(advanced_bidding,
              "advanced_bidding"),
          unknownFields = unknownFields
        )
      }

      // Only this message's unknownFields are cleared, and advanced_bidding is kept as it is,
      // without being redacted.
      public override fun redact(`value`: BidderInfo): BidderInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<BidderInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
