/*
 * Renders SearchableListPageView in Compose on a Robolectric activity and checks that filtering
 * uses the model's matcher rather than plain text matching. The matcher accepts only the item with
 * id "sg". Typing "Mal", which a name match would keep Malaysia for, is therefore expected to show
 * Singapore and hide Malaysia. ComposeWalk finds semantics nodes and collects the displayed texts
 * from the decor view.
 */
package com.lannotix.phoenix.ui.pages

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lannotix.mobile.ComposeWalk
import com.lannotix.phoenix.ui.components.ListView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchableListPageViewTest {

    /**
     * Runs two rounds of advancing the main looper by one second and then laying out. Work posted
     * during the first round gets a second pass.
     */
    private fun settle() = repeat(2) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ComposeWalk.layout()
    }

    @Test
    fun searchUsesTheModelsMatcher() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val items = listOf(ListView.Model.Default("my", "Malaysia"), ListView.Model.Default("sg", "Singapore"))
            // remember keeps the same Model across recompositions, so recomposing does not build a
            // new one with fresh state.
            SearchableListPageView(remember {
                SearchableListPageView.Model(itemsList = items, matcher = { _, item -> item.id == "sg" })
            })
        }
        settle()
        val root = activity.window.decorView
        // The search field is taken to be the first semantics node that exposes a SetText action.
        val field = ComposeWalk.nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Invoking the SetText action directly takes the place of typing into the field.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Mal"))
        settle()

        val texts = ComposeWalk.texts(root)
        // The collected texts are passed as the failure message so a failure shows what was on
        // screen.
        assertTrue(texts.toString(), "Singapore" in texts)
        assertFalse(texts.toString(), "Malaysia" in texts)
    }
}
