/*
 * Credits page: paints the about lines on a dark fill and returns to the main menu when key index
 * 6 is pressed.
 */
import javax.microedition.lcdui.Graphics;

public final class CreditsScreen extends Screen {

    public final void paint(Graphics g) {
        g.setColor(0x403f3f);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        int yPos = 10;
        for (int i = 0; i < GameStrings.aboutLines.length; i++) {
            // The first line, and each line after an empty entry (compared by reference), is drawn
            // at the left margin without moving down. Every other line first steps down 20 pixels
            // and is drawn near the right edge, so a heading shares the row of the blank line
            // before it.
            if (i == 0 || GameStrings.aboutLines[i - 1] == "") {
                DrawUtil.font.drawText(g, GameStrings.aboutLines[i], 10, yPos, 0);
                continue;
            }
            yPos += 20;
            DrawUtil.font.drawText(g, GameStrings.aboutLines[i], GameCanvas.screenWidth - 10, yPos, 1);
        }

        DrawUtil.font.drawText(g, GameStrings.back, GameCanvas.screenWidth - 2, GameCanvas.screenHeight - 15, 1);
    }

    public final void update() {
        if (GameCanvas.keyStates[6]) {
            GameCanvas.mainMenuScreen.show();
            GameCanvas.keyStates[6] = false;
        }
    }
}
