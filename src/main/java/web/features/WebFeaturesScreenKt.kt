/*
 * Renders a scrollable screen of web features from the FeaturesState collected from
 * WebFeaturesViewModel. The screen has a header with a menu button, a logo and a titled
 * illustration over a pale colour band, followed by one pill-shaped row per FeatureDescriptor.
 * Features walks the list and makes the rows alternate between the two screen edges. FeatureItem
 * looks up each row's caption and icon through the private mapping functions. A tap on a row hands
 * its descriptor to the state's onFeatureClicked callback.
 */
package web.features

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obleza.Norsarix.R
import effects.ScreenAppearEffect
import theme.AppTheme
import topappbar.MenuButton
import topappbar.WebFeaturesHeader

@Composable
public fun Content(modifier: Modifier, featuresState: FeaturesState) {
  Box(
    modifier = modifier.fillMaxWidth(fraction = 1f)
        .background(color = AppTheme.colors.background)
  ) {
    Column(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
      WebFeaturesHeader(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        title = "",
        navigationIcon = { MenuButton(featuresState) }
      )
      Column(
        modifier = Modifier.fillMaxWidth(fraction = 1f).verticalScroll(rememberScrollState())
      ) {
        // Remembered once and used both for the circle behind the illustration and as the Features
        // background, so the band and the list below it read as one coloured area.
        val backgroundColor = remember { Color(0xFFD9E5FB) }
        Image(
          painter = painterResource(R.drawable.ic_logo),
          contentDescription = "logo",
          modifier = Modifier.padding(top = 20.dp).size(64.dp).align(Alignment.CenterHorizontally)
        )
        // Box stacks its children in declaration order, so the Canvas is drawn behind the title,
        // illustration and subtitle rather than over them.
        Box(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
          Canvas(
            modifier = Modifier.height(350.dp).fillMaxWidth(fraction = 1f)
                .align(Alignment.BottomCenter).clipToBounds()
          ) {
            // drawCircle centres on the canvas by default. With the radius equal to the full
            // width, a 360dp by 350dp canvas has its corners about 251dp from the centre, so the
            // clipped circle fills the whole 350dp band at the bottom of the Box.
            drawCircle(color = backgroundColor, radius = size.width)
          }
          Column(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
            Text(
              text = stringResource(R.string.more_features_title_text),
              modifier = Modifier.fillMaxWidth(fraction = 1f).padding(top = 20.dp),
              textAlign = TextAlign.Center,
              style = AppTheme.typography.headline.copy(fontSize = 32.sp)
            )
            Image(
              painter = painterResource(R.drawable.welcome_girl),
              contentDescription = "girl",
              modifier = Modifier.padding(top = 20.dp, bottom = 10.dp).align(Alignment.CenterHorizontally)
            )
            Text(
              text = stringResource(R.string.more_features_subtitle_text),
              modifier = Modifier.fillMaxWidth(fraction = 1f).padding(vertical = 20.dp),
              textAlign = TextAlign.Center,
              style = AppTheme.typography.body
            )
          }
        }
        Features(
          modifier = Modifier.fillMaxWidth(fraction = 1f).background(color = backgroundColor),
          featuresState = featuresState
        )
      }
    }
  }
}

@Composable
public fun FeatureItem(
  modifier: Modifier,
  descriptor: FeatureDescriptor,
  isEven: Boolean,
  onFeatureClicked: (FeatureDescriptor) -> Unit
) {
  // Remembered so that clickable receives the same interaction source on every recomposition of
  // this item.
  val interactionSource = remember { MutableInteractionSource() }
  val indication = ripple()
  Box(modifier = modifier) {
    // Items alternate between the start and the end edge of the screen.
    val shape = if (isEven) {
      RoundedCornerShape(topEnd = 50.dp, bottomEnd = 50.dp)
    } else {
      RoundedCornerShape(topStart = 50.dp, bottomStart = 50.dp)
    }
    // Padding comes before clip, background and clickable. The pill is therefore inset 30dp on one
    // side and flush with the other screen edge, and the tap area and ripple cover only the pill,
    // not the padding.
    Row(
      modifier = Modifier.fillMaxWidth(fraction = 1f)
          .height(84.dp)
          .padding(start = if (isEven) 0.dp else 30.dp, end = if (isEven) 30.dp else 0.dp)
          .align(if (isEven) Alignment.CenterStart else Alignment.CenterEnd)
          .clip(shape)
          .background(color = AppTheme.colors.surface)
          .clickable(interactionSource = interactionSource, indication = indication) {
            onFeatureClicked(descriptor)
          },
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The two branches mirror each other. The caption and chevron sit at the flush side, and the
      // icon sits at the rounded, inset side; SpaceBetween pushes the two groups to opposite ends.
      if (isEven) {
        Row {
          Text(
            text = stringResource(captionResId(descriptor.type)),
            modifier = Modifier.padding(start = 30.dp).align(Alignment.CenterVertically),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
          )
          Icon(
            painter = painterResource(R.drawable.ic_chevron_right_cropped),
            contentDescription = "chevron",
            modifier = Modifier.height(14.dp).padding(top = 2.dp).padding(horizontal = 15.dp)
                .align(Alignment.CenterVertically),
            tint = AppTheme.colors.onSurface
          )
        }
        Image(
          painter = painterResource(iconResId(descriptor.type)),
          contentDescription = "icon",
          modifier = Modifier.padding(end = 24.dp).size(66.dp)
        )
      } else {
        Image(
          painter = painterResource(iconResId(descriptor.type)),
          contentDescription = "icon",
          modifier = Modifier.padding(start = 24.dp).size(66.dp)
        )
        Row(modifier = Modifier.padding(end = 30.dp)) {
          Text(
            text = stringResource(captionResId(descriptor.type)),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = AppTheme.typography.body
          )
          Icon(
            painter = painterResource(R.drawable.ic_chevron_right_cropped),
            contentDescription = "chevron",
            modifier = Modifier.height(14.dp).padding(top = 2.dp).padding(horizontal = 15.dp)
                .align(Alignment.CenterVertically),
            tint = AppTheme.colors.onSurface
          )
        }
      }
    }
  }
}

@Composable
public fun Features(modifier: Modifier, featuresState: FeaturesState) {
  Column(modifier = modifier) {
    // Column composes every item at once, and scrolling comes from the enclosing verticalScroll in
    // Content.
    featuresState.features.forEachIndexed { index, descriptor ->
      FeatureItem(
        modifier = Modifier.padding(vertical = 15.dp),
        descriptor = descriptor,
        isEven = index % 2 != 0,
        onFeatureClicked = featuresState.onFeatureClicked
      )
    }
  }
}

@Composable
public fun WebFeaturesScreen(modifier: Modifier, viewModel: WebFeaturesViewModel) {
  // collectAsStateWithLifecycle reads the view model's state only while the lifecycle is at least
  // STARTED, and each new value recomposes Content.
  Content(modifier = modifier, featuresState = viewModel.state.collectAsStateWithLifecycle().value)
  // Hands onScreenAppear to ScreenAppearEffect as a function reference; when it is invoked is
  // decided by that effect.
  ScreenAppearEffect(viewModel::onScreenAppear)
}

/**
 * The when has no else branch, so any new FeatureType value must be given a drawable here before
 * the code compiles.
 */
private fun iconResId(type: FeatureType): Int {
  return when (type) {
    FeatureType.MEMBERS -> R.drawable.colorful_members
    FeatureType.ACTIVITY -> R.drawable.colorful_camera
    FeatureType.INSIGHTS -> R.drawable.colorful_insights
    FeatureType.SHIFTS -> R.drawable.colorful_calendar
    FeatureType.HOLIDAYS -> R.drawable.colorful_earth
    FeatureType.BILL_PAY -> R.drawable.colorful_gold_coins
    FeatureType.PAYROLL -> R.drawable.colorful_credit_card
    FeatureType.ACCOUNTING -> R.drawable.colorful_tool_set
  }
}

/**
 * Works like iconResId but returns caption strings. FeatureItem calls both functions for every
 * row, so each FeatureType needs an entry in each.
 */
private fun captionResId(type: FeatureType): Int {
  return when (type) {
    FeatureType.MEMBERS -> R.string.more_features_members_caption
    FeatureType.ACTIVITY -> R.string.more_features_activity_caption
    FeatureType.INSIGHTS -> R.string.more_features_insights_caption
    FeatureType.SHIFTS -> R.string.more_features_shifts_caption
    FeatureType.HOLIDAYS -> R.string.more_features_holidays_caption
    FeatureType.BILL_PAY -> R.string.more_features_bill_pay_caption
    FeatureType.PAYROLL -> R.string.more_features_payroll_caption
    FeatureType.ACCOUNTING -> R.string.more_features_accounting_caption
  }
}
