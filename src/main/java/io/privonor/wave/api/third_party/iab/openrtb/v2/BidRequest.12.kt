package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message with a single declared field, id. Publisher and Content are nested types with
 * their own adapters, and this message's adapter does not reference them.
 */
class BidRequest(
    val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder type exists (the Nothing parameter), so calling this always throws. Use copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Proto2 message with optional string fields and a repeated cat. Null means the field is
     * absent, and absent fields are not written.
     */
    class Publisher(
        val id: String? = null,
        val name: String? = null,
        cat: List<String> = listOf(),
        val domain: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Publisher, Nothing>(ADAPTER, unknownFields) {

        // The caller's list is copied into an immutable list, so later changes to the caller's
        // list do not show through, and cat cannot be altered after construction.
        val cat: List<String> = immutableCopyOf("cat", cat)

        // Builders are not supported. copy is the way to derive a changed instance.
        override fun newBuilder(): Nothing = throw AssertionError()

        // unknownFields are part of equality. Two messages with the same declared fields but
        // different unknown bytes are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Publisher) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (cat != other.cat) return false
            if (domain != other.domain) return false
            return true
        }

        // super.hashCode caches the result, and 0 means "not computed yet". A value that really
        // hashes to 0 is therefore recomputed on each call, which is harmless because the fields
        // are immutable.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Null fields add 0. For example, with only id = "a" set and no unknown fields:
                // ByteString.EMPTY.hashCode() * 37 + "a".hashCode(), then times 37 three more
                // times, with cat adding 1 for an empty list.
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + cat.hashCode()
                result = result * 37 + (domain?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Null fields and an empty cat are left out. String values pass through sanitize before
        // they are joined.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += """id=${sanitize(id)}"""
            if (name != null) result += """name=${sanitize(name)}"""
            if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
            if (domain != null) result += """domain=${sanitize(domain)}"""
            return result.joinToString(prefix = "Publisher{", separator = ", ", postfix = "}")
        }

        // copy goes through the constructor, so cat is copied defensively again and the cached
        // hash starts fresh.
        fun copy(
            id: String? = this.id,
            name: String? = this.name,
            cat: List<String> = this.cat,
            domain: String? = this.domain,
            unknownFields: ByteString = this.unknownFields
        ): Publisher = Publisher(id, name, cat, domain, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Publisher> = object : ProtoAdapter<Publisher>(
                FieldEncoding.LENGTH_DELIMITED,
                Publisher::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Publisher",
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(value: Publisher): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.cat)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Publisher) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
                    writer.writeBytes(value.unknownFields)
                }

                // Absent fields decode as null, or as an empty list for cat. Proto2 defaults are
                // not filled in.
                override fun decode(reader: ProtoReader): Publisher {
                    var id: String? = null
                    var name: String? = null
                    // Repeated tag 3 is appended each time it appears, so the wire order is kept.
                    // Tags 1, 2 and 4 overwrite instead: the last occurrence wins.
                    val cat = mutableListOf<String>()
                    var domain: String? = null
                    // forEachTag returns the bytes of every tag not handled below. Those bytes are
                    // written back out by encode, so fields this class does not declare survive a
                    // decode and encode round trip.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> name = ProtoAdapter.STRING.decode(reader)
                            3 -> cat.add(ProtoAdapter.STRING.decode(reader))
                            4 -> domain = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable cat list is passed in, and the constructor takes an immutable
                    // copy of it.
                    return Publisher(
                        id = id,
                        name = name,
                        cat = cat,
                        domain = domain,
                        unknownFields = unknownFields
                    )
                }

                // Redaction here only clears unknownFields. Every declared field, including name
                // and domain, survives.
                override fun redact(value: Publisher): Publisher = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Parcelling goes through ADAPTER, so the Parcel carries the protobuf encoding,
            // unknown fields included.
            @JvmField
            val CREATOR: Parcelable.Creator<Publisher> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Proto2 message where every scalar is nullable, and null means the field is absent on the
     * wire. prodq and videoquality share the ProductionQuality enum but use separate tags, 25 and
     * 8.
     */
    class Content(
        val id: String? = null,
        val episode: Int? = null,
        val title: String? = null,
        val series: String? = null,
        val season: String? = null,
        val artist: String? = null,
        val genre: String? = null,
        val album: String? = null,
        val isrc: String? = null,
        val url: String? = null,
        cat: List<String> = listOf(),
        val prodq: ProductionQuality? = null,
        val videoquality: ProductionQuality? = null,
        val keywords: String? = null,
        val contentrating: String? = null,
        val userrating: String? = null,
        val context: ContentContext? = null,
        val context_22: String? = null,
        val livestream: Int? = null,
        val sourcerelationship: Int? = null,
        val producer: Producer? = null,
        val len: Int? = null,
        val qagmediarating: QAGMediaRating? = null,
        val embeddable: Int? = null,
        val language: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Content, Nothing>(ADAPTER, unknownFields) {

        /**
         * Same defensive copy as in Publisher. decode passes its mutable accumulator, and that
         * accumulator must not stay reachable through this property.
         */
        val cat: List<String> = immutableCopyOf("cat", cat)

        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Content) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (episode != other.episode) return false
            if (title != other.title) return false
            if (series != other.series) return false
            if (season != other.season) return false
            if (artist != other.artist) return false
            if (genre != other.genre) return false
            if (album != other.album) return false
            if (isrc != other.isrc) return false
            if (url != other.url) return false
            if (cat != other.cat) return false
            if (prodq != other.prodq) return false
            if (videoquality != other.videoquality) return false
            if (keywords != other.keywords) return false
            if (contentrating != other.contentrating) return false
            if (userrating != other.userrating) return false
            if (context != other.context) return false
            if (context_22 != other.context_22) return false
            if (livestream != other.livestream) return false
            if (sourcerelationship != other.sourcerelationship) return false
            if (producer != other.producer) return false
            if (len != other.len) return false
            if (qagmediarating != other.qagmediarating) return false
            if (embeddable != other.embeddable) return false
            if (language != other.language) return false
            return true
        }

        /**
         * Same lazy cache as Publisher.hashCode. The field order here must match equals only in
         * coverage, not in order. Every field compared in equals must be mixed in here, or equal
         * objects could hash differently.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (episode?.hashCode() ?: 0)
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (series?.hashCode() ?: 0)
                result = result * 37 + (season?.hashCode() ?: 0)
                result = result * 37 + (artist?.hashCode() ?: 0)
                result = result * 37 + (genre?.hashCode() ?: 0)
                result = result * 37 + (album?.hashCode() ?: 0)
                result = result * 37 + (isrc?.hashCode() ?: 0)
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + cat.hashCode()
                result = result * 37 + (prodq?.hashCode() ?: 0)
                result = result * 37 + (videoquality?.hashCode() ?: 0)
                result = result * 37 + (keywords?.hashCode() ?: 0)
                result = result * 37 + (contentrating?.hashCode() ?: 0)
                result = result * 37 + (userrating?.hashCode() ?: 0)
                result = result * 37 + (context?.hashCode() ?: 0)
                result = result * 37 + (context_22?.hashCode() ?: 0)
                result = result * 37 + (livestream?.hashCode() ?: 0)
                result = result * 37 + (sourcerelationship?.hashCode() ?: 0)
                result = result * 37 + (producer?.hashCode() ?: 0)
                result = result * 37 + (len?.hashCode() ?: 0)
                result = result * 37 + (qagmediarating?.hashCode() ?: 0)
                result = result * 37 + (embeddable?.hashCode() ?: 0)
                result = result * 37 + (language?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += """id=${sanitize(id)}"""
            if (episode != null) result += """episode=$episode"""
            if (title != null) result += """title=${sanitize(title)}"""
            if (series != null) result += """series=${sanitize(series)}"""
            if (season != null) result += """season=${sanitize(season)}"""
            if (artist != null) result += """artist=${sanitize(artist)}"""
            if (genre != null) result += """genre=${sanitize(genre)}"""
            if (album != null) result += """album=${sanitize(album)}"""
            if (isrc != null) result += """isrc=${sanitize(isrc)}"""
            if (url != null) result += """url=${sanitize(url)}"""
            if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
            if (prodq != null) result += """prodq=$prodq"""
            if (videoquality != null) result += """videoquality=$videoquality"""
            if (keywords != null) result += """keywords=${sanitize(keywords)}"""
            if (contentrating != null) result += """contentrating=${sanitize(contentrating)}"""
            if (userrating != null) result += """userrating=${sanitize(userrating)}"""
            if (context != null) result += """context=$context"""
            if (context_22 != null) result += """context_22=${sanitize(context_22)}"""
            if (livestream != null) result += """livestream=$livestream"""
            if (sourcerelationship != null) result += """sourcerelationship=$sourcerelationship"""
            if (producer != null) result += """producer=$producer"""
            if (len != null) result += """len=$len"""
            if (qagmediarating != null) result += """qagmediarating=$qagmediarating"""
            if (embeddable != null) result += """embeddable=$embeddable"""
            if (language != null) result += """language=${sanitize(language)}"""
            return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
        }

        /**
         * Every parameter defaults to the current value. Passing unknownFields = ByteString.EMPTY
         * is how redact strips unknown data.
         */
        fun copy(
            id: String? = this.id,
            episode: Int? = this.episode,
            title: String? = this.title,
            series: String? = this.series,
            season: String? = this.season,
            artist: String? = this.artist,
            genre: String? = this.genre,
            album: String? = this.album,
            isrc: String? = this.isrc,
            url: String? = this.url,
            cat: List<String> = this.cat,
            prodq: ProductionQuality? = this.prodq,
            videoquality: ProductionQuality? = this.videoquality,
            keywords: String? = this.keywords,
            contentrating: String? = this.contentrating,
            userrating: String? = this.userrating,
            context: ContentContext? = this.context,
            context_22: String? = this.context_22,
            livestream: Int? = this.livestream,
            sourcerelationship: Int? = this.sourcerelationship,
            producer: Producer? = this.producer,
            len: Int? = this.len,
            qagmediarating: QAGMediaRating? = this.qagmediarating,
            embeddable: Int? = this.embeddable,
            language: String? = this.language,
            unknownFields: ByteString = this.unknownFields
        ): Content = Content(
            id, episode, title, series, season, artist, genre, album, isrc, url, cat, prodq,
            videoquality, keywords, contentrating, userrating, context, context_22, livestream,
            sourcerelationship, producer, len, qagmediarating, embeddable, language, unknownFields
        )

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
                FieldEncoding.LENGTH_DELIMITED,
                Content::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Content",
                Syntax.PROTO_2,
                null
            ) {
                // This must stay in step with encode, field for field and tag for tag. A mismatch
                // makes the length prefix of an enclosing message wrong.
                override fun encodedSize(value: Content): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.episode)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.series)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.season)
                    // The tag numbers are not in field order: artist through isrc use tags 21 to
                    // 24, and prodq uses 25. The tag passed here must match the one in encode and
                    // the branch in decode, or the sizes and the round trip disagree.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.artist)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.genre)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.album)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.isrc)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.cat)
                    size += ProductionQuality.ADAPTER.encodedSizeWithTag(25, value.prodq)
                    size +=
                        ProductionQuality.ADAPTER.encodedSizeWithTag(8, value.videoquality)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.keywords)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.contentrating)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.userrating)
                    size += ContentContext.ADAPTER.encodedSizeWithTag(20, value.context)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.context_22)
                    // livestream, sourcerelationship and embeddable use UINT32, while episode and
                    // len use INT32. For a negative Int, INT32 takes ten varint bytes and UINT32
                    // takes five. Changing an adapter here changes the wire bytes.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.livestream)
                    size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(14, value.sourcerelationship)
                    size += Producer.ADAPTER.encodedSizeWithTag(15, value.producer)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.len)
                    size += QAGMediaRating.ADAPTER.encodedSizeWithTag(17, value.qagmediarating)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.embeddable)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.language)
                    return size
                }

                // Fields are written in declaration order, not tag order, and unknown fields come
                // last. The byte count must equal encodedSize for the same value.
                override fun encode(writer: ProtoWriter, value: Content) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.season)
                    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.artist)
                    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.genre)
                    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.album)
                    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.isrc)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.cat)
                    ProductionQuality.ADAPTER.encodeWithTag(writer, 25, value.prodq)
                    ProductionQuality.ADAPTER.encodeWithTag(writer, 8, value.videoquality)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.keywords)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.contentrating)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.userrating)
                    ContentContext.ADAPTER.encodeWithTag(writer, 20, value.context)
                    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.context_22)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.livestream)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.sourcerelationship)
                    Producer.ADAPTER.encodeWithTag(writer, 15, value.producer)
                    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.len)
                    QAGMediaRating.ADAPTER.encodeWithTag(writer, 17, value.qagmediarating)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.embeddable)
                    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.language)
                    writer.writeBytes(value.unknownFields)
                }

                // Each field absent from the input stays null. Enum fields can also be null when
                // their number was not recognised; see the catch branches below.
                override fun decode(reader: ProtoReader): Content {
                    var id: String? = null
                    var episode: Int? = null
                    var title: String? = null
                    var series: String? = null
                    var season: String? = null
                    var artist: String? = null
                    var genre: String? = null
                    var album: String? = null
                    var isrc: String? = null
                    var url: String? = null
                    // cat collects every tag 7 occurrence. Each scalar var simply keeps the last
                    // value seen for its tag.
                    val cat = mutableListOf<String>()
                    var prodq: ProductionQuality? = null
                    var videoquality: ProductionQuality? = null
                    var keywords: String? = null
                    var contentrating: String? = null
                    var userrating: String? = null
                    var context: ContentContext? = null
                    var context_22: String? = null
                    var livestream: Int? = null
                    var sourcerelationship: Int? = null
                    var producer: Producer? = null
                    var len: Int? = null
                    var qagmediarating: QAGMediaRating? = null
                    var embeddable: Int? = null
                    var language: String? = null
                    // Enum values this build does not know are kept as unknown varint fields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> episode = ProtoAdapter.INT32.decode(reader)
                            3 -> title = ProtoAdapter.STRING.decode(reader)
                            4 -> series = ProtoAdapter.STRING.decode(reader)
                            5 -> season = ProtoAdapter.STRING.decode(reader)
                            21 -> artist = ProtoAdapter.STRING.decode(reader)
                            22 -> genre = ProtoAdapter.STRING.decode(reader)
                            23 -> album = ProtoAdapter.STRING.decode(reader)
                            24 -> isrc = ProtoAdapter.STRING.decode(reader)
                            6 -> url = ProtoAdapter.STRING.decode(reader)
                            7 -> cat.add(ProtoAdapter.STRING.decode(reader))
                            // An unrecognised prodq number is not lost: it is stored in
                            // unknownFields under tag 25 as a varint, so prodq stays null and
                            // re-encoding still emits the original number.
                            25 -> try {
                                prodq = ProductionQuality.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Same fallback as tag 25. An unrecognised videoquality value goes to
                            // unknownFields under tag 8, and videoquality stays null.
                            8 -> try {
                                videoquality = ProductionQuality.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            9 -> keywords = ProtoAdapter.STRING.decode(reader)
                            10 -> contentrating = ProtoAdapter.STRING.decode(reader)
                            11 -> userrating = ProtoAdapter.STRING.decode(reader)
                            // Same fallback. An unrecognised context number is kept as an unknown
                            // varint under tag 20, so a decoded message can have context == null
                            // while its bytes still carry a value.
                            20 -> try {
                                context = ContentContext.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            12 -> context_22 = ProtoAdapter.STRING.decode(reader)
                            13 -> livestream = ProtoAdapter.UINT32.decode(reader)
                            14 -> sourcerelationship = ProtoAdapter.UINT32.decode(reader)
                            15 -> producer = Producer.ADAPTER.decode(reader)
                            16 -> len = ProtoAdapter.INT32.decode(reader)
                            // Same fallback for qagmediarating under tag 17.
                            17 -> try {
                                qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            18 -> embeddable = ProtoAdapter.UINT32.decode(reader)
                            19 -> language = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Content(
                        id = id,
                        episode = episode,
                        title = title,
                        series = series,
                        season = season,
                        artist = artist,
                        genre = genre,
                        album = album,
                        isrc = isrc,
                        url = url,
                        cat = cat,
                        prodq = prodq,
                        videoquality = videoquality,
                        keywords = keywords,
                        contentrating = contentrating,
                        userrating = userrating,
                        context = context,
                        context_22 = context_22,
                        livestream = livestream,
                        sourcerelationship = sourcerelationship,
                        producer = producer,
                        len = len,
                        qagmediarating = qagmediarating,
                        embeddable = embeddable,
                        language = language,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses into producer and drops unknown fields. All other fields are
                // kept as they are, string contents included.
                override fun redact(value: Content): Content = value.copy(
                    producer = value.producer?.let(Producer.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Content> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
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
            // Unknown bytes are counted as they are, because encode copies them verbatim after id.
            override fun encodedSize(value: BidRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BidRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // Only tag 1 is declared at this level. Every other field of the bid request,
            // including any nested Publisher or Content, is carried as opaque unknown bytes.
            override fun decode(reader: ProtoReader): BidRequest {
                var id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BidRequest(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. id is kept.
            override fun redact(value: BidRequest): BidRequest = BidRequest(
                id = value.id,
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
    }
}
