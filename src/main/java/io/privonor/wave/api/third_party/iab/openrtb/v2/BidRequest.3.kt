package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BidRequest(
    val id: String,
    val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

    class Imp(
        val id: String,
        val banner: Banner? = null,
        val video: Video? = null,
        val audio: Audio? = null,
        val displaymanager: String? = null,
        val displaymanagerver: String? = null,
        val instl: Int? = null,
        val tagid: String? = null,
        val bidfloor: Double? = null,
        val bidfloorcur: String? = null,
        val clickbrowser: Int? = null,
        val secure: Int? = null,
        val iframebuster: List<String> = emptyList(),
        val pmp: Pmp? = null,
        val native: Native? = null,
        val exp: Int? = null,
        val metric: List<Metric> = emptyList(),
        val ext: AnyMessage? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {

        override fun toString(): String {
            val result = ArrayList<String>()
            // id is required, so it is always printed; the optional fields appear only when set,
            // and lists only when not empty.
            result += "id=${sanitize(id)}"
            if (banner != null) result += "banner=$banner"
            if (video != null) result += "video=$video"
            if (audio != null) result += "audio=$audio"
            if (displaymanager != null) result += "displaymanager=${sanitize(displaymanager)}"
            if (displaymanagerver != null) result += "displaymanagerver=${sanitize(displaymanagerver)}"
            if (instl != null) result += "instl=$instl"
            if (tagid != null) result += "tagid=${sanitize(tagid)}"
            if (bidfloor != null) result += "bidfloor=$bidfloor"
            if (bidfloorcur != null) result += "bidfloorcur=${sanitize(bidfloorcur)}"
            if (clickbrowser != null) result += "clickbrowser=$clickbrowser"
            if (secure != null) result += "secure=$secure"
            // sanitize escapes the strings so separators inside a value cannot be mistaken for the
            // list structure.
            if (iframebuster.isNotEmpty()) result += "iframebuster=${sanitize(iframebuster)}"
            if (pmp != null) result += "pmp=$pmp"
            if (native != null) result += "native=$native"
            if (exp != null) result += "exp=$exp"
            if (metric.isNotEmpty()) result += "metric=$metric"
            if (ext != null) result += "ext=$ext"
            return result.joinToString(prefix = "Imp{", separator = ", ", postfix = "}")
        }

        /**
         * Builders are not generated for these messages; use copy to change fields.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Returns a new Imp sharing every field not passed; lists and nested messages are not
         * copied.
         */
        fun copy(
            id: String = this.id,
            banner: Banner? = this.banner,
            video: Video? = this.video,
            audio: Audio? = this.audio,
            displaymanager: String? = this.displaymanager,
            displaymanagerver: String? = this.displaymanagerver,
            instl: Int? = this.instl,
            tagid: String? = this.tagid,
            bidfloor: Double? = this.bidfloor,
            bidfloorcur: String? = this.bidfloorcur,
            clickbrowser: Int? = this.clickbrowser,
            secure: Int? = this.secure,
            iframebuster: List<String> = this.iframebuster,
            pmp: Pmp? = this.pmp,
            native: Native? = this.native,
            exp: Int? = this.exp,
            metric: List<Metric> = this.metric,
            ext: AnyMessage? = this.ext,
            unknownFields: ByteString = this.unknownFields
        ): Imp = Imp(
            id, banner, video, audio, displaymanager, displaymanagerver, instl, tagid, bidfloor,
            bidfloorcur, clickbrowser, secure, iframebuster, pmp, native, exp, metric, ext, unknownFields
        )

        class Metric(
            val type: String? = null,
            val value: Double? = null,
            val vendor: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Metric, Nothing>(ADAPTER, unknownFields) {

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Metric) return false
                // unknownFields take part in equality, so two messages with the same known fields
                // but different unrecognised bytes are not equal.
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (value != other.value) return false
                if (vendor != other.vendor) return false
                return true
            }

            override fun hashCode(): Int {
                // The hash is cached in the base class, and 0 means not yet computed; a message
                // whose fields really hash to 0 is recomputed on every call, with no change in
                // result.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // Multiply by 37 before each field so swapped values hash apart; a null field
                    // adds 0, so an empty Metric hashes to the hash of its unknownFields.
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (value?.hashCode() ?: 0)
                    result = result * 37 + (vendor?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = ArrayList<String>()
                if (type != null) result += "type=${sanitize(type)}"
                if (value != null) result += "value=$value"
                if (vendor != null) result += "vendor=${sanitize(vendor)}"
                return result.joinToString(prefix = "Metric{", separator = ", ", postfix = "}")
            }

            override fun newBuilder(): Nothing = throw AssertionError()

            fun copy(
                type: String? = this.type,
                value: Double? = this.value,
                vendor: String? = this.vendor,
                unknownFields: ByteString = this.unknownFields
            ): Metric = Metric(type, value, vendor, unknownFields)

            // ADAPTER must be set before CREATOR, because newCreator reads it when CREATOR is
            // created.
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Metric> = object : ProtoAdapter<Metric>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Metric::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Metric",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Must add up the same fields and tags as encode below, or the length prefix
                    // written for a nested Metric will not match its bytes.
                    override fun encodedSize(value: Metric): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Metric) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor)
                        // Unknown fields go after the known ones, so tags kept from a newer schema
                        // are passed on unchanged.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Metric {
                        var type: String? = null
                        var value: Double? = null
                        var vendor: String? = null
                        // forEachTag runs the block once per field in wire order and returns the
                        // bytes of every tag sent to readUnknownField or addUnknownField; a
                        // repeated scalar tag overwrites the earlier value, so the last one wins.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> type = ProtoAdapter.STRING.decode(reader)
                                2 -> value = ProtoAdapter.DOUBLE.decode(reader)
                                3 -> vendor = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Metric(
                            type = type,
                            value = value,
                            vendor = vendor,
                            unknownFields = unknownFields
                        )
                    }
                }

                private const val serialVersionUID: Long = 0

                @JvmField
                val CREATOR: Parcelable.Creator<Metric> = AndroidMessage.newCreator(ADAPTER)
            }
        }

        class Banner(
            val w: Int? = null,
            val h: Int? = null,
            val format: List<Format> = emptyList(),
            val wmax: Int? = null,
            val hmax: Int? = null,
            val wmin: Int? = null,
            val hmin: Int? = null,
            val id: String? = null,
            val pos: AdPosition? = null,
            val btype: List<BannerAdType> = emptyList(),
            val battr: List<CreativeAttribute> = emptyList(),
            val mimes: List<String> = emptyList(),
            val topframe: Int? = null,
            val expdir: List<ExpandableDirection> = emptyList(),
            val api: List<APIFramework> = emptyList(),
            val vcm: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : AndroidMessage<Banner, Nothing>(ADAPTER, unknownFields) {
            companion object {
                private const val serialVersionUID: Long = 0

                @JvmField
                val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Banner::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Banner",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Tags are summed in the same order encode writes them; that order is not
                    // numeric because format (15) and the size bounds (11 to 14) follow h.
                    override fun encodedSize(value: Banner): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.i.encodedSizeWithTag(1, value.w)
                        size += ProtoAdapter.i.encodedSizeWithTag(2, value.h)
                        size += Format.ADAPTER.asRepeated().encodedSizeWithTag(15, value.format)
                        size += ProtoAdapter.i.encodedSizeWithTag(11, value.wmax)
                        size += ProtoAdapter.i.encodedSizeWithTag(12, value.hmax)
                        size += ProtoAdapter.i.encodedSizeWithTag(13, value.wmin)
                        size += ProtoAdapter.i.encodedSizeWithTag(14, value.hmin)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
                        size += AdPosition.ADAPTER.encodedSizeWithTag(4, value.pos)
                        // Enum lists go out packed: one length-delimited run per field rather than
                        // one tag per value; an empty list adds nothing.
                        size += BannerAdType.ADAPTER.asPacked().encodedSizeWithTag(5, value.btype)
                        size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(6, value.battr)
                        // Strings cannot be packed, so mimes is written as one tag per element.
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.mimes)
                        size += ProtoAdapter.j.encodedSizeWithTag(8, value.topframe)
                        size += ExpandableDirection.ADAPTER.asPacked().encodedSizeWithTag(9, value.expdir)
                        size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(10, value.api)
                        size += ProtoAdapter.j.encodedSizeWithTag(16, value.vcm)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Banner) {
                        ProtoAdapter.i.encodeWithTag(writer, 1, value.w)
                        ProtoAdapter.i.encodeWithTag(writer, 2, value.h)
                        Format.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.format)
                        ProtoAdapter.i.encodeWithTag(writer, 11, value.wmax)
                        ProtoAdapter.i.encodeWithTag(writer, 12, value.hmax)
                        ProtoAdapter.i.encodeWithTag(writer, 13, value.wmin)
                        ProtoAdapter.i.encodeWithTag(writer, 14, value.hmin)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
                        AdPosition.ADAPTER.encodeWithTag(writer, 4, value.pos)
                        BannerAdType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.btype)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 6, value.battr)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.mimes)
                        ProtoAdapter.j.encodeWithTag(writer, 8, value.topframe)
                        ExpandableDirection.ADAPTER.asPacked().encodeWithTag(writer, 9, value.expdir)
                        APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 10, value.api)
                        ProtoAdapter.j.encodeWithTag(writer, 16, value.vcm)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Banner {
                        var w: Int? = null
                        var h: Int? = null
                        val format = mutableListOf<Format>()
                        var wmax: Int? = null
                        var hmax: Int? = null
                        var wmin: Int? = null
                        var hmin: Int? = null
                        var id: String? = null
                        var pos: AdPosition? = null
                        val btype = mutableListOf<BannerAdType>()
                        val battr = mutableListOf<CreativeAttribute>()
                        val mimes = mutableListOf<String>()
                        var topframe: Int? = null
                        val expdir = mutableListOf<ExpandableDirection>()
                        val api = mutableListOf<APIFramework>()
                        var vcm: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> w = ProtoAdapter.i.decode(reader)
                                2 -> h = ProtoAdapter.i.decode(reader)
                                3 -> id = ProtoAdapter.STRING.decode(reader)
                                // An enum number this build doesn't know is kept as an unknown
                                // varint under its tag, not dropped and not an error, so
                                // re-encoding still sends it; pos stays null.
                                4 -> try {
                                    pos = AdPosition.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                5 -> try {
                                    // Each element of a packed or unpacked run arrives here one
                                    // value at a time; an unknown value is kept among
                                    // unknownFields, so btype may hold fewer entries than were
                                    // sent.
                                    btype.add(BannerAdType.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                6 -> try {
                                    battr.add(CreativeAttribute.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                7 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                                8 -> topframe = ProtoAdapter.j.decode(reader)
                                9 -> try {
                                    expdir.add(ExpandableDirection.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                10 -> try {
                                    api.add(APIFramework.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // Case order in when does not matter; each tag is matched by
                                // value.
                                16 -> vcm = ProtoAdapter.j.decode(reader)
                                11 -> wmax = ProtoAdapter.i.decode(reader)
                                12 -> hmax = ProtoAdapter.i.decode(reader)
                                13 -> wmin = ProtoAdapter.i.decode(reader)
                                14 -> hmin = ProtoAdapter.i.decode(reader)
                                15 -> format.add(Format.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Banner(
                            w = w,
                            h = h,
                            format = format,
                            wmax = wmax,
                            hmax = hmax,
                            wmin = wmin,
                            hmin = hmin,
                            id = id,
                            pos = pos,
                            btype = btype,
                            battr = battr,
                            mimes = mimes,
                            topframe = topframe,
                            expdir = expdir,
                            api = api,
                            vcm = vcm,
                            unknownFields = unknownFields
                        )
                    }
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)
            }
        }
    }
}
