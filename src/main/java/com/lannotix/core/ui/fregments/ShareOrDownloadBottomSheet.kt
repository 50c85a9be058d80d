/*
 * Declares a MoreActionBottomSheet subclass that adds no behavior of its own.
 */
package com.lannotix.core.ui.fregments

public class ShareOrDownloadBottomSheet : MoreActionBottomSheet()
