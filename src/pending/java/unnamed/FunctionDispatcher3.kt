/*
 * One function object that, based on a selector fixed at construction, casts the stored target and
 * the incoming argument to the types that case expects and hands them to one handler. Most
 * branches delegate to a static or extension function and return its result. A few carry small
 * bodies inline: uniform layer scaling from a State, a linear gradient fill across the draw
 * bounds, drawing layer content, a channel-open check, and matching a navigation entry to a
 * dialog. Target and selector are vals, so an instance always takes the same branch, and a wrong
 * target or argument type only shows up as a ClassCastException at call time.
 */
package unnamed

import android.content.Context

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

import kz.zenleria.analyticskit.deeplink.DeeplinkComposition
import kz.zenleria.analyticskit.deeplink.DeeplinkData
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFragment
import kz.zenleria.arbuzkz.address.presentation.addressSelector.components.addressIdAt
import kz.zenleria.arbuzkz.address.presentation.model.AddressSelectorDVO
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogFragment
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.usecase.activateTodayIfExpressActive
import kz.zenleria.arbuzkz.checkout.presentation.form.DropOffOptionsBottomSheet
import kz.zenleria.arbuzkz.checkout.presentation.form.components.onCashbackBannerVisibilityChanged
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.developer.presentation.DeveloperOptionsFragment
import kz.zenleria.arbuzkz.favorites.presentation.FavoritesFragment
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.home.presentation.HomeViewModel
import kz.zenleria.arbuzkz.home.presentation.components.applyEndGuidelineConstraints
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.createLifecycleResumeEffect
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState
import kz.zenleria.arbuzkz.main.EventBroadcaster
import kz.zenleria.arbuzkz.main.MessagesRouter
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.presentation.createDisposeEffect
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.presentation.section.MessageSectionsFragment
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.onTitleTextLayout
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.createPlayerView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoFragment
import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramFragment
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartReviewMultipleProductsBottomSheet
import kz.zenleria.arbuzkz.search.presentation.QueryValue
import kz.zenleria.arbuzkz.session.domain.entity.Express
import androidx.compose.runtime.State

/**
 * Routes [invoke] to the callback chosen by [selector], passing [target] along.
 */
class FunctionDispatcher3(
    val target: Any?,
    val selector: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts both target and arg before use, so a mismatched type throws at the cast;
     * branches 3, 13 and 14 return Unit instead of a delegated result.
     */
    override operator fun invoke(arg: Any?): Any? {
        // Selectors 0 through 28 each have their own branch; any other value, including a negative
        // one, falls to the review-sheet slide handler at the end.
        return when (selector) {
            0 -> AddressEditFragment.onGeoLocationSelected((target as AddressEditFragment), (arg as GeoLocation))
            1 -> (target as AddressSelectorDVO).addressIdAt((arg as Int))
            2 -> AuthPhoneOTPFragment.onOtpEvent((target as AuthPhoneOTPFragment), (arg as Void?))
            // Reads the State's current value as a Number and applies it to both the X and the Y
            // scale, so the layer scales uniformly; the value is read once for each axis.
            3 -> {
                val ref = target as State<*>
                val scale = (ref.value as Number).toFloat()

                (arg as ReusableLayerScope).apply {
                    setScaleX(scale)
                    setScaleY((ref.value as Number).toFloat())
                }
                Unit
            }
            4 -> CatalogFragment.onQueryValueSelected((target as CatalogFragment), (arg as QueryValue))
            5 -> (target as CashbackBanner).onCashbackBannerVisibilityChanged((arg as Boolean))
            6 -> CollectionFragment.showManualInputOnboarding((target as CollectionFragment), (arg as Product))
            7 -> DeeplinkComposition.emitDeeplinkData((target as DeeplinkComposition), (arg as DeeplinkData))
            8 -> DeveloperOptionsFragment.onTokenCopied((target as DeveloperOptionsFragment), (arg as String))
            9 -> DropOffOptionsBottomSheet.addOptionItems((target as DropOffOptionsBottomSheet), (arg as ListContentScope))
            // Here the section type is the target and the router is the argument, the reverse of
            // branches that take a screen as the target.
            10 -> EventBroadcaster.goToMessages((target as MessageSection.SectionType), (arg as MessagesRouter))
            11 -> activateTodayIfExpressActive((target as Express), (arg as ShippingDate))
            12 -> FavoritesFragment.handleProductClick((target as FavoritesFragment), (arg as Product))
            // Fills the whole draw area with a linear gradient whose colors are the target list's
            // elements, in list order.
            13 -> {
                val drawScope = arg as DrawingScope
                val colors = target as ArrayList<*>
                val size = drawScope.size()
                val width = PackedSize.width(size)
                val height = PackedSize.height(size)

                // The angle is fixed at 0 degrees; the modulo and the +360 step keep it in the
                // range 0 to 360 before 0.017453292, which is pi/180, converts it to radians.
                val startAngleDegrees = 0.0f % 360f
                val startAngleRad =
                    (if (startAngleDegrees < 0.0f) startAngleDegrees + 360f else startAngleDegrees) * 0.017453292f
                // Distance from the center to the edge of the bounds along the gradient angle.
                val r = if (startAngleRad in 0f..atan2(height.toDouble(), width.toDouble()).toFloat() ||
                    startAngleRad.toDouble() in (2.0 * PI - atan2(height.toDouble(), width.toDouble()).toFloat())..(2.0 * PI)
                ) {
                    // An angle between 0 and the diagonal angle takes the horizontal case; for
                    // example, with width 200 and height 100, atan2(100, 200) is about 0.464 rad,
                    // angle 0 falls in that range, and r = 200 / cos 0 = 200.
                    width / cos(startAngleRad)
                } else if (startAngleRad in atan2(height.toDouble(), width.toDouble()).toFloat()..(PI - atan2(
                        height.toDouble(),
                        width.toDouble()
                    ).toFloat()).toFloat()
                ) {
                    // Angles steeper than the diagonal measure against the height and divide by
                    // the sine instead.
                    height / sin(startAngleRad)
                } else if (startAngleRad.toDouble() in (PI - atan2(height.toDouble(), width.toDouble()).toFloat())..(atan2(
                        height.toDouble(),
                        width.toDouble()
                    ).toFloat() + PI)
                ) {
                    // The mirrored ranges negate cos or sin so that r stays positive on the
                    // opposite sides of the bounds.
                    width / -cos(startAngleRad)
                } else if (startAngleRad.toDouble() in (atan2(height.toDouble(), width.toDouble()).toFloat() + PI)..(2.0 * PI - atan2(
                        height.toDouble(),
                        width.toDouble()
                    ).toFloat())
                ) {
                    height / -sin(startAngleRad)
                } else {
                    // This branch is reached only when no angle range matched, and it uses the
                    // full diagonal of the bounds.
                    hypot(width.toDouble(), height.toDouble()).toFloat()
                }

                // Projecting half of r onto each axis gives the offset of the gradient's ends from
                // the center; continuing the example, startX = 100 and startY = 0, so with a
                // center of (100, 50) the gradient runs from (0, 50) to (200, 50).
                val startX = cos(startAngleRad) * r / 2
                val startY = sin(startAngleRad) * r / 2
                val borders = colors.toList()

                DrawScopeDefaults.drawRect(
                    drawScope,
                    LinearGradientBrush(
                        borders,
                        OffsetPacker.pack(
                            ElapsedTime.getX(drawScope.center()) - startX,
                            ElapsedTime.getY(drawScope.center()) - startY
                        ),
                        OffsetPacker.pack(
                            ElapsedTime.getX(drawScope.center()) + startX,
                            ElapsedTime.getY(drawScope.center()) + startY
                        ),
                        0
                    ),
                    0L,
                    drawScope.size(),
                    0.0f,
                    null,
                    0,
                    122
                )
                Unit
            }
            // Draws the layer's own content with nothing added and returns Unit.
            14 -> {
                (target as LayerDrawer).drawContent()
                Unit
            }
            15 -> createLifecycleResumeEffect((target as HomeBannerState.HomePromoData), (arg as ResumeEffectScope))
            16 -> applyEndGuidelineConstraints((target as GuidelineAnchor), (arg as ConstraintScope))
            17 -> HomeViewModel.onPagedCollectionViewed((target as HomeViewModel), (arg as String))
            18 -> MCSonicFragment.createAndroidSonicView((target as MCSonicFragment), (arg as Context))
            19 -> createDisposeEffect((target as ZenleriaWebView), (arg as DisposeEffectScope))
            20 -> MessageSectionsFragment.openSection((target as MessageSectionsFragment), (arg as MessageSection))
            // The Int cast only checks the argument's type, and its value is unused; the result is
            // true while the producer's channel still accepts sends.
            21 -> {
                arg as Int;
                !(target as ChannelProducer).channel.isClosedForSend()
            }
            22 -> onTitleTextLayout((target as TitleState), (arg as TextLayoutInfo))
            23 -> ProductManualInputOnboardingDialogFragment.handleProductSelected(
                (target as ProductManualInputOnboardingDialogFragment),
                (arg as Product)
            )
            24 -> createPlayerView((target as PlayerHolder), (arg as Context))
            25 -> ProfileInfoFragment.onDateSelected((target as ProfileInfoFragment), (arg as Long?))
            // True only when the entry's screen key equals the dialog's runtime class name; for
            // example, a dialog of class a.B matches an entry keyed "a.B".
            26 -> {
                val entry = arg as NavigationEntry
                val dialog = target as DialogScreen
                entry.screen.screenKey == dialog.javaClass.name
            }
            27 -> ReferralProgramFragment.attachZenleriaWebView((target as ReferralProgramFragment), (arg as Context))
            28 -> SortTypesSheet.onSortTypeSelected((target as SortTypesSheet), (arg as SortType))
            else -> {
                // Default for every selector not listed above, which forwards the argument to the
                // sheet as a Float slide value.
                val sheet = target as StartReviewMultipleProductsBottomSheet
                StartReviewMultipleProductsBottomSheet.onSheetSlide(sheet, (arg as Float))
            }
        }
    }
}
