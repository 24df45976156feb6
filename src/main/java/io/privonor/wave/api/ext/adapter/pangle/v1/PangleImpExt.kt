/*
 * Holds a Wire-generated proto2 message with a required ad type, required network ids and an
 * optional SKAdNetwork request, plus any unrecognised bytes. The companion ADAPTER does all
 * encoding, size computation, decoding and redaction. CREATOR reuses that same adapter to carry
 * instances through Android parcels. Instances are immutable: copy builds a new one, and equals,
 * hashCode and toString all read the three declared fields, with equals and hashCode also reading
 * unknownFields.
 */
package io.privonor.wave.api.ext.adapter.pangle.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields

import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest

import okio.ByteString

class PangleImpExt(
  val adtype: AdType,
  val networkids: NetworkIds,
  val skadn: SKAdNetworkRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PangleImpExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder type exists for this message, so every call throws; build instances through the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PangleImpExt) return false
    // Unknown fields take part in equality, so two messages with equal declared fields but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (adtype != other.adtype) return false
    if (networkids != other.networkids) return false
    if (skadn != other.skadn) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + adtype.hashCode()
      result = result * 37 + networkids.hashCode()
      result = result * 37 + (skadn?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "adtype=$adtype"
    result += "networkids=$networkids"
    // A null skadn is left out of the text rather than printed as null.
    if (skadn != null) result += "skadn=$skadn"
    return result.joinToString(prefix = "PangleImpExt{", separator = ", ", postfix = "}")
  }

  fun copy(
    adtype: AdType = this.adtype,
    networkids: NetworkIds = this.networkids,
    skadn: SKAdNetworkRequest? = this.skadn,
    unknownFields: ByteString = this.unknownFields,
  ): PangleImpExt = PangleImpExt(adtype, networkids, skadn, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PangleImpExt> = object : ProtoAdapter<PangleImpExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PangleImpExt::class, 
      "type.googleapis.com/ext.adapter.pangle.v1.PangleImpExt", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PangleImpExt): Int {
        var size = value.unknownFields.size
        // Sizes are summed in tag order, and a null skadn adds nothing because the adapter counts
        // a null value as zero bytes.
        size += AdType.ADAPTER.encodedSizeWithTag(1, value.adtype)
        size += NetworkIds.ADAPTER.encodedSizeWithTag(2, value.networkids)
        size += SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(3, value.skadn)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PangleImpExt) {
        AdType.ADAPTER.encodeWithTag(writer, 1, value.adtype)
        NetworkIds.ADAPTER.encodeWithTag(writer, 2, value.networkids)
        SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 3, value.skadn)
        // Unknown fields are written after the declared ones, so bytes kept from a decode survive
        // a re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PangleImpExt {
        var adtype: AdType? = null
        var networkids: NetworkIds? = null
        var skadn: SKAdNetworkRequest? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 holds a number outside the enum, it is kept as unknown and adtype stays
            // null. Decoding then fails as missing unless a later valid tag 1 follows.
            1 -> try {
              adtype = AdType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            2 -> networkids = NetworkIds.ADAPTER.decode(reader)
            3 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // A missing adtype or networkids throws here, while skadn may stay null.
        return PangleImpExt(
          adtype = adtype ?: throw missingRequiredFields(adtype, "adtype"),
          networkids = networkids ?: throw missingRequiredFields(networkids, "networkids"),
          skadn = skadn,
          unknownFields = unknownFields
        )
      }

      // adtype is kept as is, nested messages are redacted through their own adapters, and all
      // unknown fields are dropped.
      override fun redact(value: PangleImpExt): PangleImpExt = value.copy(
        networkids = NetworkIds.ADAPTER.redact(value.networkids),
        skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels carry the proto encoding produced by ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<PangleImpExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
