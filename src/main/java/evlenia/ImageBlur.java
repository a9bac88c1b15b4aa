/*
 * Blurs an Android Bitmap, either in place or on a mutable copy, and returns it. One int array
 * holds the pixels, and three more hold red, green and blue per pixel between passes. Both passes
 * share a circular stack of div entries, an edge-index cache and a division lookup table, so each
 * output needs only additions, subtractions and one table read.
 */
package evlenia;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class ImageBlur {
    // Stack blur: a horizontal pass fills the channel arrays, a vertical pass writes the result back into the pixels.
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // Reusing means sentBitmap itself is changed and returned, so it must be mutable for the
        // final setPixels. The copy is made mutable by its second argument.
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        // A radius below 1 returns null instead of a bitmap.
        if (radius < 1) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        int[] edge = new int[Math.max(width, height)];
        // halfDiv equals radius + 1, so divSum is the sum of the triangle weights. For radius 2
        // the weights are 1,2,3,2,1, summing to 9.
        int halfDiv = (div + 1) >> 1;
        int divSum = halfDiv * halfDiv;
        int tableSize = divSum * 256;
        // divTable[k] = k / divSum replaces a division per channel. There are 256 * divSum
        // entries, covering the largest sum 255 * divSum. For radius 2 that is 2304 entries, and
        // divTable[1800] = 200.
        int[] divTable = new int[tableSize];

        for (int index = 0; index < tableSize; index++) {
            divTable[index] = index / divSum;
        }

        // A div-by-3 array used as a ring buffer of the pixels in the window, one row of channels
        // each.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int[] entry;
        int weight;
        int stackPointer;
        int pixel;
        int centerWeight = radius + 1;
        // yi walks every pixel in row-major order over the whole pass, and yw is the start of the
        // current row.
        int yi = 0;
        int yw = 0;

        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;

            // The starting window for x = 0 clamps to column 0, so the first pixel fills all
            // radius + 1 left and centre slots. The out sums hold those, and the in sums the right
            // half.
            for (int i = -radius; i <= radius; i++) {
                entry = stack[i + radius];
                pixel = pixels[yi + Math.min(maxX, Math.max(i, 0))];
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                weight = centerWeight - Math.abs(i);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }

            stackPointer = radius;
            int x = 0;

            // Each step writes the average, then subtracts the out sums, lowering the left weights
            // by one. It swaps the leaving pixel's slot for the entering pixel, adds the in sums,
            // and moves the new centre from in to out.
            while (x < width) {
                red[yi] = divTable[rSum];
                green[yi] = divTable[gSum];
                blue[yi] = divTable[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                // stackPointer is the centre slot, so minus radius gives the leftmost (leaving)
                // slot. Adding div keeps the modulus non-negative.
                entry = stack[((stackPointer - radius) + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                if (y == 0) {
                    // The entering column is the same for every row, so it is computed on row 0
                    // only. For width 10, radius 2 and x = 8: min(11, 9) = 9.
                    edge[x] = Math.min(x + centerWeight, maxX);
                }
                pixel = pixels[yw + edge[x]];
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                x++;
                yi++;
            }

            yw += width;
        }

        for (int x = 0; x < width; x++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // yp starts radius rows above the top as a negative offset, and Math.max(0, yp) clamps
            // those rows to row 0.
            int yp = -radius * width;

            for (int i = -radius; i <= radius; i++) {
                int index = Math.max(0, yp) + x;
                entry = stack[i + radius];
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                weight = centerWeight - Math.abs(i);
                rSum += red[index] * weight;
                gSum += green[index] * weight;
                bSum += blue[index] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                // yp stops advancing once i reaches maxY, so the row read is i clamped to 0..maxY,
                // even for images shorter than the radius.
                if (i < maxY) {
                    yp += width;
                }
            }

            stackPointer = radius;
            int yIndex = x;

            for (int y = 0; y < height; y++) {
                // Keeps the original top (alpha) byte and packs the blurred channels into bits
                // 16–23, 8–15 and 0–7.
                pixels[yIndex] = (pixels[yIndex] & -16777216) | (divTable[rSum] << 16) | (divTable[gSum] << 8) | divTable[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                entry = stack[((stackPointer - radius) + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                if (x == 0) {
                    // Rows are cached as offsets already multiplied by width, on column 0 only.
                    // They overwrite the horizontal pass's column indices, which fit because edge
                    // has max(width, height) slots.
                    edge[y] = Math.min(y + centerWeight, maxY) * width;
                }
                int index = edge[y] + x;
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                yIndex += width;
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
