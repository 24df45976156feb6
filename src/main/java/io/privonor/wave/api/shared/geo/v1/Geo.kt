/*
 * Keeps a protobuf message opaque: decoding sends every tag to unknownFields, and encoding writes
 * those bytes back unchanged. Equality, hashing and Parcelable support through CREATOR are all
 * based on that byte string.
 */
package io.privonor.wave.api.shared.geo.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Its users only carry it along, so it declares no fields: every tag it holds is kept in
 * unknownFields and written back unchanged.
 */
public class Geo(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Geo, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Geo) return false
    return unknownFields == other.unknownFields
  }

  /**
   * The hash is not cached; it is recomputed from the bytes on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "Geo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Geo = Geo(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Geo> = object : ProtoAdapter<Geo>(
      FieldEncoding.LENGTH_DELIMITED,
      Geo::class,
      "type.googleapis.com/shared.geo.v1.Geo",
      Syntax.PROTO_2,
      null
    ) {
      // The stored bytes include their own keys and lengths, so their length is the encoded size.
      public override fun encodedSize(`value`: Geo): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: Geo) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag returns every tag that readUnknownField kept; an empty message gives an empty
      // ByteString.
      public override fun decode(reader: ProtoReader): Geo =
          Geo(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Returns an empty message, because all content lives in unknownFields.
      public override fun redact(`value`: Geo): Geo = Geo(ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Geo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
