/*
 * Lets a directory listing keep only the files that VoiceBank.listGenerations$lambda$1$0 accepts.
 */
package io.github.ralvetix.expressive;

import java.io.File;
import java.io.FileFilter;

public final class VoiceBankFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return VoiceBank.listGenerations$lambda$1$0(file);
    }
}
