/*
 * Holds one campaign distribution event as an immutable proto2 message and converts it to and from
 * the wire format through a Wire adapter, which also backs the Android Parcelable creator.
 * Decoding gathers tags 1 to 9 into locals, then builds the event only if all six required fields
 * arrived, while tags it does not recognize are kept as raw bytes. Encoding writes the same tags
 * in numeric order and then those kept bytes, and encodedSize must add up exactly what encode
 * writes. No builder is offered, so copy is the only way to derive a changed event, and hashCode
 * caches its result inside the base message.
 */
package io.privonor.wave.api.bidder.datalake.v1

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
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString
import java.io.IOException

/**
 * Timestamp, bid, campaign, factors, auction and id are required, while experiment and both maps
 * may be left at their defaults; unknownFields carries tags from a newer schema so they survive a
 * decode and re-encode round trip.
 */
class CampaignDistributionEvent(
    timestamp: Timestamp,
    bid: BidRequestInfo,
    campaign: Campaign,
    factors: Factors,
    auction: Auction,
    id: String,
    experiment: Experiment? = null,
    bid_estimates: Map<String, Double> = emptyMap(),
    flags: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CampaignDistributionEvent, Nothing>(ADAPTER, unknownFields) {
    val timestamp: Timestamp = timestamp

    val bid: BidRequestInfo = bid

    val campaign: Campaign = campaign

    val factors: Factors = factors

    val auction: Auction = auction

    val id: String = id

    val experiment: Experiment? = experiment

    /**
     * The constructor stores a copy of the caller's map, so a later change to the original map
     * does not reach this event.
     */
    val bid_estimates: Map<String, Double> = immutableCopyOf("bid_estimates", bid_estimates)

    val flags: Map<String, String> = immutableCopyOf("flags", flags)

    /**
     * No builder exists for this message, so calling this always throws; use copy to get a changed
     * event instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CampaignDistributionEvent) return false
        // unknownFields is part of equality, so two events with the same known fields but
        // different unrecognized bytes are not equal.
        return unknownFields == other.unknownFields &&
            timestamp == other.timestamp &&
            bid == other.bid &&
            campaign == other.campaign &&
            factors == other.factors &&
            auction == other.auction &&
            id == other.id &&
            experiment == other.experiment &&
            bid_estimates == other.bid_estimates &&
            flags == other.flags
    }

    override fun hashCode(): Int {
        // The base class keeps the hash, with 0 meaning not yet computed; a hash that really works
        // out to 0 is therefore recomputed on each call, which gives the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + bid.hashCode()
            result = result * 37 + campaign.hashCode()
            result = result * 37 + factors.hashCode()
            result = result * 37 + auction.hashCode()
            result = result * 37 + id.hashCode()
            // A null experiment adds 0, so it hashes like an experiment whose own hash is 0.
            result = result * 37 + (experiment?.hashCode() ?: 0)
            result = result * 37 + bid_estimates.hashCode()
            result = result * 37 + flags.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "timestamp=$timestamp"
        result += "bid=$bid"
        result += "campaign=$campaign"
        result += "factors=$factors"
        result += "auction=$auction"
        // id goes through sanitize before it is printed, while nested messages use their own
        // toString.
        result += """id=${sanitize(id)}"""
        // Optional fields appear only when set, so an event with no experiment and two empty maps
        // prints just six entries.
        if (experiment != null) result += "experiment=$experiment"
        if (bid_estimates.isNotEmpty()) result += "bid_estimates=$bid_estimates"
        if (flags.isNotEmpty()) result += "flags=$flags"
        return result.joinToString(prefix = "CampaignDistributionEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, and the constructor copies the maps again, so
     * the new event shares no mutable map with its caller.
     */
    fun copy(
        timestamp: Timestamp = this.timestamp,
        bid: BidRequestInfo = this.bid,
        campaign: Campaign = this.campaign,
        factors: Factors = this.factors,
        auction: Auction = this.auction,
        id: String = this.id,
        experiment: Experiment? = this.experiment,
        bid_estimates: Map<String, Double> = this.bid_estimates,
        flags: Map<String, String> = this.flags,
        unknownFields: ByteString = this.unknownFields,
    ): CampaignDistributionEvent = CampaignDistributionEvent(timestamp, bid, campaign, factors, auction, id,
        experiment, bid_estimates, flags, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter encodes the message as length-delimited proto2 and names it with this type
        // URL; decoding, encoding, sizing and redaction all run through it.
        @JvmField
        val ADAPTER: ProtoAdapter<CampaignDistributionEvent> = object : ProtoAdapter<CampaignDistributionEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            CampaignDistributionEvent::class,
            "type.googleapis.com/bidder.datalake.v1.CampaignDistributionEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Both map adapters are created lazily on first use and then reused for every later
            // event.
            private val bid_estimatesAdapter: ProtoAdapter<Map<String, Double>> by lazy {
 ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.DOUBLE) }

            private val flagsAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            override fun encodedSize(value: CampaignDistributionEvent): Int {
                // The size starts from the raw unknown bytes and adds each tagged field, matching
                // what encode writes; a null experiment and empty maps add nothing.
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
                size += BidRequestInfo.ADAPTER.encodedSizeWithTag(2, value.bid)
                size += Campaign.ADAPTER.encodedSizeWithTag(3, value.campaign)
                size += Factors.ADAPTER.encodedSizeWithTag(4, value.factors)
                size += Auction.ADAPTER.encodedSizeWithTag(5, value.auction)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.id)
                size += Experiment.ADAPTER.encodedSizeWithTag(7, value.experiment)
                size += bid_estimatesAdapter.encodedSizeWithTag(8, value.bid_estimates)
                size += flagsAdapter.encodedSizeWithTag(9, value.flags)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: CampaignDistributionEvent) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
                BidRequestInfo.ADAPTER.encodeWithTag(writer, 2, value.bid)
                Campaign.ADAPTER.encodeWithTag(writer, 3, value.campaign)
                Factors.ADAPTER.encodeWithTag(writer, 4, value.factors)
                Auction.ADAPTER.encodeWithTag(writer, 5, value.auction)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
                Experiment.ADAPTER.encodeWithTag(writer, 7, value.experiment)
                bid_estimatesAdapter.encodeWithTag(writer, 8, value.bid_estimates)
                flagsAdapter.encodeWithTag(writer, 9, value.flags)
                // Unknown fields are appended after all known tags, so their original position
                // among the known fields is not kept.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CampaignDistributionEvent {
                var timestamp: Timestamp? = null
                var bid: BidRequestInfo? = null
                var campaign: Campaign? = null
                var factors: Factors? = null
                var auction: Auction? = null
                var id: String? = null
                var experiment: Experiment? = null
                val bid_estimates = mutableMapOf<String, Double>()
                val flags = mutableMapOf<String, String>()
                // forEachTag calls the block once for each tag in the input and returns the bytes
                // that readUnknownField collected for tags outside 1 to 9.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a single-valued tag appears twice, the later value replaces the
                        // earlier one.
                        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        2 -> bid = BidRequestInfo.ADAPTER.decode(reader)
                        3 -> campaign = Campaign.ADAPTER.decode(reader)
                        4 -> factors = Factors.ADAPTER.decode(reader)
                        5 -> auction = Auction.ADAPTER.decode(reader)
                        6 -> id = ProtoAdapter.STRING.decode(reader)
                        7 -> experiment = Experiment.ADAPTER.decode(reader)
                        // Each map entry arrives as its own tag 8 record, so putAll merges them
                        // one at a time; when a key repeats, the later entry wins.
                        8 -> bid_estimates.putAll(bid_estimatesAdapter.decode(reader))
                        9 -> flags.putAll(flagsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A missing required field makes missingRequiredFields build the exception that is
                // thrown here, so no partial event is returned, whereas an absent experiment stays
                // null and absent maps stay empty.
                return CampaignDistributionEvent(
                    timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
                    bid = bid ?: throw missingRequiredFields(bid, "bid"),
                    campaign = campaign ?: throw missingRequiredFields(campaign, "campaign"),
                    factors = factors ?: throw missingRequiredFields(factors, "factors"),
                    auction = auction ?: throw missingRequiredFields(auction, "auction"),
                    id = id ?: throw missingRequiredFields(id, "id"),
                    experiment = experiment,
                    bid_estimates = bid_estimates,
                    flags = flags,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears unknown fields and redacts nested messages through their adapters;
            // the maps are passed on as they stand.
            override fun redact(value: CampaignDistributionEvent): CampaignDistributionEvent = value.copy(
                timestamp = Timestamp.ADAPTER.redact(value.timestamp),
                bid = BidRequestInfo.ADAPTER.redact(value.bid),
                campaign = Campaign.ADAPTER.redact(value.campaign),
                factors = Factors.ADAPTER.redact(value.factors),
                auction = Auction.ADAPTER.redact(value.auction),
                experiment = value.experiment?.let(Experiment.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are written and read with ADAPTER, so they carry the same bytes as the wire
        // encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignDistributionEvent> = AndroidMessage.newCreator(ADAPTER)
    }
}
