/*
 * Declares a network service interface that has no members.
 */
package com.norvetor.facekey.network;

public interface FacekeyService {
}
