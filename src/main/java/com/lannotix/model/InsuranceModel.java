/*
 * Declares an empty model class that has no fields or methods.
 */
package com.lannotix.model;

public class InsuranceModel {
}
