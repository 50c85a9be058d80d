/*
 * A separate subclass of MoreActionBottomSheet that adds no behavior of its own.
 */
package com.lannotix.core.ui.fregments

class CheckInBottomSheet : MoreActionBottomSheet()
