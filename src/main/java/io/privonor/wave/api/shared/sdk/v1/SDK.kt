/*
 * Describes an SDK build by a hash string, a version string and a numeric version_code, all
 * required, as a proto2 message usable in Android parcels. Calls go through the companion ADAPTER.
 * Sizing and encoding emit tags 1 to 3 in order, followed by the unknown bytes. Decoding collects
 * the three values and throws for any that never appeared, and CREATOR parcels through that same
 * adapter. Instances are immutable, and copy is the way to change one field.
 */
package io.privonor.wave.api.shared.sdk.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class SDK(
  val hash: String,
  val version: String,
  val version_code: Long,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SDK, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError because this message has no builder type.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Unknown fields take part in equality, so two messages with the same known values but different
   * extra bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SDK) return false
    if (unknownFields != other.unknownFields) return false
    if (hash != other.hash) return false
    if (version != other.version) return false
    if (version_code != other.version_code) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hash.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + version_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "hash=$hash"
    result += "version=$version"
    result += "version_code=$version_code"
    return result.joinToString(prefix = "SDK{", separator = ", ", postfix = "}")
  }

  public fun copy(
    hash: String = this.hash,
    version: String = this.version,
    version_code: Long = this.version_code,
    unknownFields: ByteString = this.unknownFields
  ): SDK = SDK(hash, version, version_code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SDK> = object : ProtoAdapter<SDK>(
      FieldEncoding.LENGTH_DELIMITED, 
      SDK::class, 
      "type.googleapis.com/shared.sdk.v1.SDK", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: SDK): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        // INT64 is written as a varint: a version_code of 42 costs one key byte plus one value
        // byte, while any negative value takes ten value bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.version_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SDK) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version_code)
        // Appending the preserved unknown bytes lets fields this class does not know about pass
        // through unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SDK {
        var hash: String? = null
        var version: String? = null
        var version_code: Long? = null
        // Tags outside 1 to 3 go into the returned unknown bytes, and if a tag repeats, the last
        // value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hash = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> version_code = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // For a message carrying only tags 1 and 3, version stays null and decoding throws here,
        // naming "version".
        return SDK(
          hash = hash ?: throw missingRequiredFields(hash, "hash"),
          version = version ?: throw missingRequiredFields(version, "version"),
          version_code = version_code
              ?: throw missingRequiredFields(version_code, "version_code"),
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps hash, version and version_code.
      public override fun redact(`value`: SDK): SDK = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    @JvmField
    public val CREATOR: Parcelable.Creator<SDK> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
