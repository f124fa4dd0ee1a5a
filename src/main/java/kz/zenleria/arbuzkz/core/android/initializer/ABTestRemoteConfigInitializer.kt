/*
 * Records the cashback counter A/B test as ECommerceKit properties: the test name first, then the
 * group picked from a RemoteConfig flag, then both joined as one string. The caller decides when
 * this runs.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.core.config.RemoteConfig

/**
 * В этом классе производится только подготовка данных A/B теста для аналитики (ECommerceKit)
 */

class ABTestRemoteConfigInitializer {

  fun setupFreedomCashbackCounterInProductCardABTest() {
    ECommerceKit.set(ECommerceProperty.abTestName(FREEDOM_CASHBACK_AB_TEST_NAME))
    // A true flag means the default group (Baseline) and false means Variant A.
    val abTestGroup = if (RemoteConfig.getBoolean(RemoteConfig.Key.FreedomCashbackCounter)) {
      DEFAULT_VARIANT_NAME
    } else {
      ALTERNATIVE_VARIANT_NAME
    }
    ECommerceKit.set(ECommerceProperty.abTestGroup(abTestGroup))
    // With the flag true this sets "Cashback Counter : Baseline".
    ECommerceKit.set(ECommerceProperty.abTestNameAndGroup("$FREEDOM_CASHBACK_AB_TEST_NAME : $abTestGroup"))
  }

  companion object {
    const val FREEDOM_CASHBACK_AB_TEST_NAME = "Cashback Counter"
    const val ALTERNATIVE_VARIANT_NAME = "Variant A"
    const val DEFAULT_VARIANT_NAME = "Baseline"
  }
}
