/*
 * Defines a proto2 message with two required URL strings and two optional nested messages, plus
 * Wire adapters that turn each of the three types into bytes and back. Bytes reach decode, which
 * reads tags in a loop, keeps tags it does not recognize as unknownFields, and throws if a
 * required field never arrived. encode writes the fields in tag order followed by those kept
 * unknown bytes, and encodedSize must report exactly the number of bytes encode writes. The outer
 * adapter hands fields 3 and 4 to the nested adapters, and its redact does the same. Instances are
 * immutable, copy, equals and hashCode cover every declared field together with unknownFields, and
 * each type is Parcelable through a CREATOR built on its adapter.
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

/**
 * Immutable message whose two URL properties are non-null, so an instance can only exist with both
 * set. The nested messages are nullable, and null means the field is absent on the wire.
 * unknownFields holds the bytes of tags this class does not know. It is passed to the base class
 * so those bytes survive a decode followed by a re-encode.
 */
class PrivonorExt(
    val view_url: String,
    val click_url: String,
    val install_prompt: InstallPrompt? = null,
    val campaign_metadata: CampaignMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PrivonorExt, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder type exists here, so this always throws. Build instances with the constructor or
     * with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Two messages are equal only when their unknown bytes and all four fields match. Nested
     * messages are compared with their own equals, so a difference anywhere inside them makes the
     * outer messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivonorExt) return false
        if (unknownFields != other.unknownFields) return false
        if (view_url != other.view_url) return false
        if (click_url != other.click_url) return false
        if (install_prompt != other.install_prompt) return false
        if (campaign_metadata != other.campaign_metadata) return false
        return true
    }

    /**
     * Caches the hash in the base class field, where 0 means not yet computed. Each step
     * multiplies the running value by 37 and adds the next field's hash, using 0 for a null
     * optional field. If the final sum happens to be 0, the hash is recomputed on the next call.
     * The cache stays valid because every property is a val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + view_url.hashCode()
            result = result * 37 + click_url.hashCode()
            result = result * 37 + (install_prompt?.hashCode() ?: 0)
            result = result * 37 + (campaign_metadata?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Builds the text from field names and values. Nested messages print through their own
     * toString, and unknownFields are left out.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "view_url=$view_url"
        result += "click_url=$click_url"
        // Optional fields appear in the text only when set. Required fields always appear, so for
        // example an instance with only the URLs set prints "PrivonorExt{view_url=…, click_url=…}".
        if (install_prompt != null) result += "install_prompt=$install_prompt"
        if (campaign_metadata != null) result += "campaign_metadata=$campaign_metadata"
        return result.joinToString(prefix = "PrivonorExt{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with any named arguments replaced and the rest taken from this one,
     * unknownFields included. redact relies on this to change only the unknown bytes and the
     * nested messages.
     */
    fun copy(
        view_url: String = this.view_url,
        click_url: String = this.click_url,
        install_prompt: InstallPrompt? = this.install_prompt,
        campaign_metadata: CampaignMetadata? = this.campaign_metadata,
        unknownFields: ByteString = this.unknownFields,
    ): PrivonorExt = PrivonorExt(view_url, click_url, install_prompt, campaign_metadata, unknownFields)

    companion object {
        // Single adapter used by all code that encodes or decodes this type, including the base
        // class and CREATOR. It declares LENGTH_DELIMITED because an embedded message is written
        // as a length prefix followed by its bytes. The type URL names the message when it is
        // packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivonorExt> = object : ProtoAdapter<PrivonorExt>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivonorExt::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt",
            Syntax.PROTO_2,
            null
        ) {
            // Must equal the byte count that encode produces, because a parent writing this
            // message as a nested field uses it for the length prefix. A null optional field adds
            // 0. For example, view_url "ab" costs 4 bytes: one key byte for tag 1, one length byte
            // and two data bytes.
            override fun encodedSize(value: PrivonorExt): Int {
                return value.unknownFields.size +
                        STRING.encodedSizeWithTag(1, value.view_url) +
                        STRING.encodedSizeWithTag(2, value.click_url) +
                        InstallPrompt.ADAPTER.encodedSizeWithTag(3, value.install_prompt) +
                        CampaignMetadata.ADAPTER.encodedSizeWithTag(4, value.campaign_metadata)
            }

            // Writes the known fields in tag order 1 to 4. encodeWithTag writes nothing for a null
            // nested message, so absent optional fields produce no bytes.
            override fun encode(writer: ProtoWriter, value: PrivonorExt) {
                STRING.encodeWithTag(writer, 1, value.view_url)
                STRING.encodeWithTag(writer, 2, value.click_url)
                InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
                CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
                // Unknown bytes go last. A message decoded with tags this class does not know
                // therefore re-encodes with those tags intact, though they now follow the known
                // fields.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null so that an absent field can be told apart from a present
            // one. The fields are filled in as their tags arrive, in any order.
            override fun decode(reader: ProtoReader): PrivonorExt {
                var view_url: String? = null
                var click_url: String? = null
                var install_prompt: InstallPrompt? = null
                var campaign_metadata: CampaignMetadata? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop. That call ends this message and returns what readUnknownField
                // collected.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                    if (tag == -1) break
                    // A tag seen twice overwrites the earlier value, so the last occurrence wins.
                    // For the nested messages, a later copy replaces the earlier one rather than
                    // merging with it. Any other tag is stored rather than dropped.
                    when (tag) {
                        1 -> view_url = STRING.decode(reader)
                        2 -> click_url = STRING.decode(reader)
                        3 -> install_prompt = InstallPrompt.ADAPTER.decode(reader)
                        4 -> campaign_metadata = CampaignMetadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // view_url and click_url are proto2 required fields. If either tag never appeared,
                // decoding throws instead of building an PrivonorExt with a missing URL. The two
                // optional nested messages stay null when absent.
                return PrivonorExt(
                    view_url = view_url ?: throw missingRequiredFields(view_url, "view_url"),
                    click_url = click_url ?: throw missingRequiredFields(click_url, "click_url"),
                    install_prompt = install_prompt,
                    campaign_metadata = campaign_metadata,
                    unknownFields = unknownFields
                )
            }

            // Keeps both URLs as they are and drops unknownFields. Each nested message that is
            // present is redacted through its own adapter, and a null nested field stays null.
            override fun redact(value: PrivonorExt): PrivonorExt = value.copy(
                install_prompt = value.install_prompt?.let { InstallPrompt.ADAPTER.redact(it) },
                campaign_metadata = value.campaign_metadata?.let { CampaignMetadata.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets Android parcel and unparcel instances by writing and reading the bytes that ADAPTER
        // produces.
        @JvmField
        val CREATOR: Parcelable.Creator<PrivonorExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Nested message with one required string and one optional string. A missing template_url
     * makes decoding fail, just as a missing outer URL does.
     */
    class InstallPrompt(
        val template_url: String,
        val params: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<InstallPrompt, Nothing>(ADAPTER, unknownFields) {

        /**
         * Like the outer class, this has no builder and always throws.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is InstallPrompt) return false
            if (unknownFields != other.unknownFields) return false
            if (template_url != other.template_url) return false
            if (params != other.params) return false
            return true
        }

        /**
         * Uses the same cached-hash scheme as the outer class. For example, with params null the
         * result is (unknownFields hash * 37 + template_url hash) * 37 + 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + template_url.hashCode()
                result = result * 37 + (params?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            result += "template_url=$template_url"
            if (params != null) result += "params=$params"
            return result.joinToString(prefix = "InstallPrompt{", separator = ", ", postfix = "}")
        }

        fun copy(
            template_url: String = this.template_url,
            params: String? = this.params,
            unknownFields: ByteString = this.unknownFields,
        ): InstallPrompt = InstallPrompt(template_url, params, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<InstallPrompt> = object : ProtoAdapter<InstallPrompt>(
                FieldEncoding.LENGTH_DELIMITED,
                InstallPrompt::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.InstallPrompt",
                Syntax.PROTO_2,
                null
            ) {
                // Field 2 adds 0 when params is null, which matches encode writing nothing for it.
                override fun encodedSize(value: InstallPrompt): Int {
                    return value.unknownFields.size +
                            STRING.encodedSizeWithTag(1, value.template_url) +
                            STRING.encodedSizeWithTag(2, value.params)
                }

                override fun encode(writer: ProtoWriter, value: InstallPrompt) {
                    STRING.encodeWithTag(writer, 1, value.template_url)
                    STRING.encodeWithTag(writer, 2, value.params)
                    writer.writeBytes(value.unknownFields)
                }

                // Follows the same loop as the outer decode: the last occurrence of a tag wins,
                // and other tags go to unknownFields.
                override fun decode(reader: ProtoReader): InstallPrompt {
                    var template_url: String? = null
                    var params: String? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> template_url = STRING.decode(reader)
                            2 -> params = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    // Throws when tag 1 never appeared. params stays null when it is absent.
                    return InstallPrompt(
                        template_url = template_url ?: throw missingRequiredFields(template_url, "template_url"),
                        params = params,
                        unknownFields = unknownFields
                    )
                }

                // This message has no nested messages, so redacting only clears the unknown bytes.
                override fun redact(value: InstallPrompt): InstallPrompt = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<InstallPrompt> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Nested message of integer counters and flags. user_impressions is required and non-null.
     * Each other field is null when its tag was absent, so a stored 0 or false can be told apart
     * from an unset value.
     */
    class CampaignMetadata(
        val user_impressions: Long,
        val device_cluster: Long? = null,
        val days_since_last_uai: Long? = null,
        val is_test_market: Boolean? = null,
        val privonor_impressions: Long? = null,
        val wave_impressions: Long? = null,
        val is_general_cluster_model: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<CampaignMetadata, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Compares boxed optional values, so null equals only null and a present 0 differs from an
         * absent field.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CampaignMetadata) return false
            if (unknownFields != other.unknownFields) return false
            if (user_impressions != other.user_impressions) return false
            if (device_cluster != other.device_cluster) return false
            if (days_since_last_uai != other.days_since_last_uai) return false
            if (is_test_market != other.is_test_market) return false
            if (privonor_impressions != other.privonor_impressions) return false
            if (wave_impressions != other.wave_impressions) return false
            if (is_general_cluster_model != other.is_general_cluster_model) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + user_impressions.hashCode()
                result = result * 37 + (device_cluster?.hashCode() ?: 0)
                result = result * 37 + (days_since_last_uai?.hashCode() ?: 0)
                result = result * 37 + (is_test_market?.hashCode() ?: 0)
                result = result * 37 + (privonor_impressions?.hashCode() ?: 0)
                result = result * 37 + (wave_impressions?.hashCode() ?: 0)
                result = result * 37 + (is_general_cluster_model?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            result += "user_impressions=$user_impressions"
            if (device_cluster != null) result += "device_cluster=$device_cluster"
            if (days_since_last_uai != null) result += "days_since_last_uai=$days_since_last_uai"
            if (is_test_market != null) result += "is_test_market=$is_test_market"
            if (privonor_impressions != null) result += "privonor_impressions=$privonor_impressions"
            if (wave_impressions != null) result += "wave_impressions=$wave_impressions"
            if (is_general_cluster_model != null) result += "is_general_cluster_model=$is_general_cluster_model"
            return result.joinToString(prefix = "CampaignMetadata{", separator = ", ", postfix = "}")
        }

        /**
         * Every field defaults to its current value. Passing null for an optional field clears it,
         * while the non-null type of user_impressions means it cannot be cleared.
         */
        fun copy(
            user_impressions: Long = this.user_impressions,
            device_cluster: Long? = this.device_cluster,
            days_since_last_uai: Long? = this.days_since_last_uai,
            is_test_market: Boolean? = this.is_test_market,
            privonor_impressions: Long? = this.privonor_impressions,
            wave_impressions: Long? = this.wave_impressions,
            is_general_cluster_model: Boolean? = this.is_general_cluster_model,
            unknownFields: ByteString = this.unknownFields,
        ): CampaignMetadata = CampaignMetadata(
            user_impressions, device_cluster, days_since_last_uai, is_test_market,
            privonor_impressions, wave_impressions, is_general_cluster_model, unknownFields
        )

        companion object {
            // Adapter for the nested counters, used by the outer adapter for tag 4 and by CREATOR.
            @JvmField
            val ADAPTER: ProtoAdapter<CampaignMetadata> = object : ProtoAdapter<CampaignMetadata>(
                FieldEncoding.LENGTH_DELIMITED,
                CampaignMetadata::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.CampaignMetadata",
                Syntax.PROTO_2,
                null
            ) {
                // INT64 values are varints. user_impressions 300 costs 3 bytes: one key byte and
                // two varint bytes. Any negative value takes a full 10 varint bytes plus the key.
                // Each BOOL that is present costs 2 bytes, and absent fields cost 0.
                override fun encodedSize(value: CampaignMetadata): Int {
                    return value.unknownFields.size +
                            INT64.encodedSizeWithTag(1, value.user_impressions) +
                            INT64.encodedSizeWithTag(2, value.device_cluster) +
                            INT64.encodedSizeWithTag(3, value.days_since_last_uai) +
                            BOOL.encodedSizeWithTag(4, value.is_test_market) +
                            INT64.encodedSizeWithTag(5, value.privonor_impressions) +
                            INT64.encodedSizeWithTag(6, value.wave_impressions) +
                            BOOL.encodedSizeWithTag(7, value.is_general_cluster_model)
                }

                // Fields are written in tag order 1 to 7 and a null optional field is skipped. So
                // is_test_market set to false is written, but an unset one is not.
                override fun encode(writer: ProtoWriter, value: CampaignMetadata) {
                    INT64.encodeWithTag(writer, 1, value.user_impressions)
                    INT64.encodeWithTag(writer, 2, value.device_cluster)
                    INT64.encodeWithTag(writer, 3, value.days_since_last_uai)
                    BOOL.encodeWithTag(writer, 4, value.is_test_market)
                    INT64.encodeWithTag(writer, 5, value.privonor_impressions)
                    INT64.encodeWithTag(writer, 6, value.wave_impressions)
                    BOOL.encodeWithTag(writer, 7, value.is_general_cluster_model)
                    writer.writeBytes(value.unknownFields)
                }

                // Decodes values as they arrive. A repeated tag keeps its last value, and tags
                // outside 1 to 7 are kept as unknown bytes.
                override fun decode(reader: ProtoReader): CampaignMetadata {
                    var user_impressions: Long? = null
                    var device_cluster: Long? = null
                    var days_since_last_uai: Long? = null
                    var is_test_market: Boolean? = null
                    var privonor_impressions: Long? = null
                    var wave_impressions: Long? = null
                    var is_general_cluster_model: Boolean? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> user_impressions = INT64.decode(reader)
                            2 -> device_cluster = INT64.decode(reader)
                            3 -> days_since_last_uai = INT64.decode(reader)
                            4 -> is_test_market = BOOL.decode(reader)
                            5 -> privonor_impressions = INT64.decode(reader)
                            6 -> wave_impressions = INT64.decode(reader)
                            7 -> is_general_cluster_model = BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    // A message without tag 1 throws here. Every other missing field becomes null
                    // instead of taking a default.
                    return CampaignMetadata(
                        user_impressions = user_impressions
                            ?: throw missingRequiredFields(user_impressions, "user_impressions"),
                        device_cluster = device_cluster,
                        days_since_last_uai = days_since_last_uai,
                        is_test_market = is_test_market,
                        privonor_impressions = privonor_impressions,
                        wave_impressions = wave_impressions,
                        is_general_cluster_model = is_general_cluster_model,
                        unknownFields = unknownFields
                    )
                }

                // No declared field is cleared here; only the unknown bytes are dropped.
                override fun redact(value: CampaignMetadata): CampaignMetadata = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Parcel support built on ADAPTER, as in the other two types.
            @JvmField
            val CREATOR: Parcelable.Creator<CampaignMetadata> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }
}
