/*
 * Holds one voice's stored data, three float arrays and two token arrays, and converts it to and
 * from a binary stream. Companion.read and write share one layout: the MAGIC int, then ve, genMel
 * and xvec, then t3Tokens and genTokens. Each float array is a length followed by floats, and each
 * token array is a length followed by 16-bit values.
 */
package io.github.ralvetix.expressive;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CbVoice {
    /**
     * read rejects any stream whose first int differs from this value.
     */
    private static final int MAGIC = 1128420913;
    public static final Companion Companion = new Companion(null);
    private final float[] genMel;
    private final long[] genTokens;
    private final long[] t3Tokens;
    private final float[] ve;
    private final float[] xvec;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads an int count, then exactly that many floats. A count of zero gives an empty array,
         * and a stream that ends early throws EOFException.
         */
        private static final float[] readFloats(DataInputStream dataInputStream) throws IOException {
            int count = dataInputStream.readInt();
            float[] values = new float[count];
            for (int index = 0; index < count; index++) {
                values[index] = dataInputStream.readFloat();
            }
            return values;
        }

        // Tokens are stored as unsigned 16-bit values.
        private static final long[] readTokens(DataInputStream dataInputStream) throws IOException {
            int count = dataInputStream.readInt();
            long[] tokens = new long[count];
            for (int index = 0; index < count; index++) {
                tokens[index] = dataInputStream.readShort() & 65535;
            }
            return tokens;
        }

        /**
         * The arrays are read in file order, which differs from the constructor's parameter order,
         * so the call below reorders them.
         */
        public final CbVoice read(DataInputStream inp) throws IOException {
            Intrinsics.checkNotNullParameter(inp, "inp");
            if (inp.readInt() != CbVoice.MAGIC) {
                throw new IllegalStateException("bad voice file");
            }
            float[] ve = readFloats(inp);
            float[] genMel = readFloats(inp);
            float[] xvec = readFloats(inp);
            long[] t3Tokens = readTokens(inp);
            long[] genTokens = readTokens(inp);
            return new CbVoice(ve, t3Tokens, genTokens, genMel, xvec);
        }
    }

    /** Companion.read as a static, the way Kotlin callers reach a companion member. */
    public static CbVoice read(DataInputStream inp) throws IOException {
        return Companion.read(inp);
    }

    public CbVoice(float[] ve, long[] t3Tokens, long[] genTokens, float[] genMel, float[] xvec) {
        Intrinsics.checkNotNullParameter(ve, "ve");
        Intrinsics.checkNotNullParameter(t3Tokens, "t3Tokens");
        Intrinsics.checkNotNullParameter(genTokens, "genTokens");
        Intrinsics.checkNotNullParameter(genMel, "genMel");
        Intrinsics.checkNotNullParameter(xvec, "xvec");
        this.ve = ve;
        this.t3Tokens = t3Tokens;
        this.genTokens = genTokens;
        this.genMel = genMel;
        this.xvec = xvec;
    }

    public final float[] getGenMel() {
        return this.genMel;
    }

    /**
     * Counts whole frames of 80 floats. For example, 8000 floats give 100 frames, and 8050 also
     * give 100, because integer division drops the remaining 50.
     */
    public final int getGenMelFrames() {
        return this.genMel.length / 80;
    }

    public final long[] getGenTokens() {
        return this.genTokens;
    }

    public final long[] getT3Tokens() {
        return this.t3Tokens;
    }

    public final float[] getVe() {
        return this.ve;
    }

    public final float[] getXvec() {
        return this.xvec;
    }

    public final void write(DataOutputStream out) throws IOException {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(MAGIC);
        for (float[] values : CollectionsKt.listOf(new float[][]{this.ve, this.genMel, this.xvec})) {
            out.writeInt(values.length);
            for (float value : values) {
                out.writeFloat(value);
            }
        }
        for (long[] tokens : CollectionsKt.listOf(new long[][]{this.t3Tokens, this.genTokens})) {
            out.writeInt(tokens.length);
            for (long token : tokens) {
                // Only the low 16 bits are written, so a token must lie in 0 to 65535 to read back
                // unchanged; 65536 would come back as 0.
                out.writeShort((int) token);
            }
        }
    }
}
