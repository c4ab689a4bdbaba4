/*
 * Helpers for HttpClient entities: consume releases a streaming entity's content, and toByteArray
 * reads the whole body into memory and always closes its stream.
 */
package io.entity.util;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.ByteArrayBuffer;

import java.io.IOException;
import java.io.InputStream;

public final class EntityUtils {

    /**
     * A null entity is ignored, and the stream is closed only when isStreaming() is true.
     */
    public static void consume(final HttpEntity entity) throws IOException {
        if (entity == null) {
            return;
        }
        if (entity.isStreaming()) {
            final InputStream inStream = entity.getContent();
            if (inStream != null) {
                inStream.close();
            }
        }
    }

    public static byte[] toByteArray(final HttpEntity entity) throws IOException {
        // A null entity makes Args.notNull throw IllegalArgumentException.
        Args.notNull(entity, "Entity");
        final InputStream inStream = entity.getContent();
        if (inStream == null) {
            // An entity without content gives null, not an empty array.
            return null;
        }
        try {
            // Rejects lengths above Integer.MAX_VALUE before the int cast below, which would
            // otherwise overflow.
            Args.check(entity.getContentLength() <= Integer.MAX_VALUE, "HTTP entity too large to be buffered in memory");
            int i = (int) entity.getContentLength();
            // A negative getContentLength() falls back to a 4096-byte initial capacity.
            if (i < 0) {
                i = 4096;
            }
            // The length only sizes the starting capacity: a 1000-byte length starts at 1000, and
            // the buffer grows if more bytes arrive.
            final ByteArrayBuffer buffer = new ByteArrayBuffer(i);
            final byte[] tmp = new byte[4096];
            int l;
            // Each read fills up to 4096 bytes of tmp; only the l bytes read are appended.
            while ((l = inStream.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
            return buffer.toByteArray();
        } finally {
            inStream.close();
        }
    }
}
