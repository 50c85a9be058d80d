/*
 * A separate subclass of MoreInfoBottomSheet that adds no behavior of its own.
 */
package com.lannotix.core.ui.fregments

class BoardingPassMoreInfoBottomSheet : MoreInfoBottomSheet()
