package io.entity.util;

import g.a.a.a.k_2;
import io.entity.util.a;
import io.entity.util.c;

import java.io.IOException;
import java.io.InputStream;

public final class EntityUtils {

    /**
     * A null entity is ignored, and the stream is closed only when f() is true.
     */
    public static void consume(final k_2 entity) throws IOException {
        if (entity == null) {
            return;
        }
        if (entity.f()) {
            final InputStream inStream = entity.n();
            if (inStream != null) {
                inStream.close();
            }
        }
    }

    public static byte[] toByteArray(final k_2 entity) throws IOException {
        a.h(entity, "Entity");
        final InputStream inStream = entity.n();
        if (inStream == null) {
            return null;
        }
        try {
            // Checked before the int cast below, which would wrap larger values.
            a.a(entity.p() <= Integer.MAX_VALUE, "HTTP entity too large to be buffered in memory");
            int i = (int) entity.p();
            // A negative p() falls back to a 4096-byte initial capacity.
            if (i < 0) {
                i = 4096;
            }
            final c buffer = new c(i);
            final byte[] tmp = new byte[4096];
            int l;
            while ((l = inStream.read(tmp)) != -1) {
                buffer.c(tmp, 0, l);
            }
            return buffer.m();
        } finally {
            // Closed even when reading fails.
            inStream.close();
        }
    }
}
