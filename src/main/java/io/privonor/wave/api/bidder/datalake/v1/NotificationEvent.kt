/*
 * Holds one immutable proto2 record of a WIN or LOSS event, built from SDK, user, device, app,
 * session, publisher, auction, campaign and placement messages plus a cpm, an id and optional
 * price, timestamp and experiment fields, and converts it to and from protobuf bytes. The
 * companion ADAPTER handles all wire work: encodedSize has to visit the same fields as encode so
 * that a parent's length prefix matches the bytes written, and decode accepts tags in any order,
 * then throws if a required field never arrived. EventType has its own adapter for field 10.
 * CREATOR lets Android Parcels carry the message by reusing ADAPTER.
 */
package io.privonor.wave.api.bidder.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.publisher.v1.Publisher
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Device
import okio.ByteString

/**
 * Non-null parameters are the fields that decode treats as required. Nullable ones default to null
 * and are left out of the encoding when absent. unknownFields keeps the raw bytes of tags this
 * class does not recognise, so they survive a decode and re-encode round trip.
 */
class NotificationEvent(
    val sdk: SDK,
    val user: User,
    val device: Device,
    val app: App,
    val session: Session,
    val publisher: Publisher,
    val auction: Auction,
    val campaign: Campaign,
    val timestamp: Timestamp? = null,
    val type: EventType? = null,
    val cpm: Double,
    val macro_auction_price: Double? = null,
    val macro_min_bid_to_win: Double? = null,
    val id: String,
    val placement: Placement,
    val experiment: Experiment? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<NotificationEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * The numbers 1 and 2 are the values written on the wire for field 10, so changing them breaks
     * compatibility with bytes already written.
     */
    enum class EventType(override val value: Int) : WireEnum {
        WIN(1),
        LOSS(2),
        ;

        companion object {
            /**
             * This enum adapter passes null as its identity value and hands every number lookup to
             * the companion fromValue, so the adapter and direct callers share one mapping.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
                EventType::class,
                Syntax.PROTO_2,
                null
            ) {
                override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): EventType? = when (value) {
                1 -> WIN
                2 -> LOSS
                else -> null
            }
        }
    }

    /**
     * The builder type parameter is Nothing, so no builder exists. To get a changed instance, use
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * unknownFields is compared first. Two events that match on every known field but carry
     * different unrecognised tags are therefore unequal. Nested messages are compared through
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (sdk != other.sdk) return false
        if (user != other.user) return false
        if (device != other.device) return false
        if (app != other.app) return false
        if (session != other.session) return false
        if (publisher != other.publisher) return false
        if (auction != other.auction) return false
        if (campaign != other.campaign) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (cpm != other.cpm) return false
        if (macro_auction_price != other.macro_auction_price) return false
        if (macro_min_bid_to_win != other.macro_min_bid_to_win) return false
        if (id != other.id) return false
        if (placement != other.placement) return false
        if (experiment != other.experiment) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed". Each
     * field is folded in with a multiplier of 37, and each null optional field adds 0. If the
     * final sum happens to be 0, it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sdk.hashCode()
            result = result * 37 + user.hashCode()
            result = result * 37 + device.hashCode()
            result = result * 37 + app.hashCode()
            result = result * 37 + session.hashCode()
            result = result * 37 + publisher.hashCode()
            result = result * 37 + auction.hashCode()
            result = result * 37 + campaign.hashCode()
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + cpm.hashCode()
            result = result * 37 + (macro_auction_price?.hashCode() ?: 0)
            result = result * 37 + (macro_min_bid_to_win?.hashCode() ?: 0)
            result = result * 37 + id.hashCode()
            result = result * 37 + placement.hashCode()
            result = result * 37 + (experiment?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Optional fields that are null are left out of the string, while required fields always
     * appear. id goes through sanitize before being embedded, and nested messages print through
     * their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sdk=$sdk"""
        result += """user=$user"""
        result += """device=$device"""
        result += """app=$app"""
        result += """session=$session"""
        result += """publisher=$publisher"""
        result += """auction=$auction"""
        result += """campaign=$campaign"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (type != null) result += """type=$type"""
        result += """cpm=$cpm"""
        if (macro_auction_price != null) result += """macro_auction_price=$macro_auction_price"""
        if (macro_min_bid_to_win != null) result += """macro_min_bid_to_win=$macro_min_bid_to_win"""
        result += """id=${sanitize(id)}"""
        result += """placement=$placement"""
        if (experiment != null) result += """experiment=$experiment"""
        return result.joinToString(prefix = "NotificationEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so callers name only the fields that change.
     * unknownFields is also carried over unless it is passed explicitly.
     */
    fun copy(
        sdk: SDK = this.sdk,
        user: User = this.user,
        device: Device = this.device,
        app: App = this.app,
        session: Session = this.session,
        publisher: Publisher = this.publisher,
        auction: Auction = this.auction,
        campaign: Campaign = this.campaign,
        timestamp: Timestamp? = this.timestamp,
        type: NotificationEvent.EventType? = this.type,
        cpm: Double = this.cpm,
        macro_auction_price: Double? = this.macro_auction_price,
        macro_min_bid_to_win: Double? = this.macro_min_bid_to_win,
        id: String = this.id,
        placement: Placement = this.placement,
        experiment: Experiment? = this.experiment,
        unknownFields: ByteString = this.unknownFields
    ): NotificationEvent = NotificationEvent(sdk, user, device, app, session, publisher, auction, campaign, timestamp,
            type, cpm, macro_auction_price, macro_min_bid_to_win, id, placement, experiment, unknownFields)

    companion object {
        // LENGTH_DELIMITED matches how a message is embedded inside another. The type URL string
        // identifies this message when it is packed by type name, and PROTO_2 keeps the
        // required-field semantics that decode enforces.
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationEvent> = object : ProtoAdapter<NotificationEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotificationEvent::class, 
            "type.googleapis.com/bidder.datalake.v1.NotificationEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // The size starts from the raw unknown bytes, then adds each tagged field.
            // encodedSizeWithTag returns 0 for a null optional value, so absent fields cost
            // nothing. This list must mirror encode exactly, or parent messages write a wrong
            // length.
            override fun encodedSize(`value`: NotificationEvent): Int {
                var size = value.unknownFields.size
                size += SDK.ADAPTER.encodedSizeWithTag(1, value.sdk)
                size += User.ADAPTER.encodedSizeWithTag(2, value.user)
                size += Device.ADAPTER.encodedSizeWithTag(3, value.device)
                size += App.ADAPTER.encodedSizeWithTag(4, value.app)
                size += Session.ADAPTER.encodedSizeWithTag(5, value.session)
                size += Publisher.ADAPTER.encodedSizeWithTag(6, value.publisher)
                size += Auction.ADAPTER.encodedSizeWithTag(7, value.auction)
                size += Campaign.ADAPTER.encodedSizeWithTag(8, value.campaign)
                size += Timestamp.ADAPTER.encodedSizeWithTag(9, value.timestamp)
                size += NotificationEvent.EventType.ADAPTER.encodedSizeWithTag(10, value.type)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(11, value.cpm)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.macro_auction_price)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.macro_min_bid_to_win)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.id)
                size += Placement.ADAPTER.encodedSizeWithTag(15, value.placement)
                size += Experiment.ADAPTER.encodedSizeWithTag(16, value.experiment)
                return size
            }

            // Fields are written in tag order 1 to 16, with unknown bytes appended last. Null
            // optional values are skipped by encodeWithTag, so an event with no timestamp emits no
            // tag 9.
            override fun encode(writer: ProtoWriter, `value`: NotificationEvent) {
                SDK.ADAPTER.encodeWithTag(writer, 1, value.sdk)
                User.ADAPTER.encodeWithTag(writer, 2, value.user)
                Device.ADAPTER.encodeWithTag(writer, 3, value.device)
                App.ADAPTER.encodeWithTag(writer, 4, value.app)
                Session.ADAPTER.encodeWithTag(writer, 5, value.session)
                Publisher.ADAPTER.encodeWithTag(writer, 6, value.publisher)
                Auction.ADAPTER.encodeWithTag(writer, 7, value.auction)
                Campaign.ADAPTER.encodeWithTag(writer, 8, value.campaign)
                Timestamp.ADAPTER.encodeWithTag(writer, 9, value.timestamp)
                NotificationEvent.EventType.ADAPTER.encodeWithTag(writer, 10, value.type)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 11, value.cpm)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.macro_auction_price)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.macro_min_bid_to_win)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.id)
                Placement.ADAPTER.encodeWithTag(writer, 15, value.placement)
                Experiment.ADAPTER.encodeWithTag(writer, 16, value.experiment)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts as null so that missing tags can be detected after the loop. If a
            // tag appears more than once, the later assignment replaces the earlier value.
            override fun decode(reader: ProtoReader): NotificationEvent {
                var sdk: SDK? = null
                var user: User? = null
                var device: Device? = null
                var app: App? = null
                var session: Session? = null
                var publisher: Publisher? = null
                var auction: Auction? = null
                var campaign: Campaign? = null
                var timestamp: Timestamp? = null
                var type: NotificationEvent.EventType? = null
                var cpm: Double? = null
                var macro_auction_price: Double? = null
                var macro_min_bid_to_win: Double? = null
                var id: String? = null
                var placement: Placement? = null
                var experiment: Experiment? = null
                // forEachTag loops until the message ends and returns the unknown-field bytes
                // collected through readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sdk = SDK.ADAPTER.decode(reader)
                        2 -> user = User.ADAPTER.decode(reader)
                        3 -> device = Device.ADAPTER.decode(reader)
                        4 -> app = App.ADAPTER.decode(reader)
                        5 -> session = Session.ADAPTER.decode(reader)
                        6 -> publisher = Publisher.ADAPTER.decode(reader)
                        7 -> auction = Auction.ADAPTER.decode(reader)
                        8 -> campaign = Campaign.ADAPTER.decode(reader)
                        9 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        // An unrecognised enum number such as 3 does not fail the decode. It is
                        // recorded as a VARINT unknown field under tag 10, so re-encoding writes
                        // it back, while type stays null.
                        10 -> try {
                            type = NotificationEvent.EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> cpm = ProtoAdapter.DOUBLE.decode(reader)
                        12 -> macro_auction_price = ProtoAdapter.DOUBLE.decode(reader)
                        13 -> macro_min_bid_to_win = ProtoAdapter.DOUBLE.decode(reader)
                        14 -> id = ProtoAdapter.STRING.decode(reader)
                        15 -> placement = Placement.ADAPTER.decode(reader)
                        16 -> experiment = Experiment.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Each required field still null here causes missingRequiredFields to build an
                // exception that names it, so a payload without tag 11 fails on cpm. The optional
                // timestamp, type, both price fields and experiment pass through as null.
                return NotificationEvent(
                  sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
                  user = user ?: throw missingRequiredFields(user, "user"),
                  device = device ?: throw missingRequiredFields(device, "device"),
                  app = app ?: throw missingRequiredFields(app, "app"),
                  session = session ?: throw missingRequiredFields(session, "session"),
                  publisher = publisher ?: throw missingRequiredFields(publisher, "publisher"),
                  auction = auction ?: throw missingRequiredFields(auction, "auction"),
                  campaign = campaign ?: throw missingRequiredFields(campaign, "campaign"),
                  timestamp = timestamp,
                  type = type,
                  cpm = cpm ?: throw missingRequiredFields(cpm, "cpm"),
                  macro_auction_price = macro_auction_price,
                  macro_min_bid_to_win = macro_min_bid_to_win,
                  id = id ?: throw missingRequiredFields(id, "id"),
                  placement = placement ?: throw missingRequiredFields(placement, "placement"),
                  experiment = experiment,
                  unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, and the optional ones only
            // when present. cpm, type, id and both price fields are kept unchanged through copy's
            // defaults. unknownFields is emptied, because its contents cannot be inspected.
            override fun redact(`value`: NotificationEvent): NotificationEvent = value.copy(
                sdk = SDK.ADAPTER.redact(value.sdk),
                user = User.ADAPTER.redact(value.user),
                device = Device.ADAPTER.redact(value.device),
                app = App.ADAPTER.redact(value.app),
                session = Session.ADAPTER.redact(value.session),
                publisher = Publisher.ADAPTER.redact(value.publisher),
                auction = Auction.ADAPTER.redact(value.auction),
                campaign = Campaign.ADAPTER.redact(value.campaign),
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                placement = Placement.ADAPTER.redact(value.placement),
                experiment = value.experiment?.let(Experiment.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel support serialises through the same ADAPTER, so a parcelled event carries exactly
        // the protobuf bytes that encode produces.
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationEvent> = AndroidMessage.newCreator(ADAPTER)

        // This pins the Java serialisation version for the message class at a fixed value.
        private const val serialVersionUID: Long = 0L
    }
}
