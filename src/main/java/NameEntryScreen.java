/*
 * Lets the player build a name of up to 8 characters from a 4 by 10 character grid, then files the
 * current score into the three-entry highscore table. Keys move a wrapping cursor, add the
 * selected character, delete the last one, or commit. A pointer press picks a cell, and a later
 * state-3 event adds that cell's character.
 */
import javax.microedition.lcdui.Graphics;

public final class NameEntryScreen extends Screen {

    private int gridX;
    private int gridY;
    private int cellWidth;
    private int cellHeight;
    private int cursorRow;
    private int cursorCol;
    private static String playerName;
    private char letterGrid[][] = new char[][] {
        {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
        }, {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J'
        }, {
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T'
        }, {
            'U', 'V', 'W', 'X', 'Y', 'Z', ' ', ':', '(', ')'
        }
    };

    public NameEntryScreen() {
        gridX = GameCanvas.screenWidth - 120 >> 1;
        gridY = GameCanvas.screenHeight - 48 >> 1;
        cellWidth = 12;
        cellHeight = 14;
        playerName = "PLAYER";
    }

    public final void paint(Graphics g) {
        g.setColor(0x403f3f);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 10; j++) {
                DrawUtil.font.drawText(g, String.valueOf(letterGrid[i][j]), gridX + j * cellWidth, gridY + i * cellHeight, 0);
            }
        }
        g.setColor(0xffffff);
        // A pointer press outside the grid leaves a coordinate at -1, which hides this frame and
        // blocks appendLetter.
        if (cursorRow >= 0 && cursorCol >= 0) {
            g.drawRect(gridX + cursorCol * cellWidth - 2, gridY + cursorRow * cellHeight, DrawUtil.font.stringWidth(String.valueOf(letterGrid[cursorRow][cursorCol])) + 3, cellHeight);
        }
        DrawUtil.font.drawText(g, GameStrings.playerNamePrompt, gridX, gridY - 50, 0);
        DrawUtil.font.drawText(g, playerName, gridX, gridY - 25, 0);
        DrawUtil.font.drawText(g, GameStrings.ok, 2, GameCanvas.screenHeight - 15, 0);
        DrawUtil.font.drawText(g, GameStrings.clear, GameCanvas.screenWidth - 2, GameCanvas.screenHeight - 15, 1);
    }

    private void appendLetter() {
        if (cursorRow >= 0 && cursorCol >= 0) {
            playerName += letterGrid[cursorRow][cursorCol];
        }
    }

    public final void update() {
        if (GameCanvas.keyStates[0]) {
            // Adding 3 modulo 4 steps back one row with wrap-around: row 0 becomes 3, and a -1
            // left by the pointer becomes 2.
            cursorRow = (cursorRow + 3) % 4;
        }
        if (GameCanvas.keyStates[1]) {
            cursorRow = (cursorRow + 1) % 4;
        }
        if (GameCanvas.keyStates[2]) {
            cursorCol = (cursorCol + 9) % 10;
        }
        if (GameCanvas.keyStates[3]) {
            cursorCol = (cursorCol + 1) % 10;
        }
        // The length check caps the name at 8 characters, so the default PLAYER leaves room for
        // two more.
        if (GameCanvas.keyStates[4] && playerName.length() < 8) {
            appendLetter();
        }
        if (GameCanvas.keyStates[6] && playerName.length() > 0) {
            playerName = playerName.substring(0, playerName.length() - 1);
        }
        if (GameCanvas.keyStates[5] && playerName.length() > 0) {
            // Finds the first slot whose score this one equals or beats, shifts the lower entries
            // down one place (dropping the third), and inserts the name there. A score below all
            // three saves nothing.
            for (int k = 0; k < 3; k++) {
                if (GameScene.score >= GameScene.highscores[k]) {
                    for (int i = 2; i > k; i--) {
                        GameScene.highscores[i] = GameScene.highscores[i - 1];
                        GameScene.highscoreNames[i] = GameScene.highscoreNames[i - 1];
                    }

                    GameScene.highscores[k] = GameScene.score;

                    GameScene.lastName = GameScene.highscoreNames[k] = playerName;
                    // Each entry takes 14 bytes: a name field at offset 0, 14 or 28 and its score
                    // at 10, 24 or 38, all saved as the CatData record.
                    byte[] record = new byte[42];
                    Assets.writeString(GameScene.highscoreNames[0], 10, 0, record);
                    Assets.writeInt(GameScene.highscores[0], 10, record);
                    Assets.writeString(GameScene.highscoreNames[1], 10, 14, record);
                    Assets.writeInt(GameScene.highscores[1], 24, record);
                    Assets.writeString(GameScene.highscoreNames[2], 10, 28, record);
                    Assets.writeInt(GameScene.highscores[2], 38, record);
                    Assets.writeRecord(record, "CatData");
                    System.out.println("save...");
                    // Only the first qualifying slot is filled, because the method returns right
                    // after saving.
                    GameScene.showingHighscores = true;
                    GameCanvas.gameScene.show();
                    return;
                }
            }

        }
        Screen.clearKeys();
        if (Screen.inputState == 1) {
            cursorRow = -1;
            // Maps a press to a cell. With gridX 60, pointerX 85 gives column (85 - 60) / 12 = 2.
            // A point past the last column or row gives -1, and a point left of or above the grid
            // leaves the row at -1.
            if (Screen.pointerX > gridX && Screen.pointerY > gridY) {
                cursorCol = (Screen.pointerX - gridX) / cellWidth;
                if (cursorCol >= letterGrid[0].length) {
                    cursorCol = -1;
                }
                cursorRow = (Screen.pointerY - gridY) / cellHeight;
                if (cursorRow >= letterGrid.length) {
                    cursorRow = -1;
                }
            }
            // State 2 marks the press as handled, so the cell is not recomputed on later updates.
            Screen.inputState = 2;
        }
        if (Screen.inputState == 3 && playerName.length() < 8) {
            appendLetter();
            Screen.inputState = 0;
        }
    }
}
