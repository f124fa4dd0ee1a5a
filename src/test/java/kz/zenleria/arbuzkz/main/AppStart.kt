/*
 * Shared helpers for the app-level tests. `pointAtShop` uses the Koin instance the application
 * already started: it saves the server's address as the environment and marks onboarding as seen.
 * Tests call it before launching an activity, so the first screen reads those values.
 * `screenTexts` flattens every text and content description of the composition into one list, for
 * assertions on what is on screen.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.stubs.shop.ShopServer
import org.koin.core.context.GlobalContext

/**
 * The app's start as the tests and the start command take it: Koin is already up (the
 * InitializationProvider ran KoinInitializer when Robolectric made the application); the saved
 * environment is pointed at the shop stand-in and onboarding is marked as seen, as on a second run.
 */
object AppStart {

    /**
     * `GlobalContext.get()` throws if Koin is not up yet. `join` blocks until the onboarding flag
     * has been written, so an activity launched right after cannot race the write.
     */
    fun pointAtShop(server: ShopServer) {
        val koin = GlobalContext.get()
        koin.get<EnvironmentKit>().changeEnvironment(server.url, "zenleria-android", "test")
        runBlocking { koin.get<OnBoardingManager>().onBoardingShown().join() }
    }

    /** Every text and content description on screen, root by root, in tree order. */
    fun screenTexts(rule: ComposeTestRule): List<String> =
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }

    /**
     * Walks the tree depth-first: a node's own texts, then its content descriptions, then its
     * children's results in order. It reads the unmerged tree, so a text inside a merged parent is
     * still reported once at its own node.
     */
    private fun texts(node: SemanticsNode): List<String> {
        val own = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return own + node.children.flatMap { texts(it) }
    }
}
