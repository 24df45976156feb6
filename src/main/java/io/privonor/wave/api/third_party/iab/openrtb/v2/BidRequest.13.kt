/*
 * Models two nested protobuf messages, Content and Device, as immutable Kotlin values inside
 * BidRequest. Each has a companion ProtoAdapter that measures, writes and reads the proto2 wire
 * form. Writing calls encodedSize first, then encode, which emits fields in ascending tag order
 * followed by any preserved unknown bytes. Reading goes through decode, which loops over tags
 * until the message ends and then builds a fresh instance. Unrecognised tags, and enum numbers
 * with no matching constant, are kept as unknown fields, so a decode-then-encode round trip
 * carries them along. Content adds value equality, a cached hash and a readable toString, and
 * Device adds a Parcelable creator built on its adapter.
 */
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
 * OpenRTB bid request message.
 */
class BidRequest(
    val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage(ADAPTER, unknownFields) {

    /**
     * Immutable message in which every scalar field is nullable and null means absent. Null fields
     * are skipped by encodedSize, encode and toString, and they add 0 in hashCode. The one
     * repeated field, cat, is a non-null list that is empty when absent. Instances come from the
     * constructor, from copy or from ADAPTER.decode, because there is no working builder.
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
        cat: List<String> = emptyList(),
        val prodq: ProductionQuality? = null,
        @Deprecated("videoquality is deprecated")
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
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage(ADAPTER, unknownFields) {
        /**
         * Keeps a read-only copy of the caller's list, so later changes to that list cannot alter
         * this message or the hash it caches.
         */
        val cat: List<String> = immutableCopyOf("cat", cat)

        /**
         * Two Content values are equal only when every field and the preserved unknown bytes all
         * match. Because unknownFields is compared, two messages that differ only in unrecognised
         * wire data are unequal.
         */
        override fun equals(other: Any?): Boolean {
            // The identity check returns early for the common case of comparing an instance with
            // itself, without walking all the fields.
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
         * The hash is computed once and stored in the inherited hashCode field, where 0 means not
         * yet computed. Caching is sound only because every field is immutable. If the combined
         * value comes out as exactly 0, it is recomputed on each call but stays correct.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies the running value by 37 and adds the next field's hash, so
                // the order of fields changes the result. A null field adds 0 but is still
                // multiplied through. This method and equals must cover the same fields, or equal
                // values could hash differently.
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
                // An empty cat list adds the hash of an empty list, which is 1 under the List
                // contract and not 0.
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
                hashCode = result
            }
            return result
        }

        /**
         * Adds a "name=value" entry only for fields that are set and joins the entries at the end.
         * For example, a message with only id "a" and episode 3 prints as Content{id=a,
         * episode=3}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            // String values pass through sanitize before printing, while numbers and enums are
            // printed directly through their own toString.
            if (id != null) result += "id=${sanitize(id)}"
            if (episode != null) result += "episode=$episode"
            if (title != null) result += "title=${sanitize(title)}"
            if (series != null) result += "series=${sanitize(series)}"
            if (season != null) result += "season=${sanitize(season)}"
            if (artist != null) result += "artist=${sanitize(artist)}"
            if (genre != null) result += "genre=${sanitize(genre)}"
            if (album != null) result += "album=${sanitize(album)}"
            if (isrc != null) result += "isrc=${sanitize(isrc)}"
            if (url != null) result += "url=${sanitize(url)}"
            // The list is printed only when it is non-empty, which matches how an empty repeated
            // field counts as absent everywhere else in this class.
            if (cat.isNotEmpty()) result += "cat=${sanitize(cat)}"
            if (prodq != null) result += "prodq=$prodq"
            if (videoquality != null) result += "videoquality=$videoquality"
            if (keywords != null) result += "keywords=${sanitize(keywords)}"
            if (contentrating != null) result += "contentrating=${sanitize(contentrating)}"
            if (userrating != null) result += "userrating=${sanitize(userrating)}"
            if (context != null) result += "context=$context"
            if (context_22 != null) result += "context_22=${sanitize(context_22)}"
            if (livestream != null) result += "livestream=$livestream"
            if (sourcerelationship != null) result += "sourcerelationship=$sourcerelationship"
            if (producer != null) result += "producer=$producer"
            if (len != null) result += "len=$len"
            if (qagmediarating != null) result += "qagmediarating=$qagmediarating"
            if (embeddable != null) result += "embeddable=$embeddable"
            if (language != null) result += "language=${sanitize(language)}"
            // When no field is set, the result is just "Content{}", because joinToString still
            // adds the prefix and postfix around an empty list.
            return result.joinToString(separator = ", ", prefix = "Content{", postfix = "}")
        }

        /**
         * Builders are not supported for this message, and calling newBuilder always throws. Use
         * copy to derive a changed value instead.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Returns a new Content with the named arguments replaced and every other value, including
         * unknownFields, taken from this instance. The cat list passes back through the
         * constructor and is copied again there. For example, copy(title = "x") keeps id, episode
         * and the rest and changes only title.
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
            unknownFields: ByteString = this.unknownFields,
        ): Content = Content(
            id, episode, title, series, season, artist, genre, album, isrc, url, cat, prodq,
            videoquality, keywords, contentrating, userrating, context, context_22, livestream,
            sourcerelationship, producer, len, qagmediarating, embeddable, language, unknownFields
        )

        /**
         * Holds the adapter that every Content instance hands to its superclass.
         */
        companion object {
            // The JvmField annotation exposes the adapter as a static field for Java callers. The
            // adapter declares length-delimited encoding, which is how a message is nested inside
            // a parent. It also gives the type URL under which the message is identified and
            // proto2 syntax with no identity value.
            @JvmField
            val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
                FieldEncoding.LENGTH_DELIMITED,
                Content::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Content",
                Syntax.PROTO_2,
                null
            ) {
                // Size is the preserved unknown bytes plus, for each non-null field, its key and
                // payload; a null value costs 0. For example, id "ab" takes 1 key byte, 1 length
                // byte and 2 data bytes, 4 in all. Episode 300 takes 1 key byte plus a 2-byte
                // varint, 3 in all, while episode -1 takes a 10-byte varint, 11 in all. Tags 16
                // and above need 2-byte keys. This must match encode exactly, since a parent
                // writes this number as the length prefix before those bytes.
                override fun encodedSize(value: Content): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.episode) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.series) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.season) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.artist) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.genre) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.album) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.isrc) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.url) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.cat) + ProductionQuality.ADAPTER.encodedSizeWithTag(12, value.prodq) + ProductionQuality.ADAPTER.encodedSizeWithTag(13, value.videoquality) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.keywords) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.contentrating) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.userrating) + ContentContext.ADAPTER.encodedSizeWithTag(17, value.context) + ProtoAdapter.STRING.encodedSizeWithTag(18, value.context_22) + ProtoAdapter.INT32.encodedSizeWithTag(19, value.livestream) + ProtoAdapter.INT32.encodedSizeWithTag(21, value.sourcerelationship) + Producer.ADAPTER.encodedSizeWithTag(22, value.producer) + ProtoAdapter.INT32.encodedSizeWithTag(23, value.len) + QAGMediaRating.ADAPTER.encodedSizeWithTag(24, value.qagmediarating) + ProtoAdapter.INT32.encodedSizeWithTag(25, value.embeddable) + ProtoAdapter.STRING.encodedSizeWithTag(27, value.language)

                // Writes fields in ascending tag order and skips nulls. The unknown bytes go last,
                // so a decoded message that held unrecognised fields re-encodes them after the
                // known ones, not in their original position.
                override fun encode(writer: ProtoWriter, value: Content) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.season)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.artist)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.genre)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.album)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.isrc)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.url)
                    // Each element of cat is written as its own tag-11 record, so a list of three
                    // strings produces three keyed entries and an empty list writes nothing.
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.cat)
                    ProductionQuality.ADAPTER.encodeWithTag(writer, 12, value.prodq)
                    // Despite the deprecation, videoquality is still written under tag 13, and
                    // decode still reads it back.
                    ProductionQuality.ADAPTER.encodeWithTag(writer, 13, value.videoquality)
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.keywords)
                    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.contentrating)
                    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.userrating)
                    ContentContext.ADAPTER.encodeWithTag(writer, 17, value.context)
                    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.context_22)
                    ProtoAdapter.INT32.encodeWithTag(writer, 19, value.livestream)
                    // No field uses tag 20, so the sequence jumps from 19 to 21, and tag 26 is
                    // likewise unused before 27. On decode, input carrying 20 or 26 falls into
                    // unknown fields.
                    ProtoAdapter.INT32.encodeWithTag(writer, 21, value.sourcerelationship)
                    Producer.ADAPTER.encodeWithTag(writer, 22, value.producer)
                    ProtoAdapter.INT32.encodeWithTag(writer, 23, value.len)
                    QAGMediaRating.ADAPTER.encodeWithTag(writer, 24, value.qagmediarating)
                    ProtoAdapter.INT32.encodeWithTag(writer, 25, value.embeddable)
                    ProtoAdapter.STRING.encodeWithTag(writer, 27, value.language)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every local as null or empty, overwrites or appends as tags arrive, and
                // builds the message once the reader reports the end.
                override fun decode(reader: ProtoReader): Content {
                    // Repeated values accumulate here in arrival order, and the list stays empty
                    // if tag 11 never appears.
                    val cat = mutableListOf<String>()

                    // The token marks this message's extent and where its unknown fields are
                    // collected. It must be handed back to endMessageAndGetUnknownFields after the
                    // loop.
                    val token = reader.beginMessage()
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
                    // When a scalar tag appears more than once, the last occurrence wins, because
                    // each branch simply overwrites its local variable.
                    while (true) {
                        val fieldNumber = reader.nextTag()
                        // A return of -1 marks the end of this message's bytes, which for a nested
                        // message is not the end of the whole input.
                        if (fieldNumber == -1) break

                        when (fieldNumber) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> episode = ProtoAdapter.INT32.decode(reader)
                            3 -> title = ProtoAdapter.STRING.decode(reader)
                            4 -> series = ProtoAdapter.STRING.decode(reader)
                            5 -> season = ProtoAdapter.STRING.decode(reader)
                            6 -> artist = ProtoAdapter.STRING.decode(reader)
                            7 -> genre = ProtoAdapter.STRING.decode(reader)
                            8 -> album = ProtoAdapter.STRING.decode(reader)
                            9 -> isrc = ProtoAdapter.STRING.decode(reader)
                            10 -> url = ProtoAdapter.STRING.decode(reader)
                            11 -> cat.add(ProtoAdapter.STRING.decode(reader))
                            // An enum number with no matching ProductionQuality constant throws
                            // here. Instead of failing the decode, the raw number is kept as an
                            // unknown varint under the same tag, and prodq keeps whatever an
                            // earlier occurrence set, or null. Encoding the result then writes
                            // that number back under tag 12 from unknownFields.
                            12 -> try {
                                prodq = ProductionQuality.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The exception carries the unmatched number, which is widened to
                                // Long because addUnknownField takes the varint value in that
                                // form.
                                reader.addUnknownField(fieldNumber, FieldEncoding.VARINT, e.value.toLong())
                            }
                            13 -> try {
                                videoquality = ProductionQuality.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(fieldNumber, FieldEncoding.VARINT, e.value.toLong())
                            }
                            14 -> keywords = ProtoAdapter.STRING.decode(reader)
                            15 -> contentrating = ProtoAdapter.STRING.decode(reader)
                            16 -> userrating = ProtoAdapter.STRING.decode(reader)
                            // Unmatched context numbers get the same handling. The string under
                            // tag 18 is a separate field, and the two are never reconciled.
                            17 -> try {
                                context = ContentContext.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(fieldNumber, FieldEncoding.VARINT, e.value.toLong())
                            }
                            18 -> context_22 = ProtoAdapter.STRING.decode(reader)
                            19 -> livestream = ProtoAdapter.INT32.decode(reader)
                            21 -> sourcerelationship = ProtoAdapter.INT32.decode(reader)
                            // Producer is a nested message read by its own adapter. A second
                            // tag-22 occurrence replaces the first value rather than merging into
                            // it.
                            22 -> producer = Producer.ADAPTER.decode(reader)
                            23 -> len = ProtoAdapter.INT32.decode(reader)
                            24 -> try {
                                qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(fieldNumber, FieldEncoding.VARINT, e.value.toLong())
                            }
                            25 -> embeddable = ProtoAdapter.INT32.decode(reader)
                            27 -> language = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(fieldNumber)
                        }
                    }

                    // The unknown bytes gathered during the loop, including any unmatched enum
                    // numbers added above, become the new message's unknownFields.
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
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

            }

        }
    }

    /**
     * Immutable message that follows the same pattern as Content: every field is nullable and
     * absent when null, and there is no repeated field. It can also travel through an Android
     * Parcel by way of CREATOR.
     */
    class Device(
        val dnt: Int? = null,
        val ua: String? = null,
        val ip: String? = null,
        val geo: Geo? = null,
        val didsha1: String? = null,
        val didmd5: String? = null,
        val dpidsha1: String? = null,
        val dpidmd5: String? = null,
        val ipv6: String? = null,
        val carrier: String? = null,
        val language: String? = null,
        val make: String? = null,
        val model: String? = null,
        val os: String? = null,
        val osv: String? = null,
        val hwv: String? = null,
        val w: Int? = null,
        val h: Int? = null,
        val ppi: Int? = null,
        val pxratio: Double? = null,
        val js: Int? = null,
        val geofetch: Int? = null,
        val connectiontype: ConnectionType? = null,
        val devicetype: DeviceType? = null,
        val flashver: String? = null,
        val ifa: String? = null,
        val macsha1: String? = null,
        val macmd5: String? = null,
        val lmt: Int? = null,
        val mccmnc: String? = null,
        val ext: DeviceExt? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage(ADAPTER, unknownFields) {

        /**
         * As with Content, the builder path always throws, so instances come only from the
         * constructor or from ADAPTER.decode.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        companion object {
            // Fixed version number that Java serialization compares when it restores a Device.
            private const val serialVersionUID: Long = 0L

            // Every Device constructor passes this adapter to AndroidMessage. It is used both for
            // wire encoding and, through CREATOR, for parcelling.
            @JvmField
            val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
                FieldEncoding.LENGTH_DELIMITED,
                Device::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Device",
                Syntax.PROTO_2,
                null
            ) {
                // Uses the same size rule as Content: the unknown bytes plus the keyed size of
                // each non-null field. For example, pxratio is a double, so it always takes a
                // 1-byte key plus 8 fixed bytes, 9 in all. The key for ext under tag 32 is 32
                // shifted left three bits plus 2, which is 258 and needs two varint bytes. The
                // length prefix and ext's own size follow that key.
                override fun encodedSize(value: Device): Int = value.unknownFields.size + ProtoAdapter.INT32.encodedSizeWithTag(1, value.dnt) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ua) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip) + Geo.ADAPTER.encodedSizeWithTag(4, value.geo) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.didsha1) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.didmd5) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.dpidsha1) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.dpidmd5) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.ipv6) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.carrier) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.language) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.make) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.model) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.os) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.osv) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.hwv) + ProtoAdapter.INT32.encodedSizeWithTag(17, value.w) + ProtoAdapter.INT32.encodedSizeWithTag(18, value.h) + ProtoAdapter.INT32.encodedSizeWithTag(19, value.ppi) + ProtoAdapter.DOUBLE.encodedSizeWithTag(20, value.pxratio) + ProtoAdapter.INT32.encodedSizeWithTag(21, value.js) + ProtoAdapter.INT32.encodedSizeWithTag(22, value.geofetch) + ConnectionType.ADAPTER.encodedSizeWithTag(23, value.connectiontype) + DeviceType.ADAPTER.encodedSizeWithTag(24, value.devicetype) + ProtoAdapter.STRING.encodedSizeWithTag(25, value.flashver) + ProtoAdapter.STRING.encodedSizeWithTag(26, value.ifa) + ProtoAdapter.STRING.encodedSizeWithTag(27, value.macsha1) + ProtoAdapter.STRING.encodedSizeWithTag(28, value.macmd5) + ProtoAdapter.INT32.encodedSizeWithTag(29, value.lmt) + ProtoAdapter.STRING.encodedSizeWithTag(30, value.mccmnc) + DeviceExt.ADAPTER.encodedSizeWithTag(32, value.ext)

                // Writes in ascending tag order with the unknown bytes last, and must match
                // encodedSize field for field.
                override fun encode(writer: ProtoWriter, value: Device) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dnt)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ua)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
                    Geo.ADAPTER.encodeWithTag(writer, 4, value.geo)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.didsha1)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.didmd5)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dpidsha1)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dpidmd5)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ipv6)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.carrier)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.language)
                    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.make)
                    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.model)
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.os)
                    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.osv)
                    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.hwv)
                    ProtoAdapter.INT32.encodeWithTag(writer, 17, value.w)
                    ProtoAdapter.INT32.encodeWithTag(writer, 18, value.h)
                    ProtoAdapter.INT32.encodeWithTag(writer, 19, value.ppi)
                    // The double is written as eight fixed bytes, so 1.0 and 3.5 cost the same.
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 20, value.pxratio)
                    ProtoAdapter.INT32.encodeWithTag(writer, 21, value.js)
                    ProtoAdapter.INT32.encodeWithTag(writer, 22, value.geofetch)
                    ConnectionType.ADAPTER.encodeWithTag(writer, 23, value.connectiontype)
                    DeviceType.ADAPTER.encodeWithTag(writer, 24, value.devicetype)
                    ProtoAdapter.STRING.encodeWithTag(writer, 25, value.flashver)
                    ProtoAdapter.STRING.encodeWithTag(writer, 26, value.ifa)
                    ProtoAdapter.STRING.encodeWithTag(writer, 27, value.macsha1)
                    ProtoAdapter.STRING.encodeWithTag(writer, 28, value.macmd5)
                    ProtoAdapter.INT32.encodeWithTag(writer, 29, value.lmt)
                    ProtoAdapter.STRING.encodeWithTag(writer, 30, value.mccmnc)
                    // Tag 31 is unused, and the nested ext message is the last known field, under
                    // tag 32. On decode, input carrying tag 31 goes to unknown fields.
                    DeviceExt.ADAPTER.encodeWithTag(writer, 32, value.ext)
                    writer.writeBytes(value.unknownFields)
                }

                // Uses the same loop shape as Content.decode: locals start null, each known tag
                // overwrites its local, and the token from beginMessage closes the message at the
                // end.
                override fun decode(reader: ProtoReader): Device {
                    val token = reader.beginMessage()
                    var dnt: Int? = null
                    var ua: String? = null
                    var ip: String? = null
                    var geo: Geo? = null
                    var didsha1: String? = null
                    var didmd5: String? = null
                    var dpidsha1: String? = null
                    var dpidmd5: String? = null
                    var ipv6: String? = null
                    var carrier: String? = null
                    var language: String? = null
                    var make: String? = null
                    var model: String? = null
                    var os: String? = null
                    var osv: String? = null
                    var hwv: String? = null
                    var w: Int? = null
                    var h: Int? = null
                    var ppi: Int? = null
                    var pxratio: Double? = null
                    var js: Int? = null
                    var geofetch: Int? = null
                    var connectiontype: ConnectionType? = null
                    var devicetype: DeviceType? = null
                    var flashver: String? = null
                    var ifa: String? = null
                    var macsha1: String? = null
                    var macmd5: String? = null
                    var lmt: Int? = null
                    var mccmnc: String? = null
                    var ext: DeviceExt? = null
                    while (true) {
                        val fieldNumber = reader.nextTag()
                        if (fieldNumber == -1) break

                        when (fieldNumber) {
                            1 -> dnt = ProtoAdapter.INT32.decode(reader)
                            2 -> ua = ProtoAdapter.STRING.decode(reader)
                            3 -> ip = ProtoAdapter.STRING.decode(reader)
                            // geo is a nested message decoded by its own adapter, and a repeated
                            // tag 4 replaces the earlier value.
                            4 -> geo = Geo.ADAPTER.decode(reader)
                            5 -> didsha1 = ProtoAdapter.STRING.decode(reader)
                            6 -> didmd5 = ProtoAdapter.STRING.decode(reader)
                            7 -> dpidsha1 = ProtoAdapter.STRING.decode(reader)
                            8 -> dpidmd5 = ProtoAdapter.STRING.decode(reader)
                            9 -> ipv6 = ProtoAdapter.STRING.decode(reader)
                            10 -> carrier = ProtoAdapter.STRING.decode(reader)
                            11 -> language = ProtoAdapter.STRING.decode(reader)
                            12 -> make = ProtoAdapter.STRING.decode(reader)
                            13 -> model = ProtoAdapter.STRING.decode(reader)
                            14 -> os = ProtoAdapter.STRING.decode(reader)
                            15 -> osv = ProtoAdapter.STRING.decode(reader)
                            16 -> hwv = ProtoAdapter.STRING.decode(reader)
                            17 -> w = ProtoAdapter.INT32.decode(reader)
                            18 -> h = ProtoAdapter.INT32.decode(reader)
                            19 -> ppi = ProtoAdapter.INT32.decode(reader)
                            // Reads the eight fixed bytes back as a Double, with no range check on
                            // the value.
                            20 -> pxratio = ProtoAdapter.DOUBLE.decode(reader)
                            21 -> js = ProtoAdapter.INT32.decode(reader)
                            22 -> geofetch = ProtoAdapter.INT32.decode(reader)
                            // An unknown connection type number is kept as an unknown varint under
                            // tag 23 rather than failing the decode. connectiontype then stays
                            // null unless an earlier occurrence set it. Tag 24 below does the same
                            // for devicetype.
                            23 -> try {
                                connectiontype = ConnectionType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(fieldNumber, FieldEncoding.VARINT, e.value.toLong())
                            }
                            24 -> try {
                                devicetype = DeviceType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(fieldNumber, FieldEncoding.VARINT, e.value.toLong())
                            }
                            25 -> flashver = ProtoAdapter.STRING.decode(reader)
                            26 -> ifa = ProtoAdapter.STRING.decode(reader)
                            27 -> macsha1 = ProtoAdapter.STRING.decode(reader)
                            28 -> macmd5 = ProtoAdapter.STRING.decode(reader)
                            29 -> lmt = ProtoAdapter.INT32.decode(reader)
                            30 -> mccmnc = ProtoAdapter.STRING.decode(reader)
                            32 -> ext = DeviceExt.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(fieldNumber)
                        }
                    }

                    // The unknown bytes, including any kept enum numbers, become the Device's
                    // unknownFields, so encode writes them back.
                    return Device(
                        dnt = dnt,
                        ua = ua,
                        ip = ip,
                        geo = geo,
                        didsha1 = didsha1,
                        didmd5 = didmd5,
                        dpidsha1 = dpidsha1,
                        dpidmd5 = dpidmd5,
                        ipv6 = ipv6,
                        carrier = carrier,
                        language = language,
                        make = make,
                        model = model,
                        os = os,
                        osv = osv,
                        hwv = hwv,
                        w = w,
                        h = h,
                        ppi = ppi,
                        pxratio = pxratio,
                        js = js,
                        geofetch = geofetch,
                        connectiontype = connectiontype,
                        devicetype = devicetype,
                        flashver = flashver,
                        ifa = ifa,
                        macsha1 = macsha1,
                        macmd5 = macmd5,
                        lmt = lmt,
                        mccmnc = mccmnc,
                        ext = ext,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

            }

            // Parcelable creator built from ADAPTER, so a Device sent through a Parcel is rebuilt
            // by decoding with the same adapter that encodes it.
            @JvmField
            val CREATOR: Parcelable.Creator<Device> = AndroidMessage.newCreator(ADAPTER)
        }
    }

}
