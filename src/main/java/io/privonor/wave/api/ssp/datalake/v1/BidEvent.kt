/*
 * Holds one bid's outcome as an immutable proto2 message, with a Wire ProtoAdapter that sizes,
 * encodes, decodes and redacts it, and an Android Parcelable creator built on that adapter.
 * Encoding writes fields in tag order 1 to 17 and then appends any retained unknown-field bytes.
 * Decoding gathers tags into nullable locals and builds the object only after the whole input is
 * read, so a missing required field fails at that point. equals, hashCode and toString cover every
 * field plus unknownFields, and copy is the only way to derive a changed instance.
 */
package io.privonor.wave.api.ssp.datalake.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize

import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.Price
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.LossReason
import io.privonor.wave.api.third_party.iab.openrtb.v2.NoBidReason

import okio.ByteString

/**
 * Seven fields are required: id, request_id, timestamp, tracking, bidder, has_won and
 * placement_config_id are non-null with no default, and decode rejects input that lacks any of
 * them. unknownFields carries bytes of tags this class does not recognize, so re-encoding emits
 * them again.
 */
class BidEvent(
    val id: String,
    val request_id: String,
    val timestamp: Timestamp,
    val tracking: TrackingParameters,
    val bidder: BidderInfo,
    val loss_reason: LossReason? = null,
    val nbr: NoBidReason? = null,
    val nurl: String? = null,
    val lurl: String? = null,
    val burl: String? = null,
    val has_won: Boolean,
    val price: Price? = null,
    val placement_config_id: String,
    val error: String? = null,
    val duration_ns: Long? = null,
    advertiser_domains: List<String> = emptyList(),
    val bid_ext: BidExt? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is stored through immutableCopyOf, so the list the caller passed in
   * is not the one held here; the string names the field for any error it raises.
   */
  val advertiser_domains: List<String> = immutableCopyOf("advertiser_domains", advertiser_domains)

  /**
   * The builder type is Nothing, so no builder exists; calling this always throws, and callers
   * must use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * unknownFields takes part in equality, so two messages with the same known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (request_id != other.request_id) return false
    if (timestamp != other.timestamp) return false
    if (tracking != other.tracking) return false
    if (bidder != other.bidder) return false
    if (loss_reason != other.loss_reason) return false
    if (nbr != other.nbr) return false
    if (nurl != other.nurl) return false
    if (lurl != other.lurl) return false
    if (burl != other.burl) return false
    if (has_won != other.has_won) return false
    if (price != other.price) return false
    if (placement_config_id != other.placement_config_id) return false
    if (error != other.error) return false
    if (duration_ns != other.duration_ns) return false
    if (advertiser_domains != other.advertiser_domains) return false
    if (bid_ext != other.bid_ext) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result on the message, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + hash, in tag order; Int overflow wraps, which is
      // harmless for a hash.
      result = result * 37 + id.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + bidder.hashCode()
      // A null optional adds 0, so it hashes the same as a present value whose own hash is 0;
      // equals still tells the two apart.
      result = result * 37 + (loss_reason?.hashCode() ?: 0)
      result = result * 37 + (nbr?.hashCode() ?: 0)
      result = result * 37 + (nurl?.hashCode() ?: 0)
      result = result * 37 + (lurl?.hashCode() ?: 0)
      result = result * 37 + (burl?.hashCode() ?: 0)
      result = result * 37 + has_won.hashCode()
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + placement_config_id.hashCode()
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (duration_ns?.hashCode() ?: 0)
      result = result * 37 + advertiser_domains.hashCode()
      result = result * 37 + (bid_ext?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Required fields always appear, while optional ones appear only when non-null, and the domain
   * list only when non-empty. A message with only required fields therefore prints seven entries,
   * from id through placement_config_id, in tag order inside BidEvent{...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """request_id=${sanitize(request_id)}"""
    result += """timestamp=$timestamp"""
    result += """tracking=$tracking"""
    result += """bidder=$bidder"""
    if (loss_reason != null) result += """loss_reason=$loss_reason"""
    if (nbr != null) result += """nbr=$nbr"""
    if (nurl != null) result += """nurl=${sanitize(nurl)}"""
    if (lurl != null) result += """lurl=${sanitize(lurl)}"""
    if (burl != null) result += """burl=${sanitize(burl)}"""
    result += """has_won=$has_won"""
    if (price != null) result += """price=$price"""
    result += """placement_config_id=${sanitize(placement_config_id)}"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (duration_ns != null) result += """duration_ns=$duration_ns"""
    if (advertiser_domains.isNotEmpty()) result += """advertiser_domains=${sanitize(advertiser_domains)}"""
    if (bid_ext != null) result += """bid_ext=$bid_ext"""
    return result.joinToString(prefix = "BidEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, and the result goes through the constructor, so
   * advertiser_domains passes through immutableCopyOf again.
   */
  fun copy(
    id: String = this.id,
    request_id: String = this.request_id,
    timestamp: Timestamp = this.timestamp,
    tracking: TrackingParameters = this.tracking,
    bidder: BidderInfo = this.bidder,
    loss_reason: LossReason? = this.loss_reason,
    nbr: NoBidReason? = this.nbr,
    nurl: String? = this.nurl,
    lurl: String? = this.lurl,
    burl: String? = this.burl,
    has_won: Boolean = this.has_won,
    price: Price? = this.price,
    placement_config_id: String = this.placement_config_id,
    error: String? = this.error,
    duration_ns: Long? = this.duration_ns,
    advertiser_domains: List<String> = this.advertiser_domains,
    bid_ext: BidExt? = this.bid_ext,
    unknownFields: ByteString = this.unknownFields
  ): BidEvent = BidEvent(id, request_id, timestamp, tracking, bidder, loss_reason, nbr, nurl, lurl, burl,
      has_won, price, placement_config_id, error, duration_ns, advertiser_domains, bid_ext, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidEvent> = object : ProtoAdapter<BidEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidEvent::class, 
      "type.googleapis.com/ssp.datalake.v1.BidEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, because an enclosing message writes this count
      // as the length prefix. A null optional field contributes 0 bytes.
      override fun encodedSize(value: BidEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_id)
        size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(4, value.tracking)
        size += BidderInfo.ADAPTER.encodedSizeWithTag(5, value.bidder)
        size += LossReason.ADAPTER.encodedSizeWithTag(6, value.loss_reason)
        size += NoBidReason.ADAPTER.encodedSizeWithTag(7, value.nbr)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.nurl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.lurl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.burl)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.has_won)
        size += Price.ADAPTER.encodedSizeWithTag(12, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.placement_config_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.error)
        // Tag 15 uses the adapter ProtoAdapter.INT64 for duration_ns. Encode and decode must keep
        // using the same adapter so the wire form matches.
        size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.duration_ns)
        // Each domain is written as its own tag-16 entry, so an empty list adds nothing and a
        // three-element list adds three tagged strings.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.advertiser_domains)
        size += BidExt.ADAPTER.encodedSizeWithTag(17, value.bid_ext)
        return size
      }

      // Fields go out in the same tag order that encodedSize counts. Unknown bytes are appended
      // last, so after a round trip they follow the known fields.
      override fun encode(writer: ProtoWriter, `value`: BidEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
        BidderInfo.ADAPTER.encodeWithTag(writer, 5, value.bidder)
        LossReason.ADAPTER.encodeWithTag(writer, 6, value.loss_reason)
        NoBidReason.ADAPTER.encodeWithTag(writer, 7, value.nbr)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.nurl)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.lurl)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.burl)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has_won)
        Price.ADAPTER.encodeWithTag(writer, 12, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.placement_config_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.error)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.duration_ns)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.advertiser_domains)
        BidExt.ADAPTER.encodeWithTag(writer, 17, value.bid_ext)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BidEvent {
        // Every local starts as null, has_won included, so decode can tell "absent" from "false"
        // or an empty string when it checks required fields.
        var id: String? = null
        var request_id: String? = null
        var timestamp: Timestamp? = null
        var tracking: TrackingParameters? = null
        var bidder: BidderInfo? = null
        var loss_reason: LossReason? = null
        var nbr: NoBidReason? = null
        var nurl: String? = null
        var lurl: String? = null
        var burl: String? = null
        var has_won: Boolean? = null
        var price: Price? = null
        var placement_config_id: String? = null
        var error: String? = null
        var duration_ns: Long? = null
        // Repeated tag-16 entries accumulate here in the order they arrive; for singular tags a
        // later occurrence overwrites an earlier one.
        val advertiser_domains = mutableListOf<String>()
        var bid_ext: BidExt? = null
        // forEachTag visits each tag once and returns the bytes recorded for tags that were not
        // consumed as known fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> request_id = ProtoAdapter.STRING.decode(reader)
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            4 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            5 -> bidder = BidderInfo.ADAPTER.decode(reader)
            // Enum values this build doesn't know are kept as unknown fields.
            6 -> try {
              loss_reason = LossReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // In this case loss_reason stays null, and the raw number is recorded under tag 6 as
              // a VARINT, so encode writes it back unchanged through unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              nbr = NoBidReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Same handling as tag 6: nbr stays null and the unrecognized number survives in
              // unknownFields under tag 7.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> nurl = ProtoAdapter.STRING.decode(reader)
            9 -> lurl = ProtoAdapter.STRING.decode(reader)
            10 -> burl = ProtoAdapter.STRING.decode(reader)
            11 -> has_won = ProtoAdapter.BOOL.decode(reader)
            12 -> price = Price.ADAPTER.decode(reader)
            13 -> placement_config_id = ProtoAdapter.STRING.decode(reader)
            14 -> error = ProtoAdapter.STRING.decode(reader)
            15 -> duration_ns = ProtoAdapter.INT64.decode(reader)
            16 -> advertiser_domains.add(ProtoAdapter.STRING.decode(reader))
            17 -> bid_ext = BidExt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Required fields are checked only after all input is consumed. For example, input lacking
        // tag 11 throws and names has_won, even though false would be a valid value had it been
        // sent.
        return BidEvent(
          id = id ?: throw missingRequiredFields(id, "id"),
          request_id = request_id ?: throw missingRequiredFields(request_id, "request_id"),
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          bidder = bidder ?: throw missingRequiredFields(bidder, "bidder"),
          loss_reason = loss_reason,
          nbr = nbr,
          nurl = nurl,
          lurl = lurl,
          burl = burl,
          has_won = has_won ?: throw missingRequiredFields(has_won, "has_won"),
          price = price,
          placement_config_id = placement_config_id ?: throw missingRequiredFields(placement_config_id, "placement_config_id"),
          error = error,
          duration_ns = duration_ns,
          advertiser_domains = advertiser_domains,
          bid_ext = bid_ext,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed to their own adapters' redact, and a null price or bid_ext
      // stays null. String fields such as id and the three URLs are kept as they are.
      // unknownFields is cleared, so raw bytes of unrecognized tags do not carry over.
      override fun redact(value: BidEvent): BidEvent = value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        bidder = BidderInfo.ADAPTER.redact(value.bidder),
        price = value.price?.let(Price.ADAPTER::redact),
        bid_ext = value.bid_ext?.let(BidExt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    // Parcelling reuses ADAPTER, so a BidEvent crosses a Parcel in its protobuf wire form.
    @JvmField
    public val CREATOR: Parcelable.Creator<BidEvent> = AndroidMessage.newCreator(ADAPTER)

    // A fixed serialization version of 0 for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
