package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.BannerVideoPlayer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.theme.HomeCarrouselTheme
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions

/**
 * Компонент отображения отдельного баннера в карусели.
 *
 * Выполняет следующие функции:
 * 1. Показывает видеоплеер баннера
 * 2. Применяет тему баннера
 * 3. Показывает заголовок и описание с примененными стилями
 *
 * Компоновка:
 * - Родительский [Box]:
 *   - fillMaxSize() - занимает все доступное пространство
 *   - выравнивание по верхнему левому краю
 *
 * - Контент внутри контейнера:
 *   - [BannerVideoPlayer] - видеоплеер баннера
 *   - Градиент в нижней половине: от прозрачного к цвету темы
 *   - [Column] внизу по центру:
 *     - Заголовок:
 *       - padding 16dp по горизонтали
 *       - по центру, не более 2 строк
 *       - стиль заголовка из темы
 *     - Отступ 8dp
 *     - Описание:
 *       - padding 16dp по горизонтали
 *       - padding снизу 66dp
 *       - по центру, не более 3 строк
 *       - стиль описания из темы
 *
 * @param data Данные конкретного баннера
 * @param videoPlayer Видеоплеер промо-баннера
 * @param actions Колбэк для действий с баннером
 * @param singleExoPlayer Обертка плеера для пейджера
 * @param modifier Модификатор для настройки внешнего контейнера
 */
@Composable
fun BannerItem(
    data: PromoBannerContent.BannerItem,
    videoPlayer: PromoVideoPlayer,
    actions: (BannerActions) -> Unit,
    singleExoPlayer: PagerExoplayerWrapper,
    modifier: Modifier = Modifier,
) {
    // propagateMinConstraints is false, so the video, the gradient and the text column are each
    // measured at their own size rather than being stretched to the Box minimum.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {

        // Drawn first so that the gradient and the text, declared after it in the same Box, are
        // painted over the video.
        BannerVideoPlayer(
            singleExoPlayer,
            videoPlayer,
            data,
            actions
        )

        // The gradient and the text sit inside the theme scope, so they use this banner's colors
        // and styles while the video does not.
        HomeCarrouselTheme(data.theme) { theme ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .fillMaxHeight(0.5f)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, theme.colors.containerColor)
                        )
                    )
            )

            // Anchored to the bottom, so a longer title or description grows the column upward and
            // leaves the bottom edge in place.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomCenter)
            ) {

                // At most two centered lines with an ellipsis, so a long title cannot push the
                // description off the banner.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 16.dp),
                    // Заголовок баннера
                    text = data.title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    // Стиль из темы
                    style = theme.titleStyle
                )

                // Fixed 8dp gap between the title and the description, kept even when one of the
                // texts is empty.
                Spacer(Modifier.height(8.dp))

                // The 66dp bottom padding keeps the description above the bottom strip of the
                // banner. The text is cut to three lines with an ellipsis.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 16.dp)
                        .padding(
                            bottom = 66.dp
                        ),
                    text = data.description,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = theme.descriptionStyle,
                )
            }
        }
    }
}
