/*
 * Defines immutable proto2 messages, built on Wire, for a native ad request. The top-level message
 * holds optional settings plus repeated Asset and EventTrackers entries, and each Asset carries at
 * most one of a Title, Image, Video or Data payload. Every type defined here has a companion
 * ProtoAdapter that sizes, writes, reads and redacts it, and a Parcelable creator that reuses that
 * adapter. Reading collects tags in any order into locals and routes unrecognized tags and enum
 * numbers into unknownFields. It then builds the message, throwing when a required field is absent
 * or, for Asset, when more than one payload is set. Writing relies on encodedSize agreeing with
 * encode, and each instance caches its hash once computed.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * This object represents a native type impression, following the OpenRTB native ad specification.
 *
 * @param ver Version of the Native Markup version in use.
 * @param layout The layout ID of the native ad.
 * @param adunit The ad unit of the native ad.
 * @param context The context in which the ad appears.
 * @param contextsubtype A more detailed context in which the ad appears.
 * @param plcmttype The design/format/layout of the ad unit being offered.
 * @param plcmtcnt The number of identical placements in this Layout.
 * @param seq Sequence number in the case of multiple identical placements.
 * @param assets List of assets.
 * @param aurlsupport Whether the link URL is supported in the main url field.
 * @param durlsupport Whether the link URL is supported in the fallback url field.
 * @param eventtrackers The event trackers supported. Omit if event tracking is controlled externally.
 * @param privacy Whether the native object includes a default privacy image or icon.
 */
class NativeRequest(
    val ver: String? = null,
    val layout: LayoutId? = null,
    val adunit: AdUnitId? = null,
    val context: ContextType? = null,
    val contextsubtype: ContextSubtype? = null,
    val plcmttype: PlacementType? = null,
    val plcmtcnt: Int? = null,
    val seq: Int? = null,
    assets: List<Asset> = emptyList(),
    val aurlsupport: Int? = null,
    val durlsupport: Int? = null,
    eventtrackers: List<EventTrackers> = emptyList(),
    val privacy: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<NativeRequest, Nothing>(ADAPTER, unknownFields) {


    /**
     * List of assets.
     */
    val assets: List<Asset> = immutableCopyOf("assets", assets)

    /**
     * The event trackers supported. Omit if event tracking is controlled externally.
     */
    val eventtrackers: List<EventTrackers> = immutableCopyOf("eventtrackers",
            eventtrackers)


    /**
     * The builder type parameter is Nothing, so no builder exists and this always throws
     * AssertionError. Derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError()

    }

    /**
     * Compares unknownFields first and then every declared field. Two requests with identical
     * known fields but different preserved unknown tags are therefore not equal. The two lists
     * compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NativeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (ver != other.ver) return false
        if (layout != other.layout) return false
        if (adunit != other.adunit) return false
        if (context != other.context) return false
        if (contextsubtype != other.contextsubtype) return false
        if (plcmttype != other.plcmttype) return false
        if (plcmtcnt != other.plcmtcnt) return false
        if (seq != other.seq) return false
        if (assets != other.assets) return false
        if (aurlsupport != other.aurlsupport) return false
        if (durlsupport != other.durlsupport) return false
        if (eventtrackers != other.eventtrackers) return false
        if (privacy != other.privacy) return false
        return true
    }

    /**
     * Computes the hash lazily and stores it in the inherited hashCode field. Because 0 marks a
     * hash not yet computed, a message whose hash works out to exactly 0 is recomputed on every
     * call. Caching works because every field is a read-only val.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, using 0
            // for a null field. For example, with unknownFields hash U and ver hash V, the value
            // after this line is U*37 + V. Every later null field then just multiplies it by 37
            // again.
            result = result * 37 + (ver?.hashCode() ?: 0)
            result = result * 37 + (layout?.hashCode() ?: 0)
            result = result * 37 + (adunit?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (contextsubtype?.hashCode() ?: 0)
            result = result * 37 + (plcmttype?.hashCode() ?: 0)
            result = result * 37 + (plcmtcnt?.hashCode() ?: 0)
            result = result * 37 + (seq?.hashCode() ?: 0)
            // The two lists can be empty but never null, so their hashes are added directly
            // without the null fallback the optional fields need.
            result = result * 37 + assets.hashCode()
            result = result * 37 + (aurlsupport?.hashCode() ?: 0)
            result = result * 37 + (durlsupport?.hashCode() ?: 0)
            result = result * 37 + eventtrackers.hashCode()
            result = result * 37 + (privacy?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Includes only fields that are set, skipping null scalars and empty lists. A request with
     * only seq = 2 prints NativeRequest{seq=2}, and an empty one prints NativeRequest{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // ver goes through Wire's sanitize before printing. The enum and number fields below are
        // printed as they are.
        if (ver != null) result += """ver=${sanitize(ver)}"""
        if (layout != null) result += """layout=$layout"""
        if (adunit != null) result += """adunit=$adunit"""
        if (context != null) result += """context=$context"""
        if (contextsubtype != null) result += """contextsubtype=$contextsubtype"""
        if (plcmttype != null) result += """plcmttype=$plcmttype"""
        if (plcmtcnt != null) result += """plcmtcnt=$plcmtcnt"""
        if (seq != null) result += """seq=$seq"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        if (aurlsupport != null) result += """aurlsupport=$aurlsupport"""
        if (durlsupport != null) result += """durlsupport=$durlsupport"""
        if (eventtrackers.isNotEmpty()) result += """eventtrackers=$eventtrackers"""
        if (privacy != null) result += """privacy=$privacy"""
        return result.joinToString(prefix = "NativeRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(seq = 3) changes only seq. The result
     * is built through the constructor, so the lists are wrapped again by immutableCopyOf.
     */
    fun copy(
        ver: String? = this.ver,
        layout: LayoutId? = this.layout,
        adunit: AdUnitId? = this.adunit,
        context: ContextType? = this.context,
        contextsubtype: ContextSubtype? = this.contextsubtype,
        plcmttype: PlacementType? = this.plcmttype,
        plcmtcnt: Int? = this.plcmtcnt,
        seq: Int? = this.seq,
        assets: List<Asset> = this.assets,
        aurlsupport: Int? = this.aurlsupport,
        durlsupport: Int? = this.durlsupport,
        eventtrackers: List<EventTrackers> = this.eventtrackers,
        privacy: Int? = this.privacy,
        unknownFields: ByteString = this.unknownFields
    ): NativeRequest = NativeRequest(
        ver = ver,
        layout = layout,
        adunit = adunit,
        context = context,
        contextsubtype = contextsubtype,
        plcmttype = plcmttype,
        plcmtcnt = plcmtcnt,
        seq = seq,
        assets = assets,
        aurlsupport = aurlsupport,
        durlsupport = durlsupport,
        eventtrackers = eventtrackers,
        privacy = privacy,
        unknownFields = unknownFields
    )

    /**
     * One requested asset. id is required and required is optional. The four payload fields form a
     * group of which at most one may be set.
     */
    class Asset(
        val id: Int,
        val required: Int? = null,
        val title: Title? = null,
        val img: Image? = null,
        val video: BidRequest.Imp.Video? = null,
        val data_: Data? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Asset, Nothing>(ADAPTER, unknownFields) {

        // Enforces the one-payload rule on every construction, including from decode and copy.
        // Setting both title and img gives countNonNull a result of 2, and require throws
        // IllegalArgumentException with the message below. Leaving all four null is allowed.
        init {
            require(countNonNull(title, img, video, data_) <= 1) {
                "At most one of title, img, video, data_ may be non-null"
            }
        }

        override fun newBuilder(): Nothing {
            throw AssertionError()

        }

        // Matches only when the unknown bytes, id, required and each payload are equal. Payload
        // messages are compared with their own equals.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (required != other.required) return false
            if (title != other.title) return false
            if (img != other.img) return false
            if (video != other.video) return false
            if (data_ != other.data_) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // id is a non-null Int, so it is added as is. For example, id 7 gives U*37 + 7
                // before the remaining fields are mixed in.
                result = result * 37 + id
                result = result * 37 + (required?.hashCode() ?: 0)
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (img?.hashCode() ?: 0)
                result = result * 37 + (video?.hashCode() ?: 0)
                result = result * 37 + (data_?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // id is always printed because it cannot be null. The other fields appear only when set,
        // as in Asset{id=1, required=1}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """id=$id"""
            if (required != null) result += """required=$required"""
            if (title != null) result += """title=$title"""
            if (img != null) result += """img=$img"""
            if (video != null) result += """video=$video"""
            if (data_ != null) result += """data_=$data_"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        // The payload parameter is named data, while the property is data_, so callers write
        // copy(data = ...). Setting one payload on an asset that already holds another, such as
        // img on an asset with a title, makes the constructor check throw.
        fun copy(
            id: Int = this.id,
            required: Int? = this.required,
            title: Title? = this.title,
            img: Image? = this.img,
            video: BidRequest.Imp.Video? = this.video,
            data: Data? = this.data_,
            unknownFields: ByteString = this.unknownFields
        ): Asset = Asset(
            id = id,
            required = required,
            title = title,
            img = img,
            video = video,
            data_ = data,
            unknownFields = unknownFields
        )

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED,
                Asset::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset",
                PROTO_2,
                null
            ) {
                // Returns the exact byte count that encode writes: each field's key plus value,
                // with null fields counting 0, plus the preserved unknown bytes. The length prefix
                // for a nested Asset is derived from this size. Any field added to encode must
                // therefore be added here too, or that prefix will disagree with the bytes
                // written.
                override fun encodedSize(`value`: Asset): Int {
                    var size = value.unknownFields.size
                    // id goes through INT32, so a negative id takes a 10-byte varint after its
                    // 1-byte key. required goes through UINT32, so -1 there takes 5 bytes instead.
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
                    size += Title.ADAPTER.encodedSizeWithTag(3, value.title)
                    size += Image.ADAPTER.encodedSizeWithTag(4, value.img)
                    size += BidRequest.Imp.Video.ADAPTER.encodedSizeWithTag(5, value.video)
                    size += Data.ADAPTER.encodedSizeWithTag(6, value.data_)
                    return size
                }

                // Writes tags 1 to 6 in order and appends the preserved unknown bytes last. Null
                // fields write nothing, so an Asset with only id yields just the key, the id
                // varint and any unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Asset) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
                    Title.ADAPTER.encodeWithTag(writer, 3, value.title)
                    Image.ADAPTER.encodeWithTag(writer, 4, value.img)
                    BidRequest.Imp.Video.ADAPTER.encodeWithTag(writer, 5, value.video)
                    Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags in whatever order they arrive. A singular tag seen twice overwrites
                // the earlier value, so two title entries leave only the second. Nested payloads
                // are decoded by their own adapters. If more than one payload tag is present, the
                // constructor's one-payload check throws, so the whole decode fails.
                override fun decode(reader: ProtoReader): Asset {
                    var id: Int? = null
                    var required: Int? = null
                    var title: Title? = null
                    var img: Image? = null
                    var video: BidRequest.Imp.Video? = null
                    var data: Data? = null
                    // forEachTag runs the block once per tag. It returns the bytes of every field
                    // passed to readUnknownField, and those bytes become this Asset's
                    // unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.INT32.decode(reader)
                            2 -> required = ProtoAdapter.UINT32.decode(reader)
                            3 -> title = Title.ADAPTER.decode(reader)
                            4 -> img = Image.ADAPTER.decode(reader)
                            5 -> video = BidRequest.Imp.Video.ADAPTER.decode(reader)
                            6 -> data = Data.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // id is required. If tag 1 never appears, missingRequiredFields throws, instead of
                    // defaulting the id to 0.
                    return Asset(
                        id = id ?: throw missingRequiredFields(id, "id"),
                        required = required,
                        title = title,
                        img = img,
                        video = video,
                        data_ = data,
                        unknownFields = unknownFields
                    )
                }

                // title, img, video and data_ are each redacted by their own adapter, and
                // unknownFields is cleared.
                override fun redact(`value`: Asset): Asset = value.copy(
                    title = value.title?.let(Title.ADAPTER::redact),
                    img = value.img?.let(Image.ADAPTER::redact),
                    video = value.video?.let(BidRequest.Imp.Video.ADAPTER::redact),
                    data = value.data_?.let(Data.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Lets an Asset travel in an Android Parcel. The creator rebuilds the Asset through
            // ADAPTER, so the same decode rules apply, including the required id.
            @JvmField
            val CREATOR: Parcelable.Creator<Asset> = AndroidMessage.newCreator(ADAPTER)

            // Version id for Java serialization of this message.
            private const val serialVersionUID: Long = 0L

            // Declared default for required. Decode and the constructor leave an absent required
            // as null rather than substituting this value.
            const val DEFAULT_REQUIRED: Int = 0
        }

        /**
         * Title object for title assets.
         *
         * @param len The maximum length of the text in the title element of the native ad.
         */
        class Title(
            val len: Int,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Title, Nothing>(ADAPTER, unknownFields) {

            override fun newBuilder(): Nothing {
                throw AssertionError()

            }

            /**
             * Two titles are equal only when len and the preserved unknown bytes both match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Title) return false
                if (unknownFields != other.unknownFields) return false
                if (len != other.len) return false
                return true
            }

            /**
             * With unknownFields hash U, a title with len 80 hashes to U*37 + 80. The result is
             * cached after the first call unless that sum is 0.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + len
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """len=$len"""
                return result.joinToString(prefix = "Title{", separator = ", ", postfix = "}")
            }

            /**
             * len is a non-null Int, so a copy always carries the field that decode requires.
             */
            fun copy(len: Int = this.len, unknownFields: ByteString = this.unknownFields): Title =
                Title(len = len, unknownFields = unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Title> = object : ProtoAdapter<Title>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Title::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset.Title",
                    PROTO_2,
                    null
                ) {
                    // Worked size: len = 300 costs one key byte plus a two-byte varint, 3 bytes,
                    // before any unknown bytes are added.
                    override fun encodedSize(`value`: Title): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.len)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: Title) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.len)
                        writer.writeBytes(value.unknownFields)
                    }

                    // If tag 1 never appears, missingRequiredFields throws and no Title is built.
                    // A len that appears twice keeps the last value read.
                    override fun decode(reader: ProtoReader): Title {
                        var len: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> len = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Title(
                            len = len ?: throw missingRequiredFields(len, "len"),
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction keeps len and drops only the preserved unknown bytes.
                    override fun redact(`value`: Title): Title = value.copy(unknownFields =
                            ByteString.EMPTY)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Title> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Image assets can be used to describe images, icons, or other related image elements.
         *
         * @param type Type ID of the image element supported by the publisher.
         * @param w Width of the image in pixels.
         * @param h Height of the image in pixels.
         * @param wmin Minimum requested width of the image in pixels.
         * @param hmin Minimum requested height of the image in pixels.
         * @param mimes Content MIME types supported.
         */
        class Image(
            val type: ImageAssetType? = null,
            val w: Int? = null,
            val h: Int? = null,
            val wmin: Int? = null,
            val hmin: Int? = null,
            mimes: List<String> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Image, Nothing>(ADAPTER, unknownFields) {


            /**
             * Content MIME types supported.
             */
            val mimes: List<String> = immutableCopyOf("mimes", mimes)


            override fun newBuilder(): Nothing {
                throw AssertionError()

            }

            /**
             * mimes compares as an ordered list, so the same MIME types in a different order make
             * two images unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Image) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (w != other.w) return false
                if (h != other.h) return false
                if (wmin != other.wmin) return false
                if (hmin != other.hmin) return false
                if (mimes != other.mimes) return false
                return true
            }

            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (w?.hashCode() ?: 0)
                    result = result * 37 + (h?.hashCode() ?: 0)
                    result = result * 37 + (wmin?.hashCode() ?: 0)
                    result = result * 37 + (hmin?.hashCode() ?: 0)
                    result = result * 37 + mimes.hashCode()
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=$type"""
                if (w != null) result += """w=$w"""
                if (h != null) result += """h=$h"""
                if (wmin != null) result += """wmin=$wmin"""
                if (hmin != null) result += """hmin=$hmin"""
                // Each MIME string passes through sanitize before printing, and the field is
                // skipped entirely when the list is empty.
                if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
                return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
            }

            fun copy(
                type: ImageAssetType? = this.type,
                w: Int? = this.w,
                h: Int? = this.h,
                wmin: Int? = this.wmin,
                hmin: Int? = this.hmin,
                mimes: List<String> = this.mimes,
                unknownFields: ByteString = this.unknownFields
            ): Image = Image(
                type = type,
                w = w,
                h = h,
                wmin = wmin,
                hmin = hmin,
                mimes = mimes,
                unknownFields = unknownFields
            )

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Image::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset.Image",
                    PROTO_2,
                    null
                ) {
                    // Each MIME string is counted separately with its own key, because asRepeated
                    // writes one tagged entry per element. For example, two 9-byte strings add 2 ×
                    // (1 key + 1 length + 9) = 22 bytes.
                    override fun encodedSize(`value`: Image): Int {
                        var size = value.unknownFields.size
                        size += ImageAssetType.ADAPTER.encodedSizeWithTag(1, value.type)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.w)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.h)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.wmin)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.hmin)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.mimes)
                        return size
                    }

                    // Output follows tags 1 to 6. The mimes entries are written in list order, and
                    // the unknown bytes come last.
                    override fun encode(writer: ProtoWriter, `value`: Image) {
                        ImageAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.wmin)
                        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hmin)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.mimes)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Image {
                        var type: ImageAssetType? = null
                        var w: Int? = null
                        var h: Int? = null
                        var wmin: Int? = null
                        var hmin: Int? = null
                        val mimes = mutableListOf<String>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // A type number that ImageAssetType does not recognize leaves type
                                // null. The number is stored under tag 1 in unknownFields, so
                                // re-encoding still emits it, after the known fields.
                                1 -> try {
                                    type = ImageAssetType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT,
                                            e.value.toLong())
                                }
                                2 -> w = ProtoAdapter.INT32.decode(reader)
                                3 -> h = ProtoAdapter.INT32.decode(reader)
                                4 -> wmin = ProtoAdapter.INT32.decode(reader)
                                5 -> hmin = ProtoAdapter.INT32.decode(reader)
                                // Each tag-6 entry appends one string, so mimes keeps the order in
                                // which entries were read.
                                6 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // No Image field is required, so an empty input decodes to an Image with
                        // every field null and no mimes.
                        return Image(
                            type = type,
                            w = w,
                            h = h,
                            wmin = wmin,
                            hmin = hmin,
                            mimes = mimes,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction keeps type, the dimensions and mimes, and clears only
                    // unknownFields.
                    override fun redact(`value`: Image): Image = value.copy(unknownFields =
                            ByteString.EMPTY)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Image> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Data object for miscellaneous information of the native ad.
         *
         * @param type Type ID of the data element supported by the publisher.
         * @param len Maximum length of the text in the element's response.
         */
        class Data(
            val type: DataAssetType,
            val len: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {

            override fun newBuilder(): Nothing {
                throw AssertionError()

            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Data) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (len != other.len) return false
                return true
            }

            /**
             * type is non-null and is added directly. len falls back to 0 when absent.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + type.hashCode()
                    result = result * 37 + (len?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * type is always printed. len appears only when set.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """type=$type"""
                if (len != null) result += """len=$len"""
                return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
            }

            /**
             * type has no null default, so a copy always keeps a type, which matches what decode
             * requires.
             */
            fun copy(
                type: DataAssetType = this.type,
                len: Int? = this.len,
                unknownFields: ByteString = this.unknownFields
            ): Data = Data(type = type, len = len, unknownFields = unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Data::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset.Data",
                    PROTO_2,
                    null
                ) {
                    // type is written as an enum number under tag 1, and len as an optional INT32
                    // under tag 2. An absent len adds nothing.
                    override fun encodedSize(`value`: Data): Int {
                        var size = value.unknownFields.size
                        size += DataAssetType.ADAPTER.encodedSizeWithTag(1, value.type)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.len)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: Data) {
                        DataAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Data {
                        var type: DataAssetType? = null
                        var len: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // When the data type number is not known, it is moved into
                                // unknownFields, so type stays null. Because type is required, the
                                // missingRequiredFields check below then throws.
                                1 -> try {
                                    type = DataAssetType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT,
                                            e.value.toLong())
                                }
                                // When tag 2 appears more than once, the last len read wins.
                                2 -> len = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Data(
                            type = type ?: throw missingRequiredFields(type, "type"),
                            len = len,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction keeps type and len and clears only the preserved unknown bytes.
                    override fun redact(`value`: Data): Data = value.copy(unknownFields =
                            ByteString.EMPTY)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }
    }

    /**
     * This Object specifies what type of Event Tracking is required in the Bid Response ‘native/assets/eventtrackers’ array.
     *
     * @param event The type of event to track.
     * @param methods Markup types available for this particular event.
     */
    class EventTrackers(
        val event: EventType,
        methods: List<EventTrackingMethod> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<EventTrackers, Nothing>(ADAPTER, unknownFields) {


        /**
         * Markup types available for this particular event.
         */
        val methods: List<EventTrackingMethod> = immutableCopyOf("methods", methods)


        override fun newBuilder(): Nothing {
            throw AssertionError()

        }

        /**
         * Equal only when event, the ordered methods list and the unknown bytes all match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is EventTrackers) return false
            if (unknownFields != other.unknownFields) return false
            if (event != other.event) return false
            if (methods != other.methods) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + event.hashCode()
                result = result * 37 + methods.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * event is always printed, and methods only when the list is non-empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """event=$event"""
            if (methods.isNotEmpty()) result += """methods=$methods"""
            return result.joinToString(prefix = "EventTrackers{", separator = ", ", postfix = "}")
        }

        fun copy(
            event: EventType = this.event,
            methods: List<EventTrackingMethod> = this.methods,
            unknownFields: ByteString = this.unknownFields
        ): EventTrackers = EventTrackers(
            event = event,
            methods = methods,
            unknownFields = unknownFields
        )

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<EventTrackers> = object : ProtoAdapter<EventTrackers>(
                FieldEncoding.LENGTH_DELIMITED,
                EventTrackers::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.EventTrackers",
                PROTO_2,
                null
            ) {
                // Each method counts as its own tagged entry, because asRepeated writes one key
                // per element. For example, three methods with enum numbers below 128 cost 3 × 2 =
                // 6 bytes.
                override fun encodedSize(`value`: EventTrackers): Int {
                    var size = value.unknownFields.size
                    size += EventType.ADAPTER.encodedSizeWithTag(1, value.event)
                    size += EventTrackingMethod.ADAPTER.asRepeated().encodedSizeWithTag(2, value.methods)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: EventTrackers) {
                    EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
                    EventTrackingMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
                    writer.writeBytes(value.unknownFields)
                }

                // An event number that EventType does not recognize is moved to unknownFields
                // under tag 1, leaving event null. The required check at the end then throws, so
                // this EventTrackers fails to decode, and so does any request that contains it.
                override fun decode(reader: ProtoReader): EventTrackers {
                    var event: EventType? = null
                    val methods = mutableListOf<EventTrackingMethod>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> try {
                                event = EventType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                        e.value.toLong())
                            }
                            // An unrecognized method number is dropped from methods but kept in
                            // unknownFields under tag 2. For example, if a known method, an
                            // unknown one and another known one are read in that order, methods
                            // holds two elements. Re-encoding then writes the unknown entry after
                            // them.
                            2 -> try {
                                methods.add(EventTrackingMethod.ADAPTER.decode(reader))
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                        e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // event must be present and recognized, while methods may end up empty.
                    return EventTrackers(
                        event = event ?: throw missingRequiredFields(event, "event"),
                        methods = methods,
                        unknownFields = unknownFields
                    )
                }

                // Redaction keeps event and methods and clears only the unknown bytes.
                override fun redact(`value`: EventTrackers): EventTrackers = value.copy(unknownFields
                        = ByteString.EMPTY)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<EventTrackers> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NativeRequest> = object : ProtoAdapter<NativeRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            NativeRequest::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest",
            PROTO_2,
            null
        ) {
            // Fields are summed in declaration order, not numeric tag order, so tags 7 to 9 come
            // before 4 and 5. The order does not change the total, but the sum must cover exactly
            // the fields encode writes. An incoming tag 10 has no field here and is treated as
            // unknown by decode.
            override fun encodedSize(`value`: NativeRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
                size += LayoutId.ADAPTER.encodedSizeWithTag(2, value.layout)
                size += AdUnitId.ADAPTER.encodedSizeWithTag(3, value.adunit)
                size += ContextType.ADAPTER.encodedSizeWithTag(7, value.context)
                size += ContextSubtype.ADAPTER.encodedSizeWithTag(8, value.contextsubtype)
                size += PlacementType.ADAPTER.encodedSizeWithTag(9, value.plcmttype)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.plcmtcnt)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.seq)
                // Each asset contributes its key, its length prefix and its own encodedSize.
                // Nested sizes are therefore computed recursively through Asset.ADAPTER.
                size += Asset.ADAPTER.asRepeated().encodedSizeWithTag(6, value.assets)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.aurlsupport)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.durlsupport)
                size += EventTrackers.ADAPTER.asRepeated().encodedSizeWithTag(13,
                        value.eventtrackers)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.privacy)
                return size
            }

            // Writes context, contextsubtype and plcmttype (tags 7 to 9) before plcmtcnt and seq
            // (tags 4 and 5), so the output is not in tag order. decode below accepts fields in
            // any order. The unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, `value`: NativeRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
                LayoutId.ADAPTER.encodeWithTag(writer, 2, value.layout)
                AdUnitId.ADAPTER.encodeWithTag(writer, 3, value.adunit)
                ContextType.ADAPTER.encodeWithTag(writer, 7, value.context)
                ContextSubtype.ADAPTER.encodeWithTag(writer, 8, value.contextsubtype)
                PlacementType.ADAPTER.encodeWithTag(writer, 9, value.plcmttype)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.plcmtcnt)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.seq)
                Asset.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.assets)
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.aurlsupport)
                ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.durlsupport)
                EventTrackers.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.eventtrackers)
                ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.privacy)
                writer.writeBytes(value.unknownFields)
            }

            // Collects fields from tags in any order. Singular tags keep the last value read,
            // while assets and eventtrackers gain one element per tag occurrence. A failure inside
            // a nested entry, such as an Asset without id or an EventTrackers with an unrecognized
            // event, propagates and aborts the whole request.
            override fun decode(reader: ProtoReader): NativeRequest {
                var ver: String? = null
                var layout: LayoutId? = null
                var adunit: AdUnitId? = null
                var context: ContextType? = null
                var contextsubtype: ContextSubtype? = null
                var plcmttype: PlacementType? = null
                var plcmtcnt: Int? = null
                var seq: Int? = null
                val assets = mutableListOf<Asset>()
                var aurlsupport: Int? = null
                var durlsupport: Int? = null
                val eventtrackers = mutableListOf<EventTrackers>()
                var privacy: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ver = ProtoAdapter.STRING.decode(reader)
                        // Each enum field (tags 2, 3, 7, 8 and 9) is optional. An unrecognized
                        // number leaves the field null and is kept under its own tag in
                        // unknownFields, so decoding continues instead of failing.
                        2 -> try {
                            layout = LayoutId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        3 -> try {
                            adunit = AdUnitId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        4 -> plcmtcnt = ProtoAdapter.INT32.decode(reader)
                        5 -> seq = ProtoAdapter.INT32.decode(reader)
                        // Each tag-6 entry decodes one length-delimited Asset and appends it, so
                        // assets keeps the order in which entries were read.
                        6 -> assets.add(Asset.ADAPTER.decode(reader))
                        7 -> try {
                            context = ContextType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        8 -> try {
                            contextsubtype = ContextSubtype.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        9 -> try {
                            plcmttype = PlacementType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        // aurlsupport, durlsupport and privacy are read as UINT32, matching how
                        // encode writes them. A value larger than Int.MAX_VALUE on the wire comes
                        // back as a negative Int.
                        11 -> aurlsupport = ProtoAdapter.UINT32.decode(reader)
                        12 -> durlsupport = ProtoAdapter.UINT32.decode(reader)
                        13 -> eventtrackers.add(EventTrackers.ADAPTER.decode(reader))
                        14 -> privacy = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // No field of the request itself is required. An empty input therefore yields a
                // request with every optional field null and both lists empty. The constructor
                // wraps the two mutable lists with immutableCopyOf.
                return NativeRequest(
                    ver = ver,
                    layout = layout,
                    adunit = adunit,
                    context = context,
                    contextsubtype = contextsubtype,
                    plcmttype = plcmttype,
                    plcmtcnt = plcmtcnt,
                    seq = seq,
                    assets = assets,
                    aurlsupport = aurlsupport,
                    durlsupport = durlsupport,
                    eventtrackers = eventtrackers,
                    privacy = privacy,
                    unknownFields = unknownFields
                )
            }

            // Each asset and event tracker is redacted through its own adapter, and then
            // unknownFields is cleared. ver and the other scalar and enum fields are kept as they
            // are.
            override fun redact(`value`: NativeRequest): NativeRequest = value.copy(
                assets = value.assets.redactElements(Asset.ADAPTER),
                eventtrackers =
                        value.eventtrackers.redactElements(EventTrackers.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcelable support: writing to and reading from a Parcel goes through ADAPTER, so the
         * same encode and decode paths apply.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NativeRequest> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

        /**
         * Declared default for seq. An absent seq still decodes as null, so callers wanting 0 must
         * apply this value themselves.
         */
        const val DEFAULT_SEQ: Int = 0

        /**
         * Declared default for plcmtcnt. An absent plcmtcnt likewise decodes as null rather than
         * 1.
         */
        const val DEFAULT_PLCMTCNT: Int = 1
    }
}
