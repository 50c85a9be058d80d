/*
 * Exposes three full-page previews through the same two-argument composable type as the component
 * entries, each lambda created once with the object.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.pages.OnboardingPageViewPreview
import com.lannotix.phoenix.ui.pages.SearchableListPageViewPreview
import com.lannotix.phoenix.ui.pages.StoriesPageViewPreview

// Page preview entries; the modifier and label arguments are ignored.
@Suppress("UNUSED", "ClassName")
internal object ComposableSingletonsPagesPreviews {
  internal val lambda_1: @Composable (Modifier, String) -> Unit = { _, _ -> 
    StoriesPageViewPreview()
    }

  internal val lambda_2: @Composable (Modifier, String) -> Unit = { _, _ -> 
    OnboardingPageViewPreview()
    }

  /**
   * No arguments are passed on, so any data this page shows comes from inside the called preview
   * function.
   */
  internal val lambda_3: @Composable (Modifier, String) -> Unit = { _, _ -> 
    SearchableListPageViewPreview()
    }
}
