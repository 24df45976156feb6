/*
 * Holds two optional int32 fields, w (tag 1) and h (tag 2), and any unknown tags. A null value is
 * left out of the encoding, the size and toString. On decode, a missing tag stays null. The hash
 * is cached after its first computation, and redact keeps w and h but drops the unknown tags.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Size of the banner slot a banner request asks for, in device-independent pixels.
 */
public class Banner(
  public val w: Int? = null,
  public val h: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Banner, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    // Unknown fields count toward equality, along with w and h.
    if (unknownFields != other.unknownFields) return false
    if (w != other.w) return false
    if (h != other.h) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null width adds 0 here, so a null w and a w whose hash is 0 feed the same value into the
      // hash.
      result = result * 37 + (w?.hashCode() ?: 0)
      result = result * 37 + (h?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null side is left out of the output: a banner with only w = 320 prints as "Banner{w=320}".
    if (w != null) result += """w=$w"""
    if (h != null) result += """h=$h"""
    return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
  }

  public fun copy(
    w: Int? = this.w,
    h: Int? = this.h,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(w, h, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
      FieldEncoding.LENGTH_DELIMITED,
      Banner::class,
      "type.googleapis.com/ssp.service.v1.Banner",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(`value`: Banner): Int {
        var size = value.unknownFields.size
        // INT32 adds nothing for null. For w = 320 it adds 1 key byte plus 2 varint bytes, which
        // is 3. A negative value takes 10 varint bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Banner) {
        // A null field writes no bytes, so a banner with both sides null encodes as its unknown
        // fields alone.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Banner {
        var w: Int? = null
        var h: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> w = ProtoAdapter.INT32.decode(reader)
            2 -> h = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Neither field is required, so an empty input decodes to a banner with both sides null.
        return Banner(
          w = w,
          h = h,
          unknownFields = unknownFields
        )
      }

      // w and h are kept; only the unknown fields are cleared.
      public override fun redact(`value`: Banner): Banner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
