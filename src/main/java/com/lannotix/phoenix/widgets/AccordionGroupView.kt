package com.lannotix.phoenix.widgets

/**
 * Declares no members, so instances hold no state or configuration.
 */
class AccordionGroupView {

}
