/*
 * Holds four optional, nested per-network ad request extension messages as proto2 fields 1 to 4,
 * with a companion adapter that sizes, encodes, decodes and redacts them. The adapter's
 * encodedSize and encode must list the same tags in the same order, so that the computed length
 * matches the bytes written. Unrecognised tags found while decoding are kept in unknownFields and
 * written back after the known fields, so they survive a round trip. Instances are immutable: copy
 * makes changed versions, and the Parcelable CREATOR reuses the same adapter.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import okio.ByteString

/**
 * A null field means the extension is absent; it is left out of the encoding, equality treats it
 * as a plain null, and toString omits it.
 */
class RequestAdExt(
    val mintegral_ext: MintegralRequestAdExt? = null,
    val vungle_ext: VungleRequestAdExt? = null,
    val meta_ext: MetaRequestAdExt? = null,
    val pangle_ext: PangleRequestAdExt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdExt, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestAdExt> = object : ProtoAdapter<RequestAdExt>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestAdExt::class,
            "type.googleapis.com/ssp.service.v1.RequestAdExt",
            Syntax.PROTO_2,
            null,
        ) {
            // encodedSizeWithTag adds nothing for a null field, so a message with all four fields
            // null and no unknown bytes has size 0.
            override fun encodedSize(value: RequestAdExt): Int {
                var size = value.unknownFields.size
                size += MintegralRequestAdExt.ADAPTER.encodedSizeWithTag(1, value.mintegral_ext)
                size += VungleRequestAdExt.ADAPTER.encodedSizeWithTag(2, value.vungle_ext)
                size += MetaRequestAdExt.ADAPTER.encodedSizeWithTag(3, value.meta_ext)
                size += PangleRequestAdExt.ADAPTER.encodedSizeWithTag(4, value.pangle_ext)
                return size
            }

            // Writes fields in tag order 1 to 4, then appends the raw unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: RequestAdExt) {
                MintegralRequestAdExt.ADAPTER.encodeWithTag(writer, 1, value.mintegral_ext)
                VungleRequestAdExt.ADAPTER.encodeWithTag(writer, 2, value.vungle_ext)
                MetaRequestAdExt.ADAPTER.encodeWithTag(writer, 3, value.meta_ext)
                PangleRequestAdExt.ADAPTER.encodeWithTag(writer, 4, value.pangle_ext)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RequestAdExt {
                var mintegral_ext: MintegralRequestAdExt? = null
                var vungle_ext: VungleRequestAdExt? = null
                var meta_ext: MetaRequestAdExt? = null
                var pangle_ext: PangleRequestAdExt? = null
                // forEachTag reads until the end of this message and returns the bytes collected
                // by readUnknownField as the new unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears twice replaces the earlier value rather than merging
                        // with it, so the last occurrence wins.
                        1 -> {
                            mintegral_ext = MintegralRequestAdExt.ADAPTER.decode(reader)
                        }

                        2 -> {
                            vungle_ext = VungleRequestAdExt.ADAPTER.decode(reader)
                        }

                        3 -> {
                            meta_ext = MetaRequestAdExt.ADAPTER.decode(reader)
                        }

                        4 -> {
                            pangle_ext = PangleRequestAdExt.ADAPTER.decode(reader)
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestAdExt(
                    mintegral_ext = mintegral_ext,
                    vungle_ext = vungle_ext,
                    meta_ext = meta_ext,
                    pangle_ext = pangle_ext,
                    unknownFields = unknownFields
                )
            }

            // The nested extension messages are redacted through their adapters, and unknown fields
            // are dropped.
            override fun redact(value: RequestAdExt): RequestAdExt = value.copy(
                mintegral_ext = value.mintegral_ext?.let(MintegralRequestAdExt.ADAPTER::redact),
                vungle_ext = value.vungle_ext?.let(VungleRequestAdExt.ADAPTER::redact),
                meta_ext = value.meta_ext?.let(MetaRequestAdExt.ADAPTER::redact),
                pangle_ext = value.pangle_ext?.let(PangleRequestAdExt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<RequestAdExt> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * There is no builder type, so calling this always throws; use copy or the constructor
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestAdExt) return false
        // Unknown bytes take part in equality, so two messages with the same four fields but
        // different unknown data are not equal.
        return unknownFields == other.unknownFields &&
                mintegral_ext == other.mintegral_ext &&
                vungle_ext == other.vungle_ext &&
                meta_ext == other.meta_ext &&
                pangle_ext == other.pangle_ext
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, and 0 means "not computed yet"; a result that
        // is really 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // A null field contributes 0 through Kotlin's nullable hashCode, so null fields need no
        // special case.
        result = result * 37 + mintegral_ext.hashCode()
        result = result * 37 + vungle_ext.hashCode()
        result = result * 37 + meta_ext.hashCode()
        result = result * 37 + pangle_ext.hashCode()
        super.hashCode = result
        return result
    }

    /**
     * Unknown fields are never printed, and a message with no fields set prints as
     * "RequestAdExt{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (mintegral_ext != null) result += """mintegral_ext=$mintegral_ext"""
        if (vungle_ext != null) result += """vungle_ext=$vungle_ext"""
        if (meta_ext != null) result += """meta_ext=$meta_ext"""
        if (pangle_ext != null) result += """pangle_ext=$pangle_ext"""
        return result.joinToString(prefix = "RequestAdExt{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(meta_ext = null) clears only that
     * field and keeps the unknown bytes.
     */
    fun copy(
        mintegral_ext: MintegralRequestAdExt? = this.mintegral_ext,
        vungle_ext: VungleRequestAdExt? = this.vungle_ext,
        meta_ext: MetaRequestAdExt? = this.meta_ext,
        pangle_ext: PangleRequestAdExt? = this.pangle_ext,
        unknownFields: ByteString = this.unknownFields,
    ): RequestAdExt = RequestAdExt(mintegral_ext, vungle_ext, meta_ext, pangle_ext, unknownFields)

}
