package com.selmetix.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class containing some static utility methods.
 */
public final class StreamUtils {

    /**
     * Methods read all data from input stream and copying it to output stream until the end of the
     * input stream (source) is reached. Data is read using buffer in iterative way. Both streams are
     * not flushed and closed. <br>
     * <p>
     * Default buffer size is 8024 bytes.<br>
     * <p>
     * Util use for copying file input/output streams, file to byte[] arrays or other cases where size
     * of data wrote to output stream is unknown.
     *
     *
     * @param source
     *            input stream to copy from (source).
     * @param target
     *            output stream to copy to (target).
     * @return the number of bytes have been copied.
     * @throws IOException
     *             in case of I/O problems.
     */
    public static long copyStream(InputStream source, OutputStream target)
            throws IOException {
        // The 8024-byte default is used as given; any positive size works because the loop copies
        // whatever each read returns.
        return copyStream(source, target, 8024);
    }

    /**
     * Methods read all data from input stream and copying it to output stream until the end of the
     * input stream (source) is reached. Data is read using buffer in iterative way. Both streams are
     * not flushed and closed. <br>
     * Util use for copying file input/output streams, file to byte[] arrays or other cases where size
     * of data wrote to output stream is unknown.
     *
     *
     * @param source
     *            input stream to copy from (source).
     * @param target
     *            output stream to copy to (target).
     * @param buffSize
     *            size of buffer that is used to copy data between streams.
     * @return the number of bytes have been copied.
     * @throws IOException
     *             in case of I/O problems.
     */
    public static long copyStream(InputStream source, OutputStream target,
                                  int buffSize) throws IOException {

        // A zero-length buffer makes read return 0 forever rather than -1, so buffSize must be
        // positive; a negative size throws when the array is created.
        byte[] buff = new byte[buffSize];
        int rd = 0;
        long bytesWritten = 0;
        // Only -1 ends the copy. A short read is not the end of the stream, so each pass writes
        // just the rd bytes that were filled.
        while ((rd = source.read(buff)) != -1) {
            target.write(buff, 0, rd);
            // The total is a long so counts past Integer.MAX_VALUE do not overflow, for example a
            // 3 GB copy.
            bytesWritten += rd;
        }
        return bytesWritten;
    }
}
