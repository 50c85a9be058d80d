/*
 * Registers one shared PointTransactionRepository instance with Koin for injection.
 */
package com.lannotix.bigrewards.zenlaLinHistory.di

import com.lannotix.bigrewards.zenlaLinHistory.repository.PointTransactionRepository
import org.koin.dsl.module

val zenlaLinModule =  module {
    single { PointTransactionRepository() }
}
