/*
 * Parses a JSON text into plain Java values: LinkedHashMaps in key order, ArrayLists, Strings,
 * Long or Double numbers, Booleans and null. A Parser walks the string with a single cursor i.
 * value looks at the next character and hands off to str, arr, obj or num, which call back into
 * value for nested content and leave i just past what they consumed. parse builds a fresh Parser
 * on every call, so the shared INSTANCE holds no state.
 */
package io.github.ralvetix.expressive;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MiniJson {
    public static final MiniJson INSTANCE = new MiniJson();

    public static final class Parser {
        /**
         * Cursor into s. Each parsing method starts on its token's first character and returns
         * with i past the token's last one.
         */
        private int i;
        private final String s;

        public Parser(String s) {
            Intrinsics.checkNotNullParameter(s, "s");
            this.s = s;
        }

        /**
         * Entered with i on the opening bracket. After each element the loop continues only on a
         * comma; any other character is stepped over as the closing bracket.
         */
        public final List<Object> arr() {
            ArrayList<Object> list = new ArrayList<>();
            this.i++;
            ws();
            if (this.s.charAt(this.i) == ']') {
                this.i++;
                return list;
            }
            while (true) {
                list.add(value());
                ws();
                if (this.s.charAt(this.i) != ',') {
                    break;
                }
                this.i++;
            }
            this.i++;
            return list;
        }

        /**
         * The text becomes a Double when it contains '.', 'e' or 'E', because Long.parseLong
         * rejects fractions and exponents; otherwise it becomes a Long. For example, 42 gives Long
         * 42 and 1.5e3 gives Double 1500.0.
         */
        public final Number num() {
            int start = this.i;
            while (this.i < this.s.length() && (Character.isDigit(this.s.charAt(this.i)) || X1.k_2.e0("+-.eE", this.s.charAt(this.i)))) {
                this.i++;
            }
            String text = this.s.substring(start, this.i);
            Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
            int i = 0;
            while (true) {
                if (i >= text.length()) {
                    break;
                } else if (X1.k_2.e0(".eE", text.charAt(i))) {
                    return Double.valueOf(Double.parseDouble(text));
                } else {
                    i++;
                }
            }
            return Long.valueOf(Long.parseLong(text));
        }

        /**
         * Keys are read with str, so each must start with a quote. A repeated key keeps its last
         * value, because put replaces the earlier entry.
         */
        public final Map<String, Object> obj() {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            this.i++;
            ws();
            if (this.s.charAt(this.i) == '}') {
                this.i++;
                return map;
            }
            while (true) {
                ws();
                String key = str();
                ws();
                // Steps over the separator between the key and its value.
                this.i++;
                map.put(key, value());
                ws();
                if (this.s.charAt(this.i) != ',') {
                    break;
                }
                this.i++;
            }
            this.i++;
            return map;
        }

        /**
         * Entered with i on the opening quote; returns at the first unescaped quote with i just
         * past it.
         */
        public final String str() {
            StringBuilder sb = new StringBuilder();
            this.i++;
            while (true) {
                char c = this.s.charAt(this.i);
                int next = this.i + 1;
                this.i = next;
                if (c != '\"') {
                    if (c == '\\') {
                        char escaped = this.s.charAt(next);
                        this.i++;
                        if (escaped == 'b') {
                            escaped = '\b';
                        } else if (escaped == 'f') {
                            escaped = '\f';
                        } else if (escaped == 'n') {
                            escaped = '\n';
                        } else if (escaped == 'r') {
                            escaped = '\r';
                        } else if (escaped == 't') {
                            escaped = '\t';
                        } else if (escaped == 'u') {
                            String hex = this.s.substring(this.i, this.i + 4);
                            Intrinsics.checkNotNullExpressionValue(hex, "substring(...)");
                            CharsKt.checkRadix(16);
                            escaped = (char) Integer.parseInt(hex, 16);
                            this.i += 4;
                        }
                        sb.append(escaped);
                    } else {
                        sb.append(c);
                    }
                } else {
                    String string = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    return string;
                }
            }
        }

        public final Object value() {
            ws();
            char c = this.s.charAt(this.i);
            if (c == '\"') {
                return str();
            }
            if (c == '[') {
                return arr();
            }
            // Only the first letter of a literal is examined; the cursor then jumps by the
            // literal's length, 5 for false and 4 for null and true.
            if (c == 'f') {
                this.i += 5;
                return Boolean.FALSE;
            }
            if (c == 'n') {
                this.i += 4;
                return null;
            }
            if (c == 't') {
                this.i += 4;
                return Boolean.TRUE;
            }
            // Any character not handled above, other than an opening brace, is handed to num.
            return c != '{' ? num() : obj();
        }

        public final void ws() {
            while (this.i < this.s.length() && CharsKt.isWhitespace(this.s.charAt(this.i))) {
                this.i++;
            }
        }

        public final int getI() {
            return this.i;
        }

        public final String getS() {
            return this.s;
        }

        public final void setI(int i) {
            this.i = i;
        }
    }

    private MiniJson() {
    }

    public final Object parse(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return new Parser(s).value();
    }
}
