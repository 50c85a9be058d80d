/*
 * Carries only the previous and next cursors inherited from EkoQueryToken, under a type of its
 * own.
 */
package com.syvavia.ekosdk.internal.data.model;

public class EkoMessageReactionQueryToken extends EkoQueryToken {

}
