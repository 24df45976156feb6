package io.privonor.wave.api.third_party.iab.openrtb.v2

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
import okio.ByteString

/**
 * OpenRTB request root: only id is required. The second type parameter is Nothing because these
 * messages have no builder.
 */
class BidRequest : AndroidMessage<BidRequest, Nothing> {
    val id: String
    val at: AuctionType?
    val wseat: List<String>

    private constructor(
        id: String,
        at: AuctionType? = null,
        wseat: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
        this.id = id
        this.at = at
        // immutableCopyOf copies the list into an unmodifiable one, so the mutable list built
        // during decode cannot change this message later.
        this.wseat = immutableCopyOf("wseat", wseat)
    }

    class Imp : AndroidMessage<Imp, Nothing> {
        val id: String
        val bidfloor: Double?
        val bidfloorcur: String?
        val pmp: Pmp?

        private constructor(
            id: String,
            bidfloor: Double? = null,
            bidfloorcur: String? = null,
            pmp: Pmp? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : super(ADAPTER, unknownFields) {
            this.id = id
            this.bidfloor = bidfloor
            this.bidfloorcur = bidfloorcur
            this.pmp = pmp
        }

        class Pmp(
            val private_auction: Int? = null,
            deals: List<Deal> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Pmp, Nothing>(ADAPTER, unknownFields) {
            class Deal(
                val id: String,
                val bidfloor: Double? = null,
                val bidfloorcur: String? = null,
                wseat: List<String> = emptyList(),
                wadomain: List<String> = emptyList(),
                val at: AuctionType? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : AndroidMessage<Deal, Nothing>(ADAPTER, unknownFields) {

                companion object {
                    private const val serialVersionUID: Long = 0L

                    @JvmField
                    val ADAPTER: ProtoAdapter<Deal> = object : ProtoAdapter<Deal>(
                        FieldEncoding.LENGTH_DELIMITED,
                        Deal::class,
                        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Pmp.Deal",
                        Syntax.PROTO_2,
                        null
                    ) {
                        override fun encodedSize(value: Deal): Int {
                            // Must count exactly the fields that encode writes, with the same
                            // tags, or the length prefix written for an enclosing message would
                            // not match the bytes. Null optionals and empty lists contribute 0.
                            var size = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) + DOUBLE.encodedSizeWithTag(2, value.bidfloor) + STRING.encodedSizeWithTag(3, value.bidfloorcur) + STRING.asRepeated().encodedSizeWithTag(4, value.wseat) + STRING.asRepeated().encodedSizeWithTag(5, value.wadomain) + AuctionType.ADAPTER.encodedSizeWithTag(6, value.at)
                            return size
                        }

                        override fun encode(writer: ProtoWriter, value: Deal) {
                            STRING.encodeWithTag(writer, 1, value.id)
                            DOUBLE.encodeWithTag(writer, 2, value.bidfloor)
                            STRING.encodeWithTag(writer, 3, value.bidfloorcur)
                            STRING.asRepeated().encodeWithTag(writer, 4, value.wseat)
                            STRING.asRepeated().encodeWithTag(writer, 5, value.wadomain)
                            AuctionType.ADAPTER.encodeWithTag(writer, 6, value.at)
                            // Unknown fields go last, after all known tags, so re-encoding a
                            // decoded Deal carries over fields this build cannot read.
                            writer.writeBytes(value.unknownFields)
                        }

                        override fun decode(reader: ProtoReader): Deal {
                            var id: String? = null
                            var bidfloor: Double? = null
                            var bidfloorcur: String? = null
                            val wseat = mutableListOf<String>()
                            val wadomain = mutableListOf<String>()
                            var at: AuctionType? = null
                            // forEachTag returns the bytes of every field routed to
                            // readUnknownField or addUnknownField; they become unknownFields and
                            // are appended after the known fields on encode.
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> id = STRING.decode(reader)
                                    2 -> bidfloor = DOUBLE.decode(reader)
                                    3 -> bidfloorcur = STRING.decode(reader)
                                    // Repeated field: each occurrence of tag 4 appends one seat,
                                    // so wire order is kept and duplicates stay as separate
                                    // entries.
                                    4 -> wseat.add(STRING.decode(reader))
                                    5 -> wadomain.add(STRING.decode(reader))
                                    // An enum number this build does not know is kept as a raw
                                    // varint in unknownFields instead of failing the decode, so
                                    // `at` stays null and the value is written back unchanged when
                                    // the message is re-encoded.
                                    6 -> try {
                                        at = AuctionType.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }

                                    else -> reader.readUnknownField(tag)
                                }
                            }

                            // The proto2 required field id has no default; if tag 1 never
                            // appeared, missingRequiredFields throws, so a Deal is never built
                            // with a null id.
                            return Deal(
                                id = id ?: missingRequiredFields(id, "id"),
                                bidfloor = bidfloor,
                                bidfloorcur = bidfloorcur,
                                wseat = wseat,
                                wadomain = wadomain,
                                at = at,
                                unknownFields = unknownFields
                            )
                        }
                    }

                    /**
                     * Parcelable support serialises the message through ADAPTER, so the proto
                     * encoding is also the parcel format.
                     */
                    @JvmField
                    val CREATOR: Parcelable.Creator<Deal> = AndroidMessage.newCreator(ADAPTER)

                    /**
                     * These values are what a reader treats as bidfloor and bidfloorcur when they
                     * are absent; the properties themselves remain null in that case and are not
                     * filled in.
                     */
                    const val DEFAULT_BIDFLOOR = 0.0
                    const val DEFAULT_BIDFLOORCUR = "USD"
                }

                /**
                 * Copied into an unmodifiable list at construction so that equals and the cached
                 * hashCode stay stable.
                 */
                val wseat: List<String> = immutableCopyOf("wseat", wseat)
                val wadomain: List<String> = immutableCopyOf("wadomain", wadomain)

                /**
                 * No builder exists for this message; new values are made with the copy method
                 * instead.
                 */
                override fun newBuilder(): Nothing = throw AssertionError()

                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is Deal) return false
                    // unknownFields count toward equality, so two Deals with identical known
                    // fields but different retained bytes are not equal.
                    if (unknownFields != other.unknownFields) return false
                    if (id != other.id) return false
                    if (bidfloor != other.bidfloor) return false
                    if (bidfloorcur != other.bidfloorcur) return false
                    if (wseat != other.wseat) return false
                    if (wadomain != other.wadomain) return false
                    return at == other.at
                }

                override fun hashCode(): Int {
                    // Cached in the inherited field; 0 means not computed yet.
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        // Each step multiplies by 37 and adds the next field; a null optional adds
                        // 0, so the field order here fixes the resulting hash.
                        result = result * 37 + id.hashCode()
                        result = result * 37 + (if (bidfloor != null) bidfloor.hashCode() else 0)
                        result = result * 37 + (if (bidfloorcur != null) bidfloorcur.hashCode() else 0)
                        result = result * 37 + wseat.hashCode()
                        result = result * 37 + wadomain.hashCode()
                        result = result * 37 + (if (at != null) at.hashCode() else 0)
                        // Storing the result lets later calls skip the loop; this relies on every
                        // field being immutable after construction.
                        super.hashCode = result
                    }
                    return result
                }

                override fun toString(): String {
                    val result = mutableListOf<String>()
                    // sanitize is applied to string values so separators inside them cannot be
                    // confused with the field separators in the output.
                    result += "id=${sanitize(id)}"
                    if (bidfloor != null) result += "bidfloor=$bidfloor"
                    if (bidfloorcur != null) result += "bidfloorcur=${sanitize(bidfloorcur)}"
                    // Empty lists are left out, in the same way null optionals are, so only the
                    // fields that are present appear.
                    if (wseat.isNotEmpty()) result += "wseat=${sanitize(wseat)}"
                    if (wadomain.isNotEmpty()) result += "wadomain=${sanitize(wadomain)}"
                    if (at != null) result += "at=$at"
                    return result.joinToString(prefix = "Deal{", separator = ", ", postfix = "}")
                }

                /**
                 * copy goes through the constructor, so the lists are copied again and the new
                 * instance starts with an uncomputed hash.
                 */
                fun copy(
                    id: String = this.id,
                    bidfloor: Double? = this.bidfloor,
                    bidfloorcur: String? = this.bidfloorcur,
                    wseat: List<String> = this.wseat,
                    wadomain: List<String> = this.wadomain,
                    at: AuctionType? = this.at,
                    unknownFields: ByteString = this.unknownFields
                ): Deal = Deal(id, bidfloor, bidfloorcur, wseat, wadomain, at, unknownFields)
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<Pmp> = object : ProtoAdapter<Pmp>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Pmp::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Pmp",
                    Syntax.PROTO_2,
                    null
                ) {
                    override fun encodedSize(value: Pmp): Int {
                        // Deals are summed through the repeated adapter, so each Deal adds its own
                        // tag and length prefix to the size.
                        var size = value.unknownFields.size + INT32.encodedSizeWithTag(1, value.private_auction) + Deal.ADAPTER.asRepeated().encodedSizeWithTag(2, value.deals)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Pmp) {
                        INT32.encodeWithTag(writer, 1, value.private_auction)
                        Deal.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deals)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Pmp {
                        var private_auction: Int? = null
                        val deals = mutableListOf<Deal>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> private_auction = INT32.decode(reader)
                                // Each tag 2 holds one length-delimited Deal; repeated occurrences
                                // append in wire order, and an empty Pmp decodes to an empty list.
                                2 -> deals.add(Deal.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }

                        return Pmp(
                            private_auction = private_auction,
                            deals = deals,
                            unknownFields = unknownFields
                        )
                    }
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Pmp> = AndroidMessage.newCreator(ADAPTER)

                /**
                 * The value implied when private_auction is absent; the property stays null in
                 * that case.
                 */
                const val DEFAULT_PRIVATE_AUCTION = 0
            }

            /**
             * Unmodifiable copy, for the same reason as Deal's lists: the cached hash must not go
             * stale.
             */
            val deals: List<Deal> = immutableCopyOf("deals", deals)

            override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Pmp) return false
                if (unknownFields != other.unknownFields) return false
                if (private_auction != other.private_auction) return false
                if (deals != other.deals) return false
                return true
            }

            override fun hashCode(): Int {
                // Cached in the inherited field; 0 means not computed yet.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (if (private_auction != null) private_auction.hashCode() else 0)
                    result = result * 37 + deals.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                if (private_auction != null) result += "private_auction=$private_auction"
                // Each Deal is rendered through its own toString, which already sanitizes its
                // strings.
                if (deals.isNotEmpty()) result += "deals=$deals"
                return result.joinToString(prefix = "Pmp{", separator = ", ", postfix = "}")
            }

            fun copy(
                private_auction: Int? = this.private_auction,
                deals: List<Deal> = this.deals,
                unknownFields: ByteString = this.unknownFields
            ): Pmp = Pmp(private_auction, deals, unknownFields)
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
                FieldEncoding.LENGTH_DELIMITED,
                Imp::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp",
                Syntax.PROTO_2
            ) {
                override fun encodedSize(value: Imp): Int {
                    // The nested Pmp is sized with its tag and length prefix; a null pmp adds
                    // nothing.
                    var size = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) + DOUBLE.encodedSizeWithTag(2, value.bidfloor) + STRING.encodedSizeWithTag(3, value.bidfloorcur) + Pmp.ADAPTER.encodedSizeWithTag(4, value.pmp)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Imp) {
                    STRING.encodeWithTag(writer, 1, value.id)
                    DOUBLE.encodeWithTag(writer, 2, value.bidfloor)
                    STRING.encodeWithTag(writer, 3, value.bidfloorcur)
                    Pmp.ADAPTER.encodeWithTag(writer, 4, value.pmp)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Imp {
                    var id: String? = null
                    var bidfloor: Double? = null
                    var bidfloorcur: String? = null
                    var pmp: Pmp? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = STRING.decode(reader)
                            2 -> bidfloor = DOUBLE.decode(reader)
                            3 -> bidfloorcur = STRING.decode(reader)
                            // If tag 4 appears more than once, the last Pmp read replaces the
                            // earlier ones rather than being merged.
                            4 -> pmp = Pmp.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }

                    // Required id: decoding an Imp without tag 1 throws instead of returning a
                    // partial impression.
                    return Imp(
                        id = id ?: missingRequiredFields(id, "id"),
                        bidfloor = bidfloor,
                        bidfloorcur = bidfloorcur,
                        pmp = pmp,
                        unknownFields = unknownFields
                    )
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator(ADAPTER)

            const val DEFAULT_BIDFLOOR = 0.0
            const val DEFAULT_BIDFLOORCUR = "USD"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Imp) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (bidfloor != other.bidfloor) return false
            if (bidfloorcur != other.bidfloorcur) return false
            if (pmp != other.pmp) return false
            return true
        }

        override fun hashCode(): Int {
            // Cached in the inherited field; 0 means not computed yet, so a true hash of 0 is
            // recomputed on every call.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + (if (bidfloor != null) bidfloor.hashCode() else 0)
                result = result * 37 + (if (bidfloorcur != null) bidfloorcur.hashCode() else 0)
                result = result * 37
                super.hashCode = result
            }
            return result
        }

        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Only set fields are listed after id, and they are joined with ", " inside Imp{...}.
         */
        override fun toString(): String = buildString {
            append("id=")
            append(id)
            if (bidfloor != null) append(", bidfloor=$bidfloor")
            if (bidfloorcur != null) {
                append(", bidfloorcur=")
                append(bidfloorcur)
            }
        }.let { "Imp{$it}" }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BidRequest::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: BidRequest): Int {
                // Size of tags 1 to 3 plus retained unknown bytes; it has to stay in step with
                // encode below.
                var size = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) + STRING.asRepeated().encodedSizeWithTag(2, value.wseat) + AuctionType.ADAPTER.encodedSizeWithTag(3, value.at)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BidRequest) {
                STRING.encodeWithTag(writer, 1, value.id)
                STRING.asRepeated().encodeWithTag(writer, 2, value.wseat)
                AuctionType.ADAPTER.encodeWithTag(writer, 3, value.at)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BidRequest {
                var id: String? = null
                val wseat = mutableListOf<String>()
                var at: AuctionType? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = STRING.decode(reader)
                        2 -> wseat.add(STRING.decode(reader))
                        // Same handling as in Deal: an unrecognised auction type number is kept as
                        // an unknown varint for field 3 rather than rejecting the whole request.
                        3 -> try {
                            at = AuctionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }

                // Required id: a request lacking tag 1 fails to decode; wseat may be empty and at
                // may be null.
                return BidRequest(
                    id = id ?: missingRequiredFields(id, "id"),
                    wseat = wseat,
                    at = at,
                    unknownFields = unknownFields
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
    }

    override fun newBuilder(): Nothing = throw AssertionError()
}
