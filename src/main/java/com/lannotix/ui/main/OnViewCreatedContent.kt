/*
 * Draws the bottom navigation move step inside the Phoenix theme, and runs it only if the coach
 * mark was not yet marked as shown. The remembered body installs a window insets listener that
 * pads the view.
 */
package com.lannotix.ui.main

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lannotix.phoenix.preview.PhoenixThemeView
import com.lannotix.ui.MoveBottomNavigationBar

@Composable
fun OnViewCreatedContent(fragment: MainFragment, view: ComposeView) {
    // The preference is read only when this state is first remembered, so the effect's write below
    // does not flip the value for this composition.
    val observeOnViewCreated = remember {
        mutableStateOf(!fragment.iPreferenceHelper.isBottomNavCoachMarkCoachMarkShown)
    }
    // Marks the bottom navigation coach mark as shown once it is displayed.
    LaunchedEffect(key1 = Unit) {
        if (observeOnViewCreated.value) {
            fragment.iPreferenceHelper.setBottomNavCoachMarkShown(true)
        }
    }
    PhoenixThemeView {
        // When navController() returns null, nothing is drawn inside the theme.
        fragment.navController()?.run {
            MoveBottomNavigationBar(
                controller = this,
                shouldExecute = observeOnViewCreated.value,
                callback = remember {
                    ViewCreatedCallback(observeOnViewCreated)
                },
                body = remember(view, fragment) {
                    {
                        ViewCompat.setOnApplyWindowInsetsListener(
                            view,
                            { v: View, insets: WindowInsetsCompat ->
                                val statusBarInsets =
                                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                // Pads each side by the system bar insets; for example, insets of
                                // 24 top and 48 bottom give padding (0, 24, 0, 48).
                                v.setPadding(
                                    statusBarInsets.left,
                                    statusBarInsets.top,
                                    statusBarInsets.right,
                                    statusBarInsets.bottom
                                )
                                // Returning the insets unconsumed lets child views still receive
                                // them.
                                insets
                            }
                        )
                    }
                }
            )
        }
    }
}
