/*
 * Shows the splash image centred on black for 50 updates, then opens the sound prompt.
 */
import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends Screen {

    private int fadeCounter;

    public SplashScreen() {
        fadeCounter = 50;
    }

    public final void paint(Graphics g) {
        int W = GameCanvas.screenWidth;
        int H = GameCanvas.screenHeight;

        g.setColor(0);
        g.fillRect(0, 0, W, H);
        g.drawImage(Assets.splashImage, W - Assets.splashImage.getWidth() >> 1, H - Assets.splashImage.getHeight() >> 1, 0);
    }

    public final void update() {
        fadeCounter--;
        // The count keeps falling below zero afterwards, so the switch happens only once.
        if (fadeCounter == 0) {
            GameCanvas.soundPromptScreen.show();
        }
    }
}
