/*
 * Placement is an immutable proto2 message with a required id and type and an optional name and
 * reward, and it doubles as an Android Parcelable. The companion ADAPTER writes fields 1 to 4 in
 * tag order and then any unknown fields. It reads them back in any order, keeping unrecognized
 * tags and unrecognized enum numbers as unknown fields so they survive a round trip. Decoding
 * fails when id or type never arrives. CREATOR parcels through that same adapter, so both paths
 * share one wire format.
 */
package io.privonor.wave.api.shared.placement.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.reward.v1.Reward
import okio.ByteString
import java.io.IOException

public class Placement(
  public val id: String,
  public val type: PlacementType,
  public val name: String? = null,
  public val reward: Reward? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Placement, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this message, so calling this always throws; use copy to derive changed
   * instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Placement) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (name != other.name) return false
    if (reward != other.reward) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means "not yet computed", so a message
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (reward?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """type=$type"""
    // Null optional fields are left out of the text, so a placement with only id and type prints
    // just those two entries.
    if (name != null) result += """name=${sanitize(name)}"""
    if (reward != null) result += """reward=$reward"""
    return result.joinToString(prefix = "Placement{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    type: PlacementType = this.type,
    name: String? = this.name,
    reward: Reward? = this.reward,
    unknownFields: ByteString = this.unknownFields,
  ): Placement = Placement(id, type, name, reward, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Placement> = object : ProtoAdapter<Placement>(
      FieldEncoding.LENGTH_DELIMITED, 
      Placement::class, 
      "type.googleapis.com/shared.placement.v1.Placement", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Placement): Int {
        var size = value.unknownFields.size
        // For a null name or reward, the size for that tag is 0, and encode writes nothing for it,
        // which keeps optional fields absent on the wire.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += PlacementType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        size += Reward.ADAPTER.encodedSizeWithTag(4, value.reward)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: Placement) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        PlacementType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        Reward.ADAPTER.encodeWithTag(writer, 4, value.reward)
        // Unknown fields are appended after the known ones, so they are preserved but may move
        // position when re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Placement {
        var id: String? = null
        var type: PlacementType? = null
        var name: String? = null
        var reward: Reward? = null
        val unknownFields = reader.beginMessage().let { token ->
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // A repeated tag simply overwrites the earlier value, including for reward, which is
              // replaced rather than merged.
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> try {
                type = PlacementType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> reward = Reward.ADAPTER.decode(reader)
              else -> 
                reader.readUnknownField(tag)
            }
          }
          // The returned bytes hold every field skipped above, both unknown tags and unrecognized
          // enum values.
          return@let reader.endMessageAndGetUnknownFields(token)
        }
        return Placement(
          id = id ?: throw missingRequiredFields(id, "id"),
          type = type ?: throw missingRequiredFields(type, "type"),
          name = name,
          reward = reward,
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown fields and delegates to Reward's own redaction, leaving id,
      // type and name unchanged.
      override fun redact(value: Placement): Placement = value.copy(
        reward = value.reward?.let(Reward.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Placement> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
