/*
 * Checks the Moshi adapters of the message API types and their mapping to domain entities. The
 * sample page holds one day group with two messages. The first is complete, with an action and an
 * unmapped "extra" key. The second has an unrecognised status, no image or actions, and an
 * unparsable date, so it exercises each fallback of map(). Further tests round-trip the page
 * through toJson, expect a JsonDataException when a group lacks its messages, and map a sections
 * payload through toMessageSection.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.util.Calendar
import kz.zenleria.arbuzkz.messages.domain.entity.MessageReadStatus
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessagesJsonTest {
    /**
     * A bare Moshi with no adapters or factories registered, so the API classes must be readable
     * by Moshi as built.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * prev_cursor is null here, and the first test expects that to come out as a null nextPageId;
     * the "extra" key must be ignored while parsing.
     */
    private val page = """
        {"messages":[{"date":"2024-03-05","messages":[
          {"id":"m1","body":"b","title":"t","status":"unread","created_at":"2024-03-05 10:20:30",
           "actions":[{"type":"link","state":"active","title":"Open","deeplink":"arbuz://x"}],"extra":1},
          {"id":"m2","body":"b2","title":"t2","status":"archived","created_at":"bad date"}
        ]}],"prev_cursor":null}
    """.trimIndent()

    @Test
    fun pageParsesAndMapsWithFallbacks() {
        val data = moshi.adapter(ApiMessagesData::class.java).fromJson(page)!!.map()

        assertNull(data.nextPageId)
        val group = data.groupedMessages.single()
        // The group date parsed from "2024-03-05" is read back through a Calendar in the default
        // time zone, and only its day, 5, is checked.
        val day = Calendar.getInstance().apply { time = group.date!! }
        assertEquals(5, day.get(Calendar.DAY_OF_MONTH))
        // Destructuring takes the first two messages, and the page holds exactly two.
        val (first, second) = group.messages
        assertEquals(MessageReadStatus.UNREAD, first.status)
        assertEquals(MessagesData.Action("link", MessagesData.Action.State.ACTIVE, "Open", "arbuz://x"), first.actions.single())
        // Unknown status falls back to READ; absent image_url, actions and a bad date take defaults.
        assertEquals(MessageReadStatus.READ, second.status)
        assertEquals("", second.imageUrl)
        assertEquals(emptyList<MessagesData.Action>(), second.actions)
        assertNull(second.createdAt)
    }

    @Test
    fun pageRoundTripsThroughAdapters() {
        val adapter = moshi.adapter(ApiMessagesData::class.java)
        // Serialises the parsed page, parses that output, then serialises again below; equal
        // strings show the two adapters agree once the input has been normalised (the original
        // text is not compared).
        val json = adapter.toJson(adapter.fromJson(page))
        val again = adapter.fromJson(json)!!

        assertEquals(json, adapter.toJson(again))
        assertEquals("m2", again.messages.single().messages[1].id)
    }

    @Test(expected = JsonDataException::class)
    fun missingRequiredMessageFieldFails() {
        // A day group without its "messages" list must fail to parse rather than default to an
        // empty list.
        moshi.adapter(ApiMessagesData::class.java).fromJson("""{"messages":[{"date":"2024-03-05"}]}""")
    }

    @Test
    fun sectionsMapToDomain() {
        val json = """{"sections":[{"type":"orders","title":"Orders","created_at":"2024-01-02 03:04:05",
            "last_message":"Paid","unread_messages_count":2}]}"""
        // created_at here has the same "yyyy-MM-dd HH:mm:ss" shape as the messages' dates, and
        // only its year, 2024, is asserted.
        val section = moshi.adapter(ApiSections::class.java).fromJson(json)!!.sections.single().toMessageSection()

        assertEquals(MessageSection.SectionType.ORDERS, section.type)
        assertEquals(2, section.unreadMessageCount)
        assertEquals(2024, Calendar.getInstance().apply { time = section.sendTime }.get(Calendar.YEAR))
    }
}
