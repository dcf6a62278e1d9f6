/*
 * Plays rounds to their end and checks what comes after. A score that makes the table opens name
 * entry, and a low one leads straight to the restart prompt. The table also survives a reload from
 * storage. The tests run in name order in one booted game, each going on from the state the last
 * left, so b_ relies on the table a_ filled.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AfterGameTest extends HeadlessGame {

    @Test
    public void a_highScoreIsEnteredWithKeysAndATap() {
        toClimb();
        jump();
        dieWaiting();
        int score = GameScene.score;
        waitFor("the name entry", () -> GameCanvas.currentScreen instanceof NameEntryScreen);
        press(6); // PLAYER -> PLAYE
        press(1); // the row A-J
        press(4); // PLAYEA
        // Centres a 120 by 48 grid. On a 240 by 320 screen gridX is 60 and gridY 136, and the tap
        // lands 4 pixels inside the cell at column 1 (12 wide) of row 2 (14 high).
        int gridX = GameCanvas.screenWidth - 120 >> 1;
        int gridY = GameCanvas.screenHeight - 48 >> 1;
        tap(gridX + 12 + 4, gridY + 2 * 14 + 4); // L: PLAYEAL
        press(4); // PLAYEALL
        // Names stop at eight letters, so this press adds nothing.
        press(4); // no ninth letter
        press(5);
        assertEquals("PLAYEALL", GameScene.highscoreNames[0]);
        assertEquals(score, GameScene.highscores[0]);
        assertEquals("PLAYER", GameScene.highscoreNames[1]);
        assertEquals(2, GameScene.highscores[1]);
        assertTrue(GameCanvas.currentScreen instanceof GameScene);
        assertTrue("the table shows", GameScene.showingHighscores);
        // Back hides the table, which leaves the restart prompt to take the next OK.
        press(6);
        assertFalse(GameScene.showingHighscores);
        press(5); // OK at the restart prompt
        assertFalse(GameScene.gameOver);
        assertFalse(GameScene.player.dead);
    }

    @Test
    public void b_lowScoreGoesStraightToTheRestartPrompt() {
        dieWaiting();
        // After a_, a round with no jump scores below the table's lowest entry, so name entry
        // never opens.
        assertTrue(GameScene.score < GameScene.highscores[2]);
        press(5); // taken only by the restart prompt
        assertTrue(GameCanvas.currentScreen instanceof GameScene);
        assertFalse(GameScene.gameOver);
    }

    @Test
    public void c_highscoresAreReadBackFromCatData() {
        jump();
        dieWaiting();
        waitFor("the name entry", () -> GameCanvas.currentScreen instanceof NameEntryScreen);
        int[] scores = GameScene.highscores.clone();
        String[] names = GameScene.highscoreNames.clone();
        for (int i = 0; i < 3; i++) {
            // The static table is wiped so that a new GameScene can only refill it from the stored
            // record.
            GameScene.highscores[i] = 0;
            GameScene.highscoreNames[i] = null;
        }
        new GameScene();
        assertArrayEquals(scores, GameScene.highscores);
        assertArrayEquals(names, GameScene.highscoreNames);
    }
}
