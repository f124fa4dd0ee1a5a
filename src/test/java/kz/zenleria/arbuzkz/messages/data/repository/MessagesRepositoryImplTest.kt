/*
 * Runs MessagesRepositoryImpl over a real MessagesService that talks to a local ShopServer. The
 * server's data file is rewritten to hold three identical messages in the notifications section.
 * One test checks the section's unread count, marks the section read, and reads back both the
 * count and each message's status. The other drives MessagePagingSource with a load size of 2,
 * expecting the server's cursor to split the three messages into pages of 2 and 1. Each test
 * instance gets its own temp file and server.
 */
package kz.zenleria.arbuzkz.messages.data.repository

import androidx.paging.PagingSource
import java.io.File
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.messages.domain.entity.MessageReadStatus
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection.SectionType
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** ME1/ME2: message sections with unread counts, paged messages, and marking a section read. */
class MessagesRepositoryImplTest {

    // Three messages in the notifications section (a section type the app knows).
    private val data = File.createTempFile("shop", ".json").apply {
        // The temp file is removed when the JVM exits.
        deleteOnExit()
        val message = """{"section": "notifications", "title": "Hello", "body": "Fresh groceries."}"""
        // Each `"messages": [...]` array in the default data, matched up to its first closing
        // bracket, is replaced by three copies of the message above.
        writeText(ShopServer.defaultDataFile().readText()
            .replace(Regex("\"messages\": \\[[^\\]]*\\]"), "\"messages\": [$message, $message, $message]"))
    }
    private val server = ShopServer(data).start()
    /**
     * The service comes from a ShopSession bound to this server, so every repository call goes
     * over HTTP to it.
     */
    private val repository = MessagesRepositoryImpl(ShopSession(server).service<MessagesService>())

    @After
    fun tearDown() = server.close()

    @Test
    fun `marking a section read clears its unread count and the status of its messages`() = runBlocking {
        // single() relies on the rewritten data leaving exactly one section.
        val section = repository.getMessageSections().getOrThrow().single()
        assertEquals(SectionType.NOTIFICATIONS, section.type)
        assertEquals(3, section.unreadMessageCount)

        repository.markAsReadSectionMessages(SectionType.NOTIFICATIONS)

        assertEquals(0, repository.getMessageSections().getOrThrow().single().unreadMessageCount)
        // A null cursor asks for the first page, and a size of 10 exceeds the three messages, so
        // all of them come back at once.
        val messages = repository.getMessagesData("notifications", null, 10).getOrThrow()
            .groupedMessages.flatMap { it.messages }
        assertEquals(listOf(MessageReadStatus.READ, MessageReadStatus.READ, MessageReadStatus.READ), messages.map { it.status })
    }

    @Test
    fun `pages follow the server cursor until it ends`() = runBlocking {
        val source = MessagePagingSource(SectionType.NOTIFICATIONS, repository)

        // A refresh with a null key and load size 2 asks for the first page.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.data.count())
        assertNotNull(first.nextKey)

        // The first page's nextKey is passed back as the append key; 3 − 2 leaves 1 message, and a
        // null nextKey marks the end.
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(1, second.data.count())
        assertNull(second.nextKey)
    }

    /**
     * Counts messages across the day groups, since a page's data holds groups rather than
     * messages.
     */
    private fun List<MessagesData.GroupedMessages>.count() = sumOf { it.messages.size }
}
