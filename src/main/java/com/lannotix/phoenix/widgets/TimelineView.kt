/*
 * Declares an empty TimelineView class with no members or behavior.
 */
package com.lannotix.phoenix.widgets

class TimelineView
