package io.github.ralvetix.app

/** Key of the voice list item at an index: [key] applied to that item. */
internal fun VoiceItemKey(key: (VoiceInfo) -> Any, items: List<VoiceInfo>): (Int) -> Any =
    { idx: Int -> key(items[idx]) }
