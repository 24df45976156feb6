/*
 * Models a bid response as three nested Wire protobuf messages: BidResponse holds SeatBid entries,
 * and each SeatBid holds Bid entries. Each message's companion ADAPTER converts instances to
 * proto2 bytes and back. encodedSize and encode walk the same fields, and decode rebuilds an
 * instance through the constructor, so the required-field and one-of checks also run on parsed
 * data. Nested messages are handled by calling the inner type's adapter, and each CREATOR reuses
 * ADAPTER for Android Parcelable. Instances never change after construction; newBuilder throws, so
 * a changed value is made with copy.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * id is the only required field and is non-null in Kotlin, so a decoded message that lacks tag 1
 * never becomes an instance. unknownFields holds the bytes of tags this class does not model, and
 * the base AndroidMessage receives it together with ADAPTER.
 */
class BidResponse(
    val id: String,
    seatbid: List<SeatBid> = emptyList(),
    val bidid: String? = null,
    val cur: String? = null,
    val customdata: String? = null,
    val nbr: NoBidReason? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored through immutableCopyOf, so the property is not the caller's list; copy passes the
     * list back through the constructor, which runs immutableCopyOf again.
     */
    val seatbid: List<SeatBid> = immutableCopyOf("seatbid", seatbid)

    /**
     * No builder type exists (it is Nothing), so this call always throws AssertionError; use copy
     * to derive a changed instance.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError()
    }

    /**
     * Compares unknownFields first, then every declared field, so two responses that differ only
     * in unrecognized bytes are unequal. seatbid is compared element by element, in order, through
     * SeatBid.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (seatbid != other.seatbid) return false
        if (bidid != other.bidid) return false
        if (cur != other.cur) return false
        if (customdata != other.customdata) return false
        if (nbr != other.nbr) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not yet computed; a
     * hash that really comes out as 0 is just recomputed on each call, with the same result. Each
     * step multiplies by 37 and adds the next field. Nullable fields use Kotlin's null-safe
     * hashCode, so a null bidid adds 0 after the multiply. Caching holds because no field changes
     * after construction, and any field added to equals must also be hashed here.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + seatbid.hashCode()
            result = result * 37 + bidid.hashCode()
            result = result * 37 + cur.hashCode()
            result = result * 37 + customdata.hashCode()
            result = result * 37 + nbr.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * id is always printed; seatbid only when non-empty, and the nullable fields only when
     * non-null. Strings pass through sanitize, while seatbid and nbr use their own toString.
     * Example: id "r1" with cur "USD" and nothing else prints BidResponse{id=r1, cur=USD}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        if (seatbid.isNotEmpty()) result += """seatbid=$seatbid"""
        if (bidid != null) result += """bidid=${sanitize(bidid)}"""
        if (cur != null) result += """cur=${sanitize(cur)}"""
        if (customdata != null) result += """customdata=${sanitize(customdata)}"""
        if (nbr != null) result += """nbr=$nbr"""
        return result.joinToString(prefix = "BidResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(cur = "EUR") changes one field and
     * keeps the rest, including unknownFields; the result is built through the constructor.
     */
    fun copy(
        id: String = this.id,
        seatbid: List<SeatBid> = this.seatbid,
        bidid: String? = this.bidid,
        cur: String? = this.cur,
        customdata: String? = this.customdata,
        nbr: NoBidReason? = this.nbr,
        unknownFields: ByteString = this.unknownFields
    ): BidResponse = BidResponse(id, seatbid, bidid, cur, customdata, nbr, unknownFields)

    /**
     * Statics shared by every BidResponse: the wire adapter, the Parcelable creator and the
     * serialization id.
     */
    companion object {
        // Length-delimited proto2 adapter registered under this message's type URL. encode,
        // decode, encodedSize and redact for BidResponse all go through this object, and it calls
        // SeatBid.ADAPTER for field 2.
        @JvmField
        val ADAPTER: ProtoAdapter<BidResponse> = object : ProtoAdapter<BidResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            BidResponse::class, 
            "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse",
            Syntax.PROTO_2,
            null
        ) {
            // Must return exactly the number of bytes encode writes, because an enclosing message
            // uses it as the length prefix. encodedSizeWithTag counts tag, length and value, and
            // gives 0 for a null field. seatbid counts one tagged record per element, and
            // unknownFields adds its raw size because encode copies those bytes verbatim.
            override fun encodedSize(value: BidResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += SeatBid.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seatbid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cur)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.customdata)
                size += NoBidReason.ADAPTER.encodedSizeWithTag(6, value.nbr)
                return size
            }

            // Writes tags 1 to 6 in order, skipping null fields and an empty seatbid, then appends
            // unknownFields unchanged. Any field added here needs the same tag in encodedSize, or
            // the length prefixes stop matching the bytes.
            override fun encode(writer: ProtoWriter, value: BidResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
                NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
                writer.writeBytes(value.unknownFields)
            }

            // Fields start null or empty. forEachTag calls the lambda once per tag read. A scalar
            // tag seen twice keeps the later value, while each tag 2 appends one SeatBid.
            // forEachTag returns the bytes collected through readUnknownField and addUnknownField,
            // and these become unknownFields.
            override fun decode(reader: ProtoReader): BidResponse {
                var id: String? = null
                val seatbid = mutableListOf<SeatBid>()
                var bidid: String? = null
                var cur: String? = null
                var customdata: String? = null
                var nbr: NoBidReason? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> seatbid.add(SeatBid.ADAPTER.decode(reader))
                        3 -> bidid = ProtoAdapter.STRING.decode(reader)
                        4 -> cur = ProtoAdapter.STRING.decode(reader)
                        5 -> customdata = ProtoAdapter.STRING.decode(reader)
                        // nbr is an enum. If the NoBidReason adapter has no constant for the
                        // number read, it throws EnumConstantNotFoundException, and the raw number
                        // is kept as a varint unknown field under tag 6 instead of failing the
                        // decode. In that case nbr stays null, and the number is written back out
                        // when the message is re-encoded.
                        6 -> try { nbr = NoBidReason.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A missing tag 1 ends decoding with the exception built by missingRequiredFields;
                // every other field may be absent.
                return BidResponse(id ?: throw missingRequiredFields(id, "id"), seatbid, bidid, cur, customdata, nbr, unknownFields)
            }

            // Each SeatBid is redacted through its own adapter, and this response's unknownFields
            // are cleared.
            override fun redact(value: BidResponse): BidResponse = value.copy(
                seatbid = value.seatbid.redactElements(SeatBid.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable support built from ADAPTER, so a parcel carries the same protobuf encoding
        // that encode produces, and it is read back through decode.
        @JvmField
        val CREATOR: Parcelable.Creator<BidResponse> = AndroidMessage.newCreator(ADAPTER)

        // Fixed id for Java serialization of this class.
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Groups bids under one seat. It has no required fields, so an empty message decodes to an
     * instance with no bids and a null seat and group.
     */
    class SeatBid(
        bid: List<Bid> = emptyList(),
        val seat: String? = null,
        val group: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<SeatBid, Nothing>(ADAPTER, unknownFields) {
        /**
         * Read-only list built by immutableCopyOf. It is empty when the constructor got no list or
         * decode saw no tag 1.
         */
        val bid: List<Bid> = immutableCopyOf("bid", bid)

        /**
         * Always throws, as in BidResponse; derive changed values with copy.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError()
        }

        /**
         * unknownFields takes part in equality, and bid lists must match in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SeatBid) return false
            if (unknownFields != other.unknownFields) return false
            if (bid != other.bid) return false
            if (seat != other.seat) return false
            if (group != other.group) return false
            return true
        }

        /**
         * Uses the same cached scheme with multiplier 37; a null seat or group adds 0 before the
         * next multiply.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + bid.hashCode()
                result = result * 37 + seat.hashCode()
                result = result * 37 + group.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Leaves out empty and null fields, so SeatBid() prints SeatBid{}. seat passes through
         * sanitize, and group is printed as a plain number.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (bid.isNotEmpty()) result += """bid=$bid"""
            if (seat != null) result += """seat=${sanitize(seat)}"""
            if (group != null) result += """group=$group"""
            return result.joinToString(prefix = "SeatBid{", separator = ", ", postfix = "}")
        }

        /**
         * Rebuilds through the constructor with the current values as defaults, so bid is passed
         * through immutableCopyOf again.
         */
        fun copy(
            bid: List<Bid> = this.bid,
            seat: String? = this.seat,
            group: Int? = this.group,
            unknownFields: ByteString = this.unknownFields
        ): SeatBid = SeatBid(bid, seat, group, unknownFields)

        companion object {
            // Adapter for SeatBid. BidResponse's adapter uses it for each element of field 2, and
            // it also works on its own.
            @JvmField
            val ADAPTER: ProtoAdapter<SeatBid> = object : ProtoAdapter<SeatBid>(
                FieldEncoding.LENGTH_DELIMITED, 
                SeatBid::class, 
                "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse.SeatBid",
                Syntax.PROTO_2,
                null
            ) {
                // Each Bid counts as one tagged, length-prefixed record through Bid.ADAPTER. The
                // total must match encode byte for byte.
                override fun encodedSize(value: SeatBid): Int {
                    var size = value.unknownFields.size
                    size += Bid.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bid)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.seat)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.group)
                    return size
                }

                // Writes the bids first, then seat and group when non-null, then the stored
                // unknown bytes.
                override fun encode(writer: ProtoWriter, value: SeatBid) {
                    Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.group)
                    writer.writeBytes(value.unknownFields)
                }

                // Bids are added in the order they arrive, and seat and group keep the last value
                // seen. When tag 3 is absent, group stays null; DEFAULT_GROUP is not put in its
                // place.
                override fun decode(reader: ProtoReader): SeatBid {
                    val bid = mutableListOf<Bid>()
                    var seat: String? = null
                    var group: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> bid.add(Bid.ADAPTER.decode(reader))
                            2 -> seat = ProtoAdapter.STRING.decode(reader)
                            3 -> group = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SeatBid(bid, seat, group, unknownFields)
                }

                // Redacts each Bid through its adapter and drops unknownFields; seat and group are
                // copied unchanged.
                override fun redact(value: SeatBid): SeatBid = value.copy(
                    bid = value.bid.redactElements(Bid.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Parcelable creator that encodes and decodes through ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<SeatBid> = AndroidMessage.newCreator(ADAPTER)

            // Value 0 for group. decode leaves an absent group as null rather than this value.
            const val DEFAULT_GROUP: Int = 0

            // Fixed id for Java serialization of SeatBid.
            private const val serialVersionUID: Long = 0L
        }

        /**
         * A single bid. id, impid and price are required and non-null, and init allows at most one
         * of adm and adm_native. Tag numbers do not follow parameter order (adm is 6, bundle 14,
         * adm_native 50), so the wire layout is set by the adapter, not by the constructor.
         */
        class Bid(
            val id: String,
            val impid: String,
            val price: Double,
            val adid: String? = null,
            val nurl: String? = null,
            adomain: List<String> = emptyList(),
            val bundle: String? = null,
            val iurl: String? = null,
            val cid: String? = null,
            val crid: String? = null,
            cat: List<String> = emptyList(),
            attr: List<CreativeAttribute> = emptyList(),
            val api: APIFramework? = null,
            val protocol: Protocol? = null,
            val qagmediarating: QAGMediaRating? = null,
            val dealid: String? = null,
            val w: Int? = null,
            val h: Int? = null,
            val exp: Int? = null,
            val burl: String? = null,
            val lurl: String? = null,
            val tactic: String? = null,
            val language: String? = null,
            val wratio: Int? = null,
            val hratio: Int? = null,
            val ext: BidExt? = null,
            val adm: String? = null,
            val adm_native: NativeResponse? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Bid, Nothing>(ADAPTER, unknownFields) {
            /**
             * adomain, cat and attr are each stored through immutableCopyOf under their own name;
             * an empty list stands for an absent field.
             */
            val adomain: List<String> = immutableCopyOf("adomain", adomain)

            val cat: List<String> = immutableCopyOf("cat", cat)

            /**
             * attr only holds constants the CreativeAttribute adapter could map. Numbers it could
             * not map sit in unknownFields instead.
             */
            val attr: List<CreativeAttribute> = immutableCopyOf("attr", attr)

            /**
             * Keeps adm and adm_native as a one-of: countNonNull counts the non-null arguments, so
             * setting both gives 2 and require throws IllegalArgumentException. decode and copy
             * both build through this constructor, so a message carrying both tag 6 and tag 50
             * fails to decode, and a copy that sets both fails too.
             */
            init {
                require(countNonNull(adm, adm_native) <= 1) { "At most one of adm, adm_native may be non-null" }
            }

            /**
             * Always throws AssertionError; use copy.
             */
            override fun newBuilder(): Nothing {
                throw AssertionError()
            }

            /**
             * Compares unknownFields, then all 28 declared fields in declaration order; the lists
             * must match element by element, in order.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Bid) return false
                if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                if (impid != other.impid) return false
                if (price != other.price) return false
                if (adid != other.adid) return false
                if (nurl != other.nurl) return false
                if (adomain != other.adomain) return false
                if (bundle != other.bundle) return false
                if (iurl != other.iurl) return false
                if (cid != other.cid) return false
                if (crid != other.crid) return false
                if (cat != other.cat) return false
                if (attr != other.attr) return false
                if (api != other.api) return false
                if (protocol != other.protocol) return false
                if (qagmediarating != other.qagmediarating) return false
                if (dealid != other.dealid) return false
                if (w != other.w) return false
                if (h != other.h) return false
                if (exp != other.exp) return false
                if (burl != other.burl) return false
                if (lurl != other.lurl) return false
                if (tactic != other.tactic) return false
                if (language != other.language) return false
                if (wratio != other.wratio) return false
                if (hratio != other.hratio) return false
                if (ext != other.ext) return false
                if (adm != other.adm) return false
                if (adm_native != other.adm_native) return false
                return true
            }

            /**
             * Cached the same way as the other messages, with fields in the same order as equals.
             * Any field added to equals must be hashed here so that equal bids share a hash.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + id.hashCode()
                    result = result * 37 + impid.hashCode()
                    result = result * 37 + price.hashCode()
                    result = result * 37 + adid.hashCode()
                    result = result * 37 + nurl.hashCode()
                    result = result * 37 + adomain.hashCode()
                    result = result * 37 + bundle.hashCode()
                    result = result * 37 + iurl.hashCode()
                    result = result * 37 + cid.hashCode()
                    result = result * 37 + crid.hashCode()
                    result = result * 37 + cat.hashCode()
                    result = result * 37 + attr.hashCode()
                    result = result * 37 + api.hashCode()
                    result = result * 37 + protocol.hashCode()
                    result = result * 37 + qagmediarating.hashCode()
                    result = result * 37 + dealid.hashCode()
                    result = result * 37 + w.hashCode()
                    result = result * 37 + h.hashCode()
                    result = result * 37 + exp.hashCode()
                    result = result * 37 + burl.hashCode()
                    result = result * 37 + lurl.hashCode()
                    result = result * 37 + tactic.hashCode()
                    result = result * 37 + language.hashCode()
                    result = result * 37 + wratio.hashCode()
                    result = result * 37 + hratio.hashCode()
                    result = result * 37 + ext.hashCode()
                    result = result * 37 + adm.hashCode()
                    result = result * 37 + adm_native.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * id, impid and price always appear; the other fields appear only when non-null or
             * non-empty. The string lists adomain and cat pass through sanitize as a whole, while
             * attr, the enums, ext and adm_native use their own toString. Example: Bid(id = "b",
             * impid = "1", price = 0.5) prints Bid{id=b, impid=1, price=0.5}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """id=${sanitize(id)}"""
                result += """impid=${sanitize(impid)}"""
                result += """price=$price"""
                if (adid != null) result += """adid=${sanitize(adid)}"""
                if (nurl != null) result += """nurl=${sanitize(nurl)}"""
                if (adomain.isNotEmpty()) result += """adomain=${sanitize(adomain)}"""
                if (bundle != null) result += """bundle=${sanitize(bundle)}"""
                if (iurl != null) result += """iurl=${sanitize(iurl)}"""
                if (cid != null) result += """cid=${sanitize(cid)}"""
                if (crid != null) result += """crid=${sanitize(crid)}"""
                if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
                if (attr.isNotEmpty()) result += """attr=$attr"""
                if (api != null) result += """api=$api"""
                if (protocol != null) result += """protocol=$protocol"""
                if (qagmediarating != null) result += """qagmediarating=$qagmediarating"""
                if (dealid != null) result += """dealid=${sanitize(dealid)}"""
                if (w != null) result += """w=$w"""
                if (h != null) result += """h=$h"""
                if (exp != null) result += """exp=$exp"""
                if (burl != null) result += """burl=${sanitize(burl)}"""
                if (lurl != null) result += """lurl=${sanitize(lurl)}"""
                if (tactic != null) result += """tactic=${sanitize(tactic)}"""
                if (language != null) result += """language=${sanitize(language)}"""
                if (wratio != null) result += """wratio=$wratio"""
                if (hratio != null) result += """hratio=$hratio"""
                if (ext != null) result += """ext=$ext"""
                if (adm != null) result += """adm=${sanitize(adm)}"""
                if (adm_native != null) result += """adm_native=$adm_native"""
                return result.joinToString(prefix = "Bid{", separator = ", ", postfix = "}")
            }

            /**
             * All 29 parameters default to current values. Setting adm on a copy whose adm_native
             * is non-null fails the init check unless adm_native = null is passed as well.
             */
            fun copy(
                id: String = this.id,
                impid: String = this.impid,
                price: Double = this.price,
                adid: String? = this.adid,
                nurl: String? = this.nurl,
                adomain: List<String> = this.adomain,
                bundle: String? = this.bundle,
                iurl: String? = this.iurl,
                cid: String? = this.cid,
                crid: String? = this.crid,
                cat: List<String> = this.cat,
                attr: List<CreativeAttribute> = this.attr,
                api: APIFramework? = this.api,
                protocol: Protocol? = this.protocol,
                qagmediarating: QAGMediaRating? = this.qagmediarating,
                dealid: String? = this.dealid,
                w: Int? = this.w,
                h: Int? = this.h,
                exp: Int? = this.exp,
                burl: String? = this.burl,
                lurl: String? = this.lurl,
                tactic: String? = this.tactic,
                language: String? = this.language,
                wratio: Int? = this.wratio,
                hratio: Int? = this.hratio,
                ext: BidExt? = this.ext,
                adm: String? = this.adm,
                adm_native: NativeResponse? = this.adm_native,
                unknownFields: ByteString = this.unknownFields
            ): Bid = Bid(id, impid, price, adid, nurl, adomain, bundle, iurl, cid, crid, cat, attr, api, protocol, qagmediarating, dealid, w, h, exp, burl, lurl, tactic, language, wratio, hratio, ext, adm, adm_native, unknownFields)

            /**
             * Statics for Bid: the adapter, the Parcelable creator and the serialization id.
             */
            companion object {
                // Adapter for Bid. SeatBid's adapter calls it for each entry of its field 1, and
                // its redact is used by SeatBid's redact.
                @JvmField
                val ADAPTER: ProtoAdapter<Bid> = object : ProtoAdapter<Bid>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Bid::class, 
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse.SeatBid.Bid",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Sums the same fields in the same order that encode writes them. attr is
                    // sized with asPacked: one length-delimited record under tag 11 instead of one
                    // tag per element, matching encode, and an empty attr adds nothing. adm_native
                    // is sized as a nested message under tag 50.
                    override fun encodedSize(value: Bid): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.impid)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.price)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nurl)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.adomain)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.bundle)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.iurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.crid)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.cat)
                        size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(11, value.attr)
                        size += APIFramework.ADAPTER.encodedSizeWithTag(18, value.api)
                        size += Protocol.ADAPTER.encodedSizeWithTag(19, value.protocol)
                        size += QAGMediaRating.ADAPTER.encodedSizeWithTag(20, value.qagmediarating)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.dealid)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.w)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.h)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.exp)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.burl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.lurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.tactic)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.language)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.wratio)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.hratio)
                        size += BidExt.ADAPTER.encodedSizeWithTag(28, value.ext)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.adm)
                        size += NativeResponse.ADAPTER.encodedSizeWithTag(50, value.adm_native)
                        return size
                    }

                    // Writes in declaration order, not tag order: tag 14 comes before 8, tag 6
                    // comes near the end, tag 50 comes last, and unknownFields follows. Protobuf
                    // readers, decode below included, accept fields in any order. Null fields and
                    // empty lists write nothing.
                    override fun encode(writer: ProtoWriter, value: Bid) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
                        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
                        APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
                        Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
                        QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
                        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
                        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
                        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
                        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
                        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
                        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
                        ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
                        ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
                        BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
                        NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Each field starts null or empty and is filled by the when over tag numbers.
                    // price is a nullable Double here only so that a missing tag 3 can be detected
                    // before construction.
                    override fun decode(reader: ProtoReader): Bid {
                        var id: String? = null
                        var impid: String? = null
                        var price: Double? = null
                        var adid: String? = null
                        var nurl: String? = null
                        val adomain = mutableListOf<String>()
                        var bundle: String? = null
                        var iurl: String? = null
                        var cid: String? = null
                        var crid: String? = null
                        val cat = mutableListOf<String>()
                        val attr = mutableListOf<CreativeAttribute>()
                        var api: APIFramework? = null
                        var protocol: Protocol? = null
                        var qagmediarating: QAGMediaRating? = null
                        var dealid: String? = null
                        var w: Int? = null
                        var h: Int? = null
                        var exp: Int? = null
                        var burl: String? = null
                        var lurl: String? = null
                        var tactic: String? = null
                        var language: String? = null
                        var wratio: Int? = null
                        var hratio: Int? = null
                        var ext: BidExt? = null
                        var adm: String? = null
                        var adm_native: NativeResponse? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                2 -> impid = ProtoAdapter.STRING.decode(reader)
                                3 -> price = ProtoAdapter.DOUBLE.decode(reader)
                                4 -> adid = ProtoAdapter.STRING.decode(reader)
                                5 -> nurl = ProtoAdapter.STRING.decode(reader)
                                6 -> adm = ProtoAdapter.STRING.decode(reader)
                                7 -> adomain.add(ProtoAdapter.STRING.decode(reader))
                                8 -> iurl = ProtoAdapter.STRING.decode(reader)
                                9 -> cid = ProtoAdapter.STRING.decode(reader)
                                10 -> crid = ProtoAdapter.STRING.decode(reader)
                                // An enum number with no matching constant for attr, api, protocol
                                // or qagmediarating is kept in unknownFields as a varint under its
                                // own tag, and the decode continues. For attr the list just lacks
                                // that element. Example: a bid whose api number is not defined by
                                // APIFramework decodes with api null, and the number is kept for
                                // re-encoding.
                                11 -> try { attr.add(CreativeAttribute.ADAPTER.decode(reader)) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                                13 -> dealid = ProtoAdapter.STRING.decode(reader)
                                14 -> bundle = ProtoAdapter.STRING.decode(reader)
                                15 -> cat.add(ProtoAdapter.STRING.decode(reader))
                                16 -> w = ProtoAdapter.INT32.decode(reader)
                                17 -> h = ProtoAdapter.INT32.decode(reader)
                                18 -> try { api = APIFramework.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                                19 -> try { protocol = Protocol.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                                20 -> try { qagmediarating = QAGMediaRating.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                                21 -> exp = ProtoAdapter.INT32.decode(reader)
                                22 -> burl = ProtoAdapter.STRING.decode(reader)
                                23 -> lurl = ProtoAdapter.STRING.decode(reader)
                                24 -> tactic = ProtoAdapter.STRING.decode(reader)
                                25 -> language = ProtoAdapter.STRING.decode(reader)
                                26 -> wratio = ProtoAdapter.INT32.decode(reader)
                                27 -> hratio = ProtoAdapter.INT32.decode(reader)
                                // ext and adm_native are nested messages decoded by their own
                                // adapters; when a tag repeats, the last occurrence is kept.
                                28 -> ext = BidExt.ADAPTER.decode(reader)
                                50 -> adm_native = NativeResponse.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // A missing id, impid or price each fails with missingRequiredFields,
                        // checked in that order. The constructor then applies the adm/adm_native
                        // check.
                        return Bid(id ?: throw missingRequiredFields(id, "id"), impid ?: throw missingRequiredFields(impid, "impid"), price ?: throw missingRequiredFields(price, "price"), adid, nurl, adomain, bundle, iurl, cid, crid, cat, attr, api, protocol, qagmediarating, dealid, w, h, exp, burl, lurl, tactic, language, wratio, hratio, ext, adm, adm_native, unknownFields)
                    }

                    // Only the nested ext and adm_native are redacted through their adapters, and
                    // unknownFields is cleared. Every scalar and list field, including the URL
                    // strings, is copied unchanged.
                    override fun redact(value: Bid): Bid = value.copy(
                        ext = value.ext?.let(BidExt.ADAPTER::redact),
                        adm_native = value.adm_native?.let(NativeResponse.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                // Parcelable creator that encodes and decodes through ADAPTER.
                @JvmField
                val CREATOR: Parcelable.Creator<Bid> = AndroidMessage.newCreator(ADAPTER)

                // Fixed id for Java serialization of Bid.
                private const val serialVersionUID: Long = 0L
            }
        }
    }
}
