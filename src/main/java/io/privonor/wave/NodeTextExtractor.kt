/*
 * Returns the first direct child's character data that is non-empty after trimming, or an empty
 * string if there is none.
 */
package io.privonor.wave

import org.w3c.dom.CharacterData
import org.w3c.dom.Node

object NodeTextExtractor {
    fun extractText(node: Node): String {
        node.childNodes.apply {
            if (length > 0) {
                var i = 0
                do {
                    ((item(i++) as? CharacterData)?.data?.trim())?.run {
                        if (isNotEmpty())
                            return this
                    }
                } while (i < length)
            }
        }
        return ""
    }
}
