package io.privonor.wave

interface AdapterInfo {

    /**
     * Check if this adapter is currently ready
     */
    fun isReady(): Boolean

}
