/*
 * Asks whether to turn sound on: key index 5 answers yes and index 6 answers no. Either answer
 * sets the music state, starts the menu tune and opens the main menu.
 */
import javax.microedition.lcdui.Graphics;

public final class SoundPromptScreen extends Screen {

    private int promptX;
    private int promptY;
    private int lineHeight;
    private String promptText;

    public SoundPromptScreen() {
        // The prompt text is captured once. handleAnswer compares it by reference, so it acts only
        // while GameStrings.soundPrompt still refers to this same string.
        promptText = GameStrings.soundPrompt;
        lineHeight = DrawUtil.font.getLineHeight();
        // Centres a four-line block: a 320-pixel height with 15-pixel lines gives promptY 130.
        promptY = GameCanvas.screenHeight - 4 * lineHeight >> 1;
        promptX = GameCanvas.screenWidth >> 1;
    }

    public final void paint(Graphics g) {
        g.setColor(0x403f3f);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        DrawUtil.font.drawText(g, promptText, promptX, promptY, 2);
        DrawUtil.font.drawText(g, GameStrings.yes, 2, GameCanvas.screenHeight - 15, 0);
        DrawUtil.font.drawText(g, GameStrings.no, GameCanvas.screenWidth - 2, GameCanvas.screenHeight - 15, 1);
    }

    public final void update() {
        if (GameCanvas.keyStates[5]) {
            handleAnswer(true);
        }
        if (GameCanvas.keyStates[6]) {
            handleAnswer(false);
        }
    }

    private void handleAnswer(boolean yes) {
        if (promptText == GameStrings.soundPrompt) {
            if (yes) {
                // Yes keeps any non-zero music state and only replaces 0 with 3.
                if (SoundPlayer.musicState == 0) {
                    SoundPlayer.setMusicState(3);
                }
            } else {
                SoundPlayer.setMusicState(0);
            }
            SoundPlayer.play("/menu.mid");
            GameCanvas.mainMenuScreen.show();
            Screen.clearKeys();
        }
    }

}
