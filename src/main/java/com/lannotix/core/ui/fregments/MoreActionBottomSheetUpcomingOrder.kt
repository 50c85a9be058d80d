/*
 * Internal subclass that adds nothing to MoreActionBottomSheet's inherited behaviour.
 */
package com.lannotix.core.ui.fregments

internal class MoreActionBottomSheetUpcomingOrder : MoreActionBottomSheet()
