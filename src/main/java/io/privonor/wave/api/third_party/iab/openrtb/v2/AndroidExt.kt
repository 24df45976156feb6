/*
 * Holds an immutable Android extension message with a required API level and an optional Play
 * services flag, serialized with Wire as proto2. ADAPTER converts between bytes and instances:
 * encode writes tag 1, then tag 2 when it is set, then any preserved unknown bytes. Decode
 * rebuilds the object and fails when tag 1 is absent. CREATOR lets instances cross Android Parcel
 * boundaries by reusing the same adapter, and changed instances come from copy.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class AndroidExt(
    val api_level: Int,
    val play_service_available: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AndroidExt, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this type; every call throws, so callers derive altered
     * instances with copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidExt) return false
        if (unknownFields != other.unknownFields) return false
        if (api_level != other.api_level) return false
        if (play_service_available != other.play_service_available) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in the inherited hashCode field, where 0 means not yet
        // computed; a result that happens to be 0 is simply recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + api_level.hashCode()
            result = result * 37 + (play_service_available?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>().apply {
                add("api_level=$api_level")
                // Absent optional fields are left out, so AndroidExt(30) prints as
                // AndroidExt{api_level=30}.
                if (play_service_available != null) add("play_service_available=$play_service_available")
            }
        return result.joinToString(prefix = "AndroidExt{", separator = ", ", postfix = "}")
    }

    fun copy(api_level: Int = this.api_level, play_service_available: Boolean? =
            this.play_service_available, unknownFields: ByteString = this.unknownFields):
            AndroidExt = AndroidExt(api_level, play_service_available, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<AndroidExt> = object : ProtoAdapter<AndroidExt>(
            FieldEncoding.LENGTH_DELIMITED,
            AndroidExt::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.AndroidExt",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: AndroidExt): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.api_level)
                // A null flag adds nothing to the size, which matches encode writing nothing for
                // it.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.play_service_available)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AndroidExt) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.api_level)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.play_service_available)
                // Unknown fields kept from decoding are appended after the known ones so that they
                // survive a round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AndroidExt {
                var api_level: Int? = null
                var play_service_available: Boolean? = null
                // forEachTag runs the lambda once per field tag and returns the bytes of every
                // field handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, each read overwrites the last, so the final value
                        // wins.
                        1 -> api_level = ProtoAdapter.INT32.decode(reader)
                        2 -> play_service_available = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AndroidExt(
                    api_level = api_level ?: throw missingRequiredFields(api_level, "api_level"),
                    play_service_available = play_service_available,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: AndroidExt): AndroidExt = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AndroidExt> = AndroidMessage.newCreator(ADAPTER)
    }
}
