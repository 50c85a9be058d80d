package com.lannotix.model;

/**
 * The BIG points payment option of a booking's payment; PaymentInfo keeps it.
 */
public class BigPointInfoModel {
}
