/*
 * Defines an immutable Wire protobuf message with two optional strings and three repeated fields,
 * plus the adapter that converts it to and from the proto2 wire format. The constructor copies
 * each list, and equals, hashCode and toString read the resulting properties. ADAPTER does all the
 * encoding and decoding: decode collects tags into local variables and then calls the constructor
 * once. Bytes for tags the adapter does not recognise are kept in unknownFields and written back
 * out on encode. CREATOR reuses ADAPTER, so a Parcel carries the same bytes the protobuf encoding
 * produces.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SKAdNetworkRequest(
  val version: String? = null,
  versions: List<String> = emptyList(),
  val sourceapp: String? = null,
  skadnetids: List<String> = emptyList(),
  fidelities: List<SKAdNetworkFidelityType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SKAdNetworkRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Storing a copy means that changing the caller's list after construction cannot change this
   * message or its cached hash.
   */
  val versions: List<String> = immutableCopyOf("versions", versions)

  val skadnetids: List<String> = immutableCopyOf("skadnetids", skadnetids)

  val fidelities: List<SKAdNetworkFidelityType> = immutableCopyOf("fidelities", fidelities)

  /**
   * No builder exists for this message, so this always throws. Use copy to make a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  fun copy(
    version: String? = this.version,
    versions: List<String> = this.versions,
    sourceapp: String? = this.sourceapp,
    skadnetids: List<String> = this.skadnetids,
    fidelities: List<SKAdNetworkFidelityType> = this.fidelities,
    unknownFields: ByteString = this.unknownFields
  ): SKAdNetworkRequest = SKAdNetworkRequest(version, versions, sourceapp,
      skadnetids, fidelities, unknownFields)

  /**
   * Two messages are equal only if their unknown bytes also match, so one that came through a
   * decoder that kept extra tags differs from one built in code.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKAdNetworkRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (versions != other.versions) return false
    if (sourceapp != other.sourceapp) return false
    if (skadnetids != other.skadnetids) return false
    if (fidelities != other.fidelities) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A result
    // that happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + versions.hashCode()
      result = result * 37 + (sourceapp?.hashCode() ?: 0)
      result = result * 37 + skadnetids.hashCode()
      result = result * 37 + fidelities.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null strings and empty lists are left out, and the strings go through sanitize.
   */
  override fun toString(): String = buildList {
    version?.let{ add("""version=${sanitize(it)}""")}
    if (versions.isNotEmpty()) add("""versions=${sanitize(versions)}""")
    sourceapp?.let{ add("""sourceapp=${sanitize(it)}""")}
    if (skadnetids.isNotEmpty()) add("""skadnetids=${sanitize(skadnetids)}""")
    if (fidelities.isNotEmpty()) add("""fidelities=$fidelities""")
  }.joinToString(prefix = "SKAdNetworkRequest{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SKAdNetworkRequest> = object : ProtoAdapter<SKAdNetworkRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SKAdNetworkRequest::class, 
      "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkRequest", 
      PROTO_2, 
      null
    ) {
      // This must add up to exactly the bytes that encode writes. For example, a version of "1.0"
      // costs one tag byte, one length byte and three data bytes, so five in total.
      override fun encodedSize(value: SKAdNetworkRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.versions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sourceapp)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.skadnetids)
        size += SKAdNetworkFidelityType.ADAPTER.asPacked().encodedSizeWithTag(5,
            value.fidelities)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SKAdNetworkRequest) {
        // Fields are written in declaration order, not tag order (1, 4, 2, 3, 5). Decoders accept
        // tags in any order.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.versions)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceapp)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.skadnetids)
        SKAdNetworkFidelityType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.fidelities)
        // Unrecognised fields are written last, so they survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SKAdNetworkRequest {
        var version: String? = null
        val versions = mutableListOf<String>()
        var sourceapp: String? = null
        val skadnetids = mutableListOf<String>()
        val fidelities = mutableListOf<SKAdNetworkFidelityType>()
        // forEachTag visits every tag and returns the bytes that were passed to addUnknownField or
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a single-value tag appears more than once, the last value wins. Repeated tags
            // append instead.
            1 -> version = ProtoAdapter.STRING.decode(reader)
            4 -> versions.add(ProtoAdapter.STRING.decode(reader))
            2 -> sourceapp = ProtoAdapter.STRING.decode(reader)
            3 -> skadnetids.add(ProtoAdapter.STRING.decode(reader))
            5 -> try {
              fidelities.add(SKAdNetworkFidelityType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A fidelity number with no enum constant is kept as a varint unknown field instead
              // of failing the whole decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SKAdNetworkRequest(
          version = version,
          versions = versions,
          sourceapp = sourceapp,
          skadnetids = skadnetids,
          fidelities = fidelities,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes. Every known field, including sourceapp and skadnetids,
      // is kept.
      override fun redact(value: SKAdNetworkRequest): SKAdNetworkRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    val CREATOR: Parcelable.Creator<SKAdNetworkRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
