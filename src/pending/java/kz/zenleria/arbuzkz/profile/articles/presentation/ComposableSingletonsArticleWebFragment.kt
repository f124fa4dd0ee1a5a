/*
 * Holds the back-icon drawing code as one shared ComposableLambda, so every use gets the same
 * object.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

object ComposableSingletonsArticleWebFragment {

    internal val `lambda-1`: Function2<Composer, Int, Unit> = ComposableLambda(ArticleWebBackIconLambda, 1399009408, false)
}
