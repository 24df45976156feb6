/*
 * Defines an immutable protobuf (proto2) response message plus its nested message types: a link,
 * assets, four asset payload kinds and event trackers, each with a ProtoAdapter in its companion
 * object. Decoding runs top-down: the outer adapter reads tags and passes each nested message's
 * bytes to that type's adapter, which checks its required fields and builds the object through its
 * constructor, so constructor checks also apply to decoded data. Encoding runs in reverse, and
 * each encodedSize must count exactly the fields its encode writes. Unrecognized tags and unknown
 * enum numbers are kept in unknownFields and written back on encode. Redaction and Parcelable
 * support reuse the same adapters.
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
 * Top-level message. link is the only field without a default, so constructing one needs a Link,
 * while every other field defaults to null or an empty list. Instances are immutable, and changed
 * versions are made with copy.
 */
class NativeResponse(
    val ver: String? = null,
    assets: List<Asset> = emptyList(),
    val assetsurl: String? = null,
    val dcourl: String? = null,
    val link: Link,
    imptrackers: List<String> = emptyList(),
    val jstracker: String? = null,
    eventtrackers: List<EventTracker> = emptyList(),
    val privacy: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NativeResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * List properties are rebuilt through immutableCopyOf, so the message's lists can't be changed
     * after construction; equals and the cached hashCode depend on that. Each property shadows the
     * constructor parameter of the same name.
     */
    val assets: List<Asset> = immutableCopyOf("assets", assets)

    /**
     * Decoding appends one entry per tag 4 occurrence, so order is kept as received and duplicates
     * are kept too.
     */
    val imptrackers: List<String> = immutableCopyOf("imptrackers", imptrackers)

    val eventtrackers: List<EventTracker> = immutableCopyOf("eventtrackers", eventtrackers)

    /**
     * Nested message with a required url, repeated clicktrackers and an optional fallback. The
     * same type backs NativeResponse.link, where it is required, and Asset.link, where it is
     * optional.
     */
    class Link(
        val url: String,
        clicktrackers: List<String> = emptyList(),
        val fallback: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Link, Nothing>(ADAPTER, unknownFields) {
        val clicktrackers: List<String> = immutableCopyOf("clicktrackers", clicktrackers)

        // These messages have no builder: newBuilder always throws AssertionError, so callers
        // derive changed instances with copy instead.
        public override fun newBuilder(): Nothing = throw AssertionError()

        // Compares unknownFields as well as the declared fields, so two Links with the same url
        // and trackers but different unrecognized bytes are not equal; clicktrackers compares as
        // lists, so order matters.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Link) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (clicktrackers != other.clicktrackers) return false
            if (fallback != other.fallback) return false
            return true
        }

        // The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so
        // a message whose combined hash happens to be 0 is recomputed on every call. Each field
        // folds in as result * 37 + fieldHash, with null counting as 0. For example, with
        // unknownFields hash u, url hash a, clicktrackers hash c and fallback null, the result is
        // ((u*37 + a)*37 + c)*37.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + url.hashCode()
                result = result * 37 + clicktrackers.hashCode()
                result = result * 37 + (fallback?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Lists only what is set: url always, clicktrackers only when non-empty and fallback only
        // when non-null. For example, a Link with just url x prints Link{url=x}. sanitize escapes
        // each string so commas or braces inside a value can't be mistaken for the summary's own
        // punctuation.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """url=${sanitize(url)}"""
            if (clicktrackers.isNotEmpty()) result += """clicktrackers=${sanitize(clicktrackers)}"""
            if (fallback != null) result += """fallback=${sanitize(fallback!!)}"""
            return result.joinToString(prefix = "Link{", separator = ", ", postfix = "}")
        }

        // Builds the new Link through the primary constructor, so clicktrackers passes through
        // immutableCopyOf again. Arguments left out keep the current values, including
        // unknownFields.
        fun copy(
            url: String = this.url,
            clicktrackers: List<String> = this.clicktrackers,
            fallback: String? = this.fallback,
            unknownFields: ByteString = this.unknownFields,
        ): Link = Link(url, clicktrackers, fallback, unknownFields)

        companion object {
            // Protobuf codec for Link: length-delimited on the wire, proto2 presence rules, and
            // the type URL that names this message when it is packed into an Any.
            @JvmField
            val ADAPTER: ProtoAdapter<Link> = object : ProtoAdapter<Link>(
                FieldEncoding.LENGTH_DELIMITED, 
                Link::class, 
                "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Link", 
                Syntax.PROTO_2, 
                null
            ) {
                // Adds the tagged size of each field to the raw unknown bytes. This must match
                // what encode writes, because the writer relies on it for the length prefix when a
                // Link is nested inside another message. A null fallback and an empty
                // clicktrackers list add 0 bytes.
                override fun encodedSize(`value`: Link): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.clicktrackers)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fallback)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: Link) {
                    // url is non-null, so tag 1 is always written. A null fallback writes nothing,
                    // and each click tracker becomes its own tag 2 entry.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
                    // Unknown fields are written last, so bytes this type didn't recognize on
                    // decode are passed on unchanged, though after the known fields.
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags until the end of this message. A repeated singular tag such as 1
                // overwrites the earlier value, so the last url wins, while each tag 2 appends one
                // click tracker.
                override fun decode(reader: ProtoReader): Link {
                    var url: String? = null
                    val clicktrackers: MutableList<String> = mutableListOf()
                    var fallback: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> url = ProtoAdapter.STRING.decode(reader)
                            2 -> clicktrackers.add(ProtoAdapter.STRING.decode(reader))
                            3 -> fallback = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // url has no default, so input without tag 1 throws from missingRequiredFields
                    // here instead of yielding a Link. The mutable clicktrackers list is copied by
                    // the constructor.
                    return Link(
                      url = url ?: throw missingRequiredFields(url, "url"),
                      clicktrackers = clicktrackers,
                      fallback = fallback,
                      unknownFields = unknownFields
                    )
                }

                // No Link field is flagged for redaction, so redact only drops unknownFields; url
                // and trackers are kept.
                override fun redact(`value`: Link): Link = value.copy(
                  unknownFields = ByteString.EMPTY
                )
            }

            // Parcelable creator built from ADAPTER, so a parceled Link is rebuilt from its
            // protobuf bytes and goes through the same required-field checks as decode.
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = AndroidMessage.newCreator(ADAPTER)

            // Fixed stream identifier used by Java serialization of the message.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Asset with a required id, an optional required number and link, and at most one payload
     * among title, img, video and data_. Those four fields behave as a oneof, enforced only by the
     * init check below.
     */
    class Asset(
        val id: Int,
        val required: Int? = null,
        val link: Link? = null,
        val title: Title? = null,
        val img: Image? = null,
        val video: Video? = null,
        val data_: Data? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Asset, Nothing>(ADAPTER, unknownFields) {
        /**
         * countNonNull counts the non-null payloads. For example, an Asset with both title and img
         * gives 2, and require throws IllegalArgumentException. Decode and copy go through this
         * constructor as well, so bytes carrying two different payload tags, or a copy that adds a
         * second payload without clearing the first, fail the same way. An Asset with no payload
         * is allowed.
         */
        init {
            require(countNonNull(title, img, video, data_) <= 1) {
                "At most one of title, img, video, data_ may be non-null"
            }
        }

        /**
         * Title payload with required text and an optional len; the constructor puts no range
         * limit on len.
         */
        class Title(
            val text: String,
            val len: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Title, Nothing>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Title) return false
                if (unknownFields != other.unknownFields) return false
                if (text != other.text) return false
                if (len != other.len) return false
                return true
            }

            /**
             * Same caching scheme as Link.hashCode. A null len and a len of 0 both add 0, so they
             * hash alike, although equals tells them apart.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + text.hashCode()
                    result = result * 37 + (len?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * len is a number and is printed without sanitize; text is always printed.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """text=${sanitize(text)}"""
                if (len != null) result += """len=$len"""
                return result.joinToString(prefix = "Title{", separator = ", ", postfix = "}")
            }

            fun copy(
                text: String = this.text,
                len: Int? = this.len,
                unknownFields: ByteString = this.unknownFields,
            ): Title = Title(text, len, unknownFields)

            companion object {
                // Codec for Title, built the same way as Link.ADAPTER, with a type URL naming the
                // Asset.Title path.
                @JvmField
                val ADAPTER: ProtoAdapter<Title> = object : ProtoAdapter<Title>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Title::class, 
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Title", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // len uses INT32. Under protobuf varint rules, a negative len sign-extends to
                    // a ten-byte varint, while a small positive one takes one byte.
                    override fun encodedSize(`value`: Title): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.len)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: Title) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Tag 1 sets text and tag 2 sets len, with the last occurrence winning. Any
                    // other tag is kept in unknownFields, and a missing text throws below.
                    override fun decode(reader: ProtoReader): Title {
                        var text: String? = null
                        var len: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> text = ProtoAdapter.STRING.decode(reader)
                                2 -> len = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Title(
                          text = text ?: throw missingRequiredFields(text, "text"),
                          len = len,
                          unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: Title): Title = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Title> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Image payload with a required url and optional type, w and h. Constructor order differs
         * from tag order: type is tag 4 but is listed first.
         */
        class Image(
            val type: ImageAssetType? = null,
            val url: String,
            val w: Int? = null,
            val h: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Image, Nothing>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Image) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (url != other.url) return false
                if (w != other.w) return false
                if (h != other.h) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + url.hashCode()
                    result = result * 37 + (w?.hashCode() ?: 0)
                    result = result * 37 + (h?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * type is an enum and prints through its own toString without sanitize. For example,
             * an Image with url u and w 300 prints Image{url=u, w=300}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=$type"""
                result += """url=${sanitize(url)}"""
                if (w != null) result += """w=$w"""
                if (h != null) result += """h=$h"""
                return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
            }

            fun copy(
                type: ImageAssetType? = this.type,
                url: String = this.url,
                w: Int? = this.w,
                h: Int? = this.h,
                unknownFields: ByteString = this.unknownFields,
            ): Image = Image(type, url, w, h, unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Image::class, 
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Image", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // Fields are sized in declaration order, starting with tag 4, matching encode.
                    // Protobuf readers accept tags in any order, and decode below handles whatever
                    // order arrives.
                    override fun encodedSize(`value`: Image): Int {
                        var size = value.unknownFields.size
                        size += ImageAssetType.ADAPTER.encodedSizeWithTag(4, value.type)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.w)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.h)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: Image) {
                        // type goes out first under tag 4. Reordering these calls changes the
                        // bytes produced but not what decode rebuilds from them.
                        ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Image {
                        var type: ImageAssetType? = null
                        var url: String? = null
                        var w: Int? = null
                        var h: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> url = ProtoAdapter.STRING.decode(reader)
                                2 -> w = ProtoAdapter.INT32.decode(reader)
                                3 -> h = ProtoAdapter.INT32.decode(reader)
                                // An ImageAssetType number with no matching constant raises
                                // EnumConstantNotFoundException. The raw number is then stored as
                                // an unknown varint under tag 4, so re-encoding keeps it, and type
                                // stays as it was: null, or a value from an earlier tag 4.
                                4 -> try {
                                    type = ImageAssetType.ADAPTER.decode(reader)
                                } catch (e: EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Only url is enforced. w and h stay null when absent rather than becoming
                        // 0, so callers must handle null.
                        return Image(
                          type = type,
                          url = url ?: throw missingRequiredFields(url, "url"),
                          w = w,
                          h = h,
                          unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: Image): Image = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Image> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Data payload whose required field is value. label is tag 1 and value is tag 2, even
         * though they come third and fourth in the constructor.
         */
        class Data(
            val type: DataAssetType? = null,
            val len: Int? = null,
            val label: String? = null,
            val value: String,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Data) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (len != other.len) return false
                if (label != other.label) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (len?.hashCode() ?: 0)
                    result = result * 37 + (label?.hashCode() ?: 0)
                    result = result * 37 + value.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * The summary follows constructor order rather than tag numbers: type, len, label,
             * then value, which is always present.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=$type"""
                if (len != null) result += """len=$len"""
                if (label != null) result += """label=${sanitize(label!!)}"""
                result += """value=${sanitize(value)}"""
                return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
            }

            fun copy(
                type: DataAssetType? = this.type,
                len: Int? = this.len,
                label: String? = this.label,
                value: String = this.value,
                unknownFields: ByteString = this.unknownFields,
            ): Data = Data(type, len, label, value, unknownFields)

            companion object {
                // Codec for Data. Its field tags are the wire contract, so renaming or reordering
                // properties is harmless, but changing a tag number breaks existing bytes.
                @JvmField
                val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Data::class, 
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Data", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // Sizes fields in the same declaration order encode uses: type (3), len (4),
                    // label (1), value (2).
                    override fun encodedSize(`value`: Data): Int {
                        var size = value.unknownFields.size
                        size += DataAssetType.ADAPTER.encodedSizeWithTag(3, value.type)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.len)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: Data) {
                        DataAssetType.ADAPTER.encodeWithTag(writer, 3, value.type)
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.len)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Tags map as 1 to label, 2 to value, 3 to type and 4 to len. Other readers of
                    // these bytes depend on the numbers, not on these names or positions.
                    override fun decode(reader: ProtoReader): Data {
                        var type: DataAssetType? = null
                        var len: Int? = null
                        var label: String? = null
                        var value: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> label = ProtoAdapter.STRING.decode(reader)
                                2 -> value = ProtoAdapter.STRING.decode(reader)
                                // Handles an unknown DataAssetType number the same way as
                                // Image.type: the number is kept as an unknown varint under tag 3,
                                // and type is left unset.
                                3 -> try {
                                    type = DataAssetType.ADAPTER.decode(reader)
                                } catch (e: EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                4 -> len = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Only an absent tag 2 throws here; type, len and label may all be
                        // missing.
                        return Data(
                          type = type,
                          len = len,
                          label = label,
                          value = value ?: throw missingRequiredFields(value, "value"),
                          unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: Data): Data = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Video payload holding a single required string, vasttag. Equality, hash and summary
         * depend only on it and on unknownFields.
         */
        class Video(
            val vasttag: String,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Video) return false
                if (unknownFields != other.unknownFields) return false
                if (vasttag != other.vasttag) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + vasttag.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """vasttag=${sanitize(vasttag)}"""
                return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
            }

            fun copy(
                vasttag: String = this.vasttag,
                unknownFields: ByteString = this.unknownFields,
            ): Video = Video(vasttag, unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Video::class, 
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Video", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    override fun encodedSize(`value`: Video): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vasttag)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: Video) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Any tag other than 1 is kept as unknown. Without tag 1, construction fails
                    // through missingRequiredFields.
                    override fun decode(reader: ProtoReader): Video {
                        var vasttag: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> vasttag = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Video(
                          vasttag = vasttag ?: throw missingRequiredFields(vasttag, "vasttag"),
                          unknownFields = unknownFields
                        )
                    }

                    override fun redact(`value`: Video): Video = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        public override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Nested messages compare through their own equals, so unknownFields deep inside a payload
         * or link also affect Asset equality.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (required != other.required) return false
            if (link != other.link) return false
            if (title != other.title) return false
            if (img != other.img) return false
            if (video != other.video) return false
            if (data_ != other.data_) return false
            return true
        }

        /**
         * Nested hashes come from each message's own cached hashCode, and a null adds 0. Because
         * of the init check, at most one of the four payload terms can be non-zero.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + (required?.hashCode() ?: 0)
                result = result * 37 + (link?.hashCode() ?: 0)
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (img?.hashCode() ?: 0)
                result = result * 37 + (video?.hashCode() ?: 0)
                result = result * 37 + (data_?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Nested messages print through their own toString, which already sanitizes their strings,
         * so nothing is escaped again at this level. For example, Asset{id=1,
         * title=Title{text=t}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """id=$id"""
            if (required != null) result += """required=$required"""
            if (link != null) result += """link=$link"""
            if (title != null) result += """title=$title"""
            if (img != null) result += """img=$img"""
            if (video != null) result += """video=$video"""
            if (data_ != null) result += """data_=$data_"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        /**
         * Setting a new payload while another is set makes the constructor throw. Clear the old
         * one in the same call, for example copy(title = null, img = i).
         */
        fun copy(
            id: Int = this.id,
            required: Int? = this.required,
            link: Link? = this.link,
            title: Title? = this.title,
            img: Image? = this.img,
            video: Video? = this.video,
            data_: Data? = this.data_,
            unknownFields: ByteString = this.unknownFields,
        ): Asset = Asset(id, required, link, title, img, video, data_, unknownFields)

        companion object {
            // Codec for Asset; it delegates each nested field to that type's own adapter.
            @JvmField
            val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED, 
                Asset::class, 
                "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset", 
                Syntax.PROTO_2, 
                null
            ) {
                // encodedSizeWithTag on a nested adapter counts that message's tag and length
                // prefix. Thanks to the constructor check, at most one of tags 3 to 6 adds bytes.
                override fun encodedSize(`value`: Asset): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                    // required uses UINT32 while id uses INT32. For a negative value such as -1,
                    // UINT32 writes the unsigned 32-bit form as a five-byte varint, whereas INT32
                    // sign-extends it to ten bytes.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
                    size += Link.ADAPTER.encodedSizeWithTag(7, value.link)
                    size += Title.ADAPTER.encodedSizeWithTag(3, value.title)
                    size += Image.ADAPTER.encodedSizeWithTag(4, value.img)
                    size += Video.ADAPTER.encodedSizeWithTag(5, value.video)
                    size += Data.ADAPTER.encodedSizeWithTag(6, value.data_)
                    return size
                }

                // link (tag 7) is written before payload tags 3 to 6, following declaration order
                // rather than tag order.
                override fun encode(writer: ProtoWriter, `value`: Asset) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
                    Link.ADAPTER.encodeWithTag(writer, 7, value.link)
                    Title.ADAPTER.encodeWithTag(writer, 3, value.title)
                    Image.ADAPTER.encodeWithTag(writer, 4, value.img)
                    Video.ADAPTER.encodeWithTag(writer, 5, value.video)
                    Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
                    writer.writeBytes(value.unknownFields)
                }

                // Each nested tag hands its bytes to that type's adapter, which enforces the
                // nested message's own required field. If the same payload tag repeats, the later
                // payload replaces the earlier one. Two different payload tags leave two non-null
                // values, and the constructor below throws.
                override fun decode(reader: ProtoReader): Asset {
                    var id: Int? = null
                    var required: Int? = null
                    var link: Link? = null
                    var title: Title? = null
                    var img: Image? = null
                    var video: Video? = null
                    var data_: Data? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.INT32.decode(reader)
                            2 -> required = ProtoAdapter.UINT32.decode(reader)
                            3 -> title = Title.ADAPTER.decode(reader)
                            4 -> img = Image.ADAPTER.decode(reader)
                            5 -> video = Video.ADAPTER.decode(reader)
                            6 -> data_ = Data.ADAPTER.decode(reader)
                            7 -> link = Link.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Only id is required. When tag 2 is absent, required stays null instead of
                    // taking DEFAULT_REQUIRED.
                    return Asset(
                      id = id ?: throw missingRequiredFields(id, "id"),
                      required = required,
                      link = link,
                      title = title,
                      img = img,
                      video = video,
                      data_ = data_,
                      unknownFields = unknownFields
                    )
                }

                // Unlike the leaf types, Asset passes each non-null nested message through that
                // type's redact, so unknown fields are cleared at every level. Null payloads stay
                // null through the safe call.
                override fun redact(`value`: Asset): Asset = value.copy(
                  link = value.link?.let(Link.ADAPTER::redact),
                  title = value.title?.let(Title.ADAPTER::redact),
                  img = value.img?.let(Image.ADAPTER::redact),
                  video = value.video?.let(Video.ADAPTER::redact),
                  data_ = value.data_?.let(Data.ADAPTER::redact),
                  unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Asset> = AndroidMessage.newCreator(ADAPTER)

            // Default number for required, exposed as a constant. The constructor default and
            // decode both leave required null, so callers who want this default must apply it
            // themselves.
            const val DEFAULT_REQUIRED: Int = 0

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Tracker entry whose method is required while event and url are optional. Both enum fields
     * keep unrecognized numbers as unknown fields instead of failing outright.
     */
    class EventTracker(
        val event: EventType? = null,
        val method: EventTrackingMethod,
        val url: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<EventTracker, Nothing>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is EventTracker) return false
            if (unknownFields != other.unknownFields) return false
            if (event != other.event) return false
            if (method != other.method) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (event?.hashCode() ?: 0)
                result = result * 37 + method.hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * method is always printed and event only when set; url is sanitized, while the enums
         * print as they are.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (event != null) result += """event=$event"""
            result += """method=$method"""
            if (url != null) result += """url=${sanitize(url!!)}"""
            return result.joinToString(prefix = "EventTracker{", separator = ", ", postfix = "}")
        }

        fun copy(
            event: EventType? = this.event,
            method: EventTrackingMethod = this.method,
            url: String? = this.url,
            unknownFields: ByteString = this.unknownFields,
        ): EventTracker = EventTracker(event, method, url, unknownFields)

        companion object {
            // Codec for EventTracker. Tags 1 and 2 carry enum numbers, and tag 3 carries the url.
            @JvmField
            val ADAPTER: ProtoAdapter<EventTracker> = object : ProtoAdapter<EventTracker>(
                FieldEncoding.LENGTH_DELIMITED, 
                EventTracker::class, 
                "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.EventTracker", 
                Syntax.PROTO_2, 
                null
            ) {
                override fun encodedSize(`value`: EventTracker): Int {
                    var size = value.unknownFields.size
                    size += EventType.ADAPTER.encodedSizeWithTag(1, value.event)
                    size += EventTrackingMethod.ADAPTER.encodedSizeWithTag(2, value.method)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: EventTracker) {
                    EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
                    EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): EventTracker {
                    var event: EventType? = null
                    var method: EventTrackingMethod? = null
                    var url: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An unrecognized event number is kept as an unknown varint under tag
                            // 1, and event is left null.
                            1 -> try {
                                event = EventType.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // An unknown method number is kept in unknownFields but leaves method
                            // null. So a tracker whose only tag 2 holds a number
                            // EventTrackingMethod lacks fails the required check below and throws
                            // from missingRequiredFields, and the kept number is lost with the
                            // failed decode.
                            2 -> try {
                                method = EventTrackingMethod.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> url = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EventTracker(
                      event = event,
                      method = method ?: throw missingRequiredFields(method, "method"),
                      url = url,
                      unknownFields = unknownFields
                    )
                }

                override fun redact(`value`: EventTracker): EventTracker = value.copy(
                  unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<EventTracker> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    public override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Lists compare element by element in order, so the same assets in a different order make two
     * responses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NativeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (ver != other.ver) return false
        if (assets != other.assets) return false
        if (assetsurl != other.assetsurl) return false
        if (dcourl != other.dcourl) return false
        if (link != other.link) return false
        if (imptrackers != other.imptrackers) return false
        if (jstracker != other.jstracker) return false
        if (eventtrackers != other.eventtrackers) return false
        if (privacy != other.privacy) return false
        return true
    }

    /**
     * Cached the same way as the nested types. List hashes are built from each element's hashCode,
     * which every nested message caches on first use.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ver?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + (assetsurl?.hashCode() ?: 0)
            result = result * 37 + (dcourl?.hashCode() ?: 0)
            result = result * 37 + link.hashCode()
            result = result * 37 + imptrackers.hashCode()
            result = result * 37 + (jstracker?.hashCode() ?: 0)
            result = result * 37 + eventtrackers.hashCode()
            result = result * 37 + (privacy?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null strings and empty lists are left out, while link is always printed. For example, a
     * response with only ver v and a link with url u prints NativeResponse{ver=v,
     * link=Link{url=u}}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (ver != null) result += """ver=${sanitize(ver!!)}"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        if (assetsurl != null) result += """assetsurl=${sanitize(assetsurl!!)}"""
        if (dcourl != null) result += """dcourl=${sanitize(dcourl!!)}"""
        result += """link=$link"""
        if (imptrackers.isNotEmpty()) result += """imptrackers=${sanitize(imptrackers)}"""
        if (jstracker != null) result += """jstracker=${sanitize(jstracker!!)}"""
        if (eventtrackers.isNotEmpty()) result += """eventtrackers=$eventtrackers"""
        if (privacy != null) result += """privacy=${sanitize(privacy!!)}"""
        return result.joinToString(prefix = "NativeResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Lists passed in go through immutableCopyOf again in the constructor, so changing a mutable
     * list after the call does not affect the new response.
     */
    fun copy(
        ver: String? = this.ver,
        assets: List<Asset> = this.assets,
        assetsurl: String? = this.assetsurl,
        dcourl: String? = this.dcourl,
        link: Link = this.link,
        imptrackers: List<String> = this.imptrackers,
        jstracker: String? = this.jstracker,
        eventtrackers: List<EventTracker> = this.eventtrackers,
        privacy: String? = this.privacy,
        unknownFields: ByteString = this.unknownFields,
    ): NativeResponse = NativeResponse(ver, assets, assetsurl, dcourl, link, imptrackers, jstracker, eventtrackers,
        privacy, unknownFields)

    companion object {
        // Codec for the top-level message; it delegates assets, link and event trackers to their
        // nested adapters.
        @JvmField
        val ADAPTER: ProtoAdapter<NativeResponse> = object : ProtoAdapter<NativeResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            NativeResponse::class, 
            "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse", 
            Syntax.PROTO_2, 
            null
        ) {
            // Repeated messages are sized per element, each with its own tag and length prefix.
            // For example, three assets add three tag 2 entries.
            override fun encodedSize(`value`: NativeResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
                size += Asset.ADAPTER.asRepeated().encodedSizeWithTag(2, value.assets)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.assetsurl)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dcourl)
                size += Link.ADAPTER.encodedSizeWithTag(3, value.link)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.imptrackers)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jstracker)
                size += EventTracker.ADAPTER.asRepeated().encodedSizeWithTag(8, value.eventtrackers)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.privacy)
                return size
            }

            // Fields go out in declaration order, so tags 6 and 7 come before 3, 4 and 5. The
            // bytes differ from tag order but decode to the same message.
            override fun encode(writer: ProtoWriter, `value`: NativeResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
                Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
                Link.ADAPTER.encodeWithTag(writer, 3, value.link)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
                EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
                writer.writeBytes(value.unknownFields)
            }

            // Assets, impression trackers and event trackers accumulate in arrival order, even
            // when repeated tags 2, 4 and 8 are interleaved with other fields. Singular string
            // tags keep the last value read.
            override fun decode(reader: ProtoReader): NativeResponse {
                var ver: String? = null
                val assets: MutableList<Asset> = mutableListOf()
                var assetsurl: String? = null
                var dcourl: String? = null
                var link: Link? = null
                val imptrackers: MutableList<String> = mutableListOf()
                var jstracker: String? = null
                val eventtrackers: MutableList<EventTracker> = mutableListOf()
                var privacy: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ver = ProtoAdapter.STRING.decode(reader)
                        // A nested Asset that fails its own checks, such as one with two payloads
                        // or no id, throws out of this call and aborts decoding of the whole
                        // response.
                        2 -> assets.add(Asset.ADAPTER.decode(reader))
                        6 -> assetsurl = ProtoAdapter.STRING.decode(reader)
                        7 -> dcourl = ProtoAdapter.STRING.decode(reader)
                        3 -> link = Link.ADAPTER.decode(reader)
                        4 -> imptrackers.add(ProtoAdapter.STRING.decode(reader))
                        5 -> jstracker = ProtoAdapter.STRING.decode(reader)
                        8 -> eventtrackers.add(EventTracker.ADAPTER.decode(reader))
                        9 -> privacy = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // link is the only required top-level field; without tag 3, decoding throws even
                // if every other field is present.
                return NativeResponse(
                  ver = ver,
                  assets = assets,
                  assetsurl = assetsurl,
                  dcourl = dcourl,
                  link = link ?: throw missingRequiredFields(link, "link"),
                  imptrackers = imptrackers,
                  jstracker = jstracker,
                  eventtrackers = eventtrackers,
                  privacy = privacy,
                  unknownFields = unknownFields
                )
            }

            // Redaction recurses into every asset, the link and every event tracker, clearing
            // unknownFields at each level. The top-level strings and tracker lists are kept, since
            // none is flagged for redaction.
            override fun redact(`value`: NativeResponse): NativeResponse = value.copy(
              assets = value.assets.redactElements(Asset.ADAPTER),
              link = value.link.let(Link.ADAPTER::redact),
              eventtrackers = value.eventtrackers.redactElements(EventTracker.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        // Parceling writes the whole response through ADAPTER, including any unknown fields kept
        // from decoding, and reading it back repeats every required-field and payload check.
        @JvmField
        val CREATOR: Parcelable.Creator<NativeResponse> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
