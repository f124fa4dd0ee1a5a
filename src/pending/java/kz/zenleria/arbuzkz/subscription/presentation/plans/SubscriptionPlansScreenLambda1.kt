/*
 * Composes SubscriptionPlansScreen inside a full-size box with a background colour, giving it an
 * empty promo code and plan, an idle event and callbacks that do nothing. Unless it returns early,
 * it builds the box modifier and measure policy and reads the key hash and local map. It then
 * calls W(), followed by m or f0. Next it hands the policy, locals, key hash and modifier to the
 * composer in that order. Last, it places the screen and calls r(true).
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import unnamed.HR
import unnamed.IL
import androidx.compose.runtime.Composer
import unnamed.Zc0
import unnamed.ax0
import unnamed.ca1
import unnamed.hw
import unnamed.kg
import unnamed.ok0
import unnamed.ti
import unnamed.vO1
import unnamed.yi2

// Full-size box with a background colour holding the plans screen with empty data and no-op callbacks
internal object SubscriptionPlansScreenLambda1 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // An early return needs (changed and 0xb) == 2, meaning bit 1 is set and bits 0 and 3 are
        // clear, plus z() returning true. Changed 2 qualifies; changed 3 or 10 does not.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }
        val fillMaxSize = androidx.compose.foundation.layout.c.c
        // Theme colours are built here; only the background one is used
        kg.d(4294967295L)
        kg.d(4294769916L)
        kg.d(4294309365L)
        kg.d(4293322470L)
        kg.d(4290624957L)
        val backgroundColor = kg.d(4286743170L)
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
        val modifier = androidx.compose.foundation.a.b(fillMaxSize, backgroundColor, ca1.c)
        val measurePolicy = hw.e(ok0.n, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = ax0.S(composer, modifier)
        val nodeFactory = IL.b
        // O decides between m(nodeFactory) and f0(), and the same flag forces the key-hash call
        // further down.
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.f0()
        }
        yi2.h(composer, measurePolicy, IL.g)
        yi2.h(composer, localMap, IL.f)
        val setCompositeKeyHash = IL.i
        // The key hash is passed on only when O is set or when I() differs from the hash read
        // before the node work.
        if (composerImpl.O || composerImpl.I() != compoundKeyHash) {
            HR.y(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        yi2.h(composer, materializedModifier, IL.d)
        // Ten callbacks, all empty; the seventh takes two parameters and ignores both.
        SubscriptionPlansScreen(vO1(Zc0.a), PromoCode.empty, SubscriptionPlansViewModel.Event.Idle, SubscriptionPlan.empty, vO1(Unit), {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, composer, 920326600, 28086)
        composerImpl.r(true)
    }
}
