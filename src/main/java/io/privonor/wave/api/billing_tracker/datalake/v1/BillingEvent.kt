/*
 * Holds one billing record made of a server timestamp, an optional device timestamp, tracking
 * data, two prices, a burl string and an id, and moves it through the protobuf wire format via
 * ADAPTER. Decoding reads tags in any order into local variables and builds the object only at the
 * end, rejecting input that lacks any of the six required fields. encode, encodedSize and decode
 * share tag numbers 1 to 7, so changing a tag means changing it in all three. CREATOR gives the
 * same adapter to Android parcels.
 */
package io.privonor.wave.api.billing_tracker.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.billing.v1.Price
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * Every property is read-only; unknownFields carries the bytes of tags outside 1 to 7 so they
 * survive a decode followed by an encode.
 */
class BillingEvent(
    timestamp: Timestamp,
    tracking: TrackingParameters,
    dsp_spend: Price,
    publisher_revenue: Price,
    burl: String,
    id: String,
    device_timestamp: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BillingEvent, Nothing>(ADAPTER, unknownFields) {
    val timestamp: Timestamp = timestamp

    val tracking: TrackingParameters = tracking

    val dsp_spend: Price = dsp_spend

    val publisher_revenue: Price = publisher_revenue

    val burl: String = burl

    val id: String = id

    /**
     * The only optional field; null means tag 7 was absent from the input.
     */
    val device_timestamp: Timestamp? = device_timestamp

    /**
     * unknownFields is compared first, then all seven fields, with nested messages compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BillingEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (tracking != other.tracking) return false
        if (dsp_spend != other.dsp_spend) return false
        if (publisher_revenue != other.publisher_revenue) return false
        if (burl != other.burl) return false
        if (id != other.id) return false
        if (device_timestamp != other.device_timestamp) return false
        return true
    }

    /**
     * Computed once and stored in the base class field, where 0 marks an empty cache. Each field
     * is folded in as result * 37 + hash, so a running value of 2 and a next hash of 3 give 77,
     * and the order of the lines matters.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + dsp_spend.hashCode()
            result = result * 37 + publisher_revenue.hashCode()
            result = result * 37 + burl.hashCode()
            result = result * 37 + id.hashCode()
            result =
                result * 37 + (device_timestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The six required fields always appear, device_timestamp only when set, and nested messages
     * print through their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        result += """tracking=$tracking"""
        result += """dsp_spend=$dsp_spend"""
        result += """publisher_revenue=$publisher_revenue"""
        // Only string values pass through sanitize; nested messages are inserted as they are.
        result += """burl=${sanitize(burl)}"""
        result += """id=${sanitize(id)}"""
        if (device_timestamp != null) result += """device_timestamp=$device_timestamp"""
        return result.joinToString(
            prefix = "BillingEvent{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Omitted arguments keep this instance's values, unknown bytes included, which is how redact
     * replaces a few fields and keeps the rest.
     */
    fun copy(
        timestamp: Timestamp = this.timestamp,
        tracking: TrackingParameters = this.tracking,
        dsp_spend: Price = this.dsp_spend,
        publisher_revenue: Price = this.publisher_revenue,
        burl: String = this.burl,
        id: String = this.id,
        device_timestamp: Timestamp? = this.device_timestamp,
        unknownFields: ByteString = this.unknownFields
    ): BillingEvent = BillingEvent(
        timestamp,
        tracking,
        dsp_spend,
        publisher_revenue,
        burl,
        id,
        device_timestamp,
        unknownFields
    )

    /**
     * @suppress
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError; copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    companion object {
        // Fixed value for Java serialization of the message.
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED means this message is framed by a length prefix when it is nested in
        // another message; the type URL and PROTO_2 syntax name the schema the adapter follows.
        @JvmField
        val ADAPTER: ProtoAdapter<BillingEvent> = object : ProtoAdapter<BillingEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            BillingEvent::class,
            "type.googleapis.com/billing_tracker.datalake.v1.BillingEvent",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: BillingEvent): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                size += Price.ADAPTER.encodedSizeWithTag(3, value.dsp_spend)
                size += Price.ADAPTER.encodedSizeWithTag(4, value.publisher_revenue)
                // Size counts the tag, the length prefix and the payload: a burl of "abc" under
                // tag 5 takes 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.burl)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.id)
                // Gives 0 when device_timestamp is null, matching encode, which writes nothing for
                // it.
                size += Timestamp.ADAPTER.encodedSizeWithTag(7, value.device_timestamp)
                return size
            }

            // encodedSize must report exactly what this writes, because the length prefix of a
            // nested message is taken from it.
            override fun encode(writer: ProtoWriter, `value`: BillingEvent) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                Price.ADAPTER.encodeWithTag(writer, 3, value.dsp_spend)
                Price.ADAPTER.encodeWithTag(writer, 4, value.publisher_revenue)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.burl)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
                Timestamp.ADAPTER.encodeWithTag(writer, 7, value.device_timestamp)
                // Unknown bytes are appended unchanged after all known tags.
                writer.writeBytes(value.unknownFields)
            }

            // Locals start null so that a missing tag can be told apart from a present one; a tag
            // seen twice keeps the later value.
            override fun decode(reader: ProtoReader): BillingEvent {
                var timestamp: Timestamp? = null
                var tracking: TrackingParameters? = null
                var dsp_spend: Price? = null
                var publisher_revenue: Price? = null
                var burl: String? = null
                var id: String? = null
                var device_timestamp: Timestamp? = null
                // forEachTag loops until the message ends and returns the bytes that
                // readUnknownField gathered for unrecognised tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        3 -> dsp_spend = Price.ADAPTER.decode(reader)
                        4 -> publisher_revenue = Price.ADAPTER.decode(reader)
                        5 -> burl = ProtoAdapter.STRING.decode(reader)
                        6 -> id = ProtoAdapter.STRING.decode(reader)
                        7 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Required fields are checked in argument order, and the first one that never
                // arrived throws through missingRequiredFields; for example, input holding only
                // tags 1 to 5 fails on id.
                return BillingEvent(
                    timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    dsp_spend = dsp_spend ?: throw missingRequiredFields(dsp_spend, "dsp_spend"),
                    publisher_revenue = publisher_revenue
                        ?: throw missingRequiredFields(publisher_revenue, "publisher_revenue"),
                    burl = burl ?: throw missingRequiredFields(burl, "burl"),
                    id = id ?: throw missingRequiredFields(id, "id"),
                    device_timestamp = device_timestamp,
                    unknownFields = unknownFields
                )
            }

            // The nested messages are each redacted by their own adapters and the unknown bytes
            // are cleared; burl and id pass through unchanged.
            override fun redact(`value`: BillingEvent): BillingEvent = value.copy(
                timestamp = Timestamp.ADAPTER.redact(value.timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                dsp_spend = Price.ADAPTER.redact(value.dsp_spend),
                publisher_revenue = Price.ADAPTER.redact(value.publisher_revenue),
                device_timestamp = value.device_timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Built on ADAPTER, so parcelled instances use the same encoding and go through the same
        // required-field checks when read back.
        @JvmField
        val CREATOR: Parcelable.Creator<BillingEvent> =
            AndroidMessage.newCreator<BillingEvent>(ADAPTER)
    }
}
