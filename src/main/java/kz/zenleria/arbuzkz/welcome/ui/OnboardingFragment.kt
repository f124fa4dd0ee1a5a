/*
 * Shows the welcome screen in Compose. One pager state drives both BackgroundLottie and
 * OverlayComponents, so they stay on the same page. Below them sit two buttons that dispatch
 * navigation intents to OnboardingViewModel rather than navigating here. The page count comes from
 * a list built from three raw resources. Pressing back closes the task instead of popping the
 * screen.
 */
package kz.zenleria.arbuzkz.welcome.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.welcome.ui.components.BackgroundLottie
import kz.zenleria.arbuzkz.welcome.ui.components.OverlayComponents
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AuthButton
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.SecondaryAuthButton
import unnamed.WelcomePages
import unnamed.textResource

class OnboardingFragment : FlowItemFragment() {

    override val args: ScreenArgs? = null

    /**
     * Resolved lazily through Koin on first access; the click lambdas below are its only users in
     * this class.
     */
    private val viewModel: OnboardingViewModel by viewModel()

    /**
     * The pager reads its page count from this list's size, so adding a resource here adds a page
     * to the pager.
     */
    private val welcomePageDataList = WelcomePages.of(
        R.raw.onboarding_first_screen,
        R.raw.onboarding_second_screen,
        R.raw.onboarding_third_screen,
    )

    @Composable
    override fun ComposeScreenContent() {
        // Insets are applied after the white background, so white fills behind the system bars
        // while the content is kept inside them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            WelcomeScreen()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun WelcomeScreen() {
        // pageCount is a lambda, so the pager reads the list size each time it needs the count.
        val pagerState = rememberPagerState(
            pageCount = { welcomePageDataList.size }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this box all the height the button column leaves, which keeps the
            // buttons at the bottom.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                BackgroundLottie(
                    pagerState = pagerState,
                    lotties = welcomePageDataList
                )
                // Drawn after BackgroundLottie in the same Box, so it is layered on top of the
                // animation.
                OverlayComponents(
                    pagerState = pagerState
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Sends NavigateToAuth; the view model decides where to go.
                AuthButton(
                    text = textResource(RateTextKeys.AuthLoginToProfile),
                    shape = RoundedCornerShape(12.dp),
                    debounceMillis = 1000,
                    onClick = { viewModel.dispatch(OnboardingIntents.Action.NavigateToAuth) },
                )
                // Sends NavigateToAddress instead, letting the user skip signing in.
                SecondaryAuthButton(
                    text = textResource(RateTextKeys.Skip),
                    shape = RoundedCornerShape(12.dp),
                    debounceMillis = 1000,
                    onClick = { viewModel.dispatch(OnboardingIntents.Action.NavigateToAddress) },
                )
            }
        }
    }

    /**
     * Back never returns from onboarding: finishAffinity finishes this activity and those below it
     * in the task with the same affinity.
     */
    override fun onBackPressed() {
        requireActivity().finishAffinity()
    }
}
