package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BidRequest(
    val id: kotlin.String? = null,
    val regs: BidRequest.Regs? = null,
    val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder exists for this message. Any call here throws, so callers build new instances
     * through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    class Data(
        val id: kotlin.String? = null,
        val name: kotlin.String? = null,
        segment: kotlin.collections.List<BidRequest.Data.Segment> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<BidRequest.Data, Nothing>(ADAPTER, unknownFields) {

        // The stored list is made with immutableCopyOf. Code that reads segment works with that
        // result, not with the list the caller passed in.
        val segment: kotlin.collections.List<BidRequest.Data.Segment> =
                immutableCopyOf("segment", segment)

        // No builder exists for this message. Use copy() to derive a changed instance.
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (other === this) return true
            if (other !is BidRequest.Data) return false
            // unknownFields takes part in equality. Two messages with the same known fields but
            // different leftover bytes compare unequal.
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (segment != other.segment) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            // A computed hash that happens to be 0 cannot be told apart from "not computed", so
            // that instance recomputes on every call. The result is the same each time, only
            // slower.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (name?.hashCode() ?: 0)
                // The segment list hash depends on element order, which matches list equality in
                // equals.
                result = result * 37 + segment.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): kotlin.String {
            val result = mutableListOf<kotlin.String>()
            // String fields go through sanitize before being joined. Null fields are left out
            // entirely, so an instance with nothing set prints "Data{}".
            if (id != null) result += "id=" + sanitize(id)
            if (name != null) result += "name=" + sanitize(name)
            if (segment.isNotEmpty()) result += "segment=$segment"
            return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
        }

        // Each argument defaults to the current value, so copy() with no arguments rebuilds an
        // equal message. unknownFields is carried over unless replaced.
        fun copy(
            id: kotlin.String? = this.id,
            name: kotlin.String? = this.name,
            segment: kotlin.collections.List<BidRequest.Data.Segment> = this.segment,
            unknownFields: ByteString = this.unknownFields
        ): BidRequest.Data = BidRequest.Data(id, name, segment, unknownFields)

        @kotlin.Suppress("ConstPropertyName")
        companion object {
            private const val serialVersionUID: kotlin.Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<BidRequest.Data> = object : ProtoAdapter<BidRequest.Data>(
                FieldEncoding.LENGTH_DELIMITED,
                BidRequest.Data::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Data",
                Syntax.PROTO_2,
                null
            ) {
                // This must count exactly the bytes that encode writes, in the same fields. A
                // length-delimited parent uses this number as the length prefix. Null strings add
                // nothing here and are not written by encode either.
                override fun encodedSize(`value`: BidRequest.Data): kotlin.Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    // Each segment is counted as its own tag-3 record. An empty list contributes 0
                    // bytes.
                    size += BidRequest.Data.Segment.ADAPTER.asRepeated().encodedSizeWithTag(3,
                            value.segment)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: BidRequest.Data) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                    BidRequest.Data.Segment.ADAPTER.asRepeated().encodeWithTag(writer, 3,
                            value.segment)
                    // Unknown fields are written after the known ones. Bytes kept from decode are
                    // sent on unchanged, so a peer with a newer schema keeps fields this class
                    // does not read.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): BidRequest.Data {
                    var id: kotlin.String? = null
                    var name: kotlin.String? = null
                    val segment = mutableListOf<BidRequest.Data.Segment>()
                    // forEachTag returns the bytes of every field that reached readUnknownField.
                    // Those bytes become the message's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag repeats in the input, the last value read wins for these
                            // single fields.
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> name = ProtoAdapter.STRING.decode(reader)
                            // Repeated tag 3 entries are appended in wire order. Segments split
                            // across the stream all end up in one list.
                            3 -> segment.add(BidRequest.Data.Segment.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BidRequest.Data(
                        id = id,
                        name = name,
                        segment = segment,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses into every segment and discards unknownFields. id and name
                // are kept as they are.
                override fun redact(`value`: BidRequest.Data): BidRequest.Data = value.copy(
                    segment = value.segment.redactElements(BidRequest.Data.Segment.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<BidRequest.Data> = AndroidMessage.newCreator(ADAPTER)
        }

        // Every field is optional. A segment with no fields set encodes to just its unknown bytes,
        // which is zero bytes when those are empty.
        class Segment(
            val id: kotlin.String? = null,
            val name: kotlin.String? = null,
            val value: kotlin.String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<BidRequest.Data.Segment, Nothing>(ADAPTER, unknownFields) {

            override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: kotlin.Any?): kotlin.Boolean {
                if (other === this) return true
                if (other !is BidRequest.Data.Segment) return false
                if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                if (name != other.name) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): kotlin.Int {
                // Cached in Message.hashCode; 0 means not computed yet.
                var result = super.hashCode
                // As in Data, a true hash of 0 is recomputed on every call.
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (id?.hashCode() ?: 0)
                    result = result * 37 + (name?.hashCode() ?: 0)
                    result = result * 37 + (value?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): kotlin.String {
                val result = mutableListOf<kotlin.String>()
                if (id != null) result += "id=" + sanitize(id)
                if (name != null) result += "name=" + sanitize(name)
                if (value != null) result += "value=" + sanitize(value)
                return result.joinToString(prefix = "Segment{", separator = ", ", postfix = "}")
            }

            fun copy(
                id: kotlin.String? = this.id,
                name: kotlin.String? = this.name,
                `value`: kotlin.String? = this.value,
                unknownFields: ByteString = this.unknownFields
            ): BidRequest.Data.Segment = BidRequest.Data.Segment(id, name, value, unknownFields)

            @kotlin.Suppress("ConstPropertyName")
            companion object {
                private const val serialVersionUID: kotlin.Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<BidRequest.Data.Segment> = object :
                        ProtoAdapter<BidRequest.Data.Segment>(
                    FieldEncoding.LENGTH_DELIMITED,
                    BidRequest.Data.Segment::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Data.Segment",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Example: id = "a" with everything else null gives 1 tag byte, 1 length byte
                    // and 1 data byte, so 3 bytes in total.
                    override fun encodedSize(`value`: BidRequest.Data.Segment): kotlin.Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: BidRequest.Data.Segment) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
                        // Unknown bytes go last, after tags 1 to 3.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): BidRequest.Data.Segment {
                        var id: kotlin.String? = null
                        var name: kotlin.String? = null
                        var value: kotlin.String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                2 -> name = ProtoAdapter.STRING.decode(reader)
                                // The local value shadows nothing here. It is passed by name to
                                // the constructor below.
                                3 -> value = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return BidRequest.Data.Segment(
                            id = id,
                            name = name,
                            `value` = value,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknownFields is dropped. id, name and value are returned unchanged.
                    override fun redact(`value`: BidRequest.Data.Segment): BidRequest.Data.Segment =
                            value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<BidRequest.Data.Segment> =
                        AndroidMessage.newCreator(ADAPTER)
            }
        }
    }

    /**
     * coppa is a plain INT32. Negative values are still legal, and each one encodes as a 10-byte
     * varint.
     */
    class Regs(
        val coppa: kotlin.Int? = null,
        val ext: BidRequest.Regs.Ext? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<BidRequest.Regs, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (other === this) return true
            if (other !is BidRequest.Regs) return false
            if (unknownFields != other.unknownFields) return false
            if (coppa != other.coppa) return false
            if (ext != other.ext) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            // The ext hash comes from the nested message, so it goes through Ext's own cache.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (coppa?.hashCode() ?: 0)
                result = result * 37 + (ext?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): kotlin.String {
            val result = mutableListOf<kotlin.String>()
            if (coppa != null) result += "coppa=$coppa"
            if (ext != null) result += "ext=$ext"
            return result.joinToString(prefix = "Regs{", separator = ", ", postfix = "}")
        }

        fun copy(
            coppa: kotlin.Int? = this.coppa,
            ext: BidRequest.Regs.Ext? = this.ext,
            unknownFields: ByteString = this.unknownFields
        ): BidRequest.Regs = BidRequest.Regs(coppa, ext, unknownFields)

        @kotlin.Suppress("ConstPropertyName")
        companion object {
            private const val serialVersionUID: kotlin.Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<BidRequest.Regs> = object : ProtoAdapter<BidRequest.Regs>(
                FieldEncoding.LENGTH_DELIMITED,
                BidRequest.Regs::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Regs",
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(`value`: BidRequest.Regs): kotlin.Int {
                    var size = value.unknownFields.size
                    // Example: coppa = 1 adds 2 bytes, one for the tag-1 key and one for the
                    // value. coppa = -1 adds 11 bytes.
                    if (value.coppa != null) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                            value.coppa)
                    if (value.ext != null) size += BidRequest.Regs.Ext.ADAPTER.encodedSizeWithTag(2,
                            value.ext)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: BidRequest.Regs) {
                    // The null checks here mirror encodedSize. The two must stay in step, or the
                    // declared length will not match the written bytes.
                    if (value.coppa != null) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                            value.coppa)
                    if (value.ext != null) BidRequest.Regs.Ext.ADAPTER.encodeWithTag(writer, 2,
                            value.ext)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): BidRequest.Regs {
                    var coppa: kotlin.Int? = null
                    var ext: BidRequest.Regs.Ext? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> coppa = ProtoAdapter.INT32.decode(reader)
                            // A repeated tag 2 replaces any earlier ext rather than merging into
                            // it.
                            2 -> ext = BidRequest.Regs.Ext.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BidRequest.Regs(
                        coppa = coppa,
                        ext = ext,
                        unknownFields = unknownFields
                    )
                }

                // Redaction descends into ext, so Ext's rule applies there too. coppa is kept.
                override fun redact(`value`: BidRequest.Regs): BidRequest.Regs = value.copy(
                    ext = value.ext?.let(BidRequest.Regs.Ext.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<BidRequest.Regs> = AndroidMessage.newCreator(ADAPTER)
        }

        /**
         * us_privacy is an opaque string that is only passed through. gdpr is an optional INT32
         * with no range check.
         */
        class Ext(
            val us_privacy: kotlin.String? = null,
            val gdpr: kotlin.Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<BidRequest.Regs.Ext, Nothing>(ADAPTER, unknownFields) {

            override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: kotlin.Any?): kotlin.Boolean {
                if (other === this) return true
                if (other !is BidRequest.Regs.Ext) return false
                if (unknownFields != other.unknownFields) return false
                if (us_privacy != other.us_privacy) return false
                if (gdpr != other.gdpr) return false
                return true
            }

            override fun hashCode(): kotlin.Int {
                // Cached in Message.hashCode; 0 means not computed yet.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (us_privacy?.hashCode() ?: 0)
                    result = result * 37 + (gdpr?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): kotlin.String {
                val result = mutableListOf<kotlin.String>()
                if (us_privacy != null) result += "us_privacy=" + sanitize(us_privacy)
                if (gdpr != null) result += "gdpr=$gdpr"
                return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
            }

            fun copy(
                us_privacy: kotlin.String? = this.us_privacy,
                gdpr: kotlin.Int? = this.gdpr,
                unknownFields: ByteString = this.unknownFields
            ): BidRequest.Regs.Ext = BidRequest.Regs.Ext(us_privacy, gdpr, unknownFields)

            @kotlin.Suppress("ConstPropertyName")
            companion object {
                private const val serialVersionUID: kotlin.Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<BidRequest.Regs.Ext> = object :
                        ProtoAdapter<BidRequest.Regs.Ext>(
                    FieldEncoding.LENGTH_DELIMITED,
                    BidRequest.Regs.Ext::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Regs.Ext",
                    Syntax.PROTO_2,
                    null
                ) {
                    override fun encodedSize(`value`: BidRequest.Regs.Ext): kotlin.Int {
                        var size = value.unknownFields.size
                        // A null us_privacy adds 0 bytes, the same as the explicit null check used
                        // for gdpr.
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.us_privacy)
                        if (value.gdpr != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                                value.gdpr)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: BidRequest.Regs.Ext) {
                        // Fields are written in tag order, then the unknown bytes. Readers accept
                        // any order, but keeping this one makes the output stable.
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.us_privacy)
                        if (value.gdpr != null) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                                value.gdpr)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): BidRequest.Regs.Ext {
                        var us_privacy: kotlin.String? = null
                        var gdpr: kotlin.Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> us_privacy = ProtoAdapter.STRING.decode(reader)
                                // The last gdpr value seen in the stream is the one kept.
                                2 -> gdpr = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return BidRequest.Regs.Ext(
                            us_privacy = us_privacy,
                            gdpr = gdpr,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknownFields is cleared. us_privacy and gdpr survive redaction.
                    override fun redact(`value`: BidRequest.Regs.Ext): BidRequest.Regs.Ext =
                            value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<BidRequest.Regs.Ext> =
                        AndroidMessage.newCreator(ADAPTER)
            }
        }
    }

    /**
     * The top-level adapter uses tags 1, 12 and 64. Any other tag read by decode is kept in
     * unknownFields and written back out.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BidRequest::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: BidRequest): kotlin.Int {
                var size = value.unknownFields.size
                if (value.id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                // Tag 12 is a nested message. Its size includes the key, a length varint and Regs'
                // own encodedSize.
                if (value.regs != null) size += BidRequest.Regs.ADAPTER.encodedSizeWithTag(12,
                        value.regs)
                // ext is an AnyMessage, which carries a type URL along with the packed bytes. Its
                // size is whatever AnyMessage.ADAPTER reports for tag 64.
                if (value.ext != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(64, value.ext)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BidRequest) {
                if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.regs != null) BidRequest.Regs.ADAPTER.encodeWithTag(writer, 12,
                        value.regs)
                // Tag 64 needs a two-byte key, because field numbers above 15 no longer fit in one
                // key byte.
                if (value.ext != null) AnyMessage.ADAPTER.encodeWithTag(writer, 64, value.ext)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BidRequest {
                var id: kotlin.String? = null
                var regs: BidRequest.Regs? = null
                var ext: AnyMessage? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        12 -> regs = BidRequest.Regs.ADAPTER.decode(reader)
                        // ext is kept as an AnyMessage and is not unpacked here. Callers have to
                        // unpack it with the adapter for the embedded type.
                        64 -> ext = AnyMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BidRequest(
                    id = id,
                    regs = regs,
                    ext = ext,
                    unknownFields = unknownFields
                )
            }

            // The message is rebuilt directly, not through copy(). id is kept, regs and ext are
            // redacted, and unknownFields is always emptied.
            override fun redact(`value`: BidRequest): BidRequest = BidRequest(
                id = value.id,
                regs = value.regs?.let(BidRequest.Regs.ADAPTER::redact),
                ext = value.ext?.let(AnyMessage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
    }
}
