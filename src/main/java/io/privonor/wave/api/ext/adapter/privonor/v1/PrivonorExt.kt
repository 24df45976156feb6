/*
 * Immutable proto2 message on Wire's AndroidMessage with nine fields, three of them required (sdk,
 * ua, placement). The companion ADAPTER does all binary work: encodedSize and encode write tags 1
 * through 9 and then the kept unknown bytes, decode reads until the message ends and rejects input
 * that lacks a required field, and redact cleans nested messages. CREATOR parcels through the same
 * ADAPTER, so the field list, encode and decode must change together. There is no builder, so copy
 * is how changed instances are made.
 */
package io.privonor.wave.api.ext.adapter.privonor.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.debug.v1.DebugInfo
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.publisher.v1.Publisher
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.ua.v1.UA
import okio.ByteString

/**
 * A null optional field means absent on the wire, not a default value; unknownFields holds tags
 * not listed here so they survive a decode and re-encode.
 */
class PrivonorExt(
  val sdk: SDK,
  val ua: UA,
  val publisher: Publisher? = null,
  val debug_info: DebugInfo? = null,
  val placement: Placement,
  val preferred_campaign: String? = null,
  val external_user_id: String? = null,
  val app: App? = null,
  val is_test_user: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PrivonorExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this always throws AssertionError; use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Equal only when every field and the kept unknown bytes match, so extra unknown fields make two
   * otherwise equal messages differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivonorExt) return false
    if (unknownFields != other.unknownFields) return false
    if (sdk != other.sdk) return false
    if (ua != other.ua) return false
    if (publisher != other.publisher) return false
    if (debug_info != other.debug_info) return false
    if (placement != other.placement) return false
    if (preferred_campaign != other.preferred_campaign) return false
    if (external_user_id != other.external_user_id) return false
    if (app != other.app) return false
    if (is_test_user != other.is_test_user) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, where 0 means not yet computed; each
   * step multiplies by 37 and adds the next field, or 0 for a null field. A result of 0 is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + ua.hashCode()
      result = result * 37 + (publisher?.hashCode() ?: 0)
      result = result * 37 + (debug_info?.hashCode() ?: 0)
      result = result * 37 + placement.hashCode()
      result = result * 37 + (preferred_campaign?.hashCode() ?: 0)
      result = result * 37 + (external_user_id?.hashCode() ?: 0)
      result = result * 37 + (app?.hashCode() ?: 0)
      result = result * 37 + (is_test_user?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Required fields are always shown and null optional ones left out, so a message with only the
   * required fields prints as PrivonorExt{sdk=..., ua=..., placement=...}; strings pass through
   * sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sdk=$sdk"""
    result += """ua=$ua"""
    if (publisher != null) result += """publisher=$publisher"""
    if (debug_info != null) result += """debug_info=$debug_info"""
    result += """placement=$placement"""
    if (preferred_campaign != null) result += """preferred_campaign=${sanitize(preferred_campaign)}"""
    if (external_user_id != null) result += """external_user_id=${sanitize(external_user_id)}"""
    if (app != null) result += """app=$app"""
    if (is_test_user != null) result += """is_test_user=$is_test_user"""
    return result.joinToString(prefix = "PrivonorExt{", separator = ", ", postfix = "}")
  }

  fun copy(
    sdk: SDK = this.sdk,
    ua: UA = this.ua,
    publisher: Publisher? = this.publisher,
    debug_info: DebugInfo? = this.debug_info,
    placement: Placement = this.placement,
    preferred_campaign: String? = this.preferred_campaign,
    external_user_id: String? = this.external_user_id,
    app: App? = this.app,
    is_test_user: Boolean? = this.is_test_user,
    unknownFields: ByteString = this.unknownFields,
  ): PrivonorExt = PrivonorExt(sdk, ua, publisher, debug_info, placement, preferred_campaign,
      external_user_id, app, is_test_user, unknownFields)

  companion object {
    // The type URL names this message when it is packed into google.protobuf.Any.
    @JvmField
    val ADAPTER: ProtoAdapter<PrivonorExt> = object : ProtoAdapter<PrivonorExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivonorExt::class, 
      "type.googleapis.com/ext.adapter.privonor.v1.PrivonorExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes byte for byte; a null optional field adds 0.
      override fun encodedSize(value: PrivonorExt): Int {
        var size = value.unknownFields.size
        size += SDK.ADAPTER.encodedSizeWithTag(1, value.sdk)
        size += UA.ADAPTER.encodedSizeWithTag(2, value.ua)
        size += Publisher.ADAPTER.encodedSizeWithTag(3, value.publisher)
        size += DebugInfo.ADAPTER.encodedSizeWithTag(4, value.debug_info)
        size += Placement.ADAPTER.encodedSizeWithTag(5, value.placement)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.preferred_campaign)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.external_user_id)
        size += App.ADAPTER.encodedSizeWithTag(8, value.app)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_test_user)
        return size
      }

      // Null optional fields write nothing; unknown bytes always go last.
      override fun encode(writer: ProtoWriter, value: PrivonorExt) {
        SDK.ADAPTER.encodeWithTag(writer, 1, value.sdk)
        UA.ADAPTER.encodeWithTag(writer, 2, value.ua)
        Publisher.ADAPTER.encodeWithTag(writer, 3, value.publisher)
        DebugInfo.ADAPTER.encodeWithTag(writer, 4, value.debug_info)
        Placement.ADAPTER.encodeWithTag(writer, 5, value.placement)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.preferred_campaign)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.external_user_id)
        App.ADAPTER.encodeWithTag(writer, 8, value.app)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_test_user)
        writer.writeBytes(value.unknownFields)
      }

      // Each field takes the last occurrence of its tag, so a repeated tag overwrites the earlier
      // value.
      override fun decode(reader: ProtoReader): PrivonorExt {
        var sdk: SDK? = null
        var ua: UA? = null
        var publisher: Publisher? = null
        var debug_info: DebugInfo? = null
        var placement: Placement? = null
        var preferred_campaign: String? = null
        var external_user_id: String? = null
        var app: App? = null
        var is_test_user: Boolean? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag gives -1 when the message's bytes are used up; a tag outside 1 to 9 is kept
          // through readUnknownField and returned by endMessageAndGetUnknownFields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> sdk = SDK.ADAPTER.decode(reader)
            2 -> ua = UA.ADAPTER.decode(reader)
            3 -> publisher = Publisher.ADAPTER.decode(reader)
            4 -> debug_info = DebugInfo.ADAPTER.decode(reader)
            5 -> placement = Placement.ADAPTER.decode(reader)
            6 -> preferred_campaign = ProtoAdapter.STRING.decode(reader)
            7 -> external_user_id = ProtoAdapter.STRING.decode(reader)
            8 -> app = App.ADAPTER.decode(reader)
            9 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // missingRequiredFields throws if sdk, ua or placement never appeared, so such input never
        // yields a message with a null required field.
        return PrivonorExt(
          sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
          ua = ua ?: throw missingRequiredFields(ua, "ua"),
          publisher = publisher,
          debug_info = debug_info,
          placement = placement ?: throw missingRequiredFields(placement, "placement"),
          preferred_campaign = preferred_campaign,
          external_user_id = external_user_id,
          app = app,
          is_test_user = is_test_user,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Nested messages go through their own adapters and unknown bytes are dropped;
      // preferred_campaign, external_user_id and is_test_user are copied unchanged.
      override fun redact(value: PrivonorExt): PrivonorExt = value.copy(
        sdk = SDK.ADAPTER.redact(value.sdk),
        ua = UA.ADAPTER.redact(value.ua),
        publisher = value.publisher?.let(Publisher.ADAPTER::redact),
        debug_info = value.debug_info?.let(DebugInfo.ADAPTER::redact),
        placement = Placement.ADAPTER.redact(value.placement),
        app = value.app?.let(App.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling writes the ADAPTER encoding and unparcelling decodes it, so the required-field
    // check also applies there.
    @JvmField
    val CREATOR: Parcelable.Creator<PrivonorExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
