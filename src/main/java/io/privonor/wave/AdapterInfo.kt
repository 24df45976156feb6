package io.privonor.wave

interface AdapterInfo {

    /**
     * Check if this adapter info is valid to register
     */
    val isValid: Boolean

}
