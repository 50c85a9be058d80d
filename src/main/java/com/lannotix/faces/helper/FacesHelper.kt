package com.lannotix.faces.helper

import org.koin.core.component.KoinComponent
import org.koin.dsl.module

abstract class FacesHelper : KoinComponent {

  companion object {
    /**
     * The Koin module of the Faces screens that GlobalApplication loads at start.
     */
    @JvmField
    val facesHelperModule = module {}
  }

}
