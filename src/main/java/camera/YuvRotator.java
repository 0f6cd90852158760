/*
 * Builds a rotated copy of a semi-planar YUV buffer in the constructor, moving each luma byte and
 * its interleaved chroma pair to the rotated position; getData returns the result.
 */
package camera;

// Rotates an NV21 frame by a multiple of 90 degrees.
public class YuvRotator {

    private byte[] data;

    public YuvRotator(byte[] data, int width, int height, int rotation){

        if(rotation == 0){
            this.data = data;
        }

        // Only 0, 90, 180 and 270 pass; any other angle throws before anything is copied.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        byte[] output = new byte[data.length];
        final int frameSize = width * height;
        final boolean swap = rotation % 180 != 0;
        // Flags per angle: 90 sets swap and flipX, 180 sets flipX and flipY, 270 sets swap and
        // flipY. Example at 90 on a 4x2 frame: pixel (0,0) gets nx=0, which flipX turns into 1 in
        // the 2-wide output, so index 1.
        final boolean flipX = rotation % 270 != 0;
        final boolean flipY = rotation >= 180;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int nPos1 = j * width + i;
                // Each 2x2 block of pixels shares one chroma pair stored after the luma plane, so
                // the pair's row is j/2 and its column is i rounded down to even.
                final int uPos1 = frameSize + (j >> 1) * width + (i & ~1);
                final int vPos1 = uPos1 + 1;

                final int width2 = swap ? height : width;
                final int height2 = swap ? width : height;
                int nx = (swap ? j : i);
                int ny = (swap ? i : j);
                if (flipX)
                    nx = width2 - nx - 1;
                if (flipY)
                    ny = height2 - ny - 1;
                final int nPos2 = ny * width2 + nx;
                final int uPos2 = frameSize + (ny >> 1) * width2 + (nx & ~1);
                final int vPos2 = uPos2 + 1;

                output[nPos2] = (byte) (data[nPos1] & 0xff);
                output[uPos2] = (byte) (data[uPos1] & 0xff);
                output[vPos2] = (byte) (data[vPos1] & 0xff);
            }
        }
        this.data = output;
    }

    public byte[] getData() {
        return data;
    }
}
