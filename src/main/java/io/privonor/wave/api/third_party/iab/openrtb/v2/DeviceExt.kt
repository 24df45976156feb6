/*
 * Defines an immutable proto2 message for device extension data: optional Android, iOS and
 * device-info sub-messages, an Atts enum and two strings. The companion ADAPTER reads fields by
 * tag into locals and builds one instance at the end. Writing emits tags 1 to 6 in order, then the
 * kept unknown bytes. CREATOR reuses that adapter for Parcelable, and changed versions are made
 * with copy, since no builder type exists.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class DeviceExt(
  val android: AndroidExt? = null,
  val ios: IosExt? = null,
  val atts: Atts? = null,
  val ifv: String? = null,
  val sanitized_carrier: String? = null,
  val device_info: DeviceInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so this always throws; use copy to derive a changed
   * message.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Unknown fields take part in equality, so two messages with equal known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceExt) return false
    if (unknownFields != other.unknownFields) return false
    if (android != other.android) return false
    if (ios != other.ios) return false
    if (atts != other.atts) return false
    if (ifv != other.ifv) return false
    if (sanitized_carrier != other.sanitized_carrier) return false
    if (device_info != other.device_info) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and cached in the base message's hashCode field.
    var result = super.hashCode
    // Zero marks "not yet computed"; a hash that really comes out as 0 is recomputed on each call,
    // with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so field order
      // affects the result.
      result = result * 37 + (android?.hashCode() ?: 0)
      result = result * 37 + (ios?.hashCode() ?: 0)
      result = result * 37 + (atts?.hashCode() ?: 0)
      result = result * 37 + (ifv?.hashCode() ?: 0)
      result = result * 37 + (sanitized_carrier?.hashCode() ?: 0)
      result = result * 37 + (device_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (android != null) result += "android=$android"
    if (ios != null) result += "ios=$ios"
    if (atts != null) result += "atts=$atts"
    // Both string fields pass through sanitize before output, unlike the nested messages, which
    // use their own toString.
    if (ifv != null) result += "ifv=${sanitize(ifv)}"
    if (sanitized_carrier != null) result += "sanitized_carrier=${sanitize(sanitized_carrier)}"
    if (device_info != null) result += "device_info=$device_info"
    return result.joinToString(prefix = "DeviceExt{", separator = ", ", postfix = "}")
  }

  fun copy(
    android: AndroidExt? = this.android,
    ios: IosExt? = this.ios,
    atts: Atts? = this.atts,
    ifv: String? = this.ifv,
    sanitized_carrier: String? = this.sanitized_carrier,
    device_info: DeviceInfo? = this.device_info,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceExt = DeviceExt(android, ios, atts, ifv, sanitized_carrier, device_info, unknownFields)

  enum class Atts(
      override val `value`: Int,
  ) : WireEnum {
    NOT_DETERMINED(0),
    RESTRICTED(1),
    DENIED(2),
    AUTHORIZED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Atts> = object : EnumAdapter<Atts>(
        Atts::class,
        Syntax.PROTO_2,
        NOT_DETERMINED
      ) {
        // Returning null for an unlisted number makes the adapter raise the
        // EnumConstantNotFoundException that decode catches for tag 3.
        override fun fromValue(number: Int): Atts? = Atts.fromValue(number)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Atts? = when (value) {
        0 -> NOT_DETERMINED
        1 -> RESTRICTED
        2 -> DENIED
        3 -> AUTHORIZED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceExt> = object : ProtoAdapter<DeviceExt>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceExt::class,
      "type.googleapis.com/third_party.iab.openrtb.v2.DeviceExt",
      Syntax.PROTO_2,
      null,
    ) {
      override fun decode(reader: ProtoReader): DeviceExt {
        var android: AndroidExt? = null
        var ios: IosExt? = null
        var atts: Atts? = null
        var ifv: String? = null
        var sanitized_carrier: String? = null
        var device_info: DeviceInfo? = null
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
        // loop so that unknown fields collected for this message are returned.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag repeats, each later value replaces the earlier one, because every case is a
            // plain assignment.
            1 -> android = AndroidExt.ADAPTER.decode(reader)
            2 -> ios = IosExt.ADAPTER.decode(reader)
            // An unlisted wire number such as 7 leaves atts null but is stored as an unknown
            // varint under tag 3, so it is written back on re-encoding.
            3 -> try {
              atts = Atts.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> ifv = ProtoAdapter.STRING.decode(reader)
            5 -> sanitized_carrier = ProtoAdapter.STRING.decode(reader)
            6 -> device_info = DeviceInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceExt(
          android = android,
          ios = ios,
          atts = atts,
          ifv = ifv,
          sanitized_carrier = sanitized_carrier,
          device_info = device_info,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceExt) {
        AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.android)
        IosExt.ADAPTER.encodeWithTag(writer, 2, value.ios)
        Atts.ADAPTER.encodeWithTag(writer, 3, value.atts)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ifv)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sanitized_carrier)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.device_info)
        // Unknown bytes always follow the known fields, so an unknown tag read before tag 1 is
        // written after tag 6.
        writer.writeBytes(value.unknownFields)
      }

      override fun encodedSize(`value`: DeviceExt): Int {
        // This must add up the same parts as encode, starting from the unknown bytes, or the
        // computed length would not match what is written.
        var size = value.unknownFields.size
        size += AndroidExt.ADAPTER.encodedSizeWithTag(1, value.android)
        size += IosExt.ADAPTER.encodedSizeWithTag(2, value.ios)
        size += Atts.ADAPTER.encodedSizeWithTag(3, value.atts)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ifv)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sanitized_carrier)
        size += DeviceInfo.ADAPTER.encodedSizeWithTag(6, value.device_info)
        return size
      }

      // Sub-messages are redacted through their own adapters and unknown fields are cleared, while
      // atts, ifv and sanitized_carrier are kept unchanged.
      override fun redact(value: DeviceExt): DeviceExt = value.copy(
        android = value.android?.let(AndroidExt.ADAPTER::redact),
        ios = value.ios?.let(IosExt.ADAPTER::redact),
        device_info = value.device_info?.let(DeviceInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
