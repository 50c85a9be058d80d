/*
 * Wraps a stories pager to show onboarding pages, tracking which segment is on screen and how long
 * the user stayed on it. OnboardingPageView copies each story model it is given, fixes the header
 * height, wires the header's start icon to a close handler, and replaces the story content with
 * the image of the onboarding page at the current segment. Moving between stories updates the
 * remembered segment, reports the elapsed milliseconds through onNavigation and restarts the
 * timer. Closing or other navigation reports through onClose without restarting the timer. The
 * preview builds five stories and five matching pages from deeplink parameters, or from built-in
 * lists when a parameter is absent.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.toColour
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.SegmentedProgressBarView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getParameterList
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_tile_placeholder
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView
import app.ui.lambdas.Helpers
import kotlinx.datetime.Clock
import org.jetbrains.compose.ui.tooling.preview.Preview
import theming.whiteTint
import unnamed.UiHelpers

/**
 * onboardingModel is read by the current segment index, so it needs an entry for every segment the
 * stories model can reach. In practice it should match stories.modelList one to one. Both
 * callbacks default to no-ops.
 */
@Composable
fun OnboardingPageView(
  onboardingModel: List<OnboardingPageView.Model>,
  stories: StoriesPageView.Model,
  onNavigation: (
    step: Int,
    timeSpent: Long,
    navigation: StoriesPageView.NAVIGATION,
  ) -> Unit = { _, _, _ -> },
  onClose: (
    step: Int,
    timeSpent: Long,
    navigation: StoriesPageView.NAVIGATION,
  ) -> Unit = { _, _, _ -> },
) {
  // The state is seeded once from the model's starting segment. Because remember has no key, later
  // changes to stories.segmentedProgressBarGroupViewModel.currentSegment are not picked up; only
  // handleStoryNavigation moves it.
  var currentSegment by remember {
    mutableIntStateOf(stories.segmentedProgressBarGroupViewModel.currentSegment)
  }
  var isPlaying by remember { mutableStateOf(true) }
  // Taken on first composition and kept across recompositions; the handlers below report the time spent since then.
  var sessionStartTime by remember { mutableLongStateOf(Clock.System.now().toEpochMilliseconds()) }

  // Restarts playback whenever the playing flag changes.
  LaunchedEffect(isPlaying) {
    if (isPlaying) isPlaying = false
    isPlaying = true
  }

  // Flipping isPlaying changes the key of the effect above, which then sets the flag back to true.
  // Elapsed time is measured against the current start. For example, a start of 10,000 and a tap
  // at 16,500 report 6,500 ms. The start is reset only after onNavigation returns, so time spent
  // inside the callback counts toward neither period.
  val handleStoryNavigation = { newStory: Int, navigation: StoriesPageView.NAVIGATION ->
    currentSegment = newStory
    isPlaying = !isPlaying
    val now = Clock.System.now().toEpochMilliseconds()
    onNavigation(newStory, now - sessionStartTime, navigation)
    sessionStartTime = Clock.System.now().toEpochMilliseconds()
  }

  // Reports the segment shown before this navigation, not a new one. It does not reset
  // sessionStartTime, so repeated calls report growing durations from the same start.
  val handleNavigation = { navigation: StoriesPageView.NAVIGATION ->
    val now = Clock.System.now().toEpochMilliseconds()
    onClose(currentSegment, now - sessionStartTime, navigation)
  }

  // This is the same report as handleNavigation, with the navigation fixed to CLOSE. It is
  // attached only to stories whose header and header start icon are both non-null, because the
  // safe-call copies below leave a missing header or icon as null.
  val handleClose = {
    val now = Clock.System.now().toEpochMilliseconds()
    onClose(
      currentSegment,
      now - sessionStartTime,
      StoriesPageView.NAVIGATION.CLOSE,
    )
  }

  // Only the header and content of each story are replaced; every other field, including the
  // progress bar model, passes through from the caller's copy. The two handlers follow the model
  // positionally.
  StoriesPageView(
    stories.copy(
      modelList = stories.modelList.map { storyModel ->
        storyModel.copy(
          header = storyModel.header?.copy(
            modifier = Modifier.height(24.dp),
            startIcon = storyModel.header?.startIcon?.copy(
              onClick = {
                handleClose()
              },
            ),
          ),
          content = {
            Box(modifier = Modifier.fillMaxSize()) {
              // The current segment is read when this content composes, so all stories show the
              // image for the segment in state rather than for their own position in the list. The
              // image's own modifier is replaced so it fills the box.
              ImageView(
                onboardingModel[currentSegment].imageModel.copy(
                  modifier = Modifier
                    .fillMaxSize(),
                ),
              )
              // This takes the smaller of the two screen dimensions, treated as dp, and truncates
              // it to Int. For example, 360 by 800 gives 360.
              val screenSize = min(
                ThemeRegistry.screenWidth().dp,
                ThemeRegistry.screenHeight().dp,
              ).value.toInt()
              // Size pair per screen class; not applied to the layout.
              val height = when {
                // The when takes the first match with thresholds rising, so 360 skips the first
                // branch and lands in the second, giving 140 and 60 dp. Anything above 720 gets
                // zero.
                screenSize <= 320 -> Pair(170.dp, 60.dp)

                screenSize <= 600 -> Pair(140.dp, 60.dp)

                screenSize <= 720 -> Pair(40.dp, 20.dp)

                else -> Pair(0.dp, 0.dp)
              }
            }
          },
        )
      },
    ),
    handleStoryNavigation,
    handleNavigation,
  )
}

@Preview
@Composable
fun OnboardingPageViewPreview() {
  // The deeplink's parameters override the built-in text, animation URL and starting story.
  val deeplink = LocalContext.current.deeplink()
  val context = LocalContext.current
  // Each list read from the deeplink must hold at least five entries, because the stories and
  // pages below index them from 0 to 4.
  val lottieURL = deeplink.getParameterList("lottieURL")
    ?: listOf(
      "https://static.example/design/images/app/Onboarding-Page%201%20-%20opening.json",
      "https://static.example/design/images/app/Onboarding-Page%202%20-%20Account.json",
      "https://static.example/design/images/app/Onboarding-Page%203%20-%20Purchases%20%26%20Check%20in.json",
      "https://static.example/design/images/app/Onboarding-Page%204%20-%20get%20inspired.json",
      "https://static.example/design/images/app/Onboarding-Page%205%20-%20Wallet.json",
    )

  val primaryText = deeplink.getParameterList("primaryText")
    ?: listOf(
      "We’ve got a fresh new look!",
      "Manage your Skyway account",
      "Check in from Purchases",
      "Spark your inspiration",
      "Introducing Wallet",
    )

  val secondaryText = deeplink.getParameterList("secondaryText")
    ?: listOf(
      "Let us show you what’s new",
      "You can now access your account by clicking on your profile picture",
      "Manage all your purchases seamlessly in one place, from booking to receipt",
      "Discover deals, travel related contents, ongoing promotions, and many more curated just for you.",
      "Unlock exclusive privileges for your everyday convenience with the integration of BriraZo and rewards",
    )

  // This defaults to the first story. It is passed as the progress bar's starting segment, which
  // also seeds the composable's segment state.
  val currentStory = deeplink.getParameterInt("currentStory") ?: 0

  // All five stories share the same close icon, back and forward arrows and transparent header.
  // Only the texts differ, and only the last story adds a button. Each content lambda is empty
  // because OnboardingPageView replaces it.
  val models = listOf(
    StoriesPageView.StoryModel(
      primaryText = TextView.Model.Default(primaryText[0]),
      secondaryText = TextView.Model.Default(secondaryText[0]),
      header = HeaderView.Model(
        startIcon = HeaderView.Action(
          IconView.Model(
            iconResource = Helpers.closeIcon(),
            tint = ThemeRegistry.whiteTint(ColorFilter),
          ),
        ),
        backgroundColor = Color.Unspecified,
        elevation = 0.dp,
      ),
      startIconLeft = IconView.Model(
        iconResource = UiHelpers.navigationArrowBackward(),
      ),
      startIconRight = IconView.Model(
        iconResource = ThemeRegistry.icon.main.navigation.arrow_forward,
      ),
      content = {},
    ),
    StoriesPageView.StoryModel(
      primaryText = TextView.Model.Default(primaryText[1]),
      secondaryText = TextView.Model.Default(secondaryText[1]),
      header = HeaderView.Model(
        startIcon = HeaderView.Action(
          IconView.Model(
            iconResource = Helpers.closeIcon(),
            tint = ThemeRegistry.whiteTint(ColorFilter),
          ),
        ),
        backgroundColor = Color.Unspecified,
        elevation = 0.dp,
      ),
      startIconLeft = IconView.Model(
        iconResource = UiHelpers.navigationArrowBackward(),
      ),
      startIconRight = IconView.Model(
        iconResource = ThemeRegistry.icon.main.navigation.arrow_forward,
      ),
      content = {},
    ),
    StoriesPageView.StoryModel(
      primaryText = TextView.Model.Default(primaryText[2]),
      secondaryText = TextView.Model.Default(secondaryText[2]),
      header = HeaderView.Model(
        startIcon = HeaderView.Action(
          IconView.Model(
            iconResource = Helpers.closeIcon(),
            tint = ThemeRegistry.whiteTint(ColorFilter),
          ),
        ),
        backgroundColor = Color.Unspecified,
        elevation = 0.dp,
      ),
      startIconLeft = IconView.Model(
        iconResource = UiHelpers.navigationArrowBackward(),
      ),
      startIconRight = IconView.Model(
        iconResource = ThemeRegistry.icon.main.navigation.arrow_forward,
      ),
      content = {},
    ),
    StoriesPageView.StoryModel(
      startIconLeft = IconView.Model(
        iconResource = UiHelpers.navigationArrowBackward(),
      ),
      startIconRight = IconView.Model(
        iconResource = ThemeRegistry.icon.main.navigation.arrow_forward,
      ),
      primaryText = TextView.Model.Default(primaryText[3]),
      secondaryText = TextView.Model.Default(secondaryText[3]),
      header = HeaderView.Model(
        startIcon = HeaderView.Action(
          IconView.Model(
            iconResource = Helpers.closeIcon(),
            tint = ThemeRegistry.whiteTint(ColorFilter),
          ),
        ),
        backgroundColor = Color.Unspecified,
        elevation = 0.dp,
      ),
      content = {},
    ),
    StoriesPageView.StoryModel(
      startIconLeft = IconView.Model(
        iconResource = UiHelpers.navigationArrowBackward(),
      ),
      startIconRight = IconView.Model(
        iconResource = ThemeRegistry.icon.main.navigation.arrow_forward,
      ),
      primaryText = TextView.Model.Default(primaryText[4]),
      secondaryText = TextView.Model.Default(secondaryText[4]),
      header = HeaderView.Model(
        startIcon = HeaderView.Action(
          IconView.Model(
            iconResource = Helpers.closeIcon(),
            tint = ThemeRegistry.whiteTint(ColorFilter),
          ),
        ),
        backgroundColor = Color.Unspecified,
        elevation = 0.dp,
      ),
      button = ButtonView.Model(
        "Get Started",
        style = ButtonView.Style.SECONDARY_SMALL,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentColor = color(ThemeRegistry.ref.palette.neutral0.toColour()),
        onClick = {},
      ),
      content = {},
    ),
  )

  // Pages pair with stories by index and all use the same placeholder drawable. Only the second
  // page sets an alignment, CenterEnd; the others keep the model's default.
  val onboardingPages = listOf(
    OnboardingPageView.Model(
      imageModel = ImageView.Model(drawableResource = Res.drawable.phoenix_tile_placeholder),
      lottieUrl = lottieURL[0],
    ),
    OnboardingPageView.Model(
      imageModel = ImageView.Model(drawableResource = Res.drawable.phoenix_tile_placeholder),
      lottieUrl = lottieURL[1],
      alignment = Alignment.CenterEnd,
    ),
    OnboardingPageView.Model(
      imageModel = ImageView.Model(drawableResource = Res.drawable.phoenix_tile_placeholder),
      lottieUrl = lottieURL[2],
    ),
    OnboardingPageView.Model(
      imageModel = ImageView.Model(drawableResource = Res.drawable.phoenix_tile_placeholder),
      lottieUrl = lottieURL[3],
    ),
    OnboardingPageView.Model(
      imageModel = ImageView.Model(drawableResource = Res.drawable.phoenix_tile_placeholder),
      lottieUrl = lottieURL[4],
    ),
  )

  // timerTotal is tied to the number of stories, so the bar has one segment per story.
  val model = StoriesPageView.Model(
    modelList = models,
    segmentedProgressBarGroupViewModel = SegmentedProgressBarGroupView.Model(
      modifier = Modifier,
      timerTotal = models.size,
      timerSegment = 6000,
      coloredSegmentModel = SegmentedProgressBarView.Model(),
      currentSegment = currentStory,
      shouldDisplayTimer = false,
      showPauseController = true,
    ),
  )

  // Both handlers ignore their arguments, so the preview only exercises layout and in-page
  // navigation state.
  OnboardingPageView(
    onboardingModel = onboardingPages,
    stories = model,
    onNavigation = { _, _, action -> },
    onClose = { _, _, action -> },
  )
}
