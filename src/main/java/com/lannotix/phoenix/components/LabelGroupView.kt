/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.lannotix.phoenix.components

class LabelGroupView
