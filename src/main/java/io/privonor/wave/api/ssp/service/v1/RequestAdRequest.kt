/*
 * Models the message sent to request an ad. It holds a bid request plus sdk, session,
 * placement_config_id and request_id, all required, and optional ext, ua and wrapper messages. The
 * companion ADAPTER sizes, writes and reads it in proto2 form, and each nested message goes
 * through its own adapter, including RequestAdExt at tag 7. Decoding collects fields into nullable
 * locals and checks the required ones only at the end, so a payload that lacks any of them fails
 * instead of yielding a partial object. CREATOR reuses the adapter for Parcelable, and copy
 * replaces the unavailable builder.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import okio.ByteString

/**
 * The five non-null parameters mirror the required fields. Tag 3 is not modelled, so if a payload
 * carries it, it lands in unknownFields and is written back unchanged.
 */
class RequestAdRequest(
    val bid_request: BidRequest,
    val sdk: SDK,
    val session: Session,
    val placement_config_id: String,
    val request_id: String,
    val ext: RequestAdExt? = null,
    val ua: UA? = null,
    val wrapper: Wrapper? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdRequest, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestAdRequest> = object : ProtoAdapter<RequestAdRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestAdRequest::class,
            "type.googleapis.com/ssp.service.v1.RequestAdRequest",
            Syntax.PROTO_2,
            null,
        ) {
            // The tags skip 3, and this sum must equal the bytes encode writes. The two required
            // strings are always counted, even when empty, because the adapter skips only null
            // values.
            override fun encodedSize(value: RequestAdRequest): Int {
                var size = value.unknownFields.size
                size += BidRequest.ADAPTER.encodedSizeWithTag(1, value.bid_request)
                size += SDK.ADAPTER.encodedSizeWithTag(2, value.sdk)
                size += Session.ADAPTER.encodedSizeWithTag(4, value.session)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.placement_config_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_id)
                size += RequestAdExt.ADAPTER.encodedSizeWithTag(7, value.ext)
                size += UA.ADAPTER.encodedSizeWithTag(8, value.ua)
                size += Wrapper.ADAPTER.encodedSizeWithTag(9, value.wrapper)
                return size
            }

            // Fields are written in ascending tag order with the unknown bytes last. A decoded tag
            // 3 therefore moves after tag 9 when the message is encoded again.
            override fun encode(writer: ProtoWriter, value: RequestAdRequest) {
                BidRequest.ADAPTER.encodeWithTag(writer, 1, value.bid_request)
                SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
                Session.ADAPTER.encodeWithTag(writer, 4, value.session)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placement_config_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id)
                RequestAdExt.ADAPTER.encodeWithTag(writer, 7, value.ext)
                UA.ADAPTER.encodeWithTag(writer, 8, value.ua)
                Wrapper.ADAPTER.encodeWithTag(writer, 9, value.wrapper)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RequestAdRequest {
                var bid_request: BidRequest? = null
                var sdk: SDK? = null
                var session: Session? = null
                var placement_config_id: String? = null
                var request_id: String? = null
                var ext: RequestAdExt? = null
                var ua: UA? = null
                var wrapper: Wrapper? = null
                // Each matching tag overwrites its local, so a repeated tag keeps the last value.
                // Unmatched tags, such as 3, are kept as raw bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bid_request = BidRequest.ADAPTER.decode(reader)
                        2 -> sdk = SDK.ADAPTER.decode(reader)
                        4 -> session = Session.ADAPTER.decode(reader)
                        5 -> placement_config_id = ProtoAdapter.STRING.decode(reader)
                        6 -> request_id = ProtoAdapter.STRING.decode(reader)
                        7 -> ext = RequestAdExt.ADAPTER.decode(reader)
                        8 -> ua = UA.ADAPTER.decode(reader)
                        9 -> wrapper = Wrapper.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Required fields are checked in declaration order, and the first null one throws.
                // For example, a payload holding only tags 1, 2 and 5 fails on session. Optional
                // fields pass through as null.
                return RequestAdRequest(
                    bid_request = bid_request ?: throw missingRequiredFields(bid_request, "bid_request"),
                    sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
                    session = session ?: throw missingRequiredFields(session, "session"),
                    placement_config_id = placement_config_id ?: throw missingRequiredFields(placement_config_id, "placement_config_id"),
                    request_id = request_id ?: throw missingRequiredFields(request_id, "request_id"),
                    ext = ext,
                    ua = ua,
                    wrapper = wrapper,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, the optional ones only when
            // present. The two string identifiers are kept as they are, and all unknown bytes are
            // dropped.
            override fun redact(value: RequestAdRequest): RequestAdRequest = value.copy(
                bid_request = BidRequest.ADAPTER.redact(value.bid_request),
                sdk = SDK.ADAPTER.redact(value.sdk),
                session = Session.ADAPTER.redact(value.session),
                ext = value.ext?.let(RequestAdExt.ADAPTER::redact),
                ua = value.ua?.let(UA.ADAPTER::redact),
                wrapper = value.wrapper?.let(Wrapper.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<RequestAdRequest> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * The Nothing type parameter means no builder exists, so use copy to change fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestAdRequest) return false
        // Unknown bytes are compared too, so a message that kept an unrecognised tag 3 is not
        // equal to one that did not.
        return unknownFields == other.unknownFields &&
                bid_request == other.bid_request &&
                sdk == other.sdk &&
                session == other.session &&
                placement_config_id == other.placement_config_id &&
                request_id == other.request_id &&
                ext == other.ext &&
                ua == other.ua &&
                wrapper == other.wrapper
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, where 0 means not yet computed. Optional fields
        // add 0 when null.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + bid_request.hashCode()
        result = result * 37 + sdk.hashCode()
        result = result * 37 + session.hashCode()
        result = result * 37 + placement_config_id.hashCode()
        result = result * 37 + request_id.hashCode()
        result = result * 37 + ext.hashCode()
        result = result * 37 + ua.hashCode()
        result = result * 37 + wrapper.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """bid_request=$bid_request"""
        result += """sdk=$sdk"""
        result += """session=$session"""
        // Both identifier strings pass through sanitize before joining. Required fields are always
        // printed, and optional ones only when set.
        result += """placement_config_id=${sanitize(placement_config_id)}"""
        result += """request_id=${sanitize(request_id)}"""
        if (ext != null) result += """ext=$ext"""
        if (ua != null) result += """ua=$ua"""
        if (wrapper != null) result += """wrapper=$wrapper"""
        return result.joinToString(prefix = "RequestAdRequest{", separator = ", ", postfix = "}")
    }

    /**
     * The defaults keep every current value, including the unknown bytes, so copy(request_id = x)
     * changes just that field.
     */
    fun copy(
        bid_request: BidRequest = this.bid_request,
        sdk: SDK = this.sdk,
        session: Session = this.session,
        placement_config_id: String = this.placement_config_id,
        request_id: String = this.request_id,
        ext: RequestAdExt? = this.ext,
        ua: UA? = this.ua,
        wrapper: Wrapper? = this.wrapper,
        unknownFields: ByteString = this.unknownFields,
    ): RequestAdRequest = RequestAdRequest(bid_request, sdk, session, placement_config_id, request_id, ext, ua, wrapper,
        unknownFields)

}
