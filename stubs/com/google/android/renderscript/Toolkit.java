// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which was never published to a registry: a working replacement of the one call the app makes,
// a blur done in Java.
package com.google.android.renderscript;

import android.graphics.Bitmap;

/** Image operations; the app only blurs. */
public final class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /**
     * Returns a blurred copy of the bitmap: a box blur of the given radius run horizontally and
     * then vertically, twice, which comes close to a Gaussian blur. A radius below 1 returns an
     * unblurred copy.
     */
    public Bitmap blur(Bitmap inputBitmap, int radius) {
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        int[] pixels = new int[width * height];
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Radii outside 1 to 25 are accepted here, while the real Toolkit rejects them with an
        // exception.
        if (radius >= 1) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, buffer, width, height, radius, 1, width);
                boxBlur(buffer, pixels, height, width, radius, width, 1);
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one direction, with the
     * edge pixels repeated past the border. Lines are {@code lineStep} apart, pixels of a line
     * {@code step} apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + clamp(i, length) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }
}
