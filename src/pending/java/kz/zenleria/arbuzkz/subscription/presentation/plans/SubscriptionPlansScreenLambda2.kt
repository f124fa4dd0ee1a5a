/*
 * Renders the subtitle of the SubscriptionPlan given to the animated content as one text call. The
 * typography comes from HR.f and the colour is one of the kg.d results. dl2.b receives the
 * subtitle, that colour, the composer and typography.p.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import unnamed.HR
import androidx.compose.runtime.Composer
import unnamed.dl2
import unnamed.kg
import androidx.compose.animation.AnimatedContentScope
import unnamed.ti

// Shows the subtitle of the current plan
internal object SubscriptionPlansScreenLambda2 : Function4 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        // The arguments are cast without checks, so other types throw ClassCastException; the
        // Number cast accepts any numeric changed value.
        invoke(o as AnimatedContentScope, o1 as SubscriptionPlan, o2 as Composer, (o3 as Number).toInt())
        return Unit
    }

    /**
     * The scope and the changed bits are never read and there is no early return, so every call
     * reaches dl2.b.
     */
    fun invoke(animatedContentScope: AnimatedContentScope, subscriptionPlan: SubscriptionPlan, composer: Composer, changed: Int) {
        val subtitle = subscriptionPlan.subtitle
        val typography = HR.f(4294967295L, 4294769916L)
        // Theme colours are built here; only the text one is used
        kg.d(4294309365L)
        kg.d(4293322470L)
        kg.d(4290624957L)
        val textColor = kg.d(4286743170L)
        kg.d(4287731353L)
        kg.d(4283387727L)
        kg.d(4281545523L)
        kg.d(4294967295L)
        kg.d(4278190080L)
        kg.d(4294376695L)
        kg.d(4293851887L)
        kg.d(4292145878L)
        kg.d(4289324204L)
        kg.d(4285058158L)
        kg.d(4283681114L)
        kg.d(4282292035L)
        kg.d(4280902957L)
        kg.d(4279843867L)
        kg.d(4294966255L)
        kg.d(4294966255L)
        kg.d(4294964438L)
        kg.d(4294896046L)
        kg.d(4294494543L)
        kg.d(4294890338L)
        kg.d(4293963310L)
        kg.d(4286540081L)
        kg.d(4283252765L)
        kg.d(4287661567L)
        kg.d(4294339824L)
        kg.d(4291922164L)
        kg.d(4292467161L)
        kg.d(4293388287L)
        kg.d(4280163870L)
        kg.d(4294278464L)
        kg.d(4294788152L)
        kg.d(4294788152L)
        kg.d(4278601810L)
        ti.x(4279551579L, 4290891865L, 1295793219)
        ti.v(440846560, 441636984, 4278414265L)
        kg.d(4278240639L)
        // The remaining arguments are nulls, zeros and false; the subtitle is the only value taken
        // from the plan.
        dl2.b(subtitle, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.p, composer, 0, 0, 65530)
    }
}
