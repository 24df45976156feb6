/*
 * Defines an immutable proto2 user message for Wire, with an id, year of birth, gender and a
 * nested Ext message that holds consent and an external user id. Each class's companion ADAPTER
 * turns instances into wire bytes and back, and CREATOR parcels instances on Android through that
 * same adapter. Decoding reads tags until the message ends and keeps any unrecognized field as raw
 * bytes. Encoding writes the known fields in tag order and then those retained bytes. Redaction
 * drops the retained bytes at both levels and reaches into Ext through Ext's own adapter.
 */
package io.privonor.wave.api.shared.user.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent. A null field adds nothing to the
 * encoded size and writes no bytes.
 */
class User(
    val id: String? = null,
    val yob: Int? = null,
    val gender: String? = null,
    val ext: User.Ext? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<User, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type parameter is Nothing, so there is no builder to return. New values come
     * from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * The retained unknown bytes count toward equality. Two users with the same id, yob, gender
     * and ext are unequal if one of them carries extra unrecognized fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is User) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (yob != other.yob) return false
        if (gender != other.gender) return false
        if (ext != other.ext) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not yet computed. A hash
     * that really is 0 is therefore recomputed on every call. A null field contributes 0, so a
     * user with only yob = 1990 hashes as ((emptyHash*37+0)*37+1990)*37*37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + yob.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and string values pass through sanitize. An empty user
     * prints as User{}, and a user with only yob = 1990 prints as User{yob=1990}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (yob != null) result += """yob=$yob"""
        if (gender != null) result += """gender=${sanitize(gender)}"""
        if (ext != null) result += """ext=$ext"""
        return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value. This is how redact replaces only ext and the
     * unknown bytes.
     */
    fun copy(
        id: String? = this.id,
        yob: Int? = this.yob,
        gender: String? = this.gender,
        ext: User.Ext? = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): User = User(id, yob, gender, ext, unknownFields)

    companion object {
        // Messages of this type are length-delimited when nested, and the type URL names the
        // protobuf type shared.user.v1.User.
        @JvmField
        val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
            FieldEncoding.LENGTH_DELIMITED,
            User::class,
            "type.googleapis.com/shared.user.v1.User",
            Syntax.PROTO_2,
            null
        ) {
            // Encoded size must match exactly what encode writes: each present field by tag number plus
            // the retained unknown bytes.
            override fun encodedSize(value: User): Int {
                var size = value.unknownFields.size
                // Tag 1 with wire type 2 takes a one-byte key. An id of "ab" therefore costs 1 + 1
                // length byte + 2 = 4 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.yob)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gender)
                // The nested size includes Ext's own key and length prefix, so it must agree with
                // Ext's encodedSize.
                size += User.Ext.ADAPTER.encodedSizeWithTag(4, value.ext)
                return size
            }

            // Field order and tag numbers must stay in step with encodedSize and decode; unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: User) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.yob)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gender)
                User.Ext.ADAPTER.encodeWithTag(writer, 4, value.ext)
                // Retained unknown bytes are written unchanged after the known fields, so a decode
                // followed by an encode keeps fields this code does not know.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): User {
                var id: String? = null
                var yob: Int? = null
                var gender: String? = null
                var ext: User.Ext? = null
                // Unknown tags are collected from here and handed back to endMessageAndGetUnknownFields so they survive
                // a decode and re-encode.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the current message's bytes are used up, and that
                    // ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one, so the last occurrence wins.
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> yob = ProtoAdapter.INT32.decode(reader)
                        3 -> gender = ProtoAdapter.STRING.decode(reader)
                        4 -> ext = User.Ext.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A field whose tag never appeared stays null instead of taking a default value.
                return User(
                    id = id,
                    yob = yob,
                    gender = gender,
                    ext = ext,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // id, yob and gender are kept as they are. Only the unknown bytes are cleared, and ext
            // is passed through Ext's own redaction.
            override fun redact(value: User): User = value.copy(
                ext = value.ext?.let(User.Ext.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parceling goes through ADAPTER, so a parcel carries the same bytes that encode produces.
        @JvmField
        val CREATOR: Parcelable.Creator<User> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Ext is nested inside User and keeps the same rules: immutable, nullable fields, retained
     * unknown bytes and a cached hash.
     */
    class Ext(
        val consent: Int? = null,
        val external_user_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Ext, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Like User, Ext compares the unknown bytes first and then each field.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Ext) return false
            if (unknownFields != other.unknownFields) return false
            if (consent != other.consent) return false
            if (external_user_id != other.external_user_id) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + consent.hashCode()
                result = result * 37 + external_user_id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * With only consent = 1 set, this prints Ext{consent=1}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (consent != null) result += """consent=$consent"""
            if (external_user_id != null) result += """external_user_id=${sanitize(external_user_id)}"""
            return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
        }

        fun copy(
            consent: Int? = this.consent,
            external_user_id: String? = this.external_user_id,
            unknownFields: ByteString = this.unknownFields,
        ): User.Ext = User.Ext(consent, external_user_id, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<User.Ext> = object : ProtoAdapter<User.Ext>(
                FieldEncoding.LENGTH_DELIMITED,
                User.Ext::class,
                "type.googleapis.com/shared.user.v1.User.Ext",
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(value: Ext): Int {
                    var size = value.unknownFields.size
                    // consent is sized as an unsigned 32-bit varint. A value of 1 takes a one-byte
                    // key plus one byte.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.consent)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.external_user_id)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Ext) {
                    // The write order consent and then external_user_id matches the tag numbers 1
                    // and 2 used in decode.
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.consent)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.external_user_id)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Ext {
                    var consent: Int? = null
                    var external_user_id: String? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // consent is read as unsigned into a Kotlin Int, so a wire value above
                            // Int.MAX_VALUE comes back negative.
                            1 -> consent = ProtoAdapter.UINT32.decode(reader)
                            2 -> external_user_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Ext(
                        consent = consent,
                        external_user_id = external_user_id,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // This redaction clears only the unknown bytes. consent and external_user_id are
                // kept.
                override fun redact(value: User.Ext): User.Ext = value.copy(unknownFields = ByteString.EMPTY)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<User.Ext> = AndroidMessage.newCreator(ADAPTER)

            // decode does not apply this constant when tag 1 is missing, so consent stays null in
            // that case.
            const val DEFAULT_CONSENT: Int = 0

            private const val serialVersionUID: Long = 0L
        }
    }
}
