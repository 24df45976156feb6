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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level request message. Each field is nullable, and bytes for tags this class does not know
 * are kept in unknownFields.
 */
class BidRequest(
    id: String? = null,
    user: BidRequest.User? = null,
    ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Null when tag 1 was absent from the encoded message.
     */
    val id: String? = id
    val user: BidRequest.User? = user
    val ext: AnyMessage? = ext

    /**
     * Builders are not supported for this message; calling newBuilder always throws. Use the
     * constructor to build a new value.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * This object contains information known or derived about the human user of the device
     * (aka the consumer) as well as their data.
     */
    class User(
        id: String? = null,
        buyeruid: String? = null,
        yob: Int? = null,
        gender: String? = null,
        keywords: String? = null,
        customdata: String? = null,
        geo: BidRequest.Geo? = null,
        data_: List<BidRequest.Data> = emptyList(),
        ext: BidRequest.User.Ext? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<BidRequest.User, Nothing>(ADAPTER, unknownFields) {
        /**
         * Exchange-specific ID for the user, or null.
         */
        val id: String? = id

        /**
         * Buyer-specific ID for the user as mapped by the exchange for the buyer.
         */
        val buyeruid: String? = buyeruid

        /** Year of birth as a 4-digit integer. */
        val yob: Int? = yob

        /** Gender as "M" male, "F" female, "O" known to be other (i.e., omitted is unknown). */
        val gender: String? = gender

        /** Comma separated list of keywords, interests, or intent. */
        val keywords: String? = keywords

        /** Optional feature to pass bidder data that was set in the exchange's cookie. */
        val customdata: String? = customdata

        /** Location of the user's home base defined by a Geo object. */
        val geo: BidRequest.Geo? = geo

        /** Additional user data. */
        val data_: List<BidRequest.Data> = immutableCopyOf("data_", data_)
        // Nested extension object; null means tag 9 was absent.
        val ext: BidRequest.User.Ext? = ext

        // Always throws; use copy to derive a changed User instead.
        override fun newBuilder(): Nothing = throw AssertionError()

        // Equality compares unknownFields first, so two users with identical known fields but
        // different retained unknown bytes are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is User) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (buyeruid != other.buyeruid) return false
            if (yob != other.yob) return false
            if (gender != other.gender) return false
            if (keywords != other.keywords) return false
            if (customdata != other.customdata) return false
            if (geo != other.geo) return false
            if (data_ != other.data_) return false
            if (ext != other.ext) return false
            return true
        }

        // The hash is computed once and cached in the base message's hashCode slot, with 0 meaning
        // "not yet computed". A message whose real hash is 0 is recomputed on every call, which is
        // only slower, never wrong.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (buyeruid?.hashCode() ?: 0)
                result = result * 37 + (yob?.hashCode() ?: 0)
                result = result * 37 + (gender?.hashCode() ?: 0)
                result = result * 37 + (keywords?.hashCode() ?: 0)
                result = result * 37 + (customdata?.hashCode() ?: 0)
                result = result * 37 + (geo?.hashCode() ?: 0)
                // data_ is never null, so its list hash is used directly; an empty list and an
                // absent field hash the same.
                result = result * 37 + data_.hashCode()
                result = result * 37 + (ext?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Only present fields are listed, and string values pass through sanitize, so an absent
        // field and a null one print identically.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += "id=${sanitize(id)}"
            if (buyeruid != null) result += "buyeruid=${sanitize(buyeruid)}"
            if (yob != null) result += "yob=$yob"
            if (gender != null) result += "gender=${sanitize(gender)}"
            if (keywords != null) result += "keywords=${sanitize(keywords)}"
            if (customdata != null) result += "customdata=${sanitize(customdata)}"
            if (geo != null) result += "geo=$geo"
            // An empty data_ list is omitted from the output, matching how it is omitted on the
            // wire.
            if (data_.isNotEmpty()) result += "data_=$data_"
            if (ext != null) result += "ext=$ext"
            return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
        }

        // Each argument defaults to the current value, so copy(yob = 1990) keeps every other
        // field, including unknownFields, unchanged.
        fun copy(
            id: String? = this.id,
            buyeruid: String? = this.buyeruid,
            yob: Int? = this.yob,
            gender: String? = this.gender,
            keywords: String? = this.keywords,
            customdata: String? = this.customdata,
            geo: BidRequest.Geo? = this.geo,
            data_: List<BidRequest.Data> = this.data_,
            ext: BidRequest.User.Ext? = this.ext,
            unknownFields: ByteString = this.unknownFields,
        ): User = User(id, buyeruid, yob, gender, keywords, customdata, geo, data_, ext, unknownFields)

        // Extension object for User that holds only the consent value plus any retained unknown
        // fields.
        class Ext(
            consent: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<BidRequest.User.Ext, Nothing>(ADAPTER, unknownFields) {

            /** GDPR consent according to the IAB Europe GDPR consent spec. */
            val consent: Int? = consent

            // Always throws; use copy to get a changed Ext.
            override fun newBuilder(): Nothing = throw AssertionError()

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Ext) return false
                if (unknownFields != other.unknownFields) return false
                if (consent != other.consent) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (consent?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                if (consent != null) result += "consent=$consent"
                return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
            }

            // Defaults keep the current consent and retained unknown bytes unless overridden.
            fun copy(
                consent: Int? = this.consent,
                unknownFields: ByteString = this.unknownFields,
            ): Ext = Ext(consent, unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Ext> = object : ProtoAdapter<Ext>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Ext::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.User.Ext",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Only the consent tag is counted besides unknown bytes; a null consent writes
                    // nothing and adds zero.
                    override fun encodedSize(value: Ext): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.j.encodedSizeWithTag(1, value.consent)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Ext) {
                        ProtoAdapter.j.encodeWithTag(writer, 1, value.consent)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Fields may arrive in any order or repeat; for the scalar tag 1 the last
                    // occurrence wins, and any tag not listed is kept byte-for-byte in
                    // unknownFields so re-encoding does not drop it.
                    override fun decode(reader: ProtoReader): Ext {
                        var consent: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> consent = ProtoAdapter.j.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Ext(
                            consent = consent,
                            unknownFields = unknownFields
                        )
                    }

                }

                // Fixed serial version; changing it breaks Java deserialization of previously
                // serialized instances.
                private const val serialVersionUID: Long = 0L

                // Parcelable support goes through ADAPTER, so a parcel holds the same protobuf
                // bytes as encode writes.
                @JvmField
                val CREATOR: Parcelable.Creator<Ext> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)

                // Value assumed when consent is absent; the property itself stays null rather than
                // taking this default.
                const val DEFAULT_CONSENT: Int = 0
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
                FieldEncoding.LENGTH_DELIMITED,
                User::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.User",
                Syntax.PROTO_2,
                null
            ) {
                // Must stay in step with encode: every field written there needs its size counted
                // here, in the same tag numbers, or the length prefix of the enclosing message
                // will be wrong.
                override fun encodedSize(value: User): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyeruid)
                    size += ProtoAdapter.i.encodedSizeWithTag(3, value.yob)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.gender)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.keywords)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.customdata)
                    size += BidRequest.Geo.ADAPTER.encodedSizeWithTag(7, value.geo)
                    // The repeated adapter counts one tagged record per element, so an empty list
                    // adds zero bytes.
                    size += BidRequest.Data.ADAPTER.asRepeated().encodedSizeWithTag(8, value.data_)
                    size += BidRequest.User.Ext.ADAPTER.encodedSizeWithTag(9, value.ext)
                    return size
                }

                // Known fields are written in ascending tag order and the retained unknown bytes
                // last, so a decoded message re-encodes with its unknown fields after the known
                // ones.
                override fun encode(writer: ProtoWriter, value: User) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
                    ProtoAdapter.i.encodeWithTag(writer, 3, value.yob)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gender)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.keywords)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.customdata)
                    BidRequest.Geo.ADAPTER.encodeWithTag(writer, 7, value.geo)
                    BidRequest.Data.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.data_)
                    BidRequest.User.Ext.ADAPTER.encodeWithTag(writer, 9, value.ext)
                    // Writing unknownFields after the known tags keeps any fields from a newer
                    // schema intact through a decode-encode round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // Repeated tag 8 entries are appended in wire order, so several separate data
                // records on the wire become one list; singular fields keep only their last
                // decoded value.
                override fun decode(reader: ProtoReader): User {
                    var id: String? = null
                    var buyeruid: String? = null
                    var yob: Int? = null
                    var gender: String? = null
                    var keywords: String? = null
                    var customdata: String? = null
                    var geo: BidRequest.Geo? = null
                    val data_ = mutableListOf<BidRequest.Data>()
                    var ext: BidRequest.User.Ext? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> buyeruid = ProtoAdapter.STRING.decode(reader)
                            3 -> yob = ProtoAdapter.i.decode(reader)
                            4 -> gender = ProtoAdapter.STRING.decode(reader)
                            5 -> keywords = ProtoAdapter.STRING.decode(reader)
                            6 -> customdata = ProtoAdapter.STRING.decode(reader)
                            7 -> geo = BidRequest.Geo.ADAPTER.decode(reader)
                            8 -> data_.add(BidRequest.Data.ADAPTER.decode(reader))
                            9 -> ext = BidRequest.User.Ext.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return User(
                        id = id,
                        buyeruid = buyeruid,
                        yob = yob,
                        gender = gender,
                        keywords = keywords,
                        customdata = customdata,
                        geo = geo,
                        data_ = data_,
                        ext = ext,
                        unknownFields = unknownFields
                    )
                }

            }

            /**
             * Fixed serial version; changing it breaks Java deserialization of previously
             * serialized instances.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Parcels are built from the protobuf encoding via ADAPTER.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<User> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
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
            // Size is the retained unknown bytes plus each present field with its tag; null fields
            // contribute nothing.
            override fun encodedSize(value: BidRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += BidRequest.User.ADAPTER.encodedSizeWithTag(2, value.user)
                // ext is carried as an Any, so its size includes the type URL string as well as
                // the packed payload.
                size += AnyMessage.ADAPTER.encodedSizeWithTag(3, value.ext)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BidRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                BidRequest.User.ADAPTER.encodeWithTag(writer, 2, value.user)
                AnyMessage.ADAPTER.encodeWithTag(writer, 3, value.ext)
                writer.writeBytes(value.unknownFields)
            }

            // Tags 1 to 3 fill the known fields and everything else is preserved in unknownFields;
            // repeated singular tags overwrite, so the last one wins.
            override fun decode(reader: ProtoReader): BidRequest {
                var id: String? = null
                var user: BidRequest.User? = null
                var ext: AnyMessage? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> user = BidRequest.User.ADAPTER.decode(reader)
                        3 -> ext = AnyMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BidRequest(
                    id = id,
                    user = user,
                    ext = ext,
                    unknownFields = unknownFields
                )
            }

        }

        /**
         * Parcels are built from the protobuf encoding via ADAPTER, so they carry unknownFields
         * too.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BidRequest> = com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
    }
}
