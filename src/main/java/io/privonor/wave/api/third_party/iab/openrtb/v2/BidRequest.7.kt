package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Wire message for the top-level request. Only the unknown-field bytes are modelled here, so any
 * field it carries survives only as raw bytes.
 */
class BidRequest(
    unknownFields: ByteString,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Impression entry holding an optional audio object. A null audio means the object was absent,
     * not empty.
     */
    class Imp(
        val audio: Audio?,
        unknownFields: ByteString
    ) : AndroidMessage<Imp, Nothing>(
        ADAPTER, unknownFields
    ) {

        /**
         * Immutable audio object. Lists default to empty and scalars to null, so "not set" is null
         * or empty and never zero. If a field is added, decode, encode, encodedSize, equals,
         * hashCode and toString must all be changed together, or round trips and equality drift
         * apart.
         */
        class Audio(
            mimes: List<String> = emptyList(),
            minduration: Int? = null,
            maxduration: Int? = null,
            protocols: List<Protocol> = emptyList(),
            startdelay: Int? = null,
            sequence: Int? = null,
            battr: List<CreativeAttribute> = emptyList(),
            maxextended: Int? = null,
            minbitrate: Int? = null,
            maxbitrate: Int? = null,
            delivery: List<ContentDeliveryMethod> = emptyList(),
            companionad: List<Banner> = emptyList(),
            api: List<APIFramework> = emptyList(),
            companiontype: List<CompanionType> = emptyList(),
            maxseq: Int? = null,
            feed: FeedType? = null,
            stitched: Int? = null,
            nvol: VolumeNormalizationMode? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Audio, Nothing>(ADAPTER, unknownFields
        ) {

            /**
             * Static adapter and Parcelable creator, exposed as fields through JvmField so Java
             * and the Android parcel machinery can reach them directly.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Audio> = object : ProtoAdapter<Audio>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Audio::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Audio",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Reads fields in whatever order they arrive. A repeated scalar tag overwrites
                    // the earlier value, so the last one wins. A repeated list tag appends.
                    override fun decode(reader: ProtoReader): Audio {
                        val mimes = mutableListOf<String>()
                        val protocols = mutableListOf<Protocol>()
                        val battr = mutableListOf<CreativeAttribute>()
                        val delivery = mutableListOf<ContentDeliveryMethod>()
                        val companionad = mutableListOf<Banner>()
                        val api = mutableListOf<APIFramework>()
                        val companiontype = mutableListOf<CompanionType>()
                        var minduration: Int? = null
                        var maxduration: Int? = null
                        var startdelay: Int? = null
                        var sequence: Int? = null
                        var maxextended: Int? = null
                        var minbitrate: Int? = null
                        var maxbitrate: Int? = null
                        var maxseq: Int? = null
                        var feed: FeedType? = null
                        var stitched: Int? = null
                        var nvol: VolumeNormalizationMode? = null
                        // The token pairs with endMessageAndGetUnknownFields below. The unknown
                        // fields must be collected only after the loop has consumed every tag.
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            // -1 marks the end of this message's bytes, not the end of the whole
                            // stream.
                            if (tag == -1) break
                            when (tag) {
                                1 -> mimes.add(ProtoAdapter.r.decode(reader))
                                2 -> minduration = ProtoAdapter.i.decode(reader)
                                3 -> maxduration = ProtoAdapter.i.decode(reader)
                                // An enum number this build does not know is kept as a raw varint
                                // unknown field instead of failing the whole message. Re-encoding
                                // then still carries it, though after the known fields and outside
                                // this list.
                                4 -> try {
                                    protocols.add(Protocol.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // The catch blocks all follow this pattern. Removing any of
                                    // them would make one new enum value from a peer throw away
                                    // the entire audio object.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                5 -> startdelay = ProtoAdapter.i.decode(reader)
                                6 -> sequence = ProtoAdapter.i.decode(reader)
                                7 -> try {
                                    battr.add(CreativeAttribute.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                8 -> maxextended = ProtoAdapter.i.decode(reader)
                                9 -> minbitrate = ProtoAdapter.i.decode(reader)
                                10 -> maxbitrate = ProtoAdapter.i.decode(reader)
                                11 -> try {
                                    delivery.add(ContentDeliveryMethod.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // Banner is a nested message, so it has no enum fallback. A
                                // malformed banner fails the decode.
                                12 -> companionad.add(Banner.ADAPTER.decode(reader))
                                13 -> try {
                                    api.add(APIFramework.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // Tags 14 to 19 have no case here. If they appear, they fall to
                                // the else branch and are preserved as unknown bytes.
                                20 -> try {
                                    companiontype.add(CompanionType.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                21 -> maxseq = ProtoAdapter.i.decode(reader)
                                22 -> try {
                                    // For a single-valued enum, an unknown number leaves feed as
                                    // it was, which may be null or an earlier known value, and the
                                    // raw value goes to the unknown fields.
                                    feed = FeedType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                23 -> stitched = ProtoAdapter.j.decode(reader)
                                24 -> try {
                                    nvol = VolumeNormalizationMode.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Unknown fields come back as one byte string. It becomes part of equals
                        // and hashCode, so two messages that differ only there are unequal.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        // The mutable lists built above are handed to the constructor, which
                        // copies them into immutable lists.
                        return Audio(
                            mimes = mimes,
                            minduration = minduration,
                            maxduration = maxduration,
                            protocols = protocols,
                            startdelay = startdelay,
                            sequence = sequence,
                            battr = battr,
                            maxextended = maxextended,
                            minbitrate = minbitrate,
                            maxbitrate = maxbitrate,
                            delivery = delivery,
                            companionad = companionad,
                            api = api,
                            companiontype = companiontype,
                            maxseq = maxseq,
                            feed = feed,
                            stitched = stitched,
                            nvol = nvol,
                            unknownFields = unknownFields
                        )
                    }

                    // The tag numbers and the choice between packed and plain repeated form are
                    // the wire contract with the other side. Changing a number silently reroutes
                    // the data. Null scalars and empty lists write nothing.
                    override fun encode(writer: ProtoWriter, value: Audio) {
                        ProtoAdapter.r.asRepeated().encodeWithTag(writer, 1, value.mimes)
                        ProtoAdapter.i.encodeWithTag(writer, 2, value.minduration)
                        ProtoAdapter.i.encodeWithTag(writer, 3, value.maxduration)
                        Protocol.ADAPTER.asPacked().encodeWithTag(writer, 4, value.protocols)
                        ProtoAdapter.i.encodeWithTag(writer, 5, value.startdelay)
                        ProtoAdapter.i.encodeWithTag(writer, 6, value.sequence)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 7, value.battr)
                        ProtoAdapter.i.encodeWithTag(writer, 8, value.maxextended)
                        ProtoAdapter.i.encodeWithTag(writer, 9, value.minbitrate)
                        ProtoAdapter.i.encodeWithTag(writer, 10, value.maxbitrate)
                        ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 11, value.delivery)
                        Banner.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.companionad)
                        APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 13, value.api)
                        CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
                        ProtoAdapter.i.encodeWithTag(writer, 21, value.maxseq)
                        FeedType.ADAPTER.encodeWithTag(writer, 22, value.feed)
                        ProtoAdapter.j.encodeWithTag(writer, 23, value.stitched)
                        VolumeNormalizationMode.ADAPTER.encodeWithTag(writer, 24, value.nvol)
                        // Unknown bytes are appended last, so fields that were not understood are
                        // re-emitted after all known ones.
                        writer.writeBytes(value.unknownFields)
                    }

                    // This must mirror encode field for field and in the same form, packed or
                    // repeated. Length-prefixed nesting relies on this size, and a mismatch
                    // corrupts the enclosing message.
                    override fun encodedSize(value: Audio): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.r.asRepeated().encodedSizeWithTag(1, value.mimes)
                        size += ProtoAdapter.i.encodedSizeWithTag(2, value.minduration)
                        size += ProtoAdapter.i.encodedSizeWithTag(3, value.maxduration)
                        size += Protocol.ADAPTER.asPacked().encodedSizeWithTag(4, value.protocols)
                        size += ProtoAdapter.i.encodedSizeWithTag(5, value.startdelay)
                        size += ProtoAdapter.i.encodedSizeWithTag(6, value.sequence)
                        size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(7, value.battr)
                        size += ProtoAdapter.i.encodedSizeWithTag(8, value.maxextended)
                        size += ProtoAdapter.i.encodedSizeWithTag(9, value.minbitrate)
                        size += ProtoAdapter.i.encodedSizeWithTag(10, value.maxbitrate)
                        size += ContentDeliveryMethod.ADAPTER.asPacked().encodedSizeWithTag(11, value.delivery)
                        size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(12, value.companionad)
                        size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(13, value.api)
                        size += CompanionType.ADAPTER.asPacked().encodedSizeWithTag(20, value.companiontype)
                        size += ProtoAdapter.i.encodedSizeWithTag(21, value.maxseq)
                        size += FeedType.ADAPTER.encodedSizeWithTag(22, value.feed)
                        size += ProtoAdapter.j.encodedSizeWithTag(23, value.stitched)
                        size += VolumeNormalizationMode.ADAPTER.encodedSizeWithTag(24, value.nvol)
                        return size
                    }
                }

                /**
                 * Parcels go through the same adapter, so parcelling is a protobuf round trip and
                 * unknown fields are kept.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Audio> = AndroidMessage.newCreator(ADAPTER)
            }

            val minduration: Int? = minduration

            val maxduration: Int? = maxduration

            val startdelay: Int? = startdelay

            val sequence: Int? = sequence

            val maxextended: Int? = maxextended

            val minbitrate: Int? = minbitrate

            val maxbitrate: Int? = maxbitrate

            val maxseq: Int? = maxseq

            val feed: FeedType? = feed

            val stitched: Int? = stitched

            val nvol: VolumeNormalizationMode? = nvol

            /**
             * Each list is defensively copied into an immutable list. Changing the caller's list
             * afterwards does not alter the message.
             */
            val mimes: List<String> = immutableCopyOf("mimes", mimes)

            val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

            val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

            val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

            val companionad: List<Banner> = immutableCopyOf("companionad", companionad)

            val api: List<APIFramework> = immutableCopyOf("api", api)

            val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

            /**
             * Compares every field plus the unknown bytes. Field order in the check does not
             * matter, but no field may be left out.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Audio) return false
                return (unknownFields == other.unknownFields
                        && mimes == other.mimes
                        && minduration == other.minduration
                        && maxduration == other.maxduration
                        && protocols == other.protocols
                        && startdelay == other.startdelay
                        && sequence == other.sequence
                        && battr == other.battr
                        && maxextended == other.maxextended
                        && minbitrate == other.minbitrate
                        && maxbitrate == other.maxbitrate
                        && delivery == other.delivery
                        && companionad == other.companionad
                        && api == other.api
                        && companiontype == other.companiontype
                        && maxseq == other.maxseq
                        && feed == other.feed
                        && stitched == other.stitched
                        && nvol == other.nvol)
            }

            /**
             * Caches the hash in the inherited hashCode field. Zero means "not yet computed", so a
             * message whose hash really is zero is recomputed on every call. That is harmless only
             * because every field is immutable.
             */
            override fun hashCode(): Int {
                var result: Int = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + mimes.hashCode()
                    // A null scalar contributes 0, the same as an absent field, keeping this
                    // consistent with equals.
                    result = result * 37 + (minduration?.hashCode() ?: 0)
                    result = result * 37 + (maxduration?.hashCode() ?: 0)
                    result = result * 37 + protocols.hashCode()
                    result = result * 37 + (startdelay?.hashCode() ?: 0)
                    result = result * 37 + (sequence?.hashCode() ?: 0)
                    result = result * 37 + battr.hashCode()
                    result = result * 37 + (maxextended?.hashCode() ?: 0)
                    result = result * 37 + (minbitrate?.hashCode() ?: 0)
                    result = result * 37 + (maxbitrate?.hashCode() ?: 0)
                    result = result * 37 + delivery.hashCode()
                    result = result * 37 + companionad.hashCode()
                    result = result * 37 + api.hashCode()
                    result = result * 37 + companiontype.hashCode()
                    result = result * 37 + (maxseq?.hashCode() ?: 0)
                    result = result * 37 + (feed?.hashCode() ?: 0)
                    result = result * 37 + (stitched?.hashCode() ?: 0)
                    result = result * 37 + (nvol?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Only set fields are listed. An all-default audio prints as "Audio{}". Unknown fields
             * are never shown.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (mimes.isNotEmpty()) result += "mimes=$mimes"
                if (minduration != null) result += "minduration=$minduration"
                if (maxduration != null) result += "maxduration=$maxduration"
                if (protocols.isNotEmpty()) result += "protocols=$protocols"
                if (startdelay != null) result += "startdelay=$startdelay"
                if (sequence != null) result += "sequence=$sequence"
                if (battr.isNotEmpty()) result += "battr=$battr"
                if (maxextended != null) result += "maxextended=$maxextended"
                if (minbitrate != null) result += "minbitrate=$minbitrate"
                if (maxbitrate != null) result += "maxbitrate=$maxbitrate"
                if (delivery.isNotEmpty()) result += "delivery=$delivery"
                if (companionad.isNotEmpty()) result += "companionad=$companionad"
                if (api.isNotEmpty()) result += "api=$api"
                if (companiontype.isNotEmpty()) result += "companiontype=$companiontype"
                if (maxseq != null) result += "maxseq=$maxseq"
                if (feed != null) result += "feed=$feed"
                if (stitched != null) result += "stitched=$stitched"
                if (nvol != null) result += "nvol=$nvol"
                return result.joinToString(prefix = "Audio{", separator = ", ", postfix = "}")
            }

            // This message type has no builder.
            override fun newBuilder(): Nothing = throw AssertionError()

        }
    }
}
