/*
 * Holds a proto2 message of five optional fields, ver, bundle, id, version_code and
 * installation_source, and keeps any unrecognized tags as unknownFields. Its companion ADAPTER
 * sizes, writes and reads the fields by tags 1 to 5, and redact yields a copy in which only
 * installation_source is redacted. CREATOR builds Parcelable support from ADAPTER, so parceling
 * uses the same protobuf bytes. New values come from copy, because newBuilder throws.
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

class App(
  val ver: String? = null,
  val bundle: String? = null,
  val id: String? = null,
  val version_code: Long? = null,
  val installation_source: InstallationSource? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<App, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is App) return false
    // Equality includes unknownFields, so decoded values that differ only in unrecognized tags
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    if (bundle != other.bundle) return false
    if (id != other.id) return false
    if (version_code != other.version_code) return false
    if (installation_source != other.installation_source) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class, and 0 counts as uncomputed. A null field adds 0, so
    // for App() every step is result * 37 + 0 and the result is the hash of ByteString.EMPTY times
    // 37 to the fifth, wrapping on Int overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ver?.hashCode() ?: 0)
      result = result * 37 + (bundle?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (version_code?.hashCode() ?: 0)
      result = result * 37 + (installation_source?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, so App() prints as App{}.
    if (ver != null) result += """ver=${sanitize(ver)}"""
    if (bundle != null) result += """bundle=${sanitize(bundle)}"""
    if (id != null) result += """id=${sanitize(id)}"""
    if (version_code != null) result += """version_code=$version_code"""
    if (installation_source != null) result += """installation_source=$installation_source"""
    return result.joinToString(prefix = "App{", separator = ", ", postfix = "}")
  }

  fun copy(
    ver: String? = this.ver,
    bundle: String? = this.bundle,
    id: String? = this.id,
    version_code: Long? = this.version_code,
    installation_source: InstallationSource? = this.installation_source,
    unknownFields: ByteString = this.unknownFields,
  ): App = App(ver, bundle, id, version_code, installation_source, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<App> = object : ProtoAdapter<App>(
      FieldEncoding.LENGTH_DELIMITED,
      App::class,
      "type.googleapis.com/shared.app.v1.App",
      Syntax.PROTO_2,
      null,
    ) {
      override fun encodedSize(`value`: App): Int {
        var size = value.unknownFields.size
        // encodeWithTag and encodedSizeWithTag skip a null value, so an unset field costs no
        // bytes; this sum must match what encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bundle)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
        // version_code is a varint, so a negative value takes ten bytes plus its tag.
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.version_code)
        size += InstallationSource.ADAPTER.encodedSizeWithTag(5, value.installation_source)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: App) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bundle)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version_code)
        InstallationSource.ADAPTER.encodeWithTag(writer, 5, value.installation_source)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): App {
        var ver: String? = null
        var bundle: String? = null
        var id: String? = null
        var version_code: Long? = null
        var installation_source: InstallationSource? = null
        // Every field is optional, so a missing tag leaves its variable null and no input is
        // rejected for absence; a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ver = ProtoAdapter.STRING.decode(reader)
            2 -> bundle = ProtoAdapter.STRING.decode(reader)
            3 -> id = ProtoAdapter.STRING.decode(reader)
            4 -> version_code = ProtoAdapter.INT64.decode(reader)
            5 -> installation_source = InstallationSource.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return App(
          ver = ver,
          bundle = bundle,
          id = id,
          version_code = version_code,
          installation_source = installation_source,
          unknownFields = unknownFields
        )
      }

      // ver, bundle, id and version_code pass through unchanged; installation_source is redacted
      // only when set, since let skips null, and unknown fields are dropped.
      override fun redact(value: App): App = value.copy(
        installation_source = value.installation_source?.let(InstallationSource.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<App> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
