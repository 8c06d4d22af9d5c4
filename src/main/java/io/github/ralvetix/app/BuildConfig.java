package io.github.ralvetix.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "io.github.ralvetix.app.lite";
    public static final String BUILD_TYPE = "release";
    public static final boolean BUNDLED_MODELS = false;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "lite";
    public static final String MODEL_BASE_URLS = "https://raw.githubusercontent.com/example-dev/Korean_voice/modelpack|https://cdn.jsdelivr.net/gh/example-dev/Korean_voice@modelpack|https://github.com/example-dev/Korean_voice/raw/modelpack";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "2.1.4-lite";
}
