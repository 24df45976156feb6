/*
 * Two-case result type; a failure still carries a value alongside its exception.
 */
package io.privonor.wave.domain

sealed class PrivonorResults<T> {
    class Success<T>(val value: T) : PrivonorResults<T>()
    class Fail<T>(val value: T, val exception: Exception) : PrivonorResults<T>()
}
