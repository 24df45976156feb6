/*
 * A Wire proto2 message with no declared fields: decoding reads every tag into unknownFields and
 * encoding writes those bytes back as they are, so each field read is passed on when the message
 * is sent again. Equality and hash use only those bytes, and newBuilder throws because there is
 * nothing to build.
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
public class Auction(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Auction, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Auction) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Shows no content, so logging an Auction never prints the bytes it carries.
   */
  public override fun toString(): String = "Auction{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Auction = Auction(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Auction> = object : ProtoAdapter<Auction>(
      FieldEncoding.LENGTH_DELIMITED,
      Auction::class,
      "type.googleapis.com/bidder.datalake.v1.Auction",
      Syntax.PROTO_2,
      null
    ) {
      // The encoded size is just the length of the stored bytes, since those bytes are the whole
      // encoding.
      public override fun encodedSize(`value`: Auction): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: Auction) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Auction =
          Auction(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Redaction drops everything, as all content sits in unknownFields.
      public override fun redact(`value`: Auction): Auction = Auction(ByteString.EMPTY)
    }

    // The creator parcels through ADAPTER, so a parcelled Auction carries its encoded bytes.
    @JvmField
    public val CREATOR: Parcelable.Creator<Auction> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
