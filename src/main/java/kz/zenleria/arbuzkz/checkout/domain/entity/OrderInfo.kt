/*
 * Holds the details of a checkout order, such as its sum, delivery dates, payment and optional
 * cashback banners, and flattens them into an Android Parcel and back by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Each nullable field is
 * preceded by an int flag, 0 for absent and 1 for present. The companion's empty value serves as a
 * blank default instance.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.ThankYouCashbackBanner

data class OrderInfo(
    val orderId: String,
    val totalSum: Int,
    val checkoutOrderOperationType: CheckoutOperationType,
    val thankYouCashbackBanner: ThankYouCashbackBanner?,
    val cashbackBanner: CashbackBanner?,
    val deliveryDate: Date,
    val deliveryPeriodTime: String,
    val paymentDeadline: Date,
    val payment: Payment,
    val orderNumber: Int?,
    val freedomPaymentDeeplink: String,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable machinery
         * looks for the creator of this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = Creator()

        /**
         * Built once when the companion is first loaded, so both Date fields hold that moment
         * rather than the time of each use; orderNumber is 0 here, not null.
         */
        val empty = OrderInfo(
            orderId = "",
            totalSum = 0,
            checkoutOrderOperationType = CheckoutOperationType.Order,
            thankYouCashbackBanner = null,
            cashbackBanner = null,
            deliveryDate = Date(),
            deliveryPeriodTime = "",
            paymentDeadline = Date(),
            payment = Payment.empty,
            orderNumber = 0,
            freedomPaymentDeeplink = ""
        )
    }

    class Creator : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // Reads values in exactly the order writeToParcel wrote them, because one shifted read
            // would misinterpret every later field. For example, orderNumber 42 arrives as flag 1
            // then 42, while null arrives as flag 0 alone.
            return OrderInfo(
                orderId = parcel.readString()!!,
                totalSum = parcel.readInt(),
                checkoutOrderOperationType = parcel.readParcelable(OrderInfo::class.java.classLoader)!!,
                thankYouCashbackBanner = if (parcel.readInt() == 0) null else parcelableCreator<ThankYouCashbackBanner>().createFromParcel(parcel),
                cashbackBanner = if (parcel.readInt() == 0) null else CashbackBanner.CREATOR.createFromParcel(parcel),
                deliveryDate = parcel.readSerializable() as Date,
                deliveryPeriodTime = parcel.readString()!!,
                paymentDeadline = parcel.readSerializable() as Date,
                payment = Payment.CREATOR.createFromParcel(parcel),
                orderNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                freedomPaymentDeeplink = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderId)
            writeInt(totalSum)
            writeParcelable(checkoutOrderOperationType, flags)
            if (thankYouCashbackBanner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                thankYouCashbackBanner.writeToParcel(this, flags)
            }
            if (cashbackBanner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashbackBanner.writeToParcel(this, flags)
            }
            writeSerializable(deliveryDate)
            writeString(deliveryPeriodTime)
            writeSerializable(paymentDeadline)
            // Payment is written inline with no presence flag, which matches the unconditional
            // Payment.CREATOR read.
            payment.writeToParcel(parcel, flags)
            if (orderNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderNumber)
            }
            writeString(freedomPaymentDeeplink)
        }
    }
}
