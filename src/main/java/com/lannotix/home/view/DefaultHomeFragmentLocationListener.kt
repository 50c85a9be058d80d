package com.lannotix.home.view

/**
 * Concrete subclass of HomeFragmentV2.HomeFragmentLocationListener that adds no behaviour of its
 * own.
 */
class DefaultHomeFragmentLocationListener : HomeFragmentV2.HomeFragmentLocationListener()
