/*
 * A proto2 message for a publisher with two optional string fields, id (tag 1) and name (tag 2),
 * plus a Wire ProtoAdapter that sizes, writes and reads it and a Parcelable creator built on that
 * adapter. Because neither field is required, decode never fails for a missing field, and an empty
 * message decodes to a Publisher with both fields null. Unrecognized tags are kept as unknown
 * bytes and written back after the known fields, and equality and the cached hash include those
 * bytes.
 */
package io.privonor.wave.api.shared.publisher.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

public class Publisher(
  public val id: String? = null,
  public val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Publisher, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder type, so this always throws; derive changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Publisher) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cache value 0 means the hash is not yet computed. A Publisher with both fields null and
    // no unknown bytes may hash to 0 and is then recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted entirely, so Publisher() prints as Publisher{}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "Publisher{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String? = this.id,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): Publisher = Publisher(id, name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Publisher> = object : ProtoAdapter<Publisher>(
      FieldEncoding.LENGTH_DELIMITED, 
      Publisher::class, 
      "type.googleapis.com/shared.publisher.v1.Publisher", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Publisher): Int {
        var size = value.unknownFields.size
        // A null field adds 0 here and writes nothing in encode, and this total must equal the
        // bytes encode produces.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: Publisher) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        // Unknown bytes go last, so a decode and re-encode round trip keeps fields this class does
        // not model.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): Publisher {
        var id: String? = null
        var name: String? = null
        // The token pairs beginMessage with endMessageAndGetUnknownFields, which returns the bytes
        // of every tag routed to readUnknownField.
        val unknownFields = reader.beginMessage().let { token ->
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              // A repeated tag overwrites the earlier value, so the last occurrence wins.
              2 -> name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return@let reader.endMessageAndGetUnknownFields(token)
        }
        // No required check is made here, so missing fields simply stay null.
        return Publisher(
          id = id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; id and name are kept as they are.
      override fun redact(value: Publisher): Publisher = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Publisher> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
