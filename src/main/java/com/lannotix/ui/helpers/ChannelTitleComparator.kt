/*
 * Orders channel models by their channelTitle strings, using String.compareTo, which is
 * case-sensitive.
 */
package com.lannotix.ui.helpers

import com.lannotix.model.ChannelModel

object ChannelTitleComparator: Comparator<ChannelModel> {
        override fun compare(obj1: ChannelModel, obj2: ChannelModel): Int {
            return obj1.channelTitle.compareTo(obj2.channelTitle)
        }
    }
