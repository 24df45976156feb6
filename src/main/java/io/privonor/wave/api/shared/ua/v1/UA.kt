/*
 * Defines an immutable protobuf message with six optional fields (five strings and a Timestamp)
 * that also keeps any unrecognised wire bytes, plus the companion ADAPTER that reads and writes
 * it. decode fills locals tag by tag and builds one instance at the end of the message, while
 * encode and encodedSize walk tags 1 to 6 in the same order and then append the stored unknown
 * bytes. equals and hashCode include unknownFields, so two messages with the same known fields but
 * different unrecognised bytes are unequal. CREATOR moves the message through Android Parcels by
 * way of ADAPTER.
 */
package io.privonor.wave.api.shared.ua.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString

public class UA(
  public val channel: String? = null,
  public val network: String? = null,
  public val ua_sub_publisher_clear_text: String? = null,
  public val ua_sub_publisher_encrypted: String? = null,
  public val sub_id: String? = null,
  public val installed_at: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UA, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder type (the second type argument is Nothing), so every call throws; derive
   * changed values with copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UA) return false
    if (unknownFields != other.unknownFields) return false
    if (channel != other.channel) return false
    if (network != other.network) return false
    if (ua_sub_publisher_clear_text != other.ua_sub_publisher_clear_text) return false
    if (ua_sub_publisher_encrypted != other.ua_sub_publisher_encrypted) return false
    if (sub_id != other.sub_id) return false
    if (installed_at != other.installed_at) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited cached hashCode starts at zero, which means not yet computed; a message whose
    // real hash is 0 is simply recomputed each call, which is harmless because all fields are
    // immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (channel?.hashCode() ?: 0)
      result = result * 37 + (network?.hashCode() ?: 0)
      result = result * 37 + (ua_sub_publisher_clear_text?.hashCode() ?: 0)
      result = result * 37 + (ua_sub_publisher_encrypted?.hashCode() ?: 0)
      result = result * 37 + (sub_id?.hashCode() ?: 0)
      result = result * 37 + (installed_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and strings pass through sanitize; for example UA(channel = "a")
   * prints as UA{channel=a}, and an empty message prints UA{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (channel != null) result += """channel=${sanitize(channel)}"""
    if (network != null) result += """network=${sanitize(network)}"""
    if (ua_sub_publisher_clear_text != null) result +=
        """ua_sub_publisher_clear_text=${sanitize(ua_sub_publisher_clear_text)}"""
    if (ua_sub_publisher_encrypted != null) result +=
        """ua_sub_publisher_encrypted=${sanitize(ua_sub_publisher_encrypted)}"""
    if (sub_id != null) result += """sub_id=${sanitize(sub_id)}"""
    if (installed_at != null) result += """installed_at=$installed_at"""
    return result.joinToString(prefix = "UA{", separator = ", ", postfix = "}")
  }

  /**
   * By default unknownFields is carried over, so bytes from newer tags survive a copy and are
   * written again by encode.
   */
  public fun copy(
    channel: String? = this.channel,
    network: String? = this.network,
    ua_sub_publisher_clear_text: String? = this.ua_sub_publisher_clear_text,
    ua_sub_publisher_encrypted: String? = this.ua_sub_publisher_encrypted,
    sub_id: String? = this.sub_id,
    installed_at: Timestamp? = this.installed_at,
    unknownFields: ByteString = this.unknownFields,
  ): UA = UA(channel, network, ua_sub_publisher_clear_text, ua_sub_publisher_encrypted, sub_id, installed_at,
      unknownFields)

  public companion object {
    // Length-delimited encoding is what lets this message be nested inside others; the type URL
    // and PROTO_2 syntax identify the schema this adapter serves.
    @JvmField
    public val ADAPTER: ProtoAdapter<UA> = object : ProtoAdapter<UA>(
      FieldEncoding.LENGTH_DELIMITED, 
      UA::class, 
      "type.googleapis.com/shared.ua.v1.UA", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun decode(reader: ProtoReader): UA {
        var channel: String? = null
        var network: String? = null
        var ua_sub_publisher_clear_text: String? = null
        var ua_sub_publisher_encrypted: String? = null
        var sub_id: String? = null
        var installed_at: Timestamp? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields, which
        // returns the bytes gathered by readUnknownField for unrecognised tags.
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once the message ends; if a tag appears twice, the later value
          // overwrites the earlier one.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> channel = ProtoAdapter.STRING.decode(reader)
            2 -> network = ProtoAdapter.STRING.decode(reader)
            3 -> ua_sub_publisher_clear_text = ProtoAdapter.STRING.decode(reader)
            4 -> ua_sub_publisher_encrypted = ProtoAdapter.STRING.decode(reader)
            5 -> sub_id = ProtoAdapter.STRING.decode(reader)
            6 -> installed_at = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UA(
          channel = channel,
          network = network,
          ua_sub_publisher_clear_text = ua_sub_publisher_clear_text,
          ua_sub_publisher_encrypted = ua_sub_publisher_encrypted,
          sub_id = sub_id,
          installed_at = installed_at,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: UA) {
        // encodeWithTag writes nothing for a null value, so absent fields cost no bytes and decode
        // back as null.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ua_sub_publisher_clear_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ua_sub_publisher_encrypted)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sub_id)
        Timestamp.ADAPTER.encodeWithTag(writer, 6, value.installed_at)
        writer.writeBytes(value.unknownFields)
      }

      // This total must match what encode writes byte for byte, because the writer uses it as the
      // length prefix when a UA is nested in another message.
      public override fun encodedSize(`value`: UA): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.network) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.ua_sub_publisher_clear_text) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.ua_sub_publisher_encrypted) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.sub_id) +
          Timestamp.ADAPTER.encodedSizeWithTag(6, value.installed_at)

      // Only the nested timestamp is redacted; the five strings, including the clear-text and
      // encrypted sub-publisher values, are kept, and the unknown bytes are dropped.
      override fun redact(value: UA): UA = value.copy(
        installed_at = value.installed_at?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support works by encoding through ADAPTER, so it stays in step with decode and encode
    // automatically.
    @JvmField
    public val CREATOR: Parcelable.Creator<UA> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
