/*
 * Packs four static Commons Compress factory calls into a PrivilegedAction, picked by kind, so a
 * caller can run whichever one it needs through one class.
 */
package archive;

import java.security.PrivilegedAction;

import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

/**
 * Runs one of the stream factories' provider lookups as a privileged action.
 */
public final class StreamFactoryLookupAction implements PrivilegedAction {

    public final int kind;

    public StreamFactoryLookupAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() {
        // Kinds 0 and 1 call into CompressorStreamFactory; 2 and any other value call into
        // ArchiveStreamFactory. The result is returned as is.
        switch (kind) {
            case 0:
                return CompressorStreamFactory.b();
            case 1:
                return CompressorStreamFactory.a();
            case 2:
                return ArchiveStreamFactory.b();
            default:
                return ArchiveStreamFactory.a();
        }
    }
}
