package com.lannotix.util

/**
 * The repository that DeepLinkRouter asks Koin for; the router calls none of its members, and
 * nothing defines it, so the lazy injection is never resolved.
 */
class LibraryRepository
