/*
 * Holds a required float amount and currency string as a proto2 message that can also be passed
 * through Android parcels. The companion ADAPTER is the one codec. Encode writes field 1, then
 * field 2, then any unknown bytes. Decode rebuilds a Reward and throws when either field is
 * absent. CREATOR parcels through the same adapter. Unknown fields kept by decode are written back
 * unchanged.
 */
package io.privonor.wave.api.shared.reward.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class Reward(
  val amount: Float,
  val currency: String,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Reward, Nothing>(ADAPTER, unknownFields) {

  /**
   * No builder type exists for this message, so this always throws; derive changed instances
   * through copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Reward) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that comes out as 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "amount=$amount"
    result += "currency=$currency"
    return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
  }

  public fun copy(
    amount: Float = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields
  ): Reward = Reward(amount, currency, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
      FieldEncoding.LENGTH_DELIMITED, 
      Reward::class, 
      "type.googleapis.com/shared.reward.v1.Reward", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Reward): Int {
        var size = value.unknownFields.size
        // Field 1 is a one-byte key plus four fixed bytes. With currency "USD", field 2 adds
        // another 5 bytes, so the total is 10 bytes plus unknown fields.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.amount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Reward) {
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.amount)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Reward {
        var amount: Float? = null
        var currency: String? = null
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.FLOAT.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A payload carrying only tag 2 leaves amount null, so decoding throws here and names
        // "amount".
        return Reward(
          amount = amount ?: throw missingRequiredFields(amount, "amount"),
          currency = currency ?: throw missingRequiredFields(currency, "currency"),
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are stripped; amount and currency are kept as they are.
      public override fun redact(`value`: Reward): Reward = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    @JvmField
    public val CREATOR: Parcelable.Creator<Reward> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
