/*
 * An abstract class with no members or constructor parameters.
 */
package com.lannotix.cache.tiles.dao

abstract class CachedTilesDao
