/*
 * Shows a bottom sheet telling the user until when an order can still be supplemented: a bold
 * title, a line describing the deadline, and an image. create stores the deadline in the
 * fragment's argument bundle. During composition, getEditableUntilText reads the arguments through
 * getEditableUntil and picks a wording by how many calendar days lie between that deadline and
 * today. Build instances through create: requireArguments throws when no arguments were set.
 */
package kz.zenleria.arbuzkz.order.supplement

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs
import kz.zenleria.arbuzkz.R
import unnamed.BaseComposeFragment
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.StringKey
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.getEditableUntil
import unnamed.localizedString as string

class OrderSupplementInfoBottomSheetFragment : BaseComposeFragment(0) {

    /**
     * The screen takes no typed arguments model; the deadline travels only in the bundle.
     */
    override val args: ScreenArgs? = null

    /**
     * No view model is attached, so the content is built purely from the arguments and the current
     * clock.
     */
    override val viewmodel: ViewModelContract? = null

    companion object {
        /**
         * Bundle key that create writes the deadline under.
         */
        private const val ARG_EDITABLE_UNTIL = "editable_until"

        /**
         * The LocalDateTime goes into the bundle as a Serializable value.
         */
        fun create(editableUntil: LocalDateTime): OrderSupplementInfoBottomSheetFragment = OrderSupplementInfoBottomSheetFragment().apply {
            arguments = bundleOf(ARG_EDITABLE_UNTIL to editableUntil)
        }
    }

    @Composable
    override fun ComposeScreenContent() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = string(StringKey.OrderSupplementInfoTitle),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp, vertical = 8.dp),
                text = getEditableUntilText(),
                fontSize = 16.sp,
                color = Color(0xFF919699),
                textAlign = TextAlign.Center
            )
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp),
                painter = painterResource(id = R.drawable.ic_editable_order_info_pineapple),
                contentDescription = null
            )
        }
    }

    /**
     * Silences lint's API-level check for the java.time calls below.
     */
    @SuppressLint("NewApi")
    @Composable
    private fun getEditableUntilText(): String {
        val now = LocalDate.now()
        val dateFormatStyle = DateFormatStyle.YEAR_MONTH_DAY
        // Uses a 24-hour clock, so half past two in the afternoon reads 14:30.
        val formatterHHmm = DateTimeFormatter.ofPattern("HH:mm")
        // Month names follow the app's current locale rather than the system default.
        val formatterDDMMM = DateTimeFormatter.ofPattern("d MMMM", DateUtils.currentLocale)
        // With no stored deadline this falls back to the current time, which always lands in the
        // same-day branch.
        val editableUntil = requireArguments().getEditableUntil() ?: LocalDateTime.now()

        // Counts calendar dates, not elapsed time: 23:30 today against 00:10 the next day gives 1
        // even though only 40 minutes separate them. abs makes earlier and later deadlines count
        // the same.
        val daysDifference = abs(ChronoUnit.DAYS.between(editableUntil.toLocalDate(), now))

        // Two or more days apart, the far format receives the day and month name, such as 5 March,
        // followed by the time.
        return when (daysDifference) {
            // On the same day, the near format receives the time first and then the lowercased
            // word for today.
            0L -> string(
                StringKey.OrderSupplementInfoDescNearFmt,
                editableUntil.format(formatterHHmm).lowercase(Locale.ROOT),
                string(StringKey.Today).lowercase(Locale.ROOT)
            )
            // One day apart: the far format gets the word for tomorrow in place of the day, then
            // the time.
            1L -> string(
                StringKey.OrderSupplementInfoDescFarFmt,
                string(StringKey.Tomorrow).lowercase(Locale.ROOT),
                editableUntil.format(formatterHHmm).lowercase(Locale.ROOT)
            )
            else -> string(
                StringKey.OrderSupplementInfoDescFarFmt,
                editableUntil.format(formatterDDMMM),
                editableUntil.format(formatterHHmm).lowercase(Locale.ROOT)
            )
        }
    }
}
