/*
 * Resizes and rotates MIDP images by copying pixels with nearest-neighbour sampling, and takes
 * integer percentages. Each image method reads the whole source into an ARGB int array, fills a
 * new array and builds an alpha-enabled image from it, keeping no state.
 */
package Class;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

    public static Image scale(Image src, int width, int height) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getRGB(in, 0, sw, 0, 0, sw, sh);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Source row by integer division: with sh=10 and height=4, y=3 gives 30/4=7.
            int row = (y * sh / height) * sw;
            for (int x = 0; x < width; x++) {
                // x*sw/width rounds down, so the column always stays below sw.
                out[y * width + x] = in[row + x * sw / width];
            }
        }
        return Image.createRGBImage(out, width, height, true);
    }

    public static int getPercentage(int value, int percent) {
        // Multiplying first keeps small percents: 250*15/100 is 37, truncated. The product must
        // fit in an int.
        return value * percent / 100;
    }

    // Turns the image by degrees, clockwise on the screen as a body's angle
    // turns it; the corners it uncovers stay transparent.
    public static Image rotateImage(Image src, int degrees) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        double a = Math.toRadians(degrees);
        double cos = Math.cos(a);
        double sin = Math.sin(a);
        // Bounding box of the turned rectangle. The 0.001 stops rounding error, such as cos(90°)
        // not being exactly zero, from adding a pixel.
        int w = (int) Math.ceil(Math.abs(sw * cos) + Math.abs(sh * sin) - 0.001);
        int h = (int) Math.ceil(Math.abs(sw * sin) + Math.abs(sh * cos) - 0.001);
        int[] in = new int[sw * sh];
        src.getRGB(in, 0, sw, 0, 0, sw, sh);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            // The 0.5 samples at pixel centres.
            double dy = y - h / 2.0 + 0.5;
            for (int x = 0; x < w; x++) {
                double dx = x - w / 2.0 + 0.5;
                // Maps each output pixel back through the inverse rotation. Misses leave 0, which
                // is transparent.
                int sx = (int) Math.floor(dx * cos + dy * sin + sw / 2.0);
                int sy = (int) Math.floor(-dx * sin + dy * cos + sh / 2.0);
                if (sx >= 0 && sx < sw && sy >= 0 && sy < sh) {
                    out[y * w + x] = in[sy * sw + sx];
                }
            }
        }
        return Image.createRGBImage(out, w, h, true);
    }
}
