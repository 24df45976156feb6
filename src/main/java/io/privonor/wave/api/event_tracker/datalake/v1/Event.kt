/*
 * An immutable proto2 message for one tracked event. Its required fields are a timestamp, an event
 * name, tracking parameters and an id; it also has an ordered dsp_urls list and an optional value,
 * extras and device timestamp. EventName and Extras come from TrackRequest. The companion ADAPTER
 * encodes in tag order 1 to 8, decodes with required-field checks and a fallback for unrecognised
 * enum numbers, and redacts. equals, hashCode, toString and the Parcelable CREATOR all build on
 * these same fields.
 */
package io.privonor.wave.api.event_tracker.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest.EventName
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest.Extras
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class Event(
  public val timestamp: Timestamp,
  public val event_name: EventName,
  dsp_urls: List<String> = emptyList(),
  public val tracking: TrackingParameters,
  public val id: String,
  public val event_value: String? = null,
  public val extras: Extras? = null,
  public val device_timestamp: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Event, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is stored as an immutable copy, so later changes to the list passed in do not alter
   * the message.
   */
  public val dsp_urls: List<String> = immutableCopyOf("dsp_urls", dsp_urls)

  /**
   * There is no builder, so instances come from the constructor or copy, and calling this always
   * throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    // Every field is compared, including preserved unknown bytes, and dsp_urls is compared element
    // by element in order.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (event_name != other.event_name) return false
    if (dsp_urls != other.dsp_urls) return false
    if (tracking != other.tracking) return false
    if (id != other.id) return false
    if (event_value != other.event_value) return false
    if (extras != other.extras) return false
    if (device_timestamp != other.device_timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. An absent
    // optional field adds 0 at its step, and a total that works out to 0 is recomputed on each
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + dsp_urls.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (event_value?.hashCode() ?: 0)
      result = result * 37 + (extras?.hashCode() ?: 0)
      result = result * 37 + (device_timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    result += """event_name=$event_name"""
    // Empty lists and null optionals are left out, and strings pass through sanitize. A message
    // with only the required fields prints as Event{timestamp=…, event_name=…, tracking=…, id=…}.
    if (dsp_urls.isNotEmpty()) result += """dsp_urls=${sanitize(dsp_urls)}"""
    result += """tracking=$tracking"""
    result += """id=${sanitize(id)}"""
    if (event_value != null) result += """event_value=${sanitize(event_value)}"""
    if (extras != null) result += """extras=$extras"""
    if (device_timestamp != null) result += """device_timestamp=$device_timestamp"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timestamp: Timestamp = this.timestamp,
    event_name: EventName = this.event_name,
    dsp_urls: List<String> = this.dsp_urls,
    tracking: TrackingParameters = this.tracking,
    id: String = this.id,
    event_value: String? = this.event_value,
    extras: Extras? = this.extras,
    device_timestamp: Timestamp? = this.device_timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): Event = Event(timestamp, event_name, dsp_urls, tracking, id, event_value, extras, device_timestamp,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED, 
      Event::class, 
      "type.googleapis.com/event_tracker.datalake.v1.Event", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Event): Int {
        var size = value.unknownFields.size
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
        size += TrackRequest.EventName.ADAPTER.encodedSizeWithTag(2, value.event_name)
        // Repeated strings are sized as one tagged entry per element, so an empty list adds
        // nothing. Null optional fields likewise add 0 here, and encode skips them.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.dsp_urls)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(4, value.tracking)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.event_value)
        size += Extras.ADAPTER.encodedSizeWithTag(7, value.extras)
        size += Timestamp.ADAPTER.encodedSizeWithTag(8, value.device_timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Event) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
        TrackRequest.EventName.ADAPTER.encodeWithTag(writer, 2, value.event_name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.dsp_urls)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.event_value)
        Extras.ADAPTER.encodeWithTag(writer, 7, value.extras)
        Timestamp.ADAPTER.encodeWithTag(writer, 8, value.device_timestamp)
        // Unknown bytes are written after all known fields, which keeps the output consistent with
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Event {
        var timestamp: Timestamp? = null
        var event_name: TrackRequest.EventName? = null
        // dsp_urls gains one element for each occurrence of tag 3, in input order, while singular
        // fields keep whichever value was read last.
        val dsp_urls = mutableListOf<String>()
        var tracking: TrackingParameters? = null
        var id: String? = null
        var event_value: String? = null
        var extras: Extras? = null
        var device_timestamp: Timestamp? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = Timestamp.ADAPTER.decode(reader)
            // An enum number that EventName does not know is kept as an unknown varint field
            // instead of failing the read. event_name then stays null unless another tag 2 holds a
            // known value, and the required check below rejects the message.
            2 -> try {
              event_name = TrackRequest.EventName.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> dsp_urls.add(ProtoAdapter.STRING.decode(reader))
            4 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            5 -> id = ProtoAdapter.STRING.decode(reader)
            6 -> event_value = ProtoAdapter.STRING.decode(reader)
            7 -> extras = Extras.ADAPTER.decode(reader)
            8 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing timestamp, event_name, tracking or id throws. The optional fields may stay
        // null and dsp_urls may be empty.
        return Event(
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          event_name = event_name ?: throw missingRequiredFields(event_name, "event_name"),
          dsp_urls = dsp_urls,
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          id = id ?: throw missingRequiredFields(id, "id"),
          event_value = event_value,
          extras = extras,
          device_timestamp = device_timestamp,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own adapters' redact, absent optionals stay null and
      // unknown bytes are dropped. The copy carries id, event_name and event_value over unchanged,
      // and dsp_urls is copied into a new list.
      override fun redact(`value`: Event): Event = value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        dsp_urls = value.dsp_urls.toMutableList(),
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        event_value = value.event_value,
        extras = value.extras?.let(Extras.ADAPTER::redact),
        device_timestamp = value.device_timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels go through ADAPTER, so an Android parcel holds this message's proto encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<Event> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
