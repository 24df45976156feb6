/*
 * Defines an immutable proto2 event-tracking request with nested optional Extras, its Click and
 * Show messages, and two enums, each with a Wire ProtoAdapter that sizes, writes, reads and
 * redacts it. A request holds a required event name, timestamp and tracking parameters, a repeated
 * list of dsp_urls strings, and an optional value string and Extras. Extras may hold a Click or a
 * Show, and both tag a Location. Encoding writes fields in the same tag order that encodedSize
 * sums, and nested messages delegate to their own adapters. Decoding gathers fields by tag, then
 * throws if a required field is absent; CREATOR makes the messages Parcelable through the same
 * adapters.
 */
package io.privonor.wave.api.event_tracker.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.coordinate.v1.Coordinate
import io.privonor.wave.api.shared.orientation.v1.Orientation
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * event_name, timestamp and tracking have no defaults and must be supplied. unknownFields holds
 * the raw bytes of tags this class does not recognize, so re-encoding a decoded request keeps
 * them.
 */
class TrackRequest(
  val event_name: EventName,
  dsp_urls: List<String> = emptyList(),
  val timestamp: Timestamp,
  val tracking: TrackingParameters,
  val event_value: String? = null,
  val extras: Extras? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TrackRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Stores an immutable copy of the caller's list, so later changes to the list that was passed in
   * do not alter this message.
   */
  val dsp_urls: List<String> = immutableCopyOf("dsp_urls", dsp_urls)

  /**
   * The builder type is Nothing, so builders are not offered and calling this throws
   * AssertionError; use copy to derive a changed request.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError()

  /**
   * Retained unknown-field bytes are compared too, so a decoded request carrying an extra unknown
   * tag is not equal to an otherwise identical one built in code.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (dsp_urls != other.dsp_urls) return false
    if (timestamp != other.timestamp) return false
    if (tracking != other.tracking) return false
    if (event_value != other.event_value) return false
    if (extras != other.extras) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a request
   * whose hash really comes out as 0 is recomputed on every call. Null optional fields add 0
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + dsp_urls.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + event_value.hashCode()
      result = result * 37 + extras.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Required fields are always printed, dsp_urls only when non-empty, and event_value and extras
   * only when non-null; strings go through sanitize. A request without optional fields prints as
   * TrackRequest{event_name=START, timestamp=..., tracking=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """event_name=$event_name"""
    if (dsp_urls.isNotEmpty()) result += """dsp_urls=${sanitize(dsp_urls)}"""
    result += """timestamp=$timestamp"""
    result += """tracking=$tracking"""
    if (event_value != null) result += """event_value=${sanitize(event_value)}"""
    if (extras != null) result += """extras=$extras"""
    return result.joinToString(prefix = "TrackRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The new dsp_urls list passes through the constructor again, so the copy also holds its own
   * immutable list.
   */
  fun copy(
    event_name: EventName = this.event_name,
    dsp_urls: List<String> = this.dsp_urls,
    timestamp: Timestamp = this.timestamp,
    tracking: TrackingParameters = this.tracking,
    event_value: String? = this.event_value,
    extras: Extras? = this.extras,
    unknownFields: ByteString = this.unknownFields,
  ): TrackRequest = TrackRequest(event_name, dsp_urls, timestamp, tracking, event_value, extras,
      unknownFields)

  /**
   * Both members are optional. An Extras with neither set is still valid and encodes to just its
   * unknown bytes; its toString is then "Extras{}".
   */
  class Extras(
    val click: Click? = null,
    val show: Show? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Extras, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Extras) return false
      if (unknownFields != other.unknownFields) return false
      if (click != other.click) return false
      if (show != other.show) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + click.hashCode()
        result = result * 37 + show.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (click != null) result += """click=$click"""
      if (show != null) result += """show=$show"""
      return result.joinToString(prefix = "Extras{", separator = ", ", postfix = "}")
    }

    fun copy(
      click: Click? = this.click,
      show: Show? = this.show,
      unknownFields: ByteString = this.unknownFields,
    ): Extras = Extras(click, show, unknownFields)

    // Holds a single required location and reuses the Location enum that Click declares.
    class Show(
      val location: Click.Location,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Show, Nothing>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Nothing = throw
          AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Show) return false
        if (unknownFields != other.unknownFields) return false
        if (location != other.location) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + location.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """location=$location"""
        return result.joinToString(prefix = "Show{", separator = ", ", postfix = "}")
      }

      fun copy(
        location: Click.Location = this.location,
        unknownFields: ByteString = this.unknownFields,
      ): Show = Show(location, unknownFields)

      companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Show> = object : ProtoAdapter<Show>(
          FieldEncoding.LENGTH_DELIMITED,
          Show::class,
          "type.googleapis.com/event_tracker.service.v1.TrackRequest.Extras.Show",
          Syntax.PROTO_2,
          null
        ) {
          // Must equal the byte count encode writes: the tagged location plus the retained unknown
          // bytes.
          public override fun encodedSize(`value`: Show): kotlin.Int {
            var size = value.unknownFields.size
            size += Click.Location.ADAPTER.encodedSizeWithTag(1, value.location)
            return size
          }

          // Unknown bytes are written after the known field, so a decoded and re-encoded Show
          // keeps them at the end.
          public override fun encode(writer: ProtoWriter, `value`: Show) {
            Click.Location.ADAPTER.encodeWithTag(writer, 1, value.location)
            writer.writeBytes(value.unknownFields)
          }

          public override fun decode(reader: ProtoReader): Show {
            var location: Click.Location? = null
            // The token returned here must be passed to endMessageAndGetUnknownFields once the
            // loop ends; tags skipped or added in between are collected as unknown fields.
            val unknownFields = reader.beginMessage()
            while (true) {
              // nextTag returns -1 when this message's bytes are used up, which ends the loop.
              val tag = reader.nextTag()
              when (tag) {
                -1 -> break
                // If the wire holds, say, 9 for tag 1, fromValue yields null and the adapter
                // throws EnumConstantNotFoundException. The raw number is then kept as a varint
                // unknown field, but location stays null, so the construction below throws and the
                // whole Show is rejected.
                1 -> try { location = Click.Location.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                else -> reader.readUnknownField(tag)
              }
            }
            val unknownFieldBytes = reader.endMessageAndGetUnknownFields(unknownFields)
            return Show(
              location = location ?: throw missingRequiredFields(location, "location"),
              unknownFields = unknownFieldBytes
            )
          }

          // Only the unknown bytes are dropped; location is an enum and is kept as is.
          override fun redact(value: Show): Show = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcels a Show as its adapter encoding and rebuilds it by decoding.
        @JvmField
        public val CREATOR: Parcelable.Creator<Show> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // All four fields are required. touch and close are both Coordinate values, told apart only by
    // field numbers 1 and 2.
    class Click(
      val touch: Coordinate,
      val close: Coordinate,
      val location: Location,
      val orientation: Orientation,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Click, Nothing>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Nothing = throw
          AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Click) return false
        if (unknownFields != other.unknownFields) return false
        if (touch != other.touch) return false
        if (close != other.close) return false
        if (location != other.location) return false
        if (orientation != other.orientation) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + touch.hashCode()
          result = result * 37 + close.hashCode()
          result = result * 37 + location.hashCode()
          result = result * 37 + orientation.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """touch=$touch"""
        result += """close=$close"""
        result += """location=$location"""
        result += """orientation=$orientation"""
        return result.joinToString(prefix = "Click{", separator = ", ", postfix = "}")
      }

      fun copy(
        touch: Coordinate = this.touch,
        close: Coordinate = this.close,
        location: Location = this.location,
        orientation: Orientation = this.orientation,
        unknownFields: ByteString = this.unknownFields,
      ): Click = Click(touch, close, location, orientation, unknownFields)

      /**
       * Wire numbers run 1 to 3, with no 0 value, and the adapter below is given no identity value
       * (null).
       */
      enum class Location(
        override val `value`: Int,
      ) : WireEnum {
        VIDEO(1),
        ENDCARD(2),
        INSTALL_PROMPT(3),
        ;

        companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Location> = object : EnumAdapter<Location>(
            Location::class,
            Syntax.PROTO_2,
            null
          ) {
            public override fun fromValue(`value`: Int): Location? = Location.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Location? = when (value) {
            1 -> VIDEO
            2 -> ENDCARD
            3 -> INSTALL_PROMPT
            else -> null
          }
        }
      }

      companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Click> = object : ProtoAdapter<Click>(
          FieldEncoding.LENGTH_DELIMITED,
          Click::class,
          "type.googleapis.com/event_tracker.service.v1.TrackRequest.Extras.Click",
          Syntax.PROTO_2,
          null
        ) {
          // Sums the four required fields in tag order 1 to 4 plus the unknown bytes, matching
          // encode exactly.
          public override fun encodedSize(`value`: Click): kotlin.Int {
            var size = value.unknownFields.size
            size += Coordinate.ADAPTER.encodedSizeWithTag(1, value.touch)
            size += Coordinate.ADAPTER.encodedSizeWithTag(2, value.close)
            size += Location.ADAPTER.encodedSizeWithTag(3, value.location)
            size += Orientation.ADAPTER.encodedSizeWithTag(4, value.orientation)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: Click) {
            Coordinate.ADAPTER.encodeWithTag(writer, 1, value.touch)
            Coordinate.ADAPTER.encodeWithTag(writer, 2, value.close)
            Location.ADAPTER.encodeWithTag(writer, 3, value.location)
            Orientation.ADAPTER.encodeWithTag(writer, 4, value.orientation)
            writer.writeBytes(value.unknownFields)
          }

          // A repeated tag simply reassigns its variable, so if tag 1 appears twice, the second
          // Coordinate is kept.
          public override fun decode(reader: ProtoReader): Click {
            var touch: Coordinate? = null
            var close: Coordinate? = null
            var location: Location? = null
            var orientation: Orientation? = null
            val unknownFields = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              when (tag) {
                -1 -> break
                1 -> touch = Coordinate.ADAPTER.decode(reader)
                2 -> close = Coordinate.ADAPTER.decode(reader)
                // Unrecognized location or orientation numbers are kept as varint unknown fields,
                // but the field itself stays null, so the required-field check below throws.
                3 -> try { location = Location.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                4 -> try { orientation = Orientation.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                else -> reader.readUnknownField(tag)
              }
            }
            val unknownFieldBytes = reader.endMessageAndGetUnknownFields(unknownFields)
            return Click(
              touch = touch ?: throw missingRequiredFields(touch, "touch"),
              close = close ?: throw missingRequiredFields(close, "close"),
              location = location ?: throw missingRequiredFields(location, "location"),
              orientation = orientation ?: throw missingRequiredFields(orientation, "orientation"),
              unknownFields = unknownFieldBytes
            )
          }

          // touch and close are redacted through the Coordinate adapter, while location and
          // orientation enums are kept unchanged.
          override fun redact(value: Click): Click = value.copy(
            touch = Coordinate.ADAPTER.redact(value.touch),
            close = Coordinate.ADAPTER.redact(value.close),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Click> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Extras> = object : ProtoAdapter<Extras>(
        FieldEncoding.LENGTH_DELIMITED,
        Extras::class,
        "type.googleapis.com/event_tracker.service.v1.TrackRequest.Extras",
        Syntax.PROTO_2,
        null
      ) {
        // An absent click or show adds 0, because encodedSizeWithTag counts nothing for a null
        // value.
        public override fun encodedSize(`value`: Extras): kotlin.Int {
          var size = value.unknownFields.size
          size += Click.ADAPTER.encodedSizeWithTag(1, value.click)
          size += Show.ADAPTER.encodedSizeWithTag(2, value.show)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Extras) {
          Click.ADAPTER.encodeWithTag(writer, 1, value.click)
          Show.ADAPTER.encodeWithTag(writer, 2, value.show)
          writer.writeBytes(value.unknownFields)
        }

        // No required-field check happens here. A second tag 1 or tag 2 replaces the earlier
        // nested message outright instead of merging into it.
        public override fun decode(reader: ProtoReader): Extras {
          var click: Click? = null
          var show: Show? = null
          val unknownFields = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              1 -> click = Click.ADAPTER.decode(reader)
              2 -> show = Show.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Extras(
            click = click,
            show = show,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Redacts only the nested messages that are present; an absent click or show stays null.
        override fun redact(value: Extras): Extras = value.copy(
          click = value.click?.let(Click.ADAPTER::redact),
          show = value.show?.let(Show.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Extras> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wire numbers are the explicit values, not declaration order: 0 to 15 are contiguous, then the
   * numbering jumps to 200 to 204.
   */
  enum class EventName(
    override val `value`: Int,
  ) : WireEnum {
    CREATE_VIEW(0),
    START(1),
    MIDPOINT(2),
    FIRST_QUARTILE(3),
    THIRD_QUARTILE(4),
    COMPLETE(5),
    MUTE(6),
    UNMUTE(7),
    PAUSE(8),
    REWIND(9),
    RESUME(10),
    FULLSCREEN(11),
    EXPAND(12),
    COLLAPSE(13),
    ACCEPT_INVITATION(14),
    CLOSE(15),
    IMPRESSION(200),
    CLICK(201),
    SKIP(202),
    REWARD_DELIVERED(203),
    SHOW(204),
    ;

    companion object {
      /**
       * CREATE_VIEW (0) is passed as this adapter's identity value, unlike the Location adapter,
       * which has none.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<EventName> = object : EnumAdapter<EventName>(
        EventName::class,
        Syntax.PROTO_2,
        CREATE_VIEW
      ) {
        public override fun fromValue(`value`: Int): EventName? = EventName.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): EventName? = when (value) {
        0 -> CREATE_VIEW
        1 -> START
        2 -> MIDPOINT
        3 -> FIRST_QUARTILE
        4 -> THIRD_QUARTILE
        5 -> COMPLETE
        6 -> MUTE
        7 -> UNMUTE
        8 -> PAUSE
        9 -> REWIND
        10 -> RESUME
        11 -> FULLSCREEN
        12 -> EXPAND
        13 -> COLLAPSE
        14 -> ACCEPT_INVITATION
        15 -> CLOSE
        200 -> IMPRESSION
        201 -> CLICK
        202 -> SKIP
        203 -> REWARD_DELIVERED
        204 -> SHOW
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackRequest> = object : ProtoAdapter<TrackRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      TrackRequest::class,
      "type.googleapis.com/event_tracker.service.v1.TrackRequest",
      Syntax.PROTO_2,
      null
    ) {
      // The repeated adapter adds a tag and a length for each string, and an empty list adds 0.
      // For example, dsp_urls ["a", "bc"] costs (1+1+1)+(1+1+2) = 7 bytes, and a null event_value
      // adds 0.
      public override fun encodedSize(`value`: TrackRequest): kotlin.Int {
        var size = value.unknownFields.size
        size += EventName.ADAPTER.encodedSizeWithTag(1, value.event_name)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.dsp_urls)
        size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(4, value.tracking)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.event_value)
        size += Extras.ADAPTER.encodedSizeWithTag(6, value.extras)
        return size
      }

      // Fields are written in ascending field-number order, with unknown bytes last; any field
      // added here must also be added to encodedSize, or the sizes will disagree.
      public override fun encode(writer: ProtoWriter, `value`: TrackRequest) {
        EventName.ADAPTER.encodeWithTag(writer, 1, value.event_name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.dsp_urls)
        Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_value)
        Extras.ADAPTER.encodeWithTag(writer, 6, value.extras)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TrackRequest {
        var event_name: EventName? = null
        // Each tag-2 string is appended in wire order, so repeated tags build up the list instead
        // of replacing it.
        val dsp_urls = mutableListOf<String>()
        var timestamp: Timestamp? = null
        var tracking: TrackingParameters? = null
        var event_value: String? = null
        var extras: Extras? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // An event number with no constant, for example 300, is preserved as an unknown
            // varint, and event_name stays null, so the request is rejected below.
            1 -> try { event_name = EventName.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            2 -> dsp_urls.add(ProtoAdapter.STRING.decode(reader))
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            4 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            5 -> event_value = ProtoAdapter.STRING.decode(reader)
            // A second tag 6 replaces the earlier Extras instead of merging the two.
            6 -> extras = Extras.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must run after the loop, because it closes the message that beginMessage opened and
        // returns the unknown tags gathered in between.
        val unknownFieldBytes = reader.endMessageAndGetUnknownFields(unknownFields)
        return TrackRequest(
          event_name = event_name ?: throw missingRequiredFields(event_name, "event_name"),
          dsp_urls = dsp_urls,
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          event_value = event_value,
          extras = extras,
          unknownFields = unknownFieldBytes
        )
      }

      // event_name, dsp_urls and event_value are kept verbatim. timestamp and tracking are
      // redacted by their own adapters, extras only when present, and the unknown bytes are
      // dropped.
      override fun redact(value: TrackRequest): TrackRequest = value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        extras = value.extras?.let(Extras.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a TrackRequest as its adapter encoding, so Parcelable reading applies the same
     * required-field checks as decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TrackRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
