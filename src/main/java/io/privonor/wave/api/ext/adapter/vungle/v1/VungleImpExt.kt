/*
 * Defines a proto2 message, built on the Wire library, for an impression extension that Android
 * can also pass as a Parcelable. The outer message holds a required nested Vungle message, which
 * carries a required string bid_token, and an optional SKAdNetworkRequest. Each class's companion
 * ADAPTER sizes, encodes, decodes and redacts its message, and the outer adapter hands field 1 to
 * Vungle.ADAPTER and field 2 to SKAdNetworkRequest.ADAPTER. Tags that decoding does not recognise
 * are kept as raw bytes in unknownFields and written back after the known fields, so they survive
 * a round trip.
 */
package io.privonor.wave.api.ext.adapter.vungle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest
import okio.ByteString

/**
 * The properties are read-only vals, so copy is the way to get a changed message; unknownFields
 * holds the raw bytes of unrecognised tags.
 */
class VungleImpExt(
    val vungle: Vungle,
    val skadn: SKAdNetworkRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VungleImpExt, Nothing>(ADAPTER, unknownFields) {

    class Vungle(
        val bid_token: String,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Vungle, Nothing>(ADAPTER, unknownFields) {

        /**
         * There is no builder type (Nothing), so this always throws; use copy to change a field.
         */
        override fun newBuilder(): Nothing = throw AssertionError()
        fun copy(
            bid_token: String = this.bid_token,
            unknownFields: ByteString = this.unknownFields
        ): Vungle = Vungle(bid_token, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Vungle) return false
            // unknownFields takes part in equality, so two messages with the same bid_token but
            // different unknown bytes are not equal.
            if (unknownFields != other.unknownFields) return false
            if (bid_token != other.bid_token) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is cached in the base class's hashCode field, and 0 means "not computed
            // yet". A hash that works out to exactly 0 is therefore recomputed on every call.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + bid_token.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """bid_token=$bid_token"""
            return result.joinToString(prefix = "Vungle{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Vungle> = object : ProtoAdapter<Vungle>(
                FieldEncoding.LENGTH_DELIMITED,
                Vungle::class,
                "type.googleapis.com/ext.adapter.vungle.v1.VungleImpExt.Vungle",
                Syntax.PROTO_2,
                null,
            ) {
                override fun encodedSize(value: Vungle): Int {
                    var size = value.unknownFields.size
                    // The size is the key byte plus a varint length plus the UTF-8 bytes. For
                    // example, bid_token "abc" gives 1 + 1 + 3 = 5, because key (1 shl 3) or 2 =
                    // 10 fits in one byte.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bid_token)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Vungle) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bid_token)
                    // Unknown bytes always go after the known field, so re-encoding can reorder
                    // fields compared with the input.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Vungle {
                    var bid_token: String? = null
                    // forEachTag reads until the message ends and returns the bytes that
                    // readUnknownField collected. If tag 1 repeats, the last value wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> bid_token = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // If tag 1 never appeared, decoding fails with the exception that
                    // missingRequiredFields builds, instead of returning a message with a null
                    // token.
                    return Vungle(
                        bid_token = bid_token ?: throw missingRequiredFields(bid_token, "bid_token"),
                        unknownFields = unknownFields
                    )
                }

                // Redaction only drops the unknown bytes; bid_token is kept as it is.
                override fun redact(value: Vungle): Vungle = value.copy(unknownFields = ByteString.EMPTY)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Vungle> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    override fun newBuilder(): Nothing = throw AssertionError()
    fun copy(
        vungle: Vungle = this.vungle,
        skadn: SKAdNetworkRequest? = this.skadn,
        unknownFields: ByteString = this.unknownFields
    ): VungleImpExt = VungleImpExt(vungle, skadn, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VungleImpExt) return false
        if (unknownFields != other.unknownFields) return false
        if (vungle != other.vungle) return false
        if (skadn != other.skadn) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + vungle.hashCode()
            // A null skadn adds 0, so a message without it still hashes the same way every time.
            result = result * 37 + (skadn?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """vungle=$vungle"""
        // skadn is left out of the text when null, while vungle is always printed.
        if (skadn != null) result += """skadn=$skadn"""
        return result.joinToString(prefix = "VungleImpExt{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VungleImpExt> = object : ProtoAdapter<VungleImpExt>(
            FieldEncoding.LENGTH_DELIMITED,
            VungleImpExt::class,
            "type.googleapis.com/ext.adapter.vungle.v1.VungleImpExt",
            Syntax.PROTO_2,
            null,
        ) {
            override fun encodedSize(value: VungleImpExt): Int {
                var size = value.unknownFields.size
                size += Vungle.ADAPTER.encodedSizeWithTag(1, value.vungle)
                // A null skadn adds no bytes, because Wire's encodedSizeWithTag returns 0 for a
                // null value.
                size += SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(2, value.skadn)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VungleImpExt) {
                Vungle.ADAPTER.encodeWithTag(writer, 1, value.vungle)
                // This order must match encodedSize; a null skadn writes nothing here.
                SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 2, value.skadn)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): VungleImpExt {
                var vungle: Vungle? = null
                var skadn: SKAdNetworkRequest? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The nested decode reads only this field's length-delimited bytes, so
                        // unknown tags inside Vungle stay in Vungle's own unknownFields.
                        1 -> vungle = Vungle.ADAPTER.decode(reader)
                        2 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // vungle is required, while skadn may stay null when tag 2 is absent.
                return VungleImpExt(
                    vungle = vungle ?: throw missingRequiredFields(vungle, "vungle"),
                    skadn = skadn,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs through the nested messages as well, and clears the outer unknown
            // bytes.
            override fun redact(value: VungleImpExt): VungleImpExt = value.copy(
                vungle = Vungle.ADAPTER.redact(value.vungle),
                skadn = value.skadn?.let(SKAdNetworkRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VungleImpExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
