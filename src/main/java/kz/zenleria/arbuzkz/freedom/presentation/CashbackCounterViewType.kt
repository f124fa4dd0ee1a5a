/*
 * Two variants, long and short, for how a cashback counter is shown.
 */
package kz.zenleria.arbuzkz.freedom.presentation

sealed class CashbackCounterViewType {
    data object LongCashbackCounter : CashbackCounterViewType()
    data object ShortCashbackCounter : CashbackCounterViewType()
}
