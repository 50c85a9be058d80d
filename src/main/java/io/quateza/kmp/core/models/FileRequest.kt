package io.quateza.kmp.core.models

/** The KMP clients' file upload request: one class with the chat client's. */
typealias FileRequest = com.lannotix.chat.models.FileRequest
