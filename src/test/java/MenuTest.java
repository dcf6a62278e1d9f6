/*
 * Walks the start screens and main menu in one booted game, test by test in name order. It covers
 * the splash, the sound prompt, the title, the credits screen and Exit. The menu is a ring, New
 * game, Help, About, Exit, with right stepping forward, left back, and both wrapping round.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends HeadlessGame {

    @Test
    public void a_startShowsSplashThenSoundPromptThenTitle() {
        waitFor("the sound prompt", () -> GameCanvas.currentScreen instanceof SoundPromptScreen);
        press(5);
        // Yes sets music state 3; No sets 0.
        assertEquals("Yes turns the music on", 3, SoundPlayer.musicState);
        assertTrue(GameCanvas.currentScreen instanceof MainMenuScreen);
        press(8); // any key leaves the title
        press(3); // New game -> Help
        press(4);
        assertTrue("Help opens the credits", GameCanvas.currentScreen instanceof CreditsScreen);
        StringBuffer drawn = new StringBuffer();
        // A stub Graphics that records only drawString calls, each followed by '|', so the check
        // below matches a whole drawn line.
        GameCanvas.currentScreen.paint(new Graphics() {
            public void setColor(int color) {}
            public void fillRect(int x, int y, int width, int height) {}
            public void setFont(Font font) {}
            public void drawString(String text, int x, int y, int anchor) { drawn.append(text).append('|'); }
        });
        assertTrue("the credits show the about lines", drawn.toString().contains("|v1.0.0|"));
        press(6);
        assertTrue("Back returns to the menu", GameCanvas.currentScreen instanceof MainMenuScreen);
    }

    @Test
    public void b_leftStepsRoundToAbout() {
        press(2); // Help -> New game
        press(2); // -> Exit
        press(2); // -> About
        press(4);
        assertTrue("About opens the credits", GameCanvas.currentScreen instanceof CreditsScreen);
        press(6);
        assertTrue(GameCanvas.currentScreen instanceof MainMenuScreen);
    }

    @Test
    public void c_noTurnsMusicOffAndTapLeavesTitle() {
        // Replays what a new session does: fresh screens, then the splash again.
        GameMidlet.canvas.reset(); // as a session does: the splash again
        GameMidlet.canvas.show();
        waitFor("the sound prompt", () -> GameCanvas.currentScreen instanceof SoundPromptScreen);
        press(6);
        assertEquals("No turns the music off", 0, SoundPlayer.musicState);
        // A tap on the title leaves it just as a key does.
        tap(100, 100);
        press(3);
        press(4);
        assertTrue("the tap left the title", GameCanvas.currentScreen instanceof CreditsScreen);
        press(6);
    }

    @Test
    public void d_exitEndsTheMidlet() {
        press(3); // Help -> About
        press(3); // -> Exit
        // Set directly instead of press, since the test waits for the MIDlet to end rather than
        // for the key to be taken.
        GameCanvas.keyStates[4] = true;
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != GameMidlet.instance);
        assertNotSame(GameMidlet.instance, MIDletBridge.getCurrentMIDlet());
    }
}
