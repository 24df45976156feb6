/*
 * Decodes and encodes the reply to a click, whose single required field is a string URL under tag
 * 1. ADAPTER writes the URL and then any unknown fields. On decode it collects the URL and the
 * other tags, and it throws if the URL is absent. The hash is computed once and cached on the
 * message.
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
import okio.ByteString

/**
 * Answer to a ClickRequest: the URL the SDK opens for the click.
 */
class ClickResponse(
  val url: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ClickResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists because the builder type is Nothing; copy(url = ...) makes a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClickResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache uses 0 as its empty marker, so a hash that is really 0 is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters in the URL that would otherwise break the comma-separated form
    // of this string.
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "ClickResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    url: String = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): ClickResponse = ClickResponse(url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClickResponse> = object : ProtoAdapter<ClickResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ClickResponse::class,
      "type.googleapis.com/s2s_wrapper.service.v1.ClickResponse",
      Syntax.PROTO_2,
      null,
    ) {
      override fun encodedSize(`value`: ClickResponse): Int {
        var size = value.unknownFields.size
        // For example, a 10-byte URL takes one key byte, one length byte and 10 data bytes: 12 in
        // all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClickResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        // Unknown fields are written after the URL, so fields this class does not know survive
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClickResponse {
        var url: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A message without tag 1 is rejected here rather than being given a default URL.
        return ClickResponse(
          url = url ?: throw missingRequiredFields(url, "url"),
          unknownFields = unknownFields
        )
      }

      // The URL is kept unredacted; only the unknown fields are removed.
      override fun redact(value: ClickResponse): ClickResponse = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ClickResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
