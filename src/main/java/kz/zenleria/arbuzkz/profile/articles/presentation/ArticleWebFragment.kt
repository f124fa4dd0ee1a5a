/*
 * Shows one article in a full-screen web view, with a title bar and a looping loader on top while
 * pages load. The view model, built from the screen's Args, supplies the article and the loading
 * flag as state flows. The web view's client reports page start and finish back to the view model,
 * which drives the loader. Every link the page tries to open goes through openWebPage, which sends
 * outside links to another app and turns links on the site into in-app navigation.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.core.util.DeepLinkHandler
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.FragmentTransaction
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnimatedScreen
import unnamed.DefaultAnimations
import unnamed.DraggableScreen
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.appTypography
import unnamed.getFragmentArgs
import unnamed.stringResource

class ArticleWebFragment : FlowItemFragment(), AnimatedScreen, DraggableScreen {

    /**
     * Read from the fragment arguments and handed to the view model's constructor below, so they
     * must be set before the view model is first used.
     */
    override val args: Args by getFragmentArgs()

    /**
     * Created lazily on first access, so the Koin parameters are resolved only once args can be
     * read.
     */
    private val articleViewModel: ArticleViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun ComposeScreenContent() {
        ArticleWebContent()
    }

    override fun applyAnimation(animation: FragmentTransaction) {
        DefaultAnimations.applyTo(animation)
    }

    override fun isDraggable(): Boolean = false

    @Composable
    private fun ArticleWebContent() {
        // Both values are collected as Compose state, so a new article or loading flag recomposes
        // this screen.
        val article by articleViewModel.article.collectAsState()
        val isLoading by articleViewModel.loading.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
                .testTag("screen_article")
        ) {
            // Nothing but the white background is shown until the view model emits a non-null
            // article.
            article?.let {
                ContentData(it)
            }
            // Drawn after the content in the same Box, so its opaque white column covers the web
            // view while a page loads.
            if (isLoading) {
                LoadingData()
            }
        }
    }

    @Composable
    fun ContentData(article: Article) {
        Column(modifier = Modifier.fillMaxSize(), ) {
            Header(
                title = article.title,
                onCloseClicked = { articleViewModel.dispatch(ArticleWebEvent.OnBackPressed) }
            )

            // The page is loaded inside factory, so it runs when this view is first created; with
            // no update block, later recompositions with the same article do not reload it.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = {
                    ZenleriaWebView(requireContext())
                        .apply {
                            // Set before any load call so that the first page's start and finish
                            // events already reach the view model.
                            webViewClient = webViewClientControl
                            if (article is Article.Content) {
                                // Inline HTML gets the site address as its base, so relative links
                                // resolve to the site and openWebPage treats them as deep links
                                // rather than outside pages.
                                loadDataWithBaseURL(
                                    "https://grocery.example/",
                                    article.data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            } else if (article is Article.Url) {
                                // A URL article is fetched by the web view itself; an article of
                                // any other subtype leaves the view blank.
                                loadUrl(article.data)
                            }
                        }
                }
            )
        }
    }

    @Composable
    private fun Header(
        title: String,
        onCloseClicked: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon has no content description, so screen readers get no label for it.
            IconButton(
                onClick = onCloseClicked,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.icons_system_back),
                        contentDescription = null
                    )
                }
            )
            // Takes 80% of the width left after the back button; long titles are cut to a single
            // line.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.8f),
                textAlign = TextAlign.Center,
                color = Color(0xFF333333),
                maxLines = 1,
                style = appTypography().heading2
            )
        }
    }

    @Composable
    fun LoadingData() {
        // The composition loads asynchronously and is null at first, so the animation may appear a
        // frame or two after the text.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // IterateForever keeps the loader looping until isLoading turns false and this
            // composable leaves the tree.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
            Text(
                text = stringResource(StringKey.Loading),
                style = appTypography().body
            )
        }
    }

    /**
     * Parcelable so it can travel in the fragment's argument bundle and be restored after the
     * process is recreated.
     */
    @Parcelize
    data class Args(
        val articleId: String,
        val source: Source,
        val referrer: ProductReferrer
    ) : ScreenArgs()

    // Links outside the site are handed to an external app; links to the site are handled as deep links.
    private fun openWebPage(url: String?): Boolean =
        if (url != null && url.startsWith("https://grocery.example/").not()) {
            /**
             * The intent is started only if some installed activity can handle it, so an unhandled
             * scheme does nothing instead of throwing.
             */
            fun startIntent(url: String?) {
                val intent = requireContext().packageManager?.let { packageManager ->
                    val myIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    if (myIntent.resolveActivity(packageManager) != null) myIntent else null
                }
                intent?.let(::startActivity)
            }
            startIntent(url)
            /**
             * True is returned even when no app could open the link, so the web view never loads
             * outside pages itself; for example, a link to another domain leaves the article on
             * screen.
             */
            true
        } else {
            // Site links are parsed and classified by DeepLinkHandler; the result decides whether
            // the app navigates or the web view loads the page.
            val uri = Uri.parse(url)

            // Returns false for unknown links so that the web view loads them itself.
            fun DeepLinkType.checkDeepLink(): Boolean {
                // Only some branches navigate: category, product, friends, StoryLy and collection
                // links. The rest return true without moving, which still stops the web view from
                // loading them.
                when (this) {
                    is DeepLinkType.Banner -> {
                        bannerUrl
                    }
                    is DeepLinkType.Category -> {
                        // categoryRouter may be null, in which case the link is consumed with no
                        // navigation.
                        categoryRouter?.goToCategory(categoryId = categoryId)
                    }
                    is DeepLinkType.Discount -> {
                        promoCode
                    }
                    is DeepLinkType.FrequentlyPurchased -> {
                        // pass
                    }
                    is DeepLinkType.Product -> {
                        // Product links go through the view model, which opens product details
                        // with the link marked as the source.
                        articleViewModel.dispatch(
                            ArticleWebEvent.NavigateToProductDetails(
                                ProductDetailsFragment.Args(
                                    productId,
                                    ProductSource.Link
                                )
                            )
                        )
                    }
                    is DeepLinkType.Article -> {
                        pageId
                    }
                    DeepLinkType.Basket -> {
                        TabBarItems.Companion
                    }
                    DeepLinkType.Cart -> {
                        TabBarItems.Companion
                    }
                    DeepLinkType.Catalog -> {
                        TabBarItems.Companion
                    }
                    is DeepLinkType.PayOrder -> {
                        orderId
                    }
                    is DeepLinkType.AddToBasket -> {
                        bundleId
                    }
                    DeepLinkType.Auth -> {
                        // pass
                    }
                    is DeepLinkType.Order -> {
                        orderId
                    }
                    is DeepLinkType.Orders -> {
                        // pass
                    }
                    DeepLinkType.Profile -> {
                        TabBarItems.Companion
                    }
                    DeepLinkType.ProfileInfo -> {
                        // pass
                    }
                    is DeepLinkType.Favorites -> {
                        // pass
                    }
                    is DeepLinkType.Friends -> {
                        // Friends links skip the view model and push the subscription flow
                        // directly on this fragment's router.
                        router.navigateTo(
                            SubscriptionScreens.SubscriptionFlowScreen(
                                SubscriptionFlowFragment.Args(Source.Deeplink)
                            )
                        )
                    }
                    DeepLinkType.FriendsSettings -> {
                        // pass
                    }
                    is DeepLinkType.Rate -> {
                        rateId
                    }
                    is DeepLinkType.StoryLy -> {
                        activityEnvironmentRouter?.handleActivityDeeplinks(this)
                    }
                    is DeepLinkType.Collection -> {
                        // The collection is opened with no extra title argument and no referrer.
                        articleViewModel.dispatch(
                            ArticleWebEvent.NavigateToCollection(
                                CollectionFragment.Args(collectionId, null, referrer = null)
                            )
                        )
                    }
                    is DeepLinkType.ReferralProgram -> {
                        // pass
                    }
                    else -> {
                        uri.toString()
                        return false
                    }
                }
                // Reached by every branch except else, so any recognised link type is treated as
                // handled.
                return true
            }
            DeepLinkHandler.getDeepLinkType(uri).checkDeepLink()
        }

    /**
     * Created when the fragment is constructed, but it reads articleViewModel only inside its
     * callbacks, which run after the fragment has args.
     */
    private val webViewClientControl = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Clears the loader; it pairs with the true sent from onPageStarted, so the flag
            // follows the page that is currently loading.
            articleViewModel.dispatch(ArticleWebEvent.Loading(false))
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Fires for the first load and for every link the web view goes on to load itself, so
            // the loader shows again on each of those pages.
            articleViewModel.dispatch(ArticleWebEvent.Loading(true))
        }

        // The newer callback passes the request's URL as a string into the same routing as the
        // older overload below.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            openWebPage(request?.url.toString())

        // Kept so that older platform versions, which call only this overload, route links the
        // same way.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            openWebPage(url)
    }
}
