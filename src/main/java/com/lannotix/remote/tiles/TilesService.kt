/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.lannotix.remote.tiles

interface TilesService
