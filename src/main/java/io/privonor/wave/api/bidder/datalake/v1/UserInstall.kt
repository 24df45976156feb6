/*
 * Holds one record of an app install tied to a device, and converts it to and from the protobuf
 * wire format through the shared ADAPTER. The constructor takes four required values and two
 * optional ones, plus raw bytes for tags this schema does not know. ADAPTER.decode builds
 * instances from a ProtoReader, and encode and encodedSize write them back out. CREATOR reuses the
 * same adapter to move instances through Android parcels. Instances cannot be changed after
 * construction, so edits go through copy, which also carries the unknown bytes along.
 */
package io.privonor.wave.api.bidder.datalake.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString

/**
 * Properties are plain read-only values; unknownFields keeps the raw bytes of unrecognised tags so
 * that decoding and then encoding again does not drop them.
 */
class UserInstall(
    id: String,
    timestamp: Timestamp,
    device_id: String,
    app_bundle: String,
    installed_at: Timestamp? = null,
    val os_ver: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UserInstall, Nothing>(ADAPTER, unknownFields) {
    val id: String = id

    val timestamp: Timestamp = timestamp

    val device_id: String = device_id

    val app_bundle: String = app_bundle

    val installed_at: Timestamp? = installed_at

    /**
     * Unknown bytes are compared as well, so a decoded message that carries an extra tag is not
     * equal to one built with the same six values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInstall) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (device_id != other.device_id) return false
        if (app_bundle != other.app_bundle) return false
        if (installed_at != other.installed_at) return false
        if (os_ver != other.os_ver) return false
        return true
    }

    /**
     * The result is cached in the base class field, where zero means not yet computed, so a hash
     * that really sums to zero is recomputed on every call. Each step multiplies by 37 before
     * adding the next field, so the order of these lines changes the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + device_id.hashCode()
            result = result * 37 + app_bundle.hashCode()
            // An absent optional field adds 0, the same as a present value whose hash is 0.
            result = result * 37 + (installed_at?.hashCode() ?: 0)
            result =
                result * 37 + (os_ver?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Required fields are always listed, optional ones only when set, and string values pass
     * through sanitize before the parts are joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """timestamp=$timestamp"""
        result += """device_id=${sanitize(device_id)}"""
        result += """app_bundle=${sanitize(app_bundle)}"""
        if (installed_at != null) result += """installed_at=$installed_at"""
        if (os_ver != null) result += """os_ver=${sanitize(os_ver)}"""
        return result.joinToString(
            prefix = "UserInstall{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included; pass
     * ByteString.EMPTY to drop the unknown bytes.
     */
    fun copy(
        id: String = this.id,
        timestamp: Timestamp = this.timestamp,
        device_id: String = this.device_id,
        app_bundle: String = this.app_bundle,
        installed_at: Timestamp? = this.installed_at,
        os_ver: String? = this.os_ver,
        unknownFields: ByteString = this.unknownFields
    ): UserInstall = UserInstall(
        id,
        timestamp,
        device_id,
        app_bundle,
        installed_at,
        os_ver,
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
     * Builders are not supported for this type; a call always throws AssertionError, so use copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserInstall> = object : ProtoAdapter<UserInstall>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInstall::class,
            "type.googleapis.com/bidder.datalake.v1.UserInstall",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode: the same tags, the same adapters and the
            // retained unknown bytes. A null optional field adds nothing.
            override fun encodedSize(`value`: UserInstall): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_bundle)
                size += Timestamp.ADAPTER.encodedSizeWithTag(5, value.installed_at)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.os_ver)
                return size
            }

            // Fields are written in tag order 1 to 6, null optional fields are skipped, and the
            // unknown bytes go last.
            override fun encode(writer: ProtoWriter, `value`: UserInstall) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_bundle)
                Timestamp.ADAPTER.encodeWithTag(writer, 5, value.installed_at)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_ver)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts null and is filled when its tag is seen, so tags may arrive in any
            // order and a repeated tag keeps its last value. Unrecognised tags are read by
            // readUnknownField and collected by forEachTag into the returned bytes.
            override fun decode(reader: ProtoReader): UserInstall {
                var id: String? = null
                var timestamp: Timestamp? = null
                var device_id: String? = null
                var app_bundle: String? = null
                var installed_at: Timestamp? = null
                var os_ver: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        3 -> device_id = ProtoAdapter.STRING.decode(reader)
                        4 -> app_bundle = ProtoAdapter.STRING.decode(reader)
                        5 -> installed_at = Timestamp.ADAPTER.decode(reader)
                        6 -> os_ver = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A missing id, timestamp, device_id or app_bundle throws here, after the whole
                // input has been read; installed_at and os_ver may stay null.
                return UserInstall(
                    id = id ?: throw missingRequiredFields(id, "id"),
                    timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
                    device_id = device_id ?: throw missingRequiredFields(device_id, "device_id"),
                    app_bundle = app_bundle ?: throw missingRequiredFields(app_bundle,
                        "app_bundle"),
                    installed_at = installed_at,
                    os_ver = os_ver,
                    unknownFields = unknownFields
                )
            }

            // Both timestamps go through their own redaction and the unknown bytes are cleared;
            // id, device_id, app_bundle and os_ver are returned unchanged.
            override fun redact(`value`: UserInstall): UserInstall = value.copy(
                timestamp = Timestamp.ADAPTER.redact(value.timestamp),
                installed_at = value.installed_at?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels carry the bytes that ADAPTER produces, so any change to the adapter applies to
        // parcelled instances too.
        @JvmField
        val CREATOR: Parcelable.Creator<UserInstall> = AndroidMessage.newCreator<UserInstall>(ADAPTER)
    }
}
