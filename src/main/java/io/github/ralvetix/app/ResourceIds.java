/*
 * Holds the app's numeric resource ids, grouped by resource type in nested classes. Each class has
 * a private constructor, so none can be instantiated. The fields are public static but not final,
 * so any code can reassign them.
 */
package io.github.ralvetix.app;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f040006;
        public static int ic_launcher_foreground = 0x7f040007;
        public static int ic_notification = 0x7f040008;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f090001;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_RalveTix = 0x7f0a000a;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 0x7f0c0000;

        private xml() {
        }
    }
}
