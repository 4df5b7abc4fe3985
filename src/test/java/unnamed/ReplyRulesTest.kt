/*
 * Pins down isRpcOk: a reply counts only when its ok field is the JSON boolean true, so "yes", 1,
 * a missing ok and a null reply all give false.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ReplyRulesTest {
    private fun reply(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    @Test
    fun onlyABooleanTrueOkCounts() {
        assertEquals(true, isRpcOk(reply("""{"ok": true}""")))
        assertEquals(false, isRpcOk(reply("""{"ok": "yes"}""")))
        assertEquals(false, isRpcOk(reply("""{"ok": 1}""")))
        assertEquals(false, isRpcOk(reply("""{"lives_current": 3}""")))
        assertEquals(false, isRpcOk(null))
    }
}
