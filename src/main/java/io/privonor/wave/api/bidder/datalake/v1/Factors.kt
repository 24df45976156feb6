/*
 * Wraps one protobuf message whose fields all stay undecoded. The companion's ADAPTER is its only
 * codec: decode gathers every tag into unknownFields, and encode and encodedSize write those same
 * bytes back. CREATOR and equality both rest on those bytes.
 */
package io.privonor.wave.api.bidder.datalake.v1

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
public class Factors(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Factors, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so no builder can ever be returned; use copy to get a changed
   * instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Factors) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "Factors{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Factors = Factors(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Factors> = object : ProtoAdapter<Factors>(
      FieldEncoding.LENGTH_DELIMITED,
      Factors::class,
      "type.googleapis.com/bidder.datalake.v1.Factors",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(`value`: Factors): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: Factors) {
        writer.writeBytes(value.unknownFields)
      }

      // readUnknownField keeps each tag with its wire type and value, and forEachTag returns them
      // all as one ByteString, so a decode followed by an encode gives back the same fields.
      public override fun decode(reader: ProtoReader): Factors =
          Factors(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Redaction leaves an empty message, because every byte it holds is an unread field.
      public override fun redact(`value`: Factors): Factors = Factors(ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Factors> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
