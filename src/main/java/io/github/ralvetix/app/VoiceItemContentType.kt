package io.github.ralvetix.app

/** Content type of the voice list item at an index: [contentType] applied to that item. */
internal fun VoiceItemContentType(contentType: (VoiceInfo) -> Any?, items: List<VoiceInfo>): (Int) -> Any? =
    { idx: Int -> contentType(items[idx]) }
