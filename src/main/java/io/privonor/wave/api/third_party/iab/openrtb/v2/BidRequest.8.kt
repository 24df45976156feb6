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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BidRequest : AndroidMessage<BidRequest, Nothing>(ADAPTER, ByteString.EMPTY) {

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BidRequest::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
            Syntax.PROTO_2,
            null
        ) {
            // This adapter and the ones for Imp and BidRequest cannot be used: every codec method
            // throws AssertionError, so encode, decode, size or redact on these types fails at
            // runtime.
            override fun decode(reader: ProtoReader): BidRequest = throw AssertionError()

            override fun encode(
                writer: ProtoWriter,
                value: BidRequest
            ) = throw AssertionError()

            override fun encodedSize(value: BidRequest): Int = throw AssertionError()

            @Suppress("DEPRECATION")
            override fun redact(value: BidRequest): BidRequest = throw AssertionError()
        }

        /**
         * The Parcelable creator goes through ADAPTER, so unparceling a BidRequest or an Imp
         * reaches the throwing decode.
         */
        @JvmField val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
    }

    class Imp : AndroidMessage<Imp, Nothing>(ADAPTER, ByteString.EMPTY) {
        companion object {
            @JvmField val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
                FieldEncoding.LENGTH_DELIMITED,
                Imp::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp",
                Syntax.PROTO_2,
                null
            ) {
                override fun decode(reader: ProtoReader): Imp = throw AssertionError()
                override fun encode(
                    writer: ProtoWriter,
                    value: Imp
                ) = throw AssertionError()

                override fun encodedSize(value: Imp): Int = throw AssertionError()

                @Suppress("DEPRECATION")
                override fun redact(value: Imp): Imp = throw AssertionError()
            }

            @JvmField val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator(ADAPTER)
        }

        class Audio(
            val mimes: List<String> = emptyList(),
            val minduration: Int? = null,
            val maxduration: Int? = null,
            val protocols: List<Protocol> = emptyList(),
            val startdelay: Int? = null,
            val sequence: Int? = null,
            val battr: List<CreativeAttribute> = emptyList(),
            val maxextended: Int? = null,
            val minbitrate: Int? = null,
            val maxbitrate: Int? = null,
            val delivery: List<ContentDeliveryMethod> = emptyList(),
            val companionad: List<Banner> = emptyList(),
            val api: List<APIFramework> = emptyList(),
            val companiontype: List<CompanionType> = emptyList(),
            val maxseq: Int? = null,
            val feed: FeedType? = null,
            val stitched: Int? = null,
            val nvol: VolumeNormalizationMode? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Audio, Nothing>(ADAPTER, unknownFields) {
            companion object {
                @JvmField val ADAPTER: ProtoAdapter<Audio> = object : ProtoAdapter<Audio>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Audio::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Audio",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Audio cannot be read or written in wire form because decode, encode and
                    // encodedSize throw; only construction and copy work.
                    override fun decode(reader: ProtoReader): Audio = throw AssertionError()
                    override fun encode(
                        writer: ProtoWriter,
                        value: Audio
                    ) = throw AssertionError()

                    override fun encodedSize(value: Audio): Int = throw AssertionError()

                    @Suppress("DEPRECATION")
                    override fun redact(value: Audio): Audio = value.copy()
                }

                @JvmField val CREATOR: Parcelable.Creator<Audio> = AndroidMessage.newCreator(ADAPTER)
            }

            /**
             * copy takes each field from this instance unless it is given, and passes them to the
             * constructor in declaration order; a new field must be added in both places at the
             * same position.
             */
            fun copy(
                mimes: List<String> = this.mimes,
                minduration: Int? = this.minduration,
                maxduration: Int? = this.maxduration,
                protocols: List<Protocol> = this.protocols,
                startdelay: Int? = this.startdelay,
                sequence: Int? = this.sequence,
                battr: List<CreativeAttribute> = this.battr,
                maxextended: Int? = this.maxextended,
                minbitrate: Int? = this.minbitrate,
                maxbitrate: Int? = this.maxbitrate,
                delivery: List<ContentDeliveryMethod> = this.delivery,
                companionad: List<Banner> = this.companionad,
                api: List<APIFramework> = this.api,
                companiontype: List<CompanionType> = this.companiontype,
                maxseq: Int? = this.maxseq,
                feed: FeedType? = this.feed,
                stitched: Int? = this.stitched,
                nvol: VolumeNormalizationMode? = this.nvol,
                unknownFields: ByteString = this.unknownFields
            ): Audio = Audio(
                mimes, minduration, maxduration, protocols, startdelay, sequence, battr, maxextended,
                minbitrate, maxbitrate, delivery, companionad, api, companiontype, maxseq, feed, stitched,
                nvol, unknownFields
            )

            /**
             * Messages here have no builder; calling newBuilder always throws AssertionError.
             */
            override fun newBuilder() = throw AssertionError()
        }

        class Native(
            val ver: String? = null,
            api: List<APIFramework> = emptyList(),
            battr: List<CreativeAttribute> = emptyList(),
            val request: String? = null,
            val request_native: NativeRequest? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Native, Nothing>(ADAPTER, unknownFields) {
            /**
             * The lists are stored as immutable copies, so changing the caller's list after
             * construction does not change this message.
             */
            val api: List<APIFramework> = immutableCopyOf("api", api)

            val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

            init {
                // A Native carries its markup either as the string request or as the structured
                // request_native, never both; passing both throws IllegalArgumentException here,
                // including from copy and from decode when the input has both tag 1 and tag 50.
                require(countNonNull(request, request_native) <= 1) {
                    "At most one of request, request_native may be non-null"
                }
            }

            override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Native) return false
                // Unknown fields take part in equality, so two messages with the same known values
                // but different retained unknown bytes are not equal.
                if (unknownFields != other.unknownFields) return false
                if (ver != other.ver) return false
                if (api != other.api) return false
                if (battr != other.battr) return false
                if (request != other.request) return false
                if (request_native != other.request_native) return false
                return true
            }

            override fun hashCode(): Int {
                // The hash is cached in the base class; zero means not yet computed, so a message
                // whose real hash is zero is recomputed on each call, which gives the same result.
                var result = super.hashCode
                // For example, with only ver set, the result is unknownFields.hashCode() * 37^5 +
                // ver.hashCode() * 37^4, and the other terms are zero or empty-list hashes.
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (ver?.hashCode() ?: 0)
                    result = result * 37 + api.hashCode()
                    result = result * 37 + battr.hashCode()
                    result = result * 37 + (request?.hashCode() ?: 0)
                    result = result * 37 + (request_native?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // Strings go through sanitize so separators inside values do not make the joined
                // output ambiguous; empty lists and null fields are left out.
                if (ver != null) result += "ver=" + sanitize(ver)
                if (api.isNotEmpty()) result += "api=$api"
                if (battr.isNotEmpty()) result += "battr=$battr"
                if (request != null) result += "request=" + sanitize(request)
                if (request_native != null) result += "request_native=$request_native"
                return result.joinToString(prefix = "Native{", separator = ", ", postfix = "}")
            }

            fun copy(
                ver: String? = this.ver,
                api: List<APIFramework> = this.api,
                battr: List<CreativeAttribute> = this.battr,
                request: String? = this.request,
                request_native: NativeRequest? = this.request_native,
                unknownFields: ByteString = this.unknownFields
            ): Native = Native(ver, api, battr, request, request_native, unknownFields)

            companion object {
                // The serial version is fixed at zero, so changing it makes data serialized
                // earlier unreadable.
                private const val serialVersionUID: Long = 0L

                @JvmField val ADAPTER: ProtoAdapter<Native> = object : ProtoAdapter<Native>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Native::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Native",
                    Syntax.PROTO_2,
                    null
                ) {
                    override fun decode(reader: ProtoReader): Native {
                        var ver: String? = null
                        var request: String? = null
                        var request_native: NativeRequest? = null
                        val api = mutableListOf<APIFramework>()
                        val battr = mutableListOf<CreativeAttribute>()
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                1 -> request = ProtoAdapter.STRING.decode(reader)
                                2 -> ver = ProtoAdapter.STRING.decode(reader)
                                3 -> try {
                                    api += APIFramework.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // An enum number this build does not know is kept as an
                                    // unknown varint field under the same tag, so re-encoding
                                    // writes it back instead of dropping it or failing the whole
                                    // message.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                4 -> try {
                                    // A creative attribute is appended one value per tag 4
                                    // occurrence; an unknown number falls through to the
                                    // unknown-field handler below rather than aborting decode.
                                    battr += CreativeAttribute.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // Field 50 is decoded as a nested NativeRequest message; if the
                                // tag appears more than once, the last value replaces the earlier
                                // one.
                                50 -> request_native = NativeRequest.ADAPTER.decode(reader)
                                -1 -> break
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Native(ver, api, battr, request, request_native, reader.endMessageAndGetUnknownFields(token))
                    }

                    override fun encode(writer: ProtoWriter, value: Native) {
                        // Fields are written in the order ver, api, battr, request, then
                        // request_native, not by tag number; decode reads by tag, so the order
                        // only changes the exact bytes, and encodedSize must add up the same
                        // fields.
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ver)
                        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.api)
                        CreativeAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.battr)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request)
                        NativeRequest.ADAPTER.encodeWithTag(writer, 50, value.request_native)
                        // Unknown fields gathered during decode, including unrecognized enum
                        // values, are written back at the end of the message.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encodedSize(value: Native): Int {
                        // The size starts from the retained unknown bytes so it matches what
                        // encode writes, since encode appends them after the known fields.
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ver)
                        size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(3, value.api)
                        size += CreativeAttribute.ADAPTER.asRepeated().encodedSizeWithTag(4, value.battr)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request)
                        size += NativeRequest.ADAPTER.encodedSizeWithTag(50, value.request_native)
                        return size
                    }

                    override fun redact(value: Native): Native = value.copy(
                        request_native = value.request_native?.let(NativeRequest.ADAPTER::redact)
                    )
                }

                @JvmField val CREATOR: Parcelable.Creator<Native> = AndroidMessage.newCreator(ADAPTER)
            }
        }

        override fun newBuilder() = throw AssertionError()
    }

    override fun newBuilder() = throw AssertionError()
}
