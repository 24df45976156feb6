/*
 * Defines an immutable proto2 message with four required fields and one optional adunitid, plus
 * the Wire adapter that encodes and decodes it. Encoding writes tags 1 to 5 in order and then
 * appends the preserved unknown bytes. Decoding gathers values by tag and then builds the object,
 * throwing if a required field never arrived. The same adapter backs the Parcelable CREATOR and
 * redaction.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class MintegralRequestAdExt(
  public val buyeruid: String,
  /**
   * Possible values: 1, 2, 3
   */
  public val orientation: Orientation,
  public val displaymanagerver: String,
  public val adunitid: kotlin.String? = null,
  public val appid: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MintegralRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are disabled: the hidden deprecation keeps the method out of Kotlin, and any call
   * throws, so copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MintegralRequestAdExt) return false
    // Unknown bytes take part in equality, so two messages decoded from inputs with different
    // extra tags are never equal.
    if (unknownFields != other.unknownFields) return false
    if (buyeruid != other.buyeruid) return false
    if (orientation != other.orientation) return false
    if (displaymanagerver != other.displaymanagerver) return false
    if (adunitid != other.adunitid) return false
    if (appid != other.appid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a hash that
    // really is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + buyeruid.hashCode()
      result = result * 37 + orientation.hashCode()
      result = result * 37 + displaymanagerver.hashCode()
      // A null adunitid contributes 0 through the nullable hashCode extension.
      result = result * 37 + adunitid.hashCode()
      result = result * 37 + appid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """buyeruid=${sanitize(buyeruid)}"""
    result += """orientation=$orientation"""
    result += """displaymanagerver=${sanitize(displaymanagerver)}"""
    // Null optional fields are left out, e.g. buyeruid u, PORTRAIT, displaymanagerver 1, appid a
    // and no adunitid print MintegralRequestAdExt{buyeruid=u, orientation=PORTRAIT,
    // displaymanagerver=1, appid=a}.
    if (adunitid != null) result += """adunitid=${sanitize(adunitid)}"""
    result += """appid=${sanitize(appid)}"""
    return result.joinToString(prefix = "MintegralRequestAdExt{", separator = ", ", postfix = "}")
  }

  public fun copy(
    buyeruid: String = this.buyeruid,
    orientation: Orientation = this.orientation,
    displaymanagerver: String = this.displaymanagerver,
    adunitid: kotlin.String? = this.adunitid,
    appid: String = this.appid,
    unknownFields: ByteString = this.unknownFields,
  ): MintegralRequestAdExt = MintegralRequestAdExt(buyeruid, orientation, displaymanagerver, adunitid,
      appid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MintegralRequestAdExt> = object :
        ProtoAdapter<MintegralRequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      MintegralRequestAdExt::class, 
      "type.googleapis.com/ext.adapter.mintegral.v1.MintegralRequestAdExt",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: MintegralRequestAdExt): Int {
        // Starts from the raw unknown bytes, because encode writes them verbatim; a null adunitid
        // adds 0 because the adapter skips null values.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.buyeruid)
        size += Orientation.ADAPTER.encodedSizeWithTag(2, value.orientation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.displaymanagerver)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adunitid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.appid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MintegralRequestAdExt) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buyeruid)
        Orientation.ADAPTER.encodeWithTag(writer, 2, value.orientation)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displaymanagerver)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adunitid)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.appid)
        // Unknown bytes go last, so a decoded and re-encoded message keeps its extra tags but
        // moves them behind tags 1 to 5.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MintegralRequestAdExt {
        var buyeruid: String? = null
        var orientation: Orientation? = null
        var displaymanagerver: String? = null
        var adunitid: kotlin.String? = null
        var appid: String? = null
        // forEachTag reads until the message ends and returns the unknown fields it collected; a
        // tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> buyeruid = ProtoAdapter.STRING.decode(reader)
            // A wire value such as 4 is kept as an unknown field but leaves orientation null, so
            // the required check below then throws.
            2 -> try {
              orientation = Orientation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> displaymanagerver = ProtoAdapter.STRING.decode(reader)
            4 -> adunitid = ProtoAdapter.STRING.decode(reader)
            5 -> appid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MintegralRequestAdExt(
          buyeruid = buyeruid ?: throw missingRequiredFields(buyeruid, "buyeruid"),
          orientation = orientation ?: throw missingRequiredFields(orientation, "orientation"),
          displaymanagerver = displaymanagerver ?: throw
              missingRequiredFields(displaymanagerver, "displaymanagerver"),
          adunitid = adunitid,
          appid = appid ?: throw missingRequiredFields(appid, "appid"),
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redacting only drops the unknown bytes.
      override fun redact(value: MintegralRequestAdExt): MintegralRequestAdExt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Parcelling goes through ADAPTER, so a Parcel carries the same bytes that encode produces.
    @JvmField
    public val CREATOR: Parcelable.Creator<MintegralRequestAdExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
