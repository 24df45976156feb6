/*
 * Holds a creative set record as an immutable Wire proto2 message: an id, a CreativeSetType, a
 * language and an optional test group number. The companion ADAPTER does all byte encoding and
 * decoding, and CREATOR reuses it for Android parcels. Fields the decoder does not recognise are
 * kept in unknownFields and written back after the known fields. They also count in equals and
 * hashCode.
 */
package io.privonor.wave.api.shared.campaign.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CreativeSet(
    val id: String,
    val type: CreativeSetType,
    val language: String,
    val test_group_id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreativeSet, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so this always throws; use copy to change values.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    fun copy(
        id: String = this.id,
        type: CreativeSetType = this.type,
        language: String = this.language,
        test_group_id: Int? = this.test_group_id,
        unknownFields: ByteString = this.unknownFields,
    ): CreativeSet = CreativeSet(id, type, language, test_group_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreativeSet) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (language != other.language) return false
        if (test_group_id != other.test_group_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that works out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + language.hashCode()
            result = result * 37 + (test_group_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildString {
        append("CreativeSet{")
        append("id=${sanitize(id)}, ")
        append("type=$type, ")
        append("language=${sanitize(language)}, ")
        // The optional field appears only when set, and the trailing separator is cut off, so a
        // message without a group ends with the language entry and a closing brace.
        if (test_group_id != null) append("test_group_id=$test_group_id, ")
    }.removeSuffix(", ") + "}"

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CreativeSet> = object : ProtoAdapter<CreativeSet>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreativeSet::class, 
            "type.googleapis.com/shared.campaign.v1.CreativeSet", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must match encode byte for byte. A null test_group_id adds nothing, and an id
            // of "ab" costs one tag byte, one length byte and two data bytes, 4 in all.
            override fun encodedSize(value: CreativeSet): Int = 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                CreativeSetType.ADAPTER.encodedSizeWithTag(2, value.type) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.language) +
                ProtoAdapter.INT32.encodedSizeWithTag(4, value.test_group_id) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: CreativeSet) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                CreativeSetType.ADAPTER.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.test_group_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CreativeSet {
                var id_: String? = null
                var type_: CreativeSetType? = null
                var language_: String? = null
                var test_group_id_: Int? = null
                // When a tag repeats, the later value wins; other tags go into the returned
                // unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id_ = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            type_ = CreativeSetType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unknown type number is kept as a raw varint, but type_ stays
                            // null, so unless a valid field 2 follows, the required check below
                            // throws.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> language_ = ProtoAdapter.STRING.decode(reader)
                        4 -> test_group_id_ = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent required fields throw rather than take a default; test_group_id stays
                // null when field 4 was absent.
                return CreativeSet(
                    id = id_ ?: throw missingRequiredFields(id_, "id"),
                    type = type_ ?: throw missingRequiredFields(type_, "type"),
                    language = language_ ?: throw missingRequiredFields(language_, "language"),
                    test_group_id = test_group_id_,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the preserved unknown bytes and keeps every known field.
            override fun redact(value: CreativeSet): CreativeSet = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CreativeSet> = AndroidMessage.newCreator(ADAPTER)
    }
}
