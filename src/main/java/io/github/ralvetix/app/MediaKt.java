/*
 * Holds a fixed Korean text of five sentences, one per line, with a leading and a trailing
 * newline.
 */
package io.github.ralvetix.app;

public final class MediaKt {
    public static final String RECORDING_SCRIPT =
        "\n" +
        "안녕하세요. 지금부터 제 목소리를 녹음하겠습니다.\n" +
        "오늘 아침에는 따뜻한 커피 한 잔과 함께 신문을 읽었어요.\n" +
        "푸른 하늘 아래 넓은 들판에서 아이들이 즐겁게 뛰어놀고 있습니다.\n" +
        "책을 읽으면 새로운 세상을 만날 수 있다는 것이 정말 신기하지 않나요?\n" +
        "빠르게 변하는 세상 속에서도 우리는 서로를 배려하며 살아가야 합니다.\n" +
        "";
}
