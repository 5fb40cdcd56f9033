package account;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {

    /**
     * GZip-compresses a string.
     *
     * @param str The string to compress.
     * @return byte[] the compressed bytes
     * @throws IOException IOException
     */
    public static byte[] gzipCompress(String str) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length());
        OutputStream gzipOS = new GZIPOutputStream(baos);

        // getBytes() uses the platform default charset, so decompression must decode with the same
        // charset.
        gzipOS.write(str.getBytes());
        // close() writes the gzip trailer, so it must run before the buffer is read.
        gzipOS.close();

        byte[] compressed = baos.toByteArray();
        baos.close();

        return compressed;
    }

    /** The same as {@link #gzipCompress(String)}, under the name the upload form uses. */
    public static byte[] compress(String str) throws IOException {
        return gzipCompress(str);
    }
}
