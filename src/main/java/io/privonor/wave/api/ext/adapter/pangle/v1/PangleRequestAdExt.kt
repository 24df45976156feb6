/*
 * Holds a Wire-generated proto2 message with two required fields, a network ids message and a
 * buyeruid string, plus any unrecognised bytes. All serialisation goes through the companion
 * ADAPTER: its decode enforces both required fields and its redact clears unknown bytes. CREATOR
 * reuses that adapter for Android parcels. equals and hashCode cover both fields plus
 * unknownFields, and copy returns a new instance, so existing ones never change.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

class PangleRequestAdExt(
  val network_ids: NetworkIds,
  val buyeruid: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PangleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calls always throw because no builder type exists; build through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PangleRequestAdExt) return false
    if (unknownFields != other.unknownFields) return false
    if (network_ids != other.network_ids) return false
    if (buyeruid != other.buyeruid) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that is exactly 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + network_ids.hashCode()
      result = result * 37 + buyeruid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "network_ids=$network_ids"
    // buyeruid is passed through sanitize before printing, while network_ids relies on its own
    // toString.
    result += """buyeruid=${sanitize(buyeruid)}"""
    return result.joinToString(prefix = "PangleRequestAdExt{", separator = ", ", postfix = "}")
  }

  fun copy(
    network_ids: NetworkIds = this.network_ids,
    buyeruid: String = this.buyeruid,
    unknownFields: ByteString = this.unknownFields,
  ): PangleRequestAdExt = PangleRequestAdExt(network_ids, buyeruid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PangleRequestAdExt> = object : ProtoAdapter<PangleRequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PangleRequestAdExt::class, 
      "type.googleapis.com/ext.adapter.pangle.v1.PangleRequestAdExt", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PangleRequestAdExt): Int {
        var size = value.unknownFields.size
        size += NetworkIds.ADAPTER.encodedSizeWithTag(1, value.network_ids)
        // Both fields are required and non-null, so each always adds its tag and payload; even an
        // empty buyeruid still costs a tag and a zero length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyeruid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PangleRequestAdExt) {
        NetworkIds.ADAPTER.encodeWithTag(writer, 1, value.network_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
        // Unknown fields go last, so bytes kept from a decode are written back out unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PangleRequestAdExt {
        var network_ids: NetworkIds? = null
        var buyeruid: String? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag overwrites the earlier value, and unrecognised tags are collected as
            // unknown fields rather than rejected.
            1 -> network_ids = NetworkIds.ADAPTER.decode(reader)
            2 -> buyeruid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // Either field being absent throws, even when the other one is present.
        return PangleRequestAdExt(
          network_ids = network_ids ?: throw missingRequiredFields(network_ids, "network_ids"),
          buyeruid = buyeruid ?: throw missingRequiredFields(buyeruid, "buyeruid"),
          unknownFields = unknownFields
        )
      }

      // Only network_ids is redacted and unknown fields are dropped; copy carries buyeruid over
      // unchanged.
      override fun redact(value: PangleRequestAdExt): PangleRequestAdExt = value.copy(
        network_ids = NetworkIds.ADAPTER.redact(value.network_ids),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels hold the proto encoding produced by ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<PangleRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
