/*
 * Cuts an image into equal frames stacked top to bottom and draws one of them by index with a
 * given transform.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet {

    private int frameWidth;
    private int frameHeight;
    private int frameCount;
    private Image image;
    private int frameOffsets[];
    private int imageHeight;

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        imageHeight = image.getHeight();
        // Integer division drops a partial last frame: a 100-pixel-high image cut into 35-pixel
        // frames has 2 frames.
        frameCount = imageHeight / frameHeight;
        frameOffsets = new int[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frameOffsets[i] = i * frameHeight;
        }
    }

    public final void drawFrame(int frame, int x, int y, int transform, Graphics g) {
        // An out-of-range index draws nothing.
        if (frame >= 0 && frame < frameCount) {
            g.drawRegion(image, 0, frameOffsets[frame], frameWidth, frameHeight, transform, x, y, 0);
        }
    }
}
