/*
 * An illegal-state exception whose message ends with a colon and the offending AdState.
 */
package io.privonor.wave

class InvalidStateException(state: AdState, msg: String) :
    IllegalStateException("$msg: $state")
