package unnamed

import android.graphics.Typeface
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class STRFont(
    @JvmField val name: String? = null,
    @JvmField val url: String = "https://fonts.gstatic.com/s/inter/v13/UcCO3FwrK3iLTeHuS_fvQtMwCp50KnMw2boKoduKmMEVuLyfMZhrib2Bg-4.ttf",
    @Transient @JvmField val typeface: Typeface? = null,
) {

    // bit 0 of mask marks a present name, bit 1 a present url; typeface is never restored
    constructor(mask: Int, name: String?, url: String) : this(
        if ((mask and 1) == 0) null else name,
        if ((mask and 2) == 0) {
            "https://fonts.gstatic.com/s/inter/v13/UcCO3FwrK3iLTeHuS_fvQtMwCp50KnMw2boKoduKmMEVuLyfMZhrib2Bg-4.ttf"
        } else {
            url
        },
        null
    )
}
