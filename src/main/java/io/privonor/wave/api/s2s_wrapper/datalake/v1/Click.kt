/*
 * Defines an immutable proto2 click record with six required fields and an optional error string,
 * together with its Wire adapter. Timestamp and TrackingParameters are nested messages, so sizing,
 * encoding, decoding and redaction delegate those fields to their own adapters. ADAPTER writes
 * tags 1 to 7 in order, then any unknown fields kept from decoding. decode rebuilds the object and
 * fails when a required field is missing. CREATOR reuses ADAPTER for Android parcels, and equals,
 * hashCode and toString cover every field.
 */
package io.privonor.wave.api.s2s_wrapper.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * unknownFields carries undecoded tags so that a decode-then-encode round trip keeps them.
 */
class Click(
    val uuid: String,
    val timestamp: Timestamp,
    val url: String,
    val tracking: TrackingParameters,
    val market_link: String,
    val id: String,
    val error: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Click, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, because the message has no builder type; build values with the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Click) return false
        // Unknown bytes count too, so clicks with identical known fields but different preserved
        // tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        // Nested messages compare through their own equals, so equality depends on every field
        // inside Timestamp and TrackingParameters.
        if (timestamp != other.timestamp) return false
        if (url != other.url) return false
        if (tracking != other.tracking) return false
        if (market_link != other.market_link) return false
        if (id != other.id) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // A nonzero cached value is returned as is; 0 means not computed yet, and a real hash of 0
        // is just recomputed each time.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + uuid.hashCode()
        result = result * 37 + timestamp.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + tracking.hashCode()
        result = result * 37 + market_link.hashCode()
        result = result * 37 + id.hashCode()
        // The optional error adds 0 when null. For example, a running value of 5 with error null
        // becomes 5*37+0 = 185.
        result = result * 37 + (error?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uuid=${sanitize(uuid)}"""
        // Nested messages print through their own toString and skip sanitize, unlike the string
        // fields.
        result += """timestamp=$timestamp"""
        result += """url=${sanitize(url)}"""
        result += """tracking=$tracking"""
        result += """market_link=${sanitize(market_link)}"""
        result += """id=${sanitize(id)}"""
        // A null error is left out of the text rather than printed as null.
        if (error != null) result += """error=${sanitize(error)}"""
        return result.joinToString(prefix = "Click{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        timestamp: Timestamp = this.timestamp,
        url: String = this.url,
        tracking: TrackingParameters = this.tracking,
        market_link: String = this.market_link,
        id: String = this.id,
        error: String? = this.error,
        unknownFields: ByteString = this.unknownFields,
    ): Click = Click(uuid, timestamp, url, tracking, market_link, id, error, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Click> = object : ProtoAdapter<Click>(
            FieldEncoding.LENGTH_DELIMITED, 
            Click::class, 
            "type.googleapis.com/s2s_wrapper.datalake.v1.Click", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: Click): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                // The nested size includes the tag and length prefix, matching what encodeWithTag
                // writes for field 2.
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(4, value.tracking)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.market_link)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.id)
                // error is the only nullable field here; when it is null this adds 0, and encode
                // writes nothing for tag 7.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.error)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Click) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.market_link)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error)
                // Unknown fields follow all known tags in their original encoded form.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Click {
                var uuid: String? = null
                var timestamp: Timestamp? = null
                var url: String? = null
                var tracking: TrackingParameters? = null
                var market_link: String? = null
                var id: String? = null
                var error: String? = null
                // Every tag not listed below goes to readUnknownField, and forEachTag returns
                // those bytes once the message ends.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        // The nested adapter reads only this field's length-delimited bytes. If
                        // the tag repeats, the last value replaces the earlier one.
                        2 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        4 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        5 -> market_link = ProtoAdapter.STRING.decode(reader)
                        6 -> id = ProtoAdapter.STRING.decode(reader)
                        7 -> error = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Required checks run after the whole message is read. A missing field such as url
                // throws instead of building a partial Click.
                return Click(
                  uuid = uuid ?: throw missingRequiredFields(uuid, "uuid"),
                  timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
                  url = url ?: throw missingRequiredFields(url, "url"),
                  tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                  market_link = market_link ?: throw missingRequiredFields(market_link, "market_link"),
                  id = id ?: throw missingRequiredFields(id, "id"),
                  error = error,
                  unknownFields = unknownFields
                )
            }

            // Redaction recurses into both nested messages so their own redacted fields are
            // cleared. It keeps the strings as they are and drops the unknown bytes.
            override fun redact(`value`: Click): Click = value.copy(
                timestamp = Timestamp.ADAPTER.redact(value.timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling goes through ADAPTER, so the parcel holds the same bytes encode produces.
        @JvmField
        public val CREATOR: Parcelable.Creator<Click> = AndroidMessage.newCreator(ADAPTER)

        // Fixed version id used if the message is serialized through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
