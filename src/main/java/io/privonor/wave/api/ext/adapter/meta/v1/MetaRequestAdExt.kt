/*
 * Passes one protobuf message through as raw bytes. Decoding stores every tag in unknownFields,
 * and encoding writes them back in the order they were read. Equality, hashing and Parcelable
 * support through CREATOR all depend on that single byte string.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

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
public class MetaRequestAdExt(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MetaRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder type (Nothing), so calling this always throws; copy is the way to derive a
   * new instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetaRequestAdExt) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "MetaRequestAdExt{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): MetaRequestAdExt = MetaRequestAdExt(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetaRequestAdExt> = object : ProtoAdapter<MetaRequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED,
      MetaRequestAdExt::class,
      "type.googleapis.com/ext.adapter.meta.v1.MetaRequestAdExt",
      Syntax.PROTO_2,
      null
    ) {
      // The stored bytes already carry their own tags and length prefixes, so their count is the
      // whole encoded size.
      public override fun encodedSize(`value`: MetaRequestAdExt): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: MetaRequestAdExt) {
        writer.writeBytes(value.unknownFields)
      }

      // With no declared tags, every field goes through readUnknownField. An empty input yields an
      // empty ByteString.
      public override fun decode(reader: ProtoReader): MetaRequestAdExt =
          MetaRequestAdExt(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Drops all stored bytes, since none of them are known to be free of sensitive data.
      public override fun redact(`value`: MetaRequestAdExt): MetaRequestAdExt = MetaRequestAdExt(ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<MetaRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
