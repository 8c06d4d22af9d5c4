/*
 * A FileFilter for directory listings. Selector 0 accepts MP3 files and any other value accepts
 * voice bank directories, with both checks done by static helpers.
 */
package io.github.ralvetix.app;

import java.io.File;
import java.io.FileFilter;

/** File filters for MP3 files and voice bank directories. */
public final class VoiceFileFilter implements FileFilter {
    public VoiceFileFilter(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean accept(File candidate) {
        return switch (this.selector) {
            case 0 -> LibraryScreenKt.isMp3(candidate)
            ;
            default -> VoiceRepository.isBankDirectory(candidate);
        };
    }

    public final int selector;
}
