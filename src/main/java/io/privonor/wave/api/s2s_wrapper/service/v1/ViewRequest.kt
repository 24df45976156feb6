/*
 * Holds a proto2 message with two required fields, a url string at tag 1 and a TrackingParameters
 * message at tag 2, and keeps any unrecognized bytes as unknownFields. The companion ADAPTER does
 * all wire work: encodedSize and encode write fields in tag order, decode rebuilds an instance
 * from a ProtoReader, and redact yields a copy for logging. CREATOR reuses ADAPTER, so Android
 * parceling goes through the same bytes. Changed values come from copy, because newBuilder throws.
 */
package io.privonor.wave.api.s2s_wrapper.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

class ViewRequest(
  val url: String,
  val tracking: TrackingParameters,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ViewRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewRequest) return false
    // unknownFields count toward equality, so two requests with equal url and tracking but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (tracking != other.tracking) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means not yet computed, so a message whose
    // hash is really 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + tracking.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """tracking=$tracking"""
    return result.joinToString(prefix = "ViewRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    url: String = this.url,
    tracking: TrackingParameters = this.tracking,
    unknownFields: ByteString = this.unknownFields,
  ): ViewRequest = ViewRequest(url, tracking, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ViewRequest> = object : ProtoAdapter<ViewRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ViewRequest::class,
      "type.googleapis.com/s2s_wrapper.service.v1.ViewRequest",
      Syntax.PROTO_2,
      null,
    ) {
      override fun encodedSize(`value`: ViewRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ViewRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        // Unknown fields are written after the known tags, so a decode-then-encode round trip
        // keeps them, placed at the end.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ViewRequest {
        var url: String? = null
        var tracking: TrackingParameters? = null
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // readUnknownField; a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Both fields are required under proto2, so input lacking tag 1 or tag 2 throws from
        // missingRequiredFields and no request is built.
        return ViewRequest(
          url = url ?: throw missingRequiredFields(url, "url"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          unknownFields = unknownFields
        )
      }

      // url is kept as is; only tracking goes through its own redact, and unknown fields are
      // dropped.
      override fun redact(value: ViewRequest): ViewRequest = value.copy(
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ViewRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
