package imagefilter;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Blurs an image as Glide loads it: radius is the blur's radius, sampling the factor the image
 * is shrunk by first (glide-transformations' blur does the work).
 */
public class BlurFilter extends BlurTransformation {

    public BlurFilter(int radius, int sampling) {
        super(radius, sampling);
    }
}
