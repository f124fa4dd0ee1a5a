/*
 * Shared setup and waiting helpers for the profile tests, plus a view-tree search for web views.
 * signedIn and signedOut both point the app at a ShopServer first and then use Koin's global
 * container, so they must run before the activity is launched. Every wait goes through await,
 * which wraps Compose's waitUntil and prints the screen texts on timeout before rethrowing;
 * waitText, openProfileTab and logout are built on it.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.user.domain.UserRepository
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import kz.zenleria.stubs.shop.ShopServer
import org.koin.core.context.GlobalContext

/** The profile-area tests' start: the app against the stand-in, signed in by phone through the app's own use cases. */
object ProfileStart {
    /**
     * The default phone for signedIn and logout; tests also wait for it as text on the profile
     * screen and use it as the server-side key for cards, orders and locales.
     */
    const val PHONE = "77001234567"

    fun signedIn(server: ShopServer, phone: String = PHONE) {
        AppStart.pointAtShop(server)
        // Fetched after pointAtShop, so the use cases resolve against the app as configured for
        // this server.
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<RequestPhoneOTPUseCase>()(phone).getOrThrow()
            // The code is read back from the server's record of the last SMS sent to this phone,
            // so the request on the line above must come first. !! fails the setup if no SMS was
            // sent, and getOrThrow turns a failed result into an exception.
            koin.get<ConfirmPhoneOTPUseCase>()(phone, server.lastSmsCode(phone)!!).getOrThrow()
        }
    }

    /**
     * The app as after a fresh install, signed out. The user DataStore is a process-wide singleton,
     * so a user signed in by an earlier test in the same JVM is cleared first.
     */
    fun signedOut(server: ShopServer) {
        AppStart.pointAtShop(server)
        // clearUserData is a suspend call, hence runBlocking; it finishes before any activity
        // starts, so the app first reads an empty user.
        runBlocking { GlobalContext.get().get<UserRepository>().clearUserData() }
    }

    /** Waits for [condition]; on timeout prints what the screen shows, then fails. */
    fun await(compose: ComposeTestRule, timeout: Long = 10_000, condition: () -> Boolean) {
        try {
            compose.waitUntil(timeout, condition)
        } catch (e: Throwable) {
            println("==== screen at timeout ====")
            // runCatching keeps a failure while collecting the texts from hiding the real timeout.
            runCatching { AppStart.screenTexts(compose).forEach { println(it) } }
            throw e
        }
    }

    fun waitText(compose: ComposeTestRule, text: String, timeout: Long = 10_000) =
        await(compose, timeout) {
            // substring = true lets a label match inside a longer text, and the unmerged tree
            // shows texts that merging would fold into a parent; the check is for presence only,
            // not for visibility.
            compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }

    /** Scrolls the top-most lazy list until the node with [tag] is composed. */
    fun scrollToTag(compose: ComposeTestRule, tag: String) {
        // onLast picks the last node in the semantics tree that can scroll to an index, and it
        // fails if there is none.
        compose.onAllNodes(androidx.compose.ui.test.hasScrollToIndexAction()).onLast()
            .performScrollToNode(androidx.compose.ui.test.hasTestTag(tag))
    }

    fun openProfileTab(compose: ComposeTestRule) {
        waitText(compose, "Tab profile")
        // The click uses the unmerged tree, as waitText does, so it targets the same node that was
        // just awaited.
        compose.onNodeWithText("Tab profile", useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    /**
     * Logs out from the profile info, as a person does. The screen's own GET v1/user/profile saves the
     * user when it returns, so a logout before it returns would be undone by it (as for a user tapping that fast).
     */
    fun logout(compose: ComposeTestRule) {
        openProfileTab(compose)
        waitText(compose, PHONE)
        compose.onNodeWithText(PHONE).performClick()
        waitText(compose, "Logout")
        // This is PHONE in the format the loaded profile shows it, so its presence marks the end
        // of the profile request described above.
        waitText(compose, "+7 700 123 45 67")
        // performScrollTo brings the button into view first, since the click needs a displayed
        // node.
        compose.onNodeWithText("Logout").performScrollTo().performClick()
    }
}

/** The web views the activity's fragments show, in their own views or their dialogs' windows. */
fun androidx.fragment.app.FragmentActivity.webViews(): List<android.webkit.WebView> {
    fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    fun of(fm: androidx.fragment.app.FragmentManager): List<android.view.View> = fm.fragments.flatMap { f ->
        listOfNotNull(f.view, (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView).flatMap { views(it) } +
            of(f.childFragmentManager)
    }
    // distinct drops views reached twice, for example a dialog fragment's view that is also found
    // inside its dialog's decorView.
    return of(supportFragmentManager).filterIsInstance<android.webkit.WebView>().distinct()
}
