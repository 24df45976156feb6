package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Only the extension at tag 25 is modelled at the top level. Every other request field passes
 * through unknownFields unchanged.
 */
class BidRequest(
    val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * An Imp carries an optional video object and an extension at tag 999.
     */
    class Imp(
        val video: Video? = null,
        val ext: AnyMessage? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {

        /**
         * An empty list and an absent repeated field are the same thing here: both encode to
         * nothing and decode to an empty list. A null singular field is encoded as absent.
         */
        class Video(
            val mimes: List<String> = listOf(),
            val linearity: VideoLinearity? = null,
            val minduration: Int? = null,
            val maxduration: Int? = null,
            val protocol: Protocol? = null,
            val protocols: List<Protocol> = listOf(),
            val w: Int? = null,
            val h: Int? = null,
            val startdelay: Int? = null,
            val skip: Int? = null,
            val skipmin: Int? = null,
            val skipafter: Int? = null,
            val sequence: Int? = null,
            val battr: List<CreativeAttribute> = listOf(),
            val maxextended: Int? = null,
            val minbitrate: Int? = null,
            val maxbitrate: Int? = null,
            val boxingallowed: Int? = null,
            val playbackmethod: List<PlaybackMethod> = listOf(),
            val delivery: List<ContentDeliveryMethod> = listOf(),
            val pos: AdPosition? = null,
            val companionad: List<Banner> = listOf(),
            // Single companion ad object (tag 22), next to the repeated companion banners (tag 18)
            val companionad_21: CompanionAd? = null,
            val api: List<APIFramework> = listOf(),
            val companiontype: List<CompanionType> = listOf(),
            val placement: VideoPlacementType? = null,
            val playbackend: PlaybackCessationMode? = null,
            val ext: AnyMessage? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Video::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video", 
                    Syntax.PROTO_2,
                    null
                ) {
                    // This must add up exactly the bytes that encode writes. Any field added to or
                    // removed from one must be changed in the other, or the length prefix of the
                    // enclosing message will be wrong. Null singular fields and empty lists add
                    // nothing.
                    override fun encodedSize(value: Video): Int = 
                        value.unknownFields.size + 
                        r.asRepeated().encodedSizeWithTag(1, value.mimes) +
                        VideoLinearity.ADAPTER.encodedSizeWithTag(2, value.linearity) +
                        i.encodedSizeWithTag(3, value.minduration) +
                        i.encodedSizeWithTag(4, value.maxduration) +
                        Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol) +
                        Protocol.ADAPTER.asPacked().encodedSizeWithTag(21, value.protocols) +
                        i.encodedSizeWithTag(6, value.w) +
                        i.encodedSizeWithTag(7, value.h) +
                        i.encodedSizeWithTag(8, value.startdelay) +
                        j.encodedSizeWithTag(23, value.skip) +
                        i.encodedSizeWithTag(24, value.skipmin) +
                        i.encodedSizeWithTag(25, value.skipafter) +
                        i.encodedSizeWithTag(9, value.sequence) +
                        CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(10, value.battr) +
                        i.encodedSizeWithTag(11, value.maxextended) +
                        i.encodedSizeWithTag(12, value.minbitrate) +
                        i.encodedSizeWithTag(13, value.maxbitrate) +
                        j.encodedSizeWithTag(14, value.boxingallowed) +
                        PlaybackMethod.ADAPTER.asPacked().encodedSizeWithTag(15, value.playbackmethod) +
                        ContentDeliveryMethod.ADAPTER.asPacked().encodedSizeWithTag(16, value.delivery) +
                        AdPosition.ADAPTER.encodedSizeWithTag(17, value.pos) +
                        Banner.ADAPTER.asRepeated().encodedSizeWithTag(18, value.companionad) +
                        CompanionAd.ADAPTER.encodedSizeWithTag(22, value.companionad_21) +
                        APIFramework.ADAPTER.asPacked().encodedSizeWithTag(19, value.api) +
                        CompanionType.ADAPTER.asPacked().encodedSizeWithTag(20, value.companiontype) +
                        VideoPlacementType.ADAPTER.encodedSizeWithTag(26, value.placement) +
                        PlaybackCessationMode.ADAPTER.encodedSizeWithTag(27, value.playbackend) +
                        AnyMessage.ADAPTER.encodedSizeWithTag(28, value.ext)

                    // Fields are written in declaration order, not tag order. Tag 21 follows 5,
                    // tag 22 follows 18, and tags 23 to 25 follow 8. The decoder takes tags in any
                    // order, so either order round-trips. Each line here must stay matched, tag
                    // and adapter alike, with its line in encodedSize.
                    override fun encode(writer: ProtoWriter, value: Video) {
                        r.asRepeated().encodeWithTag(writer, 1, value.mimes)
                        VideoLinearity.ADAPTER.encodeWithTag(writer, 2, value.linearity)
                        i.encodeWithTag(writer, 3, value.minduration)
                        i.encodeWithTag(writer, 4, value.maxduration)
                        Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                        Protocol.ADAPTER.asPacked().encodeWithTag(writer, 21, value.protocols)
                        i.encodeWithTag(writer, 6, value.w)
                        i.encodeWithTag(writer, 7, value.h)
                        i.encodeWithTag(writer, 8, value.startdelay)
                        j.encodeWithTag(writer, 23, value.skip)
                        i.encodeWithTag(writer, 24, value.skipmin)
                        i.encodeWithTag(writer, 25, value.skipafter)
                        i.encodeWithTag(writer, 9, value.sequence)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 10, value.battr)
                        i.encodeWithTag(writer, 11, value.maxextended)
                        i.encodeWithTag(writer, 12, value.minbitrate)
                        i.encodeWithTag(writer, 13, value.maxbitrate)
                        j.encodeWithTag(writer, 14, value.boxingallowed)
                        PlaybackMethod.ADAPTER.asPacked().encodeWithTag(writer, 15, value.playbackmethod)
                        ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 16, value.delivery)
                        AdPosition.ADAPTER.encodeWithTag(writer, 17, value.pos)
                        Banner.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.companionad)
                        CompanionAd.ADAPTER.encodeWithTag(writer, 22, value.companionad_21)
                        APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 19, value.api)
                        CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
                        VideoPlacementType.ADAPTER.encodeWithTag(writer, 26, value.placement)
                        PlaybackCessationMode.ADAPTER.encodeWithTag(writer, 27, value.playbackend)
                        AnyMessage.ADAPTER.encodeWithTag(writer, 28, value.ext)
                        // Unrecognised fields kept from decoding are appended after all known
                        // fields. Bytes decoded from a newer schema therefore survive a round trip
                        // through this class.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Video {
                        val mimes = mutableListOf<kotlin.String>()
                        var linearity: VideoLinearity? = null
                        var minduration: kotlin.Int? = null
                        var maxduration: kotlin.Int? = null
                        var protocol: Protocol? = null
                        val protocols = mutableListOf<Protocol>()
                        var w: kotlin.Int? = null
                        var h: kotlin.Int? = null
                        var startdelay: kotlin.Int? = null
                        var skip: kotlin.Int? = null
                        var skipmin: kotlin.Int? = null
                        var skipafter: kotlin.Int? = null
                        var sequence: kotlin.Int? = null
                        val battr = mutableListOf<CreativeAttribute>()
                        var maxextended: kotlin.Int? = null
                        var minbitrate: kotlin.Int? = null
                        var maxbitrate: kotlin.Int? = null
                        var boxingallowed: kotlin.Int? = null
                        val playbackmethod = mutableListOf<PlaybackMethod>()
                        val delivery = mutableListOf<ContentDeliveryMethod>()
                        var pos: AdPosition? = null
                        val companionad = mutableListOf<Banner>()
                        var companionad_21: CompanionAd? = null
                        val api = mutableListOf<APIFramework>()
                        val companiontype = mutableListOf<CompanionType>()
                        var placement: VideoPlacementType? = null
                        var playbackend: PlaybackCessationMode? = null
                        var ext: AnyMessage? = null
                        // The token from beginMessage must be handed to
                        // endMessageAndGetUnknownFields once the loop ends. Otherwise the reader's
                        // nesting is left unbalanced and the collected unknown fields are lost.
                        val token = reader.beginMessage()
                        while (true) {
                            // A tag seen more than once overwrites singular fields, so the last
                            // value wins. Repeated fields append in the order they arrive.
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                // Each occurrence of tag 1 adds one entry, so duplicates are kept.
                                1 -> mimes.add(r.decode(reader))
                                2 -> try {
                                    linearity = VideoLinearity.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // A value outside the enum's known constants is kept as an
                                    // unknown field, not dropped, so it is written out again on
                                    // re-encode. The same handling applies to every enum field
                                    // below.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                3 -> minduration = i.decode(reader)
                                4 -> maxduration = i.decode(reader)
                                5 -> try {
                                    protocol = Protocol.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                21 -> try {
                                    // Repeated enum fields add only the values they recognise. An
                                    // unknown value goes to the unknown fields instead, so the
                                    // list can come back shorter than what was sent, while the
                                    // bytes still survive.
                                    protocols.add(Protocol.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                6 -> w = i.decode(reader)
                                7 -> h = i.decode(reader)
                                8 -> startdelay = i.decode(reader)
                                // Tags 23 and 14 use a different scalar adapter from the
                                // neighbouring integer fields. Swapping adapters changes the wire
                                // type and breaks compatibility with existing data.
                                23 -> skip = j.decode(reader)
                                24 -> skipmin = i.decode(reader)
                                25 -> skipafter = i.decode(reader)
                                9 -> sequence = i.decode(reader)
                                10 -> try {
                                    battr.add(CreativeAttribute.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                11 -> maxextended = i.decode(reader)
                                12 -> minbitrate = i.decode(reader)
                                13 -> maxbitrate = i.decode(reader)
                                14 -> boxingallowed = j.decode(reader)
                                15 -> try {
                                    playbackmethod.add(PlaybackMethod.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                16 -> try {
                                    delivery.add(ContentDeliveryMethod.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                17 -> try {
                                    pos = AdPosition.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                18 -> companionad.add(Banner.ADAPTER.decode(reader))
                                // Tag 22 is a single message. Tag 18 holds the repeated companion
                                // banners.
                                22 -> companionad_21 = CompanionAd.ADAPTER.decode(reader)
                                19 -> try {
                                    api.add(APIFramework.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                20 -> try {
                                    companiontype.add(CompanionType.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                26 -> try {
                                    placement = VideoPlacementType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                27 -> try {
                                    playbackend = PlaybackCessationMode.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // Tag 28 carries the extension payload as a type URL plus bytes.
                                // It is stored undecoded.
                                28 -> ext = AnyMessage.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // The mutable lists are passed straight into the constructor.
                        return Video(
                            mimes = mimes,
                            linearity = linearity,
                            minduration = minduration,
                            maxduration = maxduration,
                            protocol = protocol,
                            protocols = protocols,
                            w = w,
                            h = h,
                            startdelay = startdelay,
                            skip = skip,
                            skipmin = skipmin,
                            skipafter = skipafter,
                            sequence = sequence,
                            battr = battr,
                            maxextended = maxextended,
                            minbitrate = minbitrate,
                            maxbitrate = maxbitrate,
                            boxingallowed = boxingallowed,
                            playbackmethod = playbackmethod,
                            delivery = delivery,
                            pos = pos,
                            companionad = companionad,
                            companionad_21 = companionad_21,
                            api = api,
                            companiontype = companiontype,
                            placement = placement,
                            playbackend = playbackend,
                            ext = ext,
                            unknownFields = reader.endMessageAndGetUnknownFields(token)
                        )
                    }
                }

                /**
                 * Parcelling goes through ADAPTER, so the Parcelable form is the same protobuf
                 * bytes.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)
            }

            /**
             * unknownFields is part of equality. Two messages with equal known fields differ if
             * one carries retained unknown data.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Video) return false
                if (unknownFields != other.unknownFields) return false
                if (mimes != other.mimes) return false
                if (linearity != other.linearity) return false
                if (minduration != other.minduration) return false
                if (maxduration != other.maxduration) return false
                if (protocol != other.protocol) return false
                if (protocols != other.protocols) return false
                if (w != other.w) return false
                if (h != other.h) return false
                if (startdelay != other.startdelay) return false
                if (skip != other.skip) return false
                if (skipmin != other.skipmin) return false
                if (skipafter != other.skipafter) return false
                if (sequence != other.sequence) return false
                if (battr != other.battr) return false
                if (maxextended != other.maxextended) return false
                if (minbitrate != other.minbitrate) return false
                if (maxbitrate != other.maxbitrate) return false
                if (boxingallowed != other.boxingallowed) return false
                if (playbackmethod != other.playbackmethod) return false
                if (delivery != other.delivery) return false
                if (pos != other.pos) return false
                if (companionad != other.companionad) return false
                if (companionad_21 != other.companionad_21) return false
                if (api != other.api) return false
                if (companiontype != other.companiontype) return false
                if (placement != other.placement) return false
                if (playbackend != other.playbackend) return false
                if (ext != other.ext) return false
                return true
            }

        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
                FieldEncoding.LENGTH_DELIMITED,
                Imp::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp", 
                Syntax.PROTO_2,
                null
            ) {
                // Must stay in step with encode below: same tags, same adapters.
                override fun encodedSize(value: Imp): Int = 
                    value.unknownFields.size + 
                    Video.ADAPTER.encodedSizeWithTag(1, value.video) +
                    AnyMessage.ADAPTER.encodedSizeWithTag(999, value.ext)

                override fun encode(writer: ProtoWriter, value: Imp) {
                    Video.ADAPTER.encodeWithTag(writer, 1, value.video)
                    AnyMessage.ADAPTER.encodeWithTag(writer, 999, value.ext)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Imp {
                    var video: Video? = null
                    var ext: AnyMessage? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> video = Video.ADAPTER.decode(reader)
                            // Tag 999 holds the extension. Other tags, such as non-video
                            // impression fields, are kept only as unknown bytes.
                            999 -> ext = AnyMessage.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Imp(
                        video = video,
                        ext = ext,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator(ADAPTER)
        }

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BidRequest::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest", 
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode: the size of tag 25 plus the retained unknown bytes.
            override fun encodedSize(value: BidRequest): Int = 
                value.unknownFields.size + 
                AnyMessage.ADAPTER.encodedSizeWithTag(25, value.ext)

            // The extension is written first, then the retained unknown fields. Re-encoding can
            // therefore reorder fields relative to the input bytes, but protobuf parsers accept
            // that.
            override fun encode(writer: ProtoWriter, value: BidRequest) {
                AnyMessage.ADAPTER.encodeWithTag(writer, 25, value.ext)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BidRequest {
                var ext: AnyMessage? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Any other top-level tag, including impressions, ends up in
                        // unknownFields, not in typed properties.
                        25 -> ext = AnyMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BidRequest(
                    ext = ext,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
    }
}
