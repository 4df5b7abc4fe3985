/*
 * Checks MessageRepository in two ways: the locales offered for an email address, and message
 * lookup with its fallbacks and {name} placeholder filling.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class MessageRepositoryTest {
    @Test
    fun localesDependOnTheEmailDomain() {
        // Surrounding spaces and letter case are ignored. Only this exact domain adds two more
        // locales, while a subdomain, an empty local part and null get the default two.
        assertEquals(listOf("en", "de", "ru", "es"), MessageRepository.localesFor(" Ann@First.Example ").map { it.first })
        assertEquals(listOf("en", "de"), MessageRepository.localesFor("ann@sub.first.example").map { it.first })
        assertEquals(listOf("en", "de"), MessageRepository.localesFor("@first.example").map { it.first })
        assertEquals(listOf("en", "de"), MessageRepository.localesFor(null).map { it.first })
    }

    @Test
    fun lookupFallsBackToEnglishThenToTheKeyAndFillsPlaceholders() {
        // Each {done} and {total} in the German text is replaced from the map.
        assertEquals("3 / 10 abgeschlossen", MessageRepository.translate("learn.lessonsDone", "de", mapOf("done" to "3", "total" to "10")))
        // A locale with no entry falls back to the English text.
        assertEquals("Done", MessageRepository.translate("common.done", "fr", emptyMap()))
        // An unknown key is returned as it is. Its placeholders are still filled when values are
        // given, as the next line shows.
        assertEquals("no.such {x}", MessageRepository.translate("no.such {x}", "de", emptyMap()))
        assertEquals("no.such 1", MessageRepository.translate("no.such {x}", "de", mapOf("x" to "1")))
    }
}
