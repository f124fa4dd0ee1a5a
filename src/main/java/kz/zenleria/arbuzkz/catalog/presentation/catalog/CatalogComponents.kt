/*
 * Renders the catalog tab with Jetpack Compose. CatalogContent chooses a view from the TabState: a
 * shimmer skeleton while loading or idle, an error screen with retry on failure, or the category
 * list on success. Each root category becomes a titled section, and flags on the category pick one
 * of three layouts for its subcategories: a horizontal promo row, a single wide banner, or a
 * wrapping grid with three cells per row. Item widths come from the screen width minus a fixed 50
 * dp offset, and the skeleton uses the same formulas so its placeholders follow the loaded layout.
 * Clicks go up through onSubCategoryClick, whose Boolean is true only for promo-row items.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer

import unnamed.ColorPalette
import unnamed.ErrorScreen
import unnamed.ImageUrlBuilder
import unnamed.RateTextKeys
import unnamed.LocalStringProvider
import unnamed.TabState
import unnamed.appTypography
import unnamed.dpToPx
import unnamed.getText
import unnamed.intPxToDp
import unnamed.itemStyle
import unnamed.pxToDp

/**
 * Number of shimmer cards drawn in the skeleton's horizontal promo row.
 */
private const val CATALOG_LOADING_ITEM_COUNT = 7
private const val CATALOG_ROW_ITEM_COUNT = 3
/**
 * A fractional divisor, so each promo card is the available width divided by 3.3 and slightly more
 * than three cards fit across it.
 */
private const val CATALOG_PROMO_ROW_ITEM_COUNT = 3.3f

/**
 * Together with IMAGE_HEIGHT this sets the grid image aspect ratio (180 / 220 * 100 = 81.8,
 * truncated to 81 percent) and the pixel size requested for promo icons.
 */
private const val IMAGE_WIDTH = 220
private const val IMAGE_HEIGHT = 180
/**
 * Subtracted from the screen width before dividing into columns. On a 360 dp screen the available
 * width is 310 dp, so a grid cell is about 103.3 dp and a promo card about 93.9 dp wide with a 47
 * dp image.
 */
private const val SCREEN_HORIZONTAL_OFFSET_DP = 50

@Composable
internal fun CatalogContent(
	state: () -> TabState,
	onRetryClick: () -> Unit,
	listState: () -> LazyListState,
	onSubCategoryClick: (Category, Boolean) -> Unit,
) {
		// Loading and Idle both show the skeleton, and any other TabState subtype falls through to
		// the else branch and draws nothing.
		when (val stateIs = state()) {
		is TabState.Loading, is TabState.Idle -> {
			CatalogLoadingContent()
		}
		
		is TabState.Failure -> {
			// A cause that is not an Exception is wrapped in one, so the error screen always gets
			// an Exception.
			CatalogErrorContent(
				exception = stateIs.cause as? Exception ?: Exception(stateIs.cause),
				onClick = onRetryClick,
			)
		}
		
		is TabState.Success -> {
			// Success data is cast to a list of root categories. The list state and the data are
			// passed on as lambdas.
			CatalogDataContent(
				listState = { listState() },
				catalog = { stateIs.data as List<Category.RootCategory> },
				onSubCategoryClick = onSubCategoryClick,
			)
		}

		else -> Unit
	}
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CatalogLoadingContent() {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(horizontal = 16.dp),
	) {
		val screenWidth = LocalConfiguration.current.screenWidthDp.dp
		val horizontalOffset = SCREEN_HORIZONTAL_OFFSET_DP.dp
		val promotionalCategoryWidth = (screenWidth - horizontalOffset) / CATALOG_PROMO_ROW_ITEM_COUNT
		val promotionalCategoryHeight = promotionalCategoryWidth / 2
		val bannerHeight = ImageUrlBuilder.getWidth(screenWidth, 28f)
		// Computed through pixels and back, the same way SubcategoryItem sizes its cells, so
		// skeleton cells match loaded grid cells.
		val sampleCategoryWidth = ((screenWidth.dpToPx() - horizontalOffset.dpToPx()) / CATALOG_ROW_ITEM_COUNT).pxToDp()
		// image height as a percentage of its width
		val sampleCategoryHeight = ImageUrlBuilder.getHeight(
			sampleCategoryWidth,
			(IMAGE_HEIGHT.toFloat() / IMAGE_WIDTH * 100).toInt(),
		)
		// Placeholder for a section title, twice the promo card width and 24 dp tall.
		Shimmer(Modifier.padding(vertical = 8.dp).size(width = promotionalCategoryWidth * 2, height = 24.dp))
		LazyRow(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 8.dp),
			horizontalArrangement = Arrangement.spacedBy(8.dp),
		) {
			items(CATALOG_LOADING_ITEM_COUNT) {
				Shimmer(Modifier.size(width = promotionalCategoryWidth, height = promotionalCategoryHeight))
			}
		}
		Spacer(modifier = Modifier.height(20.dp))
		Shimmer(Modifier.padding(vertical = 12.dp).size(width = promotionalCategoryWidth * 2, height = 24.dp))
		// Full-width placeholder for the banner section.
		Shimmer(Modifier.fillMaxWidth().height(bannerHeight))
		Spacer(modifier = Modifier.size(6.dp))
		Shimmer(Modifier.size(width = promotionalCategoryWidth, height = 12.dp))
		Spacer(modifier = Modifier.size(6.dp))
		// Uses the promo image height, which is half the promo width, as a width, so this caption
		// line is half as long as the one above.
		Shimmer(Modifier.size(width = promotionalCategoryHeight, height = 12.dp))
		Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))
		Shimmer(Modifier.padding(vertical = 12.dp).size(width = promotionalCategoryWidth * 2, height = 24.dp))
		FlowRow(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalArrangement = Arrangement.spacedBy(8.dp),
		) {
			// A fixed 21 cells. On a 360 dp screen, three 103.3 dp cells plus two 8 dp gaps take
			// 326 dp of the 328 dp inside the padding, so they form seven rows of three.
			repeat(21) {
				Column {
					Shimmer(Modifier.size(width = sampleCategoryWidth, height = sampleCategoryHeight))
					Spacer(modifier = Modifier.size(6.dp))
					Shimmer(Modifier.size(width = promotionalCategoryWidth, height = 12.dp))
					Spacer(modifier = Modifier.size(6.dp))
					Shimmer(Modifier.size(width = promotionalCategoryWidth / 2, height = 12.dp))
				}
			}
		}
	}
}

@Composable
private fun CatalogDataContent(
	listState: () -> LazyListState,
	catalog: () -> List<Category.RootCategory>,
	onSubCategoryClick: (Category, Boolean) -> Unit,
) {
	// The list state comes from the caller, so the scroll position is held outside this
	// composable.
	val lazyListState = listState()
	LazyColumn(
		modifier = Modifier.fillMaxWidth(),
		state = lazyListState,
	) {
		// Items are keyed by category id, so identity follows the category when the list changes.
		// LazyColumn rejects duplicate keys, so ids must be unique.
		items(
			items = catalog(),
			key = { item ->
				item.id
			},
		) { item ->
			Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
				Text(
					modifier = Modifier.padding(horizontal = 16.dp),
					text = item.name.text,
					style = appTypography().rateHeadline20,
				)
				// A spacer with only top padding, giving an 8 dp gap between the title and the
				// subcategories.
				Spacer(modifier = Modifier.padding(top = 8.dp))
				SubcategoryList(
					category = { item },
					onSubCategoryClick = onSubCategoryClick,
				)
			}
		}
	}
}

@Composable
private fun CatalogErrorContent(
	exception: Exception,
	onClick: () -> Unit,
) {
	// The string provider and the catalog text key are used to build the message shown for the
	// exception.
	val resources = LocalStringProvider.current
	ErrorScreen(
		modifier = Modifier.fillMaxSize(),
		error = exception.getText(resources, RateTextKeys.FailedToLoadCatalog),
		onClick = onClick,
	)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SubcategoryList(
	category: () -> Category.RootCategory,
	onSubCategoryClick: (Category, Boolean) -> Unit,
) {
	val categories = category()
	// Branch order matters: a category flagged both promotional and select shows as a promo row.
	when {
		categories.isPromotionalCategory -> {
			LazyRow(
				modifier = Modifier.padding(horizontal = 16.dp),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
			) {
				val subCategories = categories.subCategories
				// The index is ignored, and clicks from this row are reported with the flag set to
				// true.
				itemsIndexed(subCategories) { _, subcategory ->
					PromotionalSubcategoryItem(
						subcategory = subcategory,
						onClick = { onSubCategoryClick(it, true) },
					)
				}
			}
		}
		
		categories.isZenleriaSelectCategory -> {
			// The whole root category is reported on click, and its subcategories are not drawn
			// here.
			ZenleriaSelectCategory(
				category = categories,
				onClick = { onSubCategoryClick(categories, false) },
			)
		}
		
		else -> {
			FlowRow(
				modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
			) {
				// Cells are the same width as the skeleton cells, so three fit per row.
				category().subCategories.forEach { secondLevelCategory ->
					SubcategoryItem(
						subcategory = secondLevelCategory,
						onClick = { onSubCategoryClick(it, false) },
					)
				}
			}
		}
	}
}

@Composable
private fun SubcategoryItem(
	subcategory: Category.RootCategory.SecondLevelCategory,
	onClick: (Category.RootCategory.SecondLevelCategory) -> Unit,
	modifier: Modifier = Modifier,
) {
	val interactionSource = remember { MutableInteractionSource() }
	// Recomputed for every cell from the current configuration, using the same formula as the
	// skeleton grid.
	val availableWidth = LocalConfiguration.current.screenWidthDp.dp.dpToPx() - SCREEN_HORIZONTAL_OFFSET_DP.dp.dpToPx()
	val layoutWidth = (availableWidth / CATALOG_ROW_ITEM_COUNT).pxToDp()
	// image height as a percentage of its width
	val imageHeight = ImageUrlBuilder.getHeightPx(
		layoutWidth.dpToPx(),
		(IMAGE_HEIGHT.toFloat() / IMAGE_WIDTH * 100).toInt(),
	).toInt().intPxToDp()
	Column(
		modifier = modifier
			.width(layoutWidth)
			.itemStyle()
			.clip(RoundedCornerShape(6.dp))
			.clickable(
				interactionSource = interactionSource,
				indication = ripple(),
				onClick = { onClick(subcategory) },
			),
	) {
		// ContentScale.None with CenterStart draws the icon at its own size, pinned to the left,
		// instead of scaling it to the box. The placeholder drawable is used both while loading
		// and on error.
		Image(
			painter = rememberAsyncImagePainter(
				model = ImageRequest.Builder(LocalContext.current).apply {
					data(subcategory.icon)
					placeholder(R.drawable.ic_product_card_placeholder)
					error(R.drawable.ic_product_card_placeholder)
				}.build(),
			),
			contentDescription = null,
			alignment = Alignment.CenterStart,
			contentScale = ContentScale.None,
			modifier = Modifier
				.fillMaxWidth()
				.height(imageHeight)
				.clip(RoundedCornerShape(10.dp))
				.background(ColorPalette.imageBackground, RoundedCornerShape(10.dp)),
		)
		Spacer(modifier = Modifier.size(6.dp))
		// Long names are cut to two lines with an ellipsis.
		Text(
			modifier = Modifier.padding(bottom = 2.dp),
			text = subcategory.name.text,
			style = appTypography().rateBody12400,
			maxLines = 2,
			overflow = TextOverflow.Ellipsis,
			textAlign = TextAlign.Start,
		)
	}
}

@Composable
private fun PromotionalSubcategoryItem(
	subcategory: Category.RootCategory.SecondLevelCategory,
	onClick: (Category.RootCategory.SecondLevelCategory) -> Unit,
	modifier: Modifier = Modifier,
) {
	val interactionSource = remember { MutableInteractionSource() }
	val screenWidth = LocalConfiguration.current.screenWidthDp.dp
	// Same formula as the skeleton's promo width: (360 - 50) / 3.3 is about 93.9 dp on a 360 dp
	// screen, and the image is half that height.
	val width = (screenWidth - SCREEN_HORIZONTAL_OFFSET_DP.dp) / CATALOG_PROMO_ROW_ITEM_COUNT
	val imageHeight = width / 2
	Column(
		modifier = modifier
			.width(width)
			.itemStyle()
			.clip(RoundedCornerShape(6.dp))
			.clickable(
				interactionSource = interactionSource,
				indication = ripple(),
				onClick = { onClick(subcategory) },
			),
	) {
		Image(
			painter = rememberAsyncImagePainter(
				model = ImageRequest.Builder(LocalContext.current).apply {
					// The URL always asks for 220 by 180 pixels, whatever the on-screen size. A
					// missing iconRect passes null as the request data.
					data(
						subcategory.iconRect?.let { ImageUrlBuilder.getSubCategoryIcon(it, IMAGE_WIDTH, IMAGE_HEIGHT) },
					)
					placeholder(R.drawable.ic_product_card_placeholder_wide)
					error(R.drawable.ic_product_card_placeholder_wide)
				}.build(),
			),
			contentDescription = null,
			alignment = Alignment.Center,
			contentScale = ContentScale.Crop,
			modifier = Modifier
				.fillMaxWidth()
				.height(imageHeight)
				.clip(RoundedCornerShape(10.dp))
				.background(ColorPalette.imageBackground, RoundedCornerShape(10.dp)),
		)
		Spacer(modifier = Modifier.size(6.dp))
		// A fixed 32 dp height keeps cards in the row the same height whether the name takes one
		// or two lines.
		Text(
			modifier = Modifier.height(32.dp),
			text = subcategory.name.text,
			style = appTypography().rateBody12400,
			maxLines = 2,
			textAlign = TextAlign.Start,
		)
		Spacer(modifier = Modifier.size(3.dp))
	}
}

@Composable
private fun ZenleriaSelectCategory(
	category: Category,
	onClick: () -> Unit,
) {
	val screenWidth = LocalConfiguration.current.screenWidthDp
	// Integer division runs before the multiplication, so a 360 dp screen gives 360 / 100 = 3,
	// times 28 = 84 dp, and a 399 dp screen gives the same 84 dp.
	val height = (screenWidth / 100 * 28).dp
	val resources = LocalStringProvider.current
	val painter = rememberAsyncImagePainter(
		model = ImageRequest.Builder(LocalContext.current).apply {
			data(category.icon)
			placeholder(R.drawable.ic_product_card_placeholder_wide)
			error(R.drawable.ic_product_card_placeholder_wide)
		}.build(),
	)
	// The padding comes before clip and clickable, so the rounded clip and the ripple cover only
	// the area inside the 16 dp side insets and the 10 dp bottom inset.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.itemStyle()
			.padding(horizontal = 16.dp)
			.padding(bottom = 10.dp)
			.clip(RoundedCornerShape(6.dp))
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = ripple(),
				onClick = onClick,
			),
	) {
		Image(
			painter = painter,
			contentDescription = null,
			alignment = Alignment.Center,
			contentScale = ContentScale.Crop,
			modifier = Modifier
				.fillMaxWidth()
				.height(height)
				.clip(RoundedCornerShape(10.dp))
				.background(ColorPalette.imageBackground, RoundedCornerShape(10.dp)),
		)
		Spacer(modifier = Modifier.size(6.dp))
		// A null subtitle shows as empty text, and the name is resolved through the string
		// provider.
		Text(
			modifier = Modifier.padding(bottom = 2.dp),
			text = category.subTitle?.getCategoryName(resources).orEmpty(),
			style = appTypography().rateBody12400,
			textAlign = TextAlign.Start,
		)
	}
}
