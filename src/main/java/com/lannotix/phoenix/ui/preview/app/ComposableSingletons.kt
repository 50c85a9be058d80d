/*
 * Holds thirteen composable lambdas of one shared type, (Modifier, String) -> Unit, so differing
 * widget previews can be stored and passed interchangeably. Each lambda discards both arguments
 * and calls one fixed zero-argument preview, so a caller's modifier or string never changes what
 * is drawn. The lambdas sit in mutable fields of nested singletons, created once on first access
 * and shared, so reassigning one affects every later reader.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.components.FloatingButtonViewPreview
import com.lannotix.phoenix.ui.widgets.BenefitBoxViewPreview
import com.lannotix.phoenix.ui.widgets.ButtonRadioGroupViewPreview
import com.lannotix.phoenix.widgets.CoachmarkViewPreview
import com.lannotix.phoenix.ui.widgets.ContentCardViewPreview
import com.lannotix.phoenix.ui.widgets.FlightDateViewPreview
import com.lannotix.phoenix.ui.widgets.HeroBannerViewPreview
import com.lannotix.phoenix.ui.widgets.InformBoxViewPreview
import com.lannotix.phoenix.ui.widgets.OrderCardViewPreview
import com.lannotix.phoenix.ui.widgets.ProgressViewPreview
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupViewPreview
import com.lannotix.phoenix.ui.widgets.SummaryCardViewPreview
import com.lannotix.phoenix.ui.widgets.TabsViewPreview

/**
 * The outer singleton only namespaces the nested object and holds no state itself.
 */
internal object ComposableSingletons {
    /**
     * Groups the widget preview lambdas, and all of its fields are initialised together on first
     * access to this object.
     */
    internal object WidgetsPreviewsKt {
        @JvmField
        var lambda1: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                ProgressViewPreview()
            }

        @JvmField
        var lambda2: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                ContentCardViewPreview()
            }

        @JvmField
        var lambda3: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                SegmentedProgressBarGroupViewPreview()
            }

        @JvmField
        var lambda4: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                OrderCardViewPreview()
            }

        @JvmField
        var lambda5: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                SummaryCardViewPreview()
            }

        /**
         * Fields initialise in declaration order, lambda1 through lambda13, though none depends on
         * another.
         */
        @JvmField
        var lambda6: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                BenefitBoxViewPreview()
            }

        @JvmField
        var lambda7: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                HeroBannerViewPreview()
            }

        @JvmField
        var lambda8: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                InformBoxViewPreview()
            }

        @JvmField
        var lambda9: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                FlightDateViewPreview()
            }

        @JvmField
        var lambda10: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                TabsViewPreview()
            }

        @JvmField
        var lambda11: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                ButtonRadioGroupViewPreview()
            }

        /**
         * Unlike the others, this preview comes from the com.lannotix.phoenix.widgets package
         * rather than ui.widgets.
         */
        @JvmField
        var lambda12: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                CoachmarkViewPreview()
            }

        /**
         * The last entry draws a component preview from ui.components instead of a widget preview.
         */
        @JvmField
        var lambda13: @Composable (Modifier, String) -> Unit =
            { _: Modifier, _: String ->
                FloatingButtonViewPreview()
            }
    }
}
