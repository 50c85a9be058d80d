/*
 * Inflates item_community_row without a parent and wraps it in ItemCommunityRowBindingImpl with a
 * null binding component. It then checks that setVariable with id 22 accepts a GroupChannel and
 * stores that very instance as groupChannel.
 */
package com.lannotix.chat.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemCommunityRowBindingImplTest {

    @Test
    fun groupChannelIsSetThroughTheSharedVariableId() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val binding = ItemCommunityRowBindingImpl(
            null, LayoutInflater.from(app).inflate(R.layout.item_community_row, null, false)
        )
        val channel = GroupChannel(name = "Travellers")

        // 22 is the id that the other chat rows use for their groupChannel.
        assertTrue(binding.setVariable(22, channel))
        // assertSame checks that the binding holds the original instance, not a copy.
        assertSame(channel, binding.groupChannel)
    }
}
