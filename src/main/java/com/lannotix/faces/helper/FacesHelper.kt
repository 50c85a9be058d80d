package com.lannotix.faces.helper

import org.koin.core.component.KoinComponent
import org.koin.dsl.module

abstract class FacesHelper : KoinComponent {

  companion object {
    @JvmField
    val facesModule = module {}
  }

}
