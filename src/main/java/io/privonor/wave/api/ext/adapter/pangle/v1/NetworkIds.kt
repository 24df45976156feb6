/*
 * Holds a required appid and an optional placementid as an immutable proto2 message. Its Wire
 * adapter writes tag 1, then tag 2, then any preserved unknown bytes, and reads them back by tag.
 * Decoding throws when appid never arrives, while an absent placementid stays null. The same
 * adapter drives the Parcelable CREATOR and redaction.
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

public class NetworkIds(
  public val appid: String,
  public val placementid: kotlin.String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NetworkIds, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkIds) return false
    // Unknown bytes count toward equality, so extra tags carried over from a decoded input make
    // otherwise equal messages differ.
    if (unknownFields != other.unknownFields) return false
    if (appid != other.appid) return false
    if (placementid != other.placementid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + appid.hashCode()
      // The result is cached in the base class field; a null placementid contributes 0 through the
      // nullable hashCode extension.
      result = result * 37 + placementid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """appid=${sanitize(appid)}"""
    // With appid a and no placementid this prints NetworkIds{appid=a}.
    if (placementid != null) result += """placementid=${sanitize(placementid)}"""
    return result.joinToString(prefix = "NetworkIds{", separator = ", ", postfix = "}")
  }

  public fun copy(
    appid: String = this.appid,
    placementid: kotlin.String? = this.placementid,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkIds = NetworkIds(appid, placementid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkIds> = object : ProtoAdapter<NetworkIds>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkIds::class, 
      "type.googleapis.com/ext.adapter.pangle.v1.NetworkIds",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: NetworkIds): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appid)
        // Adds 0 when placementid is null, matching encode, which writes nothing for a null value.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placementid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NetworkIds) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementid)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NetworkIds {
        var appid: String? = null
        var placementid: kotlin.String? = null
        // An unrecognized tag is copied into the returned unknown bytes; if tag 1 repeats, the
        // last string wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> appid = ProtoAdapter.STRING.decode(reader)
            2 -> placementid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The required check runs only after the whole input is read, so appid may appear anywhere
        // in the stream.
        return NetworkIds(
          appid = appid ?: throw missingRequiredFields(appid, "appid"),
          placementid = placementid,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked for redaction, so only the unknown bytes are dropped.
      override fun redact(value: NetworkIds): NetworkIds = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<NetworkIds> = AndroidMessage.newCreator(ADAPTER)
  }
}
