/*
 * Decides whether an image file is dominated by very dark or very light pixels. It first reads
 * only the dimensions, then decodes a bitmap downsampled toward 256 pixels a side. Next it turns
 * each pixel into a gray level in place and counts pixels against the 51 and 204 thresholds. An
 * empty path or a file that cannot be decoded gives false.
 */
package evlenia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageDarknessChecker {

    static {
        byte[] key = {};
        StringDecoder.decoder.decode(key, new byte[]{});
    }

    public static boolean isDarkImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }

        // 计算取样率
        int sampleSize;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只读取图片尺寸和类型信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // Example: a 1024×600 image gives ratios 4 and 2 (600/256 rounds to 2), and the larger
        // one, 4, is used; images no bigger than 256 on both sides decode at full size.
        if (actualHeight > 256 || actualWidth > 256) {
            int heightRatio = Math.round((float) actualHeight / (float) 256);
            int widthRatio = Math.round((float) actualWidth / (float) 256);
            sampleSize = (heightRatio >= widthRatio) ? heightRatio : widthRatio;
        } else {
            sampleSize = 1;
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int totalPixels = width * height; // 检测的总像素点
        int[] pixels = new int[totalPixels];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height); // 获取所有像素信息
        // 每个像素的灰色度
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pos = y * width + x; // 二维转换为一维坐标表示
                int colorValue = pixels[pos];
                // A pixel value of exactly 0 stays 0; otherwise the alpha byte is ignored and red,
                // green and blue are weighted into a 0–255 gray level.
                colorValue = colorValue == 0 ? 0 :
                        // red（0-255）、green（0-255）以及blue（0-255）在人类视觉体验中的亮度权重为0.2989、0.5870以及0.1140。
                        (int) (0.2989 * ((colorValue & 0x00FF0000) >> 16) + 0.5870 * ((colorValue & 0x0000FF00) >> 8) + 0.1140 * (colorValue & 0x000000FF));
                pixels[pos] = colorValue;
            }
        }

        // 灰色值不大于51的point个数
        int countDarkPixels = 0;
        int countNonDarkPixels = 0;
        // 灰色值大于204的point个数
        int countLightPixels = 0;
        int countNonLightPixels = 0;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pos = y * width + x;
                int grayValue = 0;
                try {
                    grayValue = pixels[pos];
                } catch (Exception e) {}
                if (grayValue <= 51) {
                    countDarkPixels++;
                } else {
                    countNonDarkPixels++;
                }
                if (grayValue > 204) {
                    countLightPixels++;
                } else {
                    countNonLightPixels++;
                }
            }
        }

        double total = totalPixels * 1.0;
        double lightShapeRate = (countLightPixels * 0.2 + countNonLightPixels * 0.8) / total;
        // Each score adds 0.2 per pixel on the counted side and 0.8 per pixel on the other side,
        // then divides by the total. So it drops below 0.3 only when fewer than one pixel in six
        // lies on the other side. Example: 90% of pixels at or below 51 gives 0.2·0.9 + 0.8·0.1 =
        // 0.26, so true; a mostly light image returns true the same way.
        if ((countDarkPixels * 0.2 + countNonDarkPixels * 0.8) / total < 0.3) {
            return true;
        }
        return lightShapeRate < 0.3;
    }
}
