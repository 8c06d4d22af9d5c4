package io.github.ralvetix.app

/** Default content type for voice list items: none. */
internal fun VoiceItemDefaultContentType(): (Any?) -> Any? = { null }
