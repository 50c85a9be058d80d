/*
 * Receives the LabelModel of a clicked label; LabelsView.setListener hands it to its adapter.
 */
package com.lannotix.phoenix.widgets

import com.lannotix.phoenix.models.LabelModel

interface LabelClickListner {
    fun onItemClicked(labelModel: LabelModel)
}
