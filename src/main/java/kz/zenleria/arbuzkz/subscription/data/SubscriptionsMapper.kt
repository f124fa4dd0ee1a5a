/*
 * Converts subscription data between network models, domain entities and SubscriptionProto
 * messages. The Subscription and ApiSubscription toProto functions call the plan, status and
 * payment-card overloads to fill the nested messages. On the way in, missing values become
 * placeholders: null dates become 0, null nested objects become empty messages, and null labels
 * become empty strings. The map functions read messages back into domain entities and turn empty
 * labels into null again.
 */
package kz.zenleria.arbuzkz.subscription.data

import java.util.Date
import kz.zenleria.arbuzkz.SubscriptionProto
import kz.zenleria.arbuzkz.core.network.model.ApiSubscription
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionPaymentCardInfo
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionPlan
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionStatus
import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType
import kz.zenleria.arbuzkz.subscription.domain.entity.PaymentCardInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionType
import unnamed.DateFormatStyle
import unnamed.parseDate

/**
 * A null promoted flag counts as not promoted, and the provider is read from the nested
 * subscription object.
 */
fun ApiSubscriptionPlan.toProto(): SubscriptionProto.PlanProto {
  return SubscriptionProto.PlanProto.newBuilder()
    .setId(id)
    .setName(name)
    .setSubtitle(subtitle)
    .setDuration(duration)
    .setPrice(price)
    .setPricePerMonth(pricePerMonth)
    .setOldPrice(pricePeriod)
    .setPromoApplied(promoted ?: false)
    .addAllBadges(badges)
    .setProvider(subscription?.provider)
    .build()
}

fun ApiSubscriptionStatus.toProto(): SubscriptionProto.StatusProto {
  return SubscriptionProto.StatusProto.newBuilder()
    .setValue(value)
    .setLabel(label)
    .setDescription(description)
    .build()
}

/**
 * The card type is stored lowercased, so "VISA" becomes "visa". Null labels are stored as empty
 * strings, which map turns back into null.
 */
fun ApiSubscriptionPaymentCardInfo.toProto(): SubscriptionProto.PaymentCardInfoProto {
  return SubscriptionProto.PaymentCardInfoProto.newBuilder()
    .setId(id)
    .setCreateAt(createdAt)
    .setPan(pan)
    .setProvider(provider)
    .setCardType(cardType.lowercase())
    .setExpiredAt(expiredDate)
    .setLabel(label ?: "")
    .setPaymentStateLabel(paymentStateLabel ?: "")
    .build()
}

/**
 * Stores the enum constant name of cardType. map lowercases it before CardType.valueOf, so the
 * round trip works only when the constant names are lowercase.
 */
fun PaymentCardInfo.toProto(): SubscriptionProto.PaymentCardInfoProto {
  return SubscriptionProto.PaymentCardInfoProto.newBuilder()
    .setId(id)
    .setCreateAt(createAt)
    .setPan(pan)
    .setProvider(provider)
    .setCardType(cardType.name)
    .setExpiredAt(expiredAt)
    .setLabel(label ?: "")
    .setPaymentStateLabel(paymentStateLabel ?: "")
    .build()
}

/**
 * Null dates are written as 0 milliseconds. The plan, status and card come from their own toProto
 * overloads.
 */
fun Subscription.toProto(): SubscriptionProto {
  return SubscriptionProto.newBuilder()
    .setId(id)
    .setPaymentId(paymentId)
    .setType(type.toProto())
    .setIsRecurrent(isRecurrent)
    .setIsRecurrentAvailable(isRecurrentAvailable)
    .setStartDate(startDate?.time ?: 0)
    .setEndDate(endDate?.time ?: 0)
    .setPlan(plan.toProto())
    .setStatus(status.toProto())
    .setPaymentCardInfo(paymentCardInfo.toProto())
    .build()
}

fun SubscriptionPlan.toProto(): SubscriptionProto.PlanProto {
  return SubscriptionProto.PlanProto.newBuilder()
    .setId(id)
    .setName(name)
    .setSubtitle(subtitle)
    .setDuration(duration)
    .setPrice(price)
    .setPricePerMonth(pricePerMonth)
    .setOldPrice(oldPrice)
    .setPromoApplied(promoApplied)
    .addAllBadges(badges)
    .setProvider(provider)
    .build()
}

fun SubscriptionStatus.toProto(): SubscriptionProto.StatusProto {
  return SubscriptionProto.StatusProto.newBuilder()
    .setLabel(label)
    .setValue(value.name)
    .setDescription(description)
    .build()
}

/**
 * The when expression must cover every SubscriptionType case, so a new case has to be mapped here.
 */
fun SubscriptionType.toProto(): SubscriptionProto.Type =
  when (this) {
    SubscriptionType.Regular -> SubscriptionProto.Type.regular
    SubscriptionType.Friends -> SubscriptionProto.Type.friends
  }

/**
 * Dates are parsed from strings in the YEAR_MONTH_DAY style, and a null string or null parse
 * result stores 0. A missing plan, status or card is replaced with an empty message, so all three
 * are always set.
 */
fun ApiSubscription.toProto(): SubscriptionProto {
  return SubscriptionProto.newBuilder()
    .setId(id)
    .setPaymentId(paymentId)
    .setType(SubscriptionType.create(key).toProto())
    .setIsRecurrent(isRecurrent)
    .setIsRecurrentAvailable(isRecurrentAvailable)
    .setStartDate(startAt?.parseDate(DateFormatStyle.YEAR_MONTH_DAY)?.time ?: 0)
    .setEndDate(endAt?.parseDate(DateFormatStyle.YEAR_MONTH_DAY)?.time ?: 0)
    .setPlan(plan?.toProto() ?: emptySubscriptionProto())
    .setStatus(status?.toProto() ?: SubscriptionStatus.empty.toProto())
    .setPaymentCardInfo(paymentCardInfo?.toProto() ?: PaymentCardInfo.empty.toProto())
    .build()
}

/**
 * Plan message with empty strings, zero numbers, no badges and promoApplied set to false.
 * ApiSubscription.toProto uses it when the plan is null.
 */
fun emptySubscriptionProto(): SubscriptionProto.PlanProto {
  return SubscriptionProto.PlanProto.newBuilder()
    .setId("")
    .setName("")
    .setSubtitle("")
    .setDuration(0)
    .setPrice(0F)
    .setPricePerMonth(0F)
    .setOldPrice(0F)
    .setPromoApplied(false)
    .addAllBadges(emptyList())
    .setProvider("")
    .build()
}

fun SubscriptionProto.PlanProto.map(): SubscriptionPlan {
  return SubscriptionPlan(
      id = id,
      name = name,
      subtitle = subtitle,
      duration = duration,
      price = price,
      pricePerMonth = pricePerMonth,
      oldPrice = oldPrice,
      promoApplied = promoApplied,
      badges = badgesList,
      provider = provider,
    )
}

/**
 * CardType.valueOf throws IllegalArgumentException when the lowercased stored type matches no
 * constant.
 */
fun SubscriptionProto.PaymentCardInfoProto.map(): PaymentCardInfo {
  return PaymentCardInfo(
    id = id,
    createAt = createAt,
    pan = pan,
    provider = provider,
    cardType = CardType.valueOf(cardType.lowercase()),
    expiredAt = expiredAt,
    label = label.ifEmpty { null },
    paymentStateLabel = paymentStateLabel.ifEmpty { null },
  )
}

fun SubscriptionProto.StatusProto.map(): SubscriptionStatus {
  return SubscriptionStatus(
    label = label,
    description = description,
    value = SubscriptionStatus.Value.create(value),
  )
}

/**
 * Dates are rebuilt from the stored milliseconds, so a date stored as 0 comes back as Date(0), not
 * null.
 */
fun SubscriptionProto.map(): Subscription {
  return Subscription(
    id = id,
    paymentId = paymentId,
    type = SubscriptionType.create(type.name),
    isRecurrent = isRecurrent,
    isRecurrentAvailable = isRecurrentAvailable,
    startDate = Date(startDate),
    endDate = Date(endDate),
    null,
    plan = plan.map(),
    status = status.map(),
    paymentCardInfo = paymentCardInfo.map(),
  )
}
