/*
 * A Wire proto2 message that declares no fields and keeps whatever it decodes in unknownFields,
 * writing those bytes back unchanged when encoded. Two instances are equal exactly when their
 * stored bytes match; newBuilder throws, so a changed copy can only be made with copy and new
 * bytes.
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
public class BidRequestInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequestInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists because there are no fields to set; calling this throws AssertionError.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequestInfo) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so the carried bytes never reach logs through toString.
   */
  public override fun toString(): String = "BidRequestInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): BidRequestInfo = BidRequestInfo(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequestInfo> = object : ProtoAdapter<BidRequestInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequestInfo::class,
      "type.googleapis.com/bidder.datalake.v1.BidRequestInfo",
      Syntax.PROTO_2,
      null
    ) {
      // Equal to the stored byte length, because encode writes nothing but those bytes.
      public override fun encodedSize(`value`: BidRequestInfo): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: BidRequestInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag loops until the message ends, and readUnknownField stores each tag; the
      // collected bytes it returns become the new message's unknownFields.
      public override fun decode(reader: ProtoReader): BidRequestInfo =
          BidRequestInfo(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Redaction yields an empty message, since every tag it holds is unknown.
      public override fun redact(`value`: BidRequestInfo): BidRequestInfo = BidRequestInfo(ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequestInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
