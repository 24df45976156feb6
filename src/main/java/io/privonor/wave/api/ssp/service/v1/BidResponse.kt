/*
 * Holds one bid returned by the ad service as an immutable Wire proto2 message and supplies its
 * binary codec. The companion ADAPTER is the only path to and from bytes. encode writes each set
 * field under its tag, then any preserved unknown bytes. decode reads tags into locals and then
 * checks the six required fields. encodedSize must report exactly what encode writes. equals,
 * hashCode and toString cover every declared field plus unknownFields, and the Android CREATOR
 * parcels the message through the same ADAPTER.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize

import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol

import okio.ByteString

/**
 * Non-null constructor parameters match the fields decode treats as required (id, adm, bid_id,
 * imp_id, bidder, billing). unknownFields carries the bytes of tags this class does not model, so
 * re-encoding keeps them.
 */
class BidResponse(
    val id : String,
    val adm : String,
    val cid: String? = null,
    val crid: String? = null,
    val api: APIFramework? = null,
    val protocol: Protocol? = null,
    val exp: Int? = null,
    val bid_id: String,
    val imp_id: String,
    val bidder: BidderInfo,
    val billing: AuctionBillingEncrypted,
    val ext: BidExt? = null,
    val bundle: String? = null,
    val language: String? = null,
    val w: Int? = null,
    val h: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Two messages are equal only if all sixteen fields and the raw unknownFields bytes match. A
     * decoded message carrying an extra unknown tag therefore differs from one built in code with
     * the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidResponse) return false
        return unknownFields == other.unknownFields &&
                id == other.id &&
                adm == other.adm &&
                cid == other.cid &&
                crid == other.crid &&
                api == other.api &&
                protocol == other.protocol &&
                exp == other.exp &&
                bid_id == other.bid_id &&
                imp_id == other.imp_id &&
                bidder == other.bidder &&
                billing == other.billing &&
                ext == other.ext &&
                bundle == other.bundle &&
                language == other.language &&
                w == other.w &&
                h == other.h
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode slot, where zero means not yet computed. A
        // message whose hash really comes out as zero is recomputed on every call.
        var result = super.hashCode
        if (result != 0) return result
        // Each step multiplies by 37 and adds the next field's hash, with a null optional field
        // adding 0; for example, a running value of 2 followed by a null cid gives 74.
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + adm.hashCode()
        result = result * 37 + (cid?.hashCode() ?: 0)
        result = result * 37 + (crid?.hashCode() ?: 0)
        result = result * 37 + (api?.hashCode() ?: 0)
        result = result * 37 + (protocol?.hashCode() ?: 0)
        result = result * 37 + (exp?.hashCode() ?: 0)
        result = result * 37 + bid_id.hashCode()
        result = result * 37 + imp_id.hashCode()
        result = result * 37 + bidder.hashCode()
        result = result * 37 + billing.hashCode()
        result = result * 37 + (ext?.hashCode() ?: 0)
        result = result * 37 + (bundle?.hashCode() ?: 0)
        result = result * 37 + (language?.hashCode() ?: 0)
        result = result * 37 + (w?.hashCode() ?: 0)
        result = result * 37 + (h?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    /**
     * Optional fields appear only when non-null, and strings go through sanitize. A message with
     * only required fields prints as BidResponse{id=..., adm=..., bid_id=..., imp_id=...,
     * bidder=..., billing=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """adm=${sanitize(adm)}"""
        if (cid != null) result += """cid=${sanitize(cid)}"""
        if (crid != null) result += """crid=${sanitize(crid)}"""
        if (api != null) result += """api=$api"""
        if (protocol != null) result += """protocol=$protocol"""
        if (exp != null) result += """exp=$exp"""
        result += """bid_id=${sanitize(bid_id)}"""
        result += """imp_id=${sanitize(imp_id)}"""
        result += """bidder=$bidder"""
        result += """billing=$billing"""
        if (ext != null) result += """ext=$ext"""
        if (bundle != null) result += """bundle=${sanitize(bundle)}"""
        if (language != null) result += """language=${sanitize(language)}"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        return result.joinToString(prefix = "BidResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new message with the chosen fields replaced; it stands in for a builder, since
     * newBuilder below only throws.
     */
    fun copy(
        id: String = this.id,
        adm: String = this.adm,
        cid: String? = this.cid,
        crid: String? = this.crid,
        api: APIFramework? = this.api,
        protocol: Protocol? = this.protocol,
        exp: Int? = this.exp,
        bid_id: String = this.bid_id,
        imp_id: String = this.imp_id,
        bidder: BidderInfo = this.bidder,
        billing: AuctionBillingEncrypted = this.billing,
        ext: BidExt? = this.ext,
        bundle: String? = this.bundle,
        language: String? = this.language,
        w: Int? = this.w,
        h: Int? = this.h,
        unknownFields: ByteString = this.unknownFields,
    ): BidResponse = BidResponse(id, adm, cid, crid, api, protocol, exp, bid_id, imp_id, bidder, billing, ext,
        bundle, language, w, h, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BidResponse> = object : ProtoAdapter<BidResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            BidResponse::class, 
            "type.googleapis.com/ssp.service.v1.BidResponse", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums the tagged size of each field plus the unknown bytes. Wire adapters count 0 for
            // a null value, so unset optional fields cost nothing. This must stay in step with
            // encode, or length prefixes will be wrong.
            override fun encodedSize(`value`: BidResponse): Int = value.unknownFields.size + 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + 
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.adm) + 
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.cid) + 
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.crid) + 
                APIFramework.ADAPTER.encodedSizeWithTag(5, value.api) + 
                Protocol.ADAPTER.encodedSizeWithTag(6, value.protocol) + 
                ProtoAdapter.INT32.encodedSizeWithTag(7, value.exp) + 
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.bid_id) + 
                ProtoAdapter.STRING.encodedSizeWithTag(10, value.imp_id) + 
                BidderInfo.ADAPTER.encodedSizeWithTag(11, value.bidder) + 
                AuctionBillingEncrypted.ADAPTER.encodedSizeWithTag(12, value.billing) + 
                BidExt.ADAPTER.encodedSizeWithTag(13, value.ext) + 
                ProtoAdapter.STRING.encodedSizeWithTag(14, value.bundle) + 
                ProtoAdapter.STRING.encodedSizeWithTag(15, value.language) + 
                ProtoAdapter.INT32.encodedSizeWithTag(16, value.w) + 
                ProtoAdapter.INT32.encodedSizeWithTag(17, value.h)

            // Writes fields in ascending tag order and skips nulls; tag 8 has no field here, so a
            // value seen under it on decode is carried only in unknownFields.
            override fun encode(writer: ProtoWriter, `value`: BidResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adm)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cid)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.crid)
                APIFramework.ADAPTER.encodeWithTag(writer, 5, value.api)
                Protocol.ADAPTER.encodeWithTag(writer, 6, value.protocol)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.exp)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bid_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imp_id)
                BidderInfo.ADAPTER.encodeWithTag(writer, 11, value.bidder)
                AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 12, value.billing)
                BidExt.ADAPTER.encodeWithTag(writer, 13, value.ext)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.language)
                ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
                // Unknown bytes are written last, after the known fields, so tags this class does
                // not model round-trip unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BidResponse {
                // Every field starts as null, so after the loop the code can tell an absent
                // required field from a present one.
                var id: String? = null
                var adm: String? = null
                var cid: String? = null
                var crid: String? = null
                var api: APIFramework? = null
                var protocol: Protocol? = null
                var exp: Int? = null
                var bid_id: String? = null
                var imp_id: String? = null
                var bidder: BidderInfo? = null
                var billing: AuctionBillingEncrypted? = null
                var ext: BidExt? = null
                var bundle: String? = null
                var language: String? = null
                var w: Int? = null
                var h: Int? = null
                // forEachTag reads tags until the message ends and returns the bytes of the fields
                // handed to readUnknownField or addUnknownField. A tag that appears twice keeps
                // only its last value, because each branch overwrites its local.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> adm = ProtoAdapter.STRING.decode(reader)
                        3 -> cid = ProtoAdapter.STRING.decode(reader)
                        4 -> crid = ProtoAdapter.STRING.decode(reader)
                        // An enum number that APIFramework does not know is not dropped: it is
                        // stored as a varint unknown field under tag 5, so api stays null but the
                        // number survives re-encoding.
                        5 -> try {
                            api = APIFramework.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles unrecognised Protocol numbers the same way as tag 5, storing
                        // them under tag 6.
                        6 -> try {
                            protocol = Protocol.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> exp = ProtoAdapter.INT32.decode(reader)
                        9 -> bid_id = ProtoAdapter.STRING.decode(reader)
                        10 -> imp_id = ProtoAdapter.STRING.decode(reader)
                        11 -> bidder = BidderInfo.ADAPTER.decode(reader)
                        12 -> billing = AuctionBillingEncrypted.ADAPTER.decode(reader)
                        13 -> ext = BidExt.ADAPTER.decode(reader)
                        14 -> bundle = ProtoAdapter.STRING.decode(reader)
                        15 -> language = ProtoAdapter.STRING.decode(reader)
                        16 -> w = ProtoAdapter.INT32.decode(reader)
                        17 -> h = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Required fields are checked in argument order, and the first null one throws via
                // missingRequiredFields. Input carrying only tags 1 and 2 therefore fails naming
                // bid_id. Optional fields pass through as null.
                return BidResponse(
                    id = id ?: throw missingRequiredFields(id, "id"),
                    adm = adm ?: throw missingRequiredFields(adm, "adm"),
                    cid = cid,
                    crid = crid,
                    api = api,
                    protocol = protocol,
                    exp = exp,
                    bid_id = bid_id ?: throw missingRequiredFields(bid_id, "bid_id"),
                    imp_id = imp_id ?: throw missingRequiredFields(imp_id, "imp_id"),
                    bidder = bidder ?: throw missingRequiredFields(bidder, "bidder"),
                    billing = billing ?: throw missingRequiredFields(billing, "billing"),
                    ext = ext,
                    bundle = bundle,
                    language = language,
                    w = w,
                    h = h,
                    unknownFields = unknownFields
                )
            }

            // Keeps the plain string and number fields as they are, redacts the enum and nested
            // message fields through their own adapters, and drops all unknown bytes.
            override fun redact(`value`: BidResponse): BidResponse = value.copy(
                api = value.api?.let(APIFramework.ADAPTER::redact),
                protocol = value.protocol?.let(Protocol.ADAPTER::redact),
                bidder = value.bidder.let(BidderInfo.ADAPTER::redact),
                billing = value.billing.let(AuctionBillingEncrypted.ADAPTER::redact),
                ext = value.ext?.let(BidExt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels the message by encoding it with ADAPTER, so parceling and the wire format share
        // one code path.
        @JvmField
        val CREATOR: Parcelable.Creator<BidResponse> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * This message has no builder, and calling this always throws AssertionError; use copy to
     * derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
}
