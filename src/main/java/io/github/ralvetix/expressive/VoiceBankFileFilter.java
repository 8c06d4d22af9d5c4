/*
 * Lets a directory listing keep only the generation samples that VoiceBank.isGenerationFile accepts.
 */
package io.github.ralvetix.expressive;

import java.io.File;
import java.io.FileFilter;

public final class VoiceBankFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return VoiceBank.isGenerationFile(file);
    }
}
