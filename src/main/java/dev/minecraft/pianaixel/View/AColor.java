/*
 * Holds a color as three separate channel ints and converts it to and from packed 0xRRGGBB ints.
 * It also provides a time-driven rainbow whose six hue sectors keep every channel between 128 and
 * 255.
 */
package dev.minecraft.pianaixel.View;

public class AColor {
    public static final String TAG = "Color";
    public int r, g, b;

    public AColor(int r, int g, int b) {
        this.r = r;this.g = g;this.b = b;
    }
    public AColor(int rgb) {
        int[] channels = new int[3];
        // Unpacks through a temporary array because fromRGB writes into a caller-supplied buffer.
        // The top alpha byte of rgb is discarded.
        fromRGB(rgb , channels);
        this.r = channels[0];
        this.g = channels[1];
        this.b = channels[2];
    }
    /**
     * The array must have at least three slots; for example, 0xFF336699 gives 0x33, 0x66 and 0x99.
     */
    public void fromRGB(int rgb , int[] channels) {
        channels[0] = (rgb >> 16) & 0xFF;
        channels[1] = (rgb >> 8) & 0xFF;
        channels[2] = rgb & 0xFF;
    }

    public static AColor getRainbow(double offset1, double offset2) {
        // The opaque alpha set by RainbowColor is dropped when the int constructor unpacks the
        // value.
        return new AColor(RainbowColor(offset1, offset2));
    }

    // Time-based hue cycling over 3 seconds, shifted by the offsets; returns an opaque ARGB color
    public static int RainbowColor(double offset1, double offset2) {
        float hue = (float) ((System.currentTimeMillis() - offset1 * 10.0 - offset2 * 10.0) % 3000.0) / 3000.0f;
        // Subtracting floor keeps hue within [0,1) even when the offsets push the difference
        // negative and % returns a negative remainder.
        float sector = (hue - (float) Math.floor(hue)) * 6.0f;
        float fraction = sector - (float) Math.floor(sector);
        // fall runs from 1 down to 0.5 across a sector and rise from 0.5 up to 1, so the varying
        // channel stays within 128..255; for example, hue 0.25 gives sector 1.5, fall 0.75 and red
        // 191.
        float fall = 1.0f - fraction * 0.5f;
        float rise = 1.0f - (1.0f - fraction) * 0.5f;
        int red;
        int green;
        int blue;
        switch ((int) sector) {
            case 0:
                red = 255;
                green = (int) (rise * 255.0f + 0.5f);
                blue = 128;
                break;
            case 1:
                red = (int) (fall * 255.0f + 0.5f);
                green = 255;
                blue = 128;
                break;
            case 2:
                red = 128;
                blue = (int) (rise * 255.0f + 0.5f);
                green = 255;
                break;
            case 3:
                red = 128;
                green = (int) (fall * 255.0f + 0.5f);
                blue = 255;
                break;
            case 4:
                red = (int) (rise * 255.0f + 0.5f);
                green = 128;
                blue = 255;
                break;
            case 5:
                red = 255;
                green = 128;
                blue = (int) (fall * 255.0f + 0.5f);
                break;
            // Reached only when sector lies outside 0..5.
            default:
                red = 77;
                green = 88;
                blue = 99;
                break;
        }
        return red << 16 | 0xff000000 | green << 8 | blue;
    }

    /**
     * Assumes each channel is within 0..255, since larger values would spill into the neighbouring
     * channel's bits. No alpha byte is added.
     */
    public int getRGB() {
        return ((r << 16) | (g << 8) | b);
    }
}
