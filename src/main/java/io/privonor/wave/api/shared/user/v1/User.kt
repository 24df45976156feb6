package io.privonor.wave.api.shared.user.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.f0_2
import com.squareup.wire.g0_2
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Immutable proto2 message; every field is optional and null means absent on the wire, so a null
 * field is never encoded.
 */
class User(
    val id: String? = null,
    val yob: Int? = null,
    val gender: String? = null,
    val ext: User.Ext? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<User, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder type; use copy() to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is User) return false
        // Unknown fields count toward equality, so two messages with equal known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (yob != other.yob) return false
        if (gender != other.gender) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field with 0 meaning not yet computed; a real hash
        // of 0 is simply recomputed each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // hashCode() on a null field yields 0, so absent fields still contribute a step of the
            // 37 multiplier.
            result = result * 37 + id.hashCode()
            result = result * 37 + yob.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings go through sanitize so separators inside values do not break the User{...}
        // format; null fields are left out.
        if (id != null) result += """id=${sanitize(id)}"""
        if (yob != null) result += """yob=$yob"""
        if (gender != null) result += """gender=${sanitize(gender)}"""
        if (ext != null) result += """ext=$ext"""
        return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields carry over by default so a copy re-encodes bytes it did not understand.
     */
    fun copy(
        id: String? = this.id,
        yob: Int? = this.yob,
        gender: String? = this.gender,
        ext: User.Ext? = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): User = User(id, yob, gender, ext, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
            FieldEncoding.LENGTH_DELIMITED,
            User::class,
            "type.googleapis.com/shared.user.v1.User",
            Syntax.PROTO_2,
            null
        ) {
            // Encoded size must match exactly what f writes: each present field by tag number plus
            // the retained unknown bytes.
            override fun j(value: User): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.r.k(1, value.id)
                size += ProtoAdapter.i.k(2, value.yob)
                size += ProtoAdapter.r.k(3, value.gender)
                size += User.Ext.ADAPTER.k(4, value.ext)
                return size
            }

            // Field order and tag numbers must stay in step with j and with c; unknown bytes are
            // appended last.
            override fun f(writer: g0_2, value: User) {
                ProtoAdapter.r.i(writer, 1, value.id)
                ProtoAdapter.i.i(writer, 2, value.yob)
                ProtoAdapter.r.i(writer, 3, value.gender)
                User.Ext.ADAPTER.i(writer, 4, value.ext)
                writer.a(value.unknownFields)
            }

            override fun c(reader: f0_2): User {
                var id: String? = null
                var yob: Int? = null
                var gender: String? = null
                var ext: User.Ext? = null
                // Unknown tags are collected from here and handed back to reader.e so they survive
                // a decode and re-encode.
                val unknownFields = reader.d()
                while (true) {
                    // A tag of -1 marks the end of this message; any tag not listed is skipped and
                    // kept as unknown bytes.
                    when (val tag = reader.g()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.r.c(reader)
                        2 -> yob = ProtoAdapter.i.c(reader)
                        3 -> gender = ProtoAdapter.r.c(reader)
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        4 -> ext = User.Ext.ADAPTER.c(reader)
                        else -> reader.j(tag)
                    }
                }
                return User(
                    id = id,
                    yob = yob,
                    gender = gender,
                    ext = ext,
                    unknownFields = reader.e(unknownFields)
                )
            }
        }

        // Parcel support goes through ADAPTER, so a parcelled User holds the same bytes as its
        // proto encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<User> = AndroidMessage.a(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Nested message for tag 4 of User; both fields are optional and follow the same encode,
     * decode and equality rules.
     */
    class Ext(
        val consent: Int? = null,
        val external_user_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Ext, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()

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
                override fun j(value: Ext): Int {
                    var size = value.unknownFields.size
                    // consent uses a different integer adapter from yob; changing either adapter
                    // changes the wire encoding.
                    size += ProtoAdapter.j.k(1, value.consent)
                    size += ProtoAdapter.r.k(2, value.external_user_id)
                    return size
                }

                override fun f(writer: g0_2, value: Ext) {
                    ProtoAdapter.j.i(writer, 1, value.consent)
                    ProtoAdapter.r.i(writer, 2, value.external_user_id)
                    writer.a(value.unknownFields)
                }

                override fun c(reader: f0_2): Ext {
                    var consent: Int? = null
                    var external_user_id: String? = null
                    val unknownFields = reader.d()
                    while (true) {
                        when (val tag = reader.g()) {
                            -1 -> break
                            1 -> consent = ProtoAdapter.j.c(reader)
                            2 -> external_user_id = ProtoAdapter.r.c(reader)
                            else -> reader.j(tag)
                        }
                    }
                    return Ext(
                        consent = consent,
                        external_user_id = external_user_id,
                        unknownFields = reader.e(unknownFields)
                    )
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<User.Ext> = AndroidMessage.a(ADAPTER)

            // proto2 default for consent; a decoded message with the field absent still holds
            // null, not this value.
            const val DEFAULT_CONSENT: Int = 0

            private const val serialVersionUID: Long = 0L
        }
    }
}
