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
 * Wire protocol buffer message for an OpenRTB 2 bid request. Instances are immutable, and its
 * fields are read and written only through ADAPTER.
 */
class BidRequest (
    id: String? = null,

    _imp: List<Imp> = listOf(),

    _badv: List<String> = listOf(),

    _bapp: List<String> = listOf(),

    site: BidRequest.Site?= null,

    app: BidRequest.App?= null,

    _wlang: List<String> = listOf(),

    _bcat: List<String> = listOf(),

    _allimps: Int?= null,

    device: BidRequest.Device?= null,

    regs: BidRequest.Regs?= null,

    _wseat: List<String> = listOf(),

    _cur: List<String> = listOf(),

    _ext: String?= null,

    _tier: Int?= null,

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
    private val id: String?

    private val _imp: List<Imp>

    private val _badv: List<String>

    private val _bapp: List<String>

    private val site: Site?

    private val _wlang: List<String>

    private val _bcat: List<String>

    private val _allimps: Int?

    private val _wseat: List<String>

    private val _cur: List<String>

    private val _ext: String?

    private val _tier: Int?

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
             fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
             type = BidRequest::class,
             typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
             syntax = Syntax.PROTO_2,
             identity = null
         )  {
            override fun decode(reader: ProtoReader): BidRequest {
                var id: String? = null

                val imp = mutableListOf<Imp>()

                var site: Site? = null

                // beginMessage returns a token that must be passed back to
                // endMessageAndGetUnknownFields. Tags this adapter does not handle are collected
                // between the two calls and kept on the message.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the enclosing message's bytes are used up. That ends
                    // the loop; any other tag number is a field to read.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // Tag 2 is repeated. Each occurrence appends one decoded Imp, so wire
                        // order is kept, and no occurrence leaves the list empty.
                        2 -> imp.add(Imp.ADAPTER.decode(reader))
                        // A later tag 3 in the same input replaces an earlier Site rather than
                        // merging into it.
                        3 -> site = Site.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Only id, imp and site are read from the wire, so the other constructor
                // parameters keep their defaults.
                return BidRequest(
                        id = id,
                        _imp = imp,
                        site = site,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Fields are written in the order imp, site, id, then the preserved unknown bytes.
            // Protobuf readers accept fields in any order, so this still decodes to the same
            // message.
            override fun encode(writer: ProtoWriter, value: BidRequest) {
                for(one in value._imp) {Imp.ADAPTER.encodeWithTag(writer, 2,one)}
                value.site?.let {
                        Site.ADAPTER.encodeWithTag(writer, 3, it)
                }

                // A null id writes nothing, because encodeWithTag skips null values.
                ProtoAdapter.STRING.encodeWithTag(writer, 1,value.id)

                // This re-emits the tags kept during decode, so a round trip keeps fields this
                // class does not model.
                writer.writeBytes(value.unknownFields())
            }

            // This must add up to exactly the bytes that encode writes, field for field, since the
            // length prefix of an enclosing message is taken from it. Change both functions
            // together.
            override fun encodedSize(value: BidRequest): Int {
                return value.unknownFields().size +
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                        Imp.ADAPTER.asRepeated().encodedSizeWithTag(2, value._imp) +
                        Site.ADAPTER.encodedSizeWithTag(3, value.site) +
                        0
            }
        }


        // The Parcelable form is the ADAPTER encoding, so parcelling keeps exactly what encode
        // writes.
        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
        private const val serialVersionUID = 0L
    }

    /**
     * List parameters go through immutableCopyOf, so later changes to the caller's list cannot
     * reach this message. A list holding null is rejected here.
     */
    init {
        this.id = id

        this._imp = immutableCopyOf("_imp", _imp)

        this._cur = immutableCopyOf("_cur", _cur)

        this.site = site

        this._wseat = immutableCopyOf("_wseat", _wseat)

        this._badv = immutableCopyOf("_badv", _badv)

        this._bapp = immutableCopyOf("_bapp", _bapp)

        this._wlang = immutableCopyOf("_wlang", _wlang)

        this._bcat = immutableCopyOf("_bcat", _bcat)

        this._ext = _ext

        this._tier = _tier

        this._allimps = _allimps
    }

    /**
     * There is no builder type (Nothing), so this call always throws. Build a new instance
     * instead, or use copy on Site.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Nested Site message, tag 3 of BidRequest. Field tags run 1 to 13 and then 15. Tag 14 is not
     * read, so it arrives in unknownFields.
     */
    class Site(
        id: String? = null,

        name: String? = null,

        domain: String? = null,

        cat: List<String> = listOf(),

        sectioncat: List<String> = listOf(),

        pagecat: List<String> = listOf(),

        page: String? = null,

        privacypolicy: Int? = null,

        ref: String? = null,

        search: String? = null,

        publisher: Publisher? = null,

        content: Content? = null,

        keywords: String? = null,

        mobile: Int? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Site, Nothing>(ADAPTER, unknownFields) {
        private val id: String?

        private val name: String?

        private val domain: String?

        private val cat: List<String>

        private val sectioncat: List<String>

        private val pagecat: List<String>

        private val page: String?

        private val privacypolicy: Int?

        private val ref: String?

        private val search: String?

        private val publisher: Publisher?

        private val content: Content?

        private val keywords: String?

        private val mobile: Int?

        fun getId(): String? = id

        fun getName(): String? = name

        fun getDomain(): String? = domain

        // The lists are immutable copies made in init, so handing them out does not expose
        // internal state to mutation.
        fun getCat(): List<String>{
            return this.cat;
        }

        fun getSectioncat(): List<String>{
            return this.sectioncat;
        }

        fun getPagecat(): List<String>{
            return this.pagecat;
        }

        fun getPage(): String? = page

        fun getPrivacypolicy(): Int? = privacypolicy

        fun getRef(): String? = ref

        fun getSearch(): String? = search

        fun getPublisher(): Publisher? = publisher

        fun getContent(): Content? = content

        fun getKeywords(): String? = keywords

        fun getMobile(): Int? = mobile

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Site> = object : ProtoAdapter<Site>(
                 fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
                 type = Site::class,
                 typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Site",
                 syntax = Syntax.PROTO_2,
                 identity = null
             )  {
                // Singular fields take the last value seen for their tag. The repeated tags 4, 5
                // and 6 accumulate in wire order.
                override fun decode(reader: ProtoReader): Site {
                    var id: String? = null

                    var name: String? = null

                    var domain: String? = null

                    val cat = mutableListOf<String>()

                    val sectioncat = mutableListOf<String>()

                    val pagecat = mutableListOf<String>()

                    var page: String? = null

                    var privacypolicy: Int? = null

                    var ref: String? = null

                    var search: String? = null

                    var publisher: Publisher? = null

                    var content: Content? = null

                    var keywords: String? = null

                    var mobile: Int? = null

                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> name = ProtoAdapter.STRING.decode(reader)
                            3 -> domain = ProtoAdapter.STRING.decode(reader)
                            4 -> cat.add(ProtoAdapter.STRING.decode(reader))
                            5 -> sectioncat.add(ProtoAdapter.STRING.decode(reader))
                            6 -> pagecat.add(ProtoAdapter.STRING.decode(reader))
                            7 -> page = ProtoAdapter.STRING.decode(reader)
                            // Tags 8 and 15 use the same adapter in decode, encode and
                            // encodedSize. Keep the three in step if either changes.
                            8 -> privacypolicy = ProtoAdapter.j.decode(reader)
                            9 -> ref = ProtoAdapter.STRING.decode(reader)
                            10 -> search = ProtoAdapter.STRING.decode(reader)
                            11 -> publisher = Publisher.ADAPTER.decode(reader)
                            12 -> content = Content.ADAPTER.decode(reader)
                            13 -> keywords = ProtoAdapter.STRING.decode(reader)
                            15 -> mobile = ProtoAdapter.j.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Site(
                            id = id,
                            name = name,
                            domain = domain,
                            cat = cat,
                            sectioncat = sectioncat,
                            pagecat = pagecat,
                            page = page,
                            privacypolicy = privacypolicy,
                            ref = ref,
                            search = search,
                            publisher = publisher,
                            content = content,
                            keywords = keywords,
                            mobile = mobile,
                            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Fields are written in ascending tag order, with unknown bytes last. Null
                // singular fields and empty lists write nothing.
                override fun encode(writer: ProtoWriter, value: Site) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1,value.id)

                    ProtoAdapter.STRING.encodeWithTag(writer, 2,value.name)

                    ProtoAdapter.STRING.encodeWithTag(writer, 3,value.domain)

                    // Each list element is written as its own tag 4, 5 or 6 record, which matches
                    // how decode appends one element per tag.
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4,value.cat)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,value.sectioncat)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6,value.pagecat)

                    ProtoAdapter.STRING.encodeWithTag(writer, 7,value.page)

                    ProtoAdapter.j.encodeWithTag(writer, 8,value.privacypolicy)

                    ProtoAdapter.STRING.encodeWithTag(writer, 9,value.ref)

                    ProtoAdapter.STRING.encodeWithTag(writer, 10,value.search)

                    Publisher.ADAPTER.encodeWithTag(writer, 11,value.publisher)

                    Content.ADAPTER.encodeWithTag(writer, 12,value.content)

                    ProtoAdapter.STRING.encodeWithTag(writer, 13,value.keywords)

                    ProtoAdapter.j.encodeWithTag(writer, 15,value.mobile)

                    writer.writeBytes(value.unknownFields())
                }

                // This must stay field-for-field in line with encode, including tag 15 and the
                // unknown bytes.
                override fun encodedSize(value: Site): Int {
                    return value.unknownFields().size +
                            ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                            ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
                            ProtoAdapter.STRING.encodedSizeWithTag(3, value.domain) +
                            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.cat) +
                            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.sectioncat) +
                            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.pagecat) +
                            ProtoAdapter.STRING.encodedSizeWithTag(7, value.page) +
                            ProtoAdapter.j.encodedSizeWithTag(8, value.privacypolicy) +
                            ProtoAdapter.STRING.encodedSizeWithTag(9, value.ref) +
                            ProtoAdapter.STRING.encodedSizeWithTag(10, value.search) +
                            Publisher.ADAPTER.encodedSizeWithTag(11, value.publisher) +
                            Content.ADAPTER.encodedSizeWithTag(12, value.content) +
                            ProtoAdapter.STRING.encodedSizeWithTag(13, value.keywords) +
                            ProtoAdapter.j.encodedSizeWithTag(15, value.mobile) +
                            0
                }
            }


            @JvmField
            val CREATOR: Parcelable.Creator<Site> = AndroidMessage.newCreator(ADAPTER)
            private const val serialVersionUID = 0L
        }

        // cat, sectioncat and pagecat are copied defensively here. The other values are stored as
        // passed.
        init {
            this.id = id

            this.name = name

            this.domain = domain

            this.cat = immutableCopyOf("cat", cat)
            this.sectioncat = immutableCopyOf("sectioncat", sectioncat)
            this.pagecat = immutableCopyOf("pagecat", pagecat)

            this.page = page

            this.privacypolicy = privacypolicy

            this.ref = ref

            this.search = search

            this.publisher = publisher

            this.content = content

            this.keywords = keywords

            this.mobile = mobile
        }

        override fun newBuilder(): Nothing = throw AssertionError()

        // Two Sites are equal only if their preserved unknown bytes match as well. A message
        // decoded with an extra tag 14 therefore differs from one built directly.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Site) return false
            if (unknownFields() != other.unknownFields()) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (domain != other.domain) return false
            if (cat != other.cat) return false
            if (sectioncat != other.sectioncat) return false
            if (pagecat != other.pagecat) return false
            if (page != other.page) return false
            if (privacypolicy != other.privacypolicy) return false
            if (ref != other.ref) return false
            if (search != other.search) return false
            if (publisher != other.publisher) return false
            if (content != other.content) return false
            if (keywords != other.keywords) return false
            if (mobile != other.mobile) return false
            return true
        }

        override fun hashCode(): Int {
            // super.hashCode caches the result, with 0 meaning not yet computed. A hash that
            // really comes out as 0 is simply recomputed on each call, with the same answer.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                // Null members contribute 0. Each step multiplies by 37 so that field order
                // matters: for example, id "a" with name null hashes differently from id null with
                // name "a".
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (domain?.hashCode() ?: 0)
                result = result * 37 + cat.hashCode()
                result = result * 37 + sectioncat.hashCode()
                result = result * 37 + pagecat.hashCode()
                result = result * 37 + (page?.hashCode() ?: 0)
                result = result * 37 + (privacypolicy?.hashCode() ?: 0)
                result = result * 37 + (ref?.hashCode() ?: 0)
                result = result * 37 + (search?.hashCode() ?: 0)
                result = result * 37 + (publisher?.hashCode() ?: 0)
                result = result * 37 + (content?.hashCode() ?: 0)
                result = result * 37 + (keywords?.hashCode() ?: 0)
                result = result * 37 + (mobile?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // sanitize escapes the string values. Null fields and empty lists are left out, so a
            // Site with nothing set prints as Site{}.
            if (id != null) result += """id=${sanitize(id!!)}"""
            if (name != null) result += """name=${sanitize(name!!)}"""
            if (domain != null) result += """domain=${sanitize(domain!!)}"""
            if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
            if (sectioncat.isNotEmpty()) result += """sectioncat=${sanitize(sectioncat)}"""
            if (pagecat.isNotEmpty()) result += """pagecat=${sanitize(pagecat)}"""
            if (page != null) result += """page=${sanitize(page!!)}"""
            // Nested messages and numbers print through their own toString, without sanitize.
            if (privacypolicy != null) result += """privacypolicy=$privacypolicy"""
            if (ref != null) result += """ref=${sanitize(ref!!)}"""
            if (search != null) result += """search=${sanitize(search!!)}"""
            if (publisher != null) result += """publisher=$publisher"""
            if (content != null) result += """content=$content"""
            if (keywords != null) result += """keywords=${sanitize(keywords!!)}"""
            if (mobile != null) result += """mobile=$mobile"""
            return result.joinToString(prefix = "Site{", separator = ", ", postfix = "}")
        }

        // Unnamed arguments default to this instance's values, including unknownFields. The list
        // arguments pass through init again and are copied there.
        fun copy(
            id: String? = this.id,
            name: String? = this.name,
            domain: String? = this.domain,
            cat: List<String> = this.cat,
            sectioncat: List<String> = this.sectioncat,
            pagecat: List<String> = this.pagecat,
            page: String? = this.page,
            privacypolicy: Int? = this.privacypolicy,
            ref: String? = this.ref,
            search: String? = this.search,
            publisher: Publisher? = this.publisher,
            content: Content? = this.content,
            keywords: String? = this.keywords,
            mobile: Int? = this.mobile,
            unknownFields: ByteString = this.unknownFields()
        ): Site = Site(
            id = id,
            name = name,
            domain = domain,
            cat = cat,
            sectioncat = sectioncat,
            pagecat = pagecat,
            page = page,
            privacypolicy = privacypolicy,
            ref = ref,
            search = search,
            publisher = publisher,
            content = content,
            keywords = keywords,
            mobile = mobile,
            unknownFields = unknownFields,
        )
    }
}
