/*
 * Holds thirty-three composable lambdas, each rendering one component preview while discarding
 * both its Modifier and String arguments. All share one function type, so any entry can be handed
 * to code expecting a composable that takes a modifier and a label. The lambdas are built once,
 * when the object is first touched, and every later read returns that same instance.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Both suppressions apply to the whole object, so no single entry needs its own annotation.
 */
@Suppress("UNUSED", "ClassName")
internal object ComposableSingletonsComponentsPreviews {
  /**
   * Because both parameters are underscores, a modifier supplied by the caller never reaches the
   * preview and cannot change its padding, size or click handling. The preview shows only what it
   * sets for itself.
   */
  internal val lambda_1: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaIconButtonPreview()
    }

  internal val lambda_2: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaTextFieldPreview()
    }

  internal val lambda_3: @Composable (Modifier, String) -> Unit = { _, _ ->
    CheckBoxPreview()
    }

  internal val lambda_4: @Composable (Modifier, String) -> Unit = { _, _ ->
    LinkButtonPreview()
    }

  internal val lambda_5: @Composable (Modifier, String) -> Unit = { _, _ ->
    LoaderPreview()
    }

  internal val lambda_6: @Composable (Modifier, String) -> Unit = { _, _ ->
    TabsPreview()
    }

  internal val lambda_7: @Composable (Modifier, String) -> Unit = { _, _ ->
    AccordionPreview()
    }

  internal val lambda_8: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaButtonOutlineOnlyPreview()
    }

  internal val lambda_9: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaBoxedTextFieldPreview()
    }

  internal val lambda_10: @Composable (Modifier, String) -> Unit = { _, _ ->
    ActivePassengersIndicatorPreview()
    }

  internal val lambda_11: @Composable (Modifier, String) -> Unit = { _, _ ->
    SeatSelectionLegendToolbarPreview()
    }

  internal val lambda_12: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaContextualMessagePreview()
    }

  internal val lambda_13: @Composable (Modifier, String) -> Unit = { _, _ ->
    QuantitySelectorPreview()
    }

  internal val lambda_14: @Composable (Modifier, String) -> Unit = { _, _ ->
    BagCardTwoLineRightAddOnPreview()
    }

  internal val lambda_15: @Composable (Modifier, String) -> Unit = { _, _ ->
    BagCardTwoLinePreview()
    }

  internal val lambda_16: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaAlertPreview()
    }

  /**
   * Error, disabled and plain variants of the same field get separate entries, because a lambda
   * here cannot pass a flag to select the state.
   */
  internal val lambda_17: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaBoxedTextFieldError()
    }

  internal val lambda_18: @Composable (Modifier, String) -> Unit = { _, _ ->
    FareRouteDescriptionTwoLinePreview()
    }

  internal val lambda_19: @Composable (Modifier, String) -> Unit = { _, _ ->
    SeatClassCardTwoLineOneLinkPreview()
    }

  internal val lambda_20: @Composable (Modifier, String) -> Unit = { _, _ ->
    SelectionCardRadioOutlinePreview()
    }

  internal val lambda_21: @Composable (Modifier, String) -> Unit = { _, _ ->
    TagPreview()
    }

  internal val lambda_22: @Composable (Modifier, String) -> Unit = { _, _ ->
    PromoSelectionCardCheckboxFullDisablePreview()
    }

  internal val lambda_23: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaHeaderMinPreview()
    }

  internal val lambda_24: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaSegmentCardPreview()
    }

  internal val lambda_25: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaBoxedTextFieldDisabledPreview()
    }

  internal val lambda_26: @Composable (Modifier, String) -> Unit = { _, _ ->
    ActionCardPreview()
    }

  internal val lambda_27: @Composable (Modifier, String) -> Unit = { _, _ ->
    StepperIndicatorPreview()
    }

  internal val lambda_28: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaHeaderDestinationTransitPreview()
    }

  /**
   * Each entry calls its preview with no arguments, so whatever sample data it shows is fixed
   * inside that function.
   */
  internal val lambda_29: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaTextFieldWithLabelError()
    }

  internal val lambda_30: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaButtonDisabledPreview()
    }

  internal val lambda_31: @Composable (Modifier, String) -> Unit = { _, _ ->
    CardAlchohlPreview()
    }

  internal val lambda_32: @Composable (Modifier, String) -> Unit = { _, _ ->
    AirAsiaContextualMessageWithLinkAndIconPreview()
    }

  /**
   * The label is dropped here too, so two callers passing different strings for this entry get
   * identical output.
   */
  internal val lambda_33: @Composable (Modifier, String) -> Unit = { _, _ ->
    SeatSelectionLegendIconPreview()
    }
}
