/*
 * Holds one campaign record as an immutable proto2 message and converts it to and from wire bytes
 * through the companion ADAPTER. The adapter's encodedSize and encode walk tags 1 to 16 in the
 * same order with the same field adapters, and the two must stay in step. Decode fills one local
 * per tag and then builds the instance, throwing if any of the ten required fields is absent. Tags
 * it does not recognise are kept in unknownFields and written back last, so a decode followed by
 * an encode preserves them. CREATOR moves the same encoded form through an Android Parcel.
 */
package io.privonor.wave.api.bidder.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.campaign.v1.CreativeSet
import okio.ByteString

/**
 * The ten parameters without defaults are the required fields and are never null. The six
 * defaulted ones are optional, and null means the field was absent on the wire.
 */
public class Campaign(
  `id`: String,
  targeting_group_id: String,
  app_id: String,
  partner_id: String,
  partner_name: String,
  organization_id: String,
  organization_name: String,
  cpi: Double,
  cpm: Double,
  ipm: Double,
  creative_set: CreativeSet? = null,
  is_warmup: Boolean? = null,
  is_shuffled: Boolean? = null,
  is_shuffled_warmup: Boolean? = null,
  is_top_campaign: Boolean? = null,
  is_test_market: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Campaign, Nothing>(ADAPTER, unknownFields) {
  public val `id`: String = `id`

  public val targeting_group_id: String = targeting_group_id

  public val app_id: String = app_id

  public val partner_id: String = partner_id

  public val partner_name: String = partner_name

  public val organization_id: String = organization_id

  public val organization_name: String = organization_name

  public val cpi: Double = cpi

  public val cpm: Double = cpm

  public val ipm: Double = ipm

  /**
   * Optional nested message on tag 11. When it is null, encode writes nothing for it and
   * encodedSize adds zero bytes.
   */
  public val creative_set: CreativeSet? = creative_set

  /**
   * Nullable so that an absent flag (null) stays distinct from an explicit false. Decode never
   * substitutes the DEFAULT_ constants, so a caller wanting the default writes is_warmup ?:
   * DEFAULT_IS_WARMUP.
   */
  public val is_warmup: Boolean? = is_warmup

  public val is_shuffled: Boolean? = is_shuffled

  public val is_shuffled_warmup: Boolean? = is_shuffled_warmup

  public val is_top_campaign: Boolean? = is_top_campaign

  public val is_test_market: Boolean? = is_test_market

  /**
   * The builder type is Nothing, so no builder exists and this call always throws. Derive modified
   * instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Each argument defaults to the current value, so copy(cpi = 2.0) changes only cpi.
   * unknownFields is carried over too unless it is passed explicitly, which is how redact drops
   * it.
   */
  public fun copy(
    `id`: String = this.`id`,
    targeting_group_id: String = this.targeting_group_id,
    app_id: String = this.app_id,
    partner_id: String = this.partner_id,
    partner_name: String = this.partner_name,
    organization_id: String = this.organization_id,
    organization_name: String = this.organization_name,
    cpi: Double = this.cpi,
    cpm: Double = this.cpm,
    ipm: Double = this.ipm,
    creative_set: CreativeSet? = this.creative_set,
    is_warmup: Boolean? = this.is_warmup,
    is_shuffled: Boolean? = this.is_shuffled,
    is_shuffled_warmup: Boolean? = this.is_shuffled_warmup,
    is_top_campaign: Boolean? = this.is_top_campaign,
    is_test_market: Boolean? = this.is_test_market,
    unknownFields: ByteString = this.unknownFields,
  ): Campaign = Campaign(id, targeting_group_id, app_id, partner_id, partner_name, organization_id,
      organization_name, cpi, cpm, ipm, creative_set, is_warmup, is_shuffled, is_shuffled_warmup,
      is_top_campaign, is_test_market, unknownFields)

  /**
   * unknownFields is compared first. Two campaigns with identical known fields but different
   * unrecognised bytes are therefore unequal. The nested creative_set is compared through its own
   * equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Campaign) return false
    if (unknownFields != other.unknownFields) return false
    if (`id` != other.`id`) return false
    if (targeting_group_id != other.targeting_group_id) return false
    if (app_id != other.app_id) return false
    if (partner_id != other.partner_id) return false
    if (partner_name != other.partner_name) return false
    if (organization_id != other.organization_id) return false
    if (organization_name != other.organization_name) return false
    if (cpi != other.cpi) return false
    if (cpm != other.cpm) return false
    if (ipm != other.ipm) return false
    if (creative_set != other.creative_set) return false
    if (is_warmup != other.is_warmup) return false
    if (is_shuffled != other.is_shuffled) return false
    if (is_shuffled_warmup != other.is_shuffled_warmup) return false
    if (is_top_campaign != other.is_top_campaign) return false
    if (is_test_market != other.is_test_market) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that happens to be 0 is therefore recomputed on every call. Each field folds in as result * 37
   * + fieldHash, and absent optional fields contribute 0. The fields it covers must match the
   * fields compared in equals.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + `id`.hashCode()
      result = result * 37 + targeting_group_id.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + partner_id.hashCode()
      result = result * 37 + partner_name.hashCode()
      result = result * 37 + organization_id.hashCode()
      result = result * 37 + organization_name.hashCode()
      result = result * 37 + cpi.hashCode()
      result = result * 37 + cpm.hashCode()
      result = result * 37 + ipm.hashCode()
      result = result * 37 + (creative_set?.hashCode() ?: 0)
      result = result * 37 + (is_warmup?.hashCode() ?: 0)
      result = result * 37 + (is_shuffled?.hashCode() ?: 0)
      result = result * 37 + (is_shuffled_warmup?.hashCode() ?: 0)
      result = result * 37 + (is_top_campaign?.hashCode() ?: 0)
      result = result * 37 + (is_test_market?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Required fields always appear, and optional ones only when non-null. A campaign with no flags
   * prints as Campaign{id=..., targeting_group_id=..., ..., ipm=...} with exactly ten entries.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${`id`}"""
    result += """targeting_group_id=${targeting_group_id}"""
    result += """app_id=${app_id}"""
    result += """partner_id=${partner_id}"""
    result += """partner_name=${partner_name}"""
    result += """organization_id=${organization_id}"""
    result += """organization_name=${organization_name}"""
    result += """cpi=${cpi}"""
    result += """cpm=${cpm}"""
    result += """ipm=${ipm}"""
    if (creative_set != null) result += """creative_set=${creative_set}"""
    if (is_warmup != null) result += """is_warmup=${is_warmup}"""
    if (is_shuffled != null) result += """is_shuffled=${is_shuffled}"""
    if (is_shuffled_warmup != null) result += """is_shuffled_warmup=${is_shuffled_warmup}"""
    if (is_top_campaign != null) result += """is_top_campaign=${is_top_campaign}"""
    if (is_test_market != null) result += """is_test_market=${is_test_market}"""
    return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * These constants are not read anywhere in this class. They only give the false default for
     * each optional flag.
     */
    public const val DEFAULT_IS_WARMUP: Boolean = false

    public const val DEFAULT_IS_SHUFFLED: Boolean = false

    public const val DEFAULT_IS_SHUFFLED_WARMUP: Boolean = false

    public const val DEFAULT_IS_TOP_CAMPAIGN: Boolean = false

    public const val DEFAULT_IS_TEST_MARKET: Boolean = false

    /**
     * LENGTH_DELIMITED is how a Campaign is framed when it is nested in another message. The type
     * URL identifies it when it is packed as a protobuf Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
      FieldEncoding.LENGTH_DELIMITED, 
      Campaign::class, 
      "type.googleapis.com/bidder.datalake.v1.Campaign", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal the number of bytes encode writes for the same value. A double costs
      // a one-byte key plus 8 bytes, so tag 8 adds 9. A bool on tag 12 adds 2. Tag 16 needs a
      // two-byte key, because (16 shl 3) = 128 is at least 128, so it adds 3. A string id "abc" on
      // tag 1 adds 1 + 1 + 3 = 5.
      public override fun encodedSize(value: Campaign): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.`id`)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.targeting_group_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.partner_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.partner_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.organization_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.organization_name)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.cpi)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.cpm)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.ipm)
        size += CreativeSet.ADAPTER.encodedSizeWithTag(11, value.creative_set)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_warmup)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_shuffled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_shuffled_warmup)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_top_campaign)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_test_market)
        return size
      }

      // Fields are written in tag order. Wire's encodeWithTag skips null values, so absent
      // optional fields and a null creative_set produce no bytes.
      public override fun encode(writer: ProtoWriter, value: Campaign) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`id`)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.targeting_group_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.partner_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.partner_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.organization_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.organization_name)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.cpi)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.cpm)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.ipm)
        CreativeSet.ADAPTER.encodeWithTag(writer, 11, value.creative_set)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_warmup)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_shuffled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_shuffled_warmup)
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_top_campaign)
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_test_market)
        // Unknown fields are appended after all known tags. They are written verbatim, as they
        // were captured by decode.
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts null so that absence can be detected after the loop. This applies even
      // to the required strings and doubles, whose class fields are non-null.
      public override fun decode(reader: ProtoReader): Campaign {
        var is_warmup: Boolean? = null
        var is_shuffled: Boolean? = null
        var is_shuffled_warmup: Boolean? = null
        var is_top_campaign: Boolean? = null
        var is_test_market: Boolean? = null
        var `id`: String? = null
        var targeting_group_id: String? = null
        var app_id: String? = null
        var partner_id: String? = null
        var partner_name: String? = null
        var organization_id: String? = null
        var organization_name: String? = null
        var cpi: Double? = null
        var cpm: Double? = null
        var ipm: Double? = null
        var creative_set: CreativeSet? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // collected. If a tag appears twice, the later value overwrites the earlier one, including
        // for the nested creative_set.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> `id` = ProtoAdapter.STRING.decode(reader)
            2 -> targeting_group_id = ProtoAdapter.STRING.decode(reader)
            3 -> app_id = ProtoAdapter.STRING.decode(reader)
            4 -> partner_id = ProtoAdapter.STRING.decode(reader)
            5 -> partner_name = ProtoAdapter.STRING.decode(reader)
            6 -> organization_id = ProtoAdapter.STRING.decode(reader)
            7 -> organization_name = ProtoAdapter.STRING.decode(reader)
            8 -> cpi = ProtoAdapter.DOUBLE.decode(reader)
            9 -> cpm = ProtoAdapter.DOUBLE.decode(reader)
            10 -> ipm = ProtoAdapter.DOUBLE.decode(reader)
            11 -> creative_set = CreativeSet.ADAPTER.decode(reader)
            12 -> is_warmup = ProtoAdapter.BOOL.decode(reader)
            13 -> is_shuffled = ProtoAdapter.BOOL.decode(reader)
            14 -> is_shuffled_warmup = ProtoAdapter.BOOL.decode(reader)
            15 -> is_top_campaign = ProtoAdapter.BOOL.decode(reader)
            16 -> is_test_market = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Required fields are checked in argument order, and each check names only its own field.
        // If both id and cpi are missing, only id is reported. Optional fields pass through as
        // null.
        return Campaign(
          id = `id` ?: throw missingRequiredFields(`id`, "id"),
          targeting_group_id = targeting_group_id ?: throw
              missingRequiredFields(targeting_group_id, "targeting_group_id"),
          app_id = app_id ?: throw missingRequiredFields(app_id, "app_id"),
          partner_id = partner_id ?: throw missingRequiredFields(partner_id, "partner_id"),
          partner_name = partner_name ?: throw missingRequiredFields(partner_name, "partner_name"),
          organization_id = organization_id ?: throw
              missingRequiredFields(organization_id, "organization_id"),
          organization_name = organization_name ?: throw
              missingRequiredFields(organization_name, "organization_name"),
          cpi = cpi ?: throw missingRequiredFields(cpi, "cpi"),
          cpm = cpm ?: throw missingRequiredFields(cpm, "cpm"),
          ipm = ipm ?: throw missingRequiredFields(ipm, "ipm"),
          creative_set = creative_set,
          is_warmup = is_warmup,
          is_shuffled = is_shuffled,
          is_shuffled_warmup = is_shuffled_warmup,
          is_top_campaign = is_top_campaign,
          is_test_market = is_test_market,
          unknownFields = unknownFields
        )
      }

      // Removes unknownFields and redacts the nested creative_set through its own adapter. All
      // other fields are copied unchanged.
      public override fun redact(`value`: Campaign): Campaign = value.copy(
        creative_set = value.creative_set?.let(CreativeSet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcel carries the message in the encoded form that ADAPTER produces, so Parcel round
     * trips follow the same rules as encode and decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Campaign> = AndroidMessage.newCreator(ADAPTER)

    /**
     * This fixes the Java serialization version at 0 for Campaign.
     */
    private const val serialVersionUID: Long = 0L
  }
}
