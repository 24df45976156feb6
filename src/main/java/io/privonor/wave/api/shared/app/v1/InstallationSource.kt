/*
 * Stores three optional strings and one optional 32-bit integer as a proto2 message, under tags 1
 * to 4. The companion ADAPTER converts it to and from protobuf bytes, and CREATOR reuses that
 * ADAPTER for Android Parcel transport. Decoding collects any unrecognised tags into
 * unknownFields, and encoding writes them back after the known fields, so they survive a
 * decode-encode round trip. A null field counts as absent in equals, hashCode, toString and the
 * encoded size. hashCode is computed on first use and then cached.
 */
package io.privonor.wave.api.shared.app.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class InstallationSource(
  public val installing_source: String? = null,
  public val initiating_source: String? = null,
  public val originating_source: String? = null,
  public val package_source: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<InstallationSource, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not offered, so this call always throws; Kotlin callers change values through
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallationSource) return false
    // unknownFields take part in equality, so two messages with the same four values but different
    // unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (installing_source != other.installing_source) return false
    if (initiating_source != other.initiating_source) return false
    if (originating_source != other.originating_source) return false
    if (package_source != other.package_source) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cache field from the base message, and 0 means it is not yet computed.
    // A hash that really comes out as 0 is recomputed on each call; the result is the same, only
    // slower.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running hash by 37 and adds the next field's hash, with null
      // counting as 0, so field order matters to the result.
      result = result * 37 + (installing_source?.hashCode() ?: 0)
      result = result * 37 + (initiating_source?.hashCode() ?: 0)
      result = result * 37 + (originating_source?.hashCode() ?: 0)
      result = result * 37 + (package_source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with no values prints as InstallationSource{}. String
    // values go through sanitize, while the integer is printed as it is.
    if (installing_source != null) result += """installing_source=${sanitize(installing_source)}"""
    if (initiating_source != null) result += """initiating_source=${sanitize(initiating_source)}"""
    if (originating_source != null) result += """originating_source=${sanitize(originating_source)}"""
    if (package_source != null) result += """package_source=$package_source"""
    return result.joinToString(prefix = "InstallationSource{", separator = ", ", postfix = "}")
  }

  public fun copy(
    installing_source: String? = this.installing_source,
    initiating_source: String? = this.initiating_source,
    originating_source: String? = this.originating_source,
    package_source: Int? = this.package_source,
    unknownFields: ByteString = this.unknownFields,
  ): InstallationSource = InstallationSource(installing_source, initiating_source,
      originating_source, package_source, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstallationSource> = object :
        ProtoAdapter<InstallationSource>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallationSource::class, 
      "type.googleapis.com/shared.app.v1.InstallationSource", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: InstallationSource): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing. The total
        // must equal exactly the bytes that encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.installing_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.initiating_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.originating_source)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.package_source)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InstallationSource): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.installing_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.initiating_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.originating_source)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.package_source)
        // Unknown bytes are appended after tags 1 to 4, as they were captured during decode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InstallationSource {
        var installing_source: String? = null
        var initiating_source: String? = null
        var originating_source: String? = null
        var package_source: Int? = null
        // forEachTag walks every field in the payload and returns the bytes of the tags handed to
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> installing_source = ProtoAdapter.STRING.decode(reader)
            2 -> initiating_source = ProtoAdapter.STRING.decode(reader)
            3 -> originating_source = ProtoAdapter.STRING.decode(reader)
            4 -> package_source = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallationSource(
          installing_source = installing_source,
          initiating_source = initiating_source,
          originating_source = originating_source,
          package_source = package_source,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields, and all four known values are kept unchanged.
      public override fun redact(`value`: InstallationSource): InstallationSource =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<InstallationSource> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
