/*
 * Keeps the article screen's state: on creation it requests the article named by the screen
 * arguments and publishes it through a read-only flow, alongside a loading flag. dispatch takes
 * screen events and either updates that flag or passes navigation to the router.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.articles.domain.usecase.GetArticleDetailsUseCase
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.Screens

import kotlinx.coroutines.Job
import unnamed.MutableStateFactory
import unnamed.MutableStateFlow
import unnamed.ReadOnlyStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.Router
import androidx.lifecycle.ViewModel
import unnamed.launch
import unnamed.viewModelScope

class ArticleViewModel(
    private val router: Router,
    private val args: ArticleWebFragment.Args,
    private val getArticleDetails: GetArticleDetailsUseCase,
) : ViewModel() {

    /**
     * Null until a fetch succeeds and still null after a failure, so observers cannot tell "not
     * loaded yet" from "failed" by this value alone.
     */
    private val _article: MutableStateFlow<Article?> = MutableStateFactory.create(null)
    val article: StateFlow<Article?> = ReadOnlyStateFlow(_article)

    private val _loading: MutableStateFlow<Boolean> = MutableStateFactory.create(false)
    val loading: StateFlow<Boolean> = ReadOnlyStateFlow(_loading)

    init {
        // The fetch runs once per ViewModel instance, so a configuration change that keeps the
        // instance does not request the article again.
        fetchArticle()
    }

    /**
     * Sets loading to true before the request. A failed fetch sets it back to false and leaves
     * article null; otherwise ArticleWebEvent.Loading sets it back.
     */
    private fun fetchArticle(): Job = viewModelScope.launch {
        _loading.value = true
        getArticleDetails(args.articleId).fold(
            onSuccess =  {
                _article.value = it
                ECommerceKit.log(ECommerceEvent.ViewArticle(it.id, args.source, it.title, args.referrer))
            },
            onFailure = { _loading.value = false }
        )
    }

    fun dispatch(event: ArticleWebEvent) {
        when (event) {
            is ArticleWebEvent.NavigateToProductDetails -> router.startFlow(ProductScreens.ProductDetailsFlowScreen(event.args))
            is ArticleWebEvent.NavigateToCollection -> router.navigateTo(Screens.CollectionScreen(event.args))
            is ArticleWebEvent.Loading -> _loading.value = event.value
            ArticleWebEvent.OnBackPressed -> router.exit()
        }
    }
}
