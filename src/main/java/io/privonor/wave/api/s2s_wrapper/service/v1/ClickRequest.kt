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

/**
 * Reports a click on an ad: the click URL and the tracking parameters of the ad it belongs to.
 */
class ClickRequest(
  val url: String,
  val tracking: TrackingParameters,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ClickRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClickRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (tracking != other.tracking) return false
    return true
  }

  override fun hashCode(): Int {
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
    return result.joinToString(prefix = "ClickRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    url: String = this.url,
    tracking: TrackingParameters = this.tracking,
    unknownFields: ByteString = this.unknownFields,
  ): ClickRequest = ClickRequest(url, tracking, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClickRequest> = object : ProtoAdapter<ClickRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ClickRequest::class,
      "type.googleapis.com/s2s_wrapper.service.v1.ClickRequest",
      Syntax.PROTO_2,
      null,
    ) {
      override fun encodedSize(`value`: ClickRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClickRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClickRequest {
        var url: String? = null
        var tracking: TrackingParameters? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClickRequest(
          url = url ?: throw missingRequiredFields(url, "url"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ClickRequest): ClickRequest = value.copy(
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ClickRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
