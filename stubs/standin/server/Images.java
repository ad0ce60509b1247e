// Stand-in of the auction platform for local runs and tests: the images of the stand-in server.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Plain placeholder pictures: a 64 x 48 PNG of one colour that the image's name picks. */
final class Images {

    private static final int WIDTH = 64;
    private static final int HEIGHT = 48;

    private Images() {
    }

    /**
     * Serves no real picture: the same name always gives the same flat colour, with each channel
     * kept between 0x40 and 0x7F so that the placeholder is never black or white.
     */
    static byte[] png(String name) {
        int rgb = name.hashCode();
        byte[] row = new byte[1 + WIDTH * 3];
        for (int x = 0; x < WIDTH; x++) {
            row[1 + x * 3] = (byte) (0x40 | (rgb >> 16) & 0x7F);
            row[2 + x * 3] = (byte) (0x40 | (rgb >> 8) & 0x7F);
            row[3 + x * 3] = (byte) (0x40 | rgb & 0x7F);
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < HEIGHT; y++) {
                    deflater.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(WIDTH).putInt(HEIGHT).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
