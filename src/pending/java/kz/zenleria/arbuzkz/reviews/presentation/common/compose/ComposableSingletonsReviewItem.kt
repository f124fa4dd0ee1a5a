/*
 * Holds one shared composable lambda that lays out a column and fills it with four sample reviews
 * rendered by ReviewItem. The column node is created on first composition and reused after that.
 * Its measure policy, locals, key hash and modifier are then updated before the children are
 * emitted.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import kotlin.Unit

import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kz.zenleria.arbuzkz.reviews.domain.model.UserReviewData

import unnamed.AlignmentCompanion
import unnamed.Arrangements
import unnamed.ColumnMeasurePolicies
import unnamed.ComposableLambdaHolder
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposeUtils
import unnamed.ComposerUpdate
import unnamed.ModifierCompanion
import androidx.compose.runtime.Composer

object `ComposableSingletons$ReviewItemKt` {
  private val lambda_1 = ComposableLambdaHolder(
    { it: Composer, it_: Int ->
      if ((it_ and 0b1011) != 0b0010 || !(it as Composer).isSkipping()) {
        // Column node that holds the preview items.
        val modifierCompanion = ModifierCompanion.INSTANCE
        // The policy is computed from shared column arrangement and alignment constants against
        // the current composer.
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
          Arrangements.columnArrangement,
          AlignmentCompanion.columnAlignment,
          it,
          0,
        )
        val composer = it as Composer
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val materializedModifier = ComposeUtils.materializeModifier(it, modifierCompanion)
        val nodeFactory = ComposeNodeCompanion.nodeFactory
        val applier = composer.applier
        composer.startReusableNode()
        // On the first pass a new node is built from the factory. On recomposition the existing
        // node is taken instead of creating another.
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        ComposerUpdate.set(it, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        ComposerUpdate.set(it, localMap, ComposeNodeCompanion.setLocalMap)
        val keyHashSetter = ComposeNodeCompanion.setCompositeKeyHash
        // The key hash is written only when the node is new or the remembered value no longer
        // matches it, so an unchanged hash costs no write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          ComposeNodeHelper.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        ComposerUpdate.set(it, materializedModifier, ComposeNodeCompanion.setModifier)
        // All four samples share the same id and date string. They differ in rating, text and the
        // extra text arguments.
        val purchasedUserReview = UserReview(
          "2826397a-39a0-4bc8-9916-8fe8a867e5e4",
          "01.11.23",
          3,
          UserReviewData("263054", "Мария"),
          "Сочная дыня, просто класс! Самое то, чтобы принести немножко лета в унылые осенние будни",
          null,
        )
        // Each ReviewItem call gets null, the review, false, the composer and the integers 64 and
        // 5, the same in all four calls.
        ReviewItem(
          null,
          purchasedUserReview,
          false,
          it,
          64,
          5,
        )
        // The named answerText argument gives this sample a reply, which the other samples leave
        // unset.
        val nonPurchasedUserReview = UserReview(
          "2826397a-39a0-4bc8-9916-8fe8a867e5e4",
          "01.11.23",
          1,
          UserReviewData("263054", "Мария"),
          "Не люблю дыни",
          null,
          answerText = "Fruktovo решил проблему",
          answerUserName = "",
        )
        ReviewItem(
          null,
          nonPurchasedUserReview,
          false,
          it,
          64,
          5,
        )
        // This sample has empty review text and carries its message in the seventh positional
        // argument instead.
        val withPhotoUserReview = UserReview(
          "2826397a-39a0-4bc8-9916-8fe8a867e5e4",
          "01.11.23",
          3,
          UserReviewData("263054", "Данияр"),
          "",
          null,
          "Ваша оценка не показывается. В ней нет текста или фоток. 🤪",
        )
        ReviewItem(
          null,
          withPhotoUserReview,
          false,
          it,
          64,
          5,
        )
        val declinedUserReview = UserReview(
          "2826397a-39a0-4bc8-9916-8fe8a867e5e4",
          "01.11.23",
          3,
          UserReviewData("263054", "Данияр"),
          "hahahhaha",
          null,
          "вас отклонили",
        )
        ReviewItem(
          null,
          declinedUserReview,
          false,
          it,
          64,
          5,
        )
        // Closes the node opened by startReusableNode, so the four items end up nested inside the
        // column.
        composer.end(true)
      } else {
        (it as Composer).skipToGroupEnd()
      }
    },
    -128984348,
    false,
  )

  internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}
