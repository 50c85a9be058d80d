package com.tallevel.litecore.models

/** The wallet backend to use. */
enum class Env { DEV, PROD }
