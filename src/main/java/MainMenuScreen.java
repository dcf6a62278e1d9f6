/*
 * Title and main menu screen. It first shows the background with a blinking prompt until any of
 * key indexes 0 to 8 is down or Screen.inputState is 3. It then shows a sliding logo and the
 * selected menu entry between two pulsing arrows. handleInput moves and confirms the selection,
 * update counts the start-game progress, and paint draws the active state and advances the blink
 * and slide timers.
 */
import javax.microedition.lcdui.Graphics;

public final class MainMenuScreen extends Screen {

    private int blinkTimer;
    private int progressPercent;
    private int menuSelection;
    private int centerX;
    private int titleBlink;
    private int titleY;
    private boolean showingTitle;
    private boolean startingGame;
    private int logoX;
    private int logoY;

    public MainMenuScreen() {
        blinkTimer = 0;
        progressPercent = 0;
        menuSelection = 0;
        titleBlink = 0;
        titleY = -64;
        showingTitle = true;
        startingGame = false;
        centerX = GameCanvas.screenWidth >> 1;
        // Centres a 145 by 96 area, because subtraction binds tighter than the shift; on a 240 by
        // 320 screen logoX is 47 and logoY is 112.
        logoX = GameCanvas.screenWidth - 145 >> 1;
        logoY = GameCanvas.screenHeight - 96 >> 1;
    }

    public final void handleInput(boolean keys[]) {
        if (showingTitle) {
            if (Screen.inputState == 3 || GameCanvas.keyStates[0] || GameCanvas.keyStates[1] || GameCanvas.keyStates[2] || GameCanvas.keyStates[3] || GameCanvas.keyStates[4] || GameCanvas.keyStates[5] || GameCanvas.keyStates[6] || GameCanvas.keyStates[7] || GameCanvas.keyStates[8]) {
                Screen.inputState = 0;
                showingTitle = false;
            }
            // Keys are cleared on every title-state call, so the key that dismisses the title does
            // not also act on the menu.
            Screen.clearKeys();
        } else if (!startingGame && progressPercent == 0) {
            // Reached only when no start is pending or counting. Key index 2 steps back and index
            // 3 steps forward, wrapping over the four entries: stepping back from 0 gives 3, and
            // stepping forward from 3 gives 0.
            if (GameCanvas.keyStates[2]) {
                menuSelection--;
                if (menuSelection < 0) {
                    menuSelection = 3;
                }
                GameCanvas.keyStates[2] = false;
            }
            if (GameCanvas.keyStates[3]) {
                menuSelection++;
                if (menuSelection > 3) {
                    menuSelection = 0;
                }
                GameCanvas.keyStates[3] = false;
            }
            if (GameCanvas.keyStates[4]) {
                switch (menuSelection) {
                case 0:
                    startingGame = true;
                    break;

                case 1:
                    GameCanvas.helpScreen.show();
                    break;

                case 2:
                    GameCanvas.aboutScreen.show();
                    break;

                case 3:
                    GameMidlet.quit();
                    break;
                }
                GameCanvas.keyStates[4] = false;
            }
        }
    }

    public final void update() {
        if (startingGame) {
            // Adds three percent per update, so the count first passes 100 on the 34th update
            // (102). The splash image is then released before the game scene is shown.
            progressPercent = progressPercent + 3;
            if (progressPercent > 100) {
                Assets.releaseSplashImage();
                progressPercent = 0;
                startingGame = false;
                SoundPlayer.play("/midi2.mid");
                GameCanvas.gameScene.show();
            }
        }
    }

    public final void paint(Graphics g) {
        if (showingTitle) {
            g.setColor(0);
            g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            g.drawImage(Assets.backgroundImage, 0, 0, 0);
            g.fillRect(0, GameCanvas.screenHeight - 16, GameCanvas.screenWidth, 32);
            // titleBlink cycles from 0 to 9, so the prompt is drawn on five paints and hidden on
            // the next five.
            if (titleBlink < 5)
            {
                DrawUtil.font.drawText(g, GameStrings.pressAnyKey, GameCanvas.screenWidth >> 1, GameCanvas.screenHeight - 15, 2);
            }
            titleBlink++;
            if (titleBlink >= 10) {
                titleBlink = 0;
            }
            return;
        }
        g.drawImage(Assets.backgroundImage, 0, 0, 0);
        // The logo moves 2 pixels per paint from -64; when logoY is odd it stops one pixel past
        // it.
        if (titleY < logoY) {
            titleY += 2;
        }
        g.drawImage(Assets.logoImage, logoX, titleY, 0);
        g.setColor(0);
        g.fillRect(0, GameCanvas.screenHeight - 32, GameCanvas.screenWidth, 32);

        g.setColor(0xffff33);
        g.drawLine(0, GameCanvas.screenHeight - 32, GameCanvas.screenWidth, GameCanvas.screenHeight - 32);

        DrawUtil.font.drawText(g, GameStrings.menuItems[0][menuSelection], GameCanvas.screenWidth >> 1, GameCanvas.screenHeight - 24, 2);


        // blinkTimer runs from 1 to 5. On counts 3 to 5 both arrows sit one pixel farther out than
        // on 1 and 2, and transform 2 (mirror) flips the left arrow.
        blinkTimer++;
        if (blinkTimer > 2) {
            g.drawImage(Assets.cursorImage, centerX + 28, GameCanvas.screenHeight - 23, 0);
            g.drawRegion(Assets.cursorImage, 0, 0, 11, 13, 2, centerX - 40, GameCanvas.screenHeight - 23, 0);
        } else {
            g.drawImage(Assets.cursorImage, centerX + 27, GameCanvas.screenHeight - 23, 0);
            g.drawRegion(Assets.cursorImage, 0, 0, 11, 13, 2, centerX - 39, GameCanvas.screenHeight - 23, 0);
        }
        if (blinkTimer > 4) {
            blinkTimer = 0;
        }
        if (progressPercent != 0) {
            g.setColor(0);
            g.fillRect(0, 0, GameCanvas.screenWidth, 24);

            DrawUtil.font.drawText(g, GameStrings.siteUrl + progressPercent + "%", GameCanvas.screenWidth >> 1, 2, 2);

        }
    }
}
