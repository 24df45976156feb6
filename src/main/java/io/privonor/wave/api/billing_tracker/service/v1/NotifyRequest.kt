/*
 * An immutable proto2 message carrying a timestamp, tracking parameters and encrypted auction
 * billing, used as the Notify request body. The companion ADAPTER does all wire-format work: it
 * sizes and writes fields 1 to 3 in tag order followed by preserved unknown bytes, decodes while
 * rejecting input that lacks any of the three fields, and makes redacted copies. Equality, hashing
 * and the Parcelable CREATOR all build on these fields and that adapter.
 */
package io.privonor.wave.api.billing_tracker.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class NotifyRequest(
  public val timestamp: Timestamp,
  public val tracking: TrackingParameters,
  public val billing: AuctionBillingEncrypted,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NotifyRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder, so instances come from the constructor or copy, and calling this always
   * throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyRequest) return false
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different preserved extra bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (tracking != other.tracking) return false
    if (billing != other.billing) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // works out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + billing.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    result += """tracking=$tracking"""
    result += """billing=$billing"""
    return result.joinToString(prefix = "NotifyRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timestamp: Timestamp = this.timestamp,
    tracking: TrackingParameters = this.tracking,
    billing: AuctionBillingEncrypted = this.billing,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyRequest = NotifyRequest(timestamp, tracking, billing, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyRequest> = object :
        ProtoAdapter<NotifyRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          NotifyRequest::class, 
          "type.googleapis.com/billing_tracker.service.v1.NotifyRequest", 
          Syntax.PROTO_2, 
          null
        ) {
      // This must agree byte for byte with encode, because the writer uses this size as the length
      // prefix when the message is nested.
      override fun encodedSize(`value`: NotifyRequest): Int {
        var size = value.unknownFields.size
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
        size += AuctionBillingEncrypted.ADAPTER.encodedSizeWithTag(3, value.billing)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifyRequest) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 3, value.billing)
        // Unknown fields are written last, so bytes from tags the decoder did not recognise
        // survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NotifyRequest {
        var timestamp: Timestamp? = null
        var tracking: TrackingParameters? = null
        var billing: AuctionBillingEncrypted? = null
        // forEachTag visits each field in the input and returns the bytes gathered by
        // readUnknownField. If a tag appears twice, only its last decoded value is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = Timestamp.ADAPTER.decode(reader)
            2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            3 -> billing = AuctionBillingEncrypted.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If any field is still null after the loop, Wire's missing-required-fields exception is
        // thrown instead of building a partial message.
        return NotifyRequest(
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          billing = billing ?: throw missingRequiredFields(billing, "billing"),
          unknownFields = unknownFields
        )
      }

      // Each nested field is redacted by its own adapter and the unknown bytes are dropped, so the
      // copy holds only content the adapters have processed.
      override fun redact(`value`: NotifyRequest): NotifyRequest = value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        billing = AuctionBillingEncrypted.ADAPTER.redact(value.billing),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels go through ADAPTER, so an Android parcel holds this message's proto encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<NotifyRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
