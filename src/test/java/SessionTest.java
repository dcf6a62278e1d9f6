/*
 * Checks the session cycle: after six ended rounds the splash returns once with Session.active
 * set, and the pause menu's Exit ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionTest extends HeadlessGame {

    @Test
    public void a_sixEndedRoundsBringTheSplashBackOnce() {
        toClimb();
        // Five rounds end and restart with OK, and deathCount counts 1 to 5; the sixth brings the
        // splash.
        for (int round = 1; round < 6; round++) {
            dieWaiting();
            assertEquals(round, GameScene.deathCount);
            press(5);
        }
        dieWaiting();
        waitFor("the splash", () -> GameCanvas.currentScreen instanceof SplashScreen);
        assertTrue(Session.active);
        toClimb();
        // With deathCount held at 6 through a few frames, the climb stays, so the splash does not
        // come back again.
        GameScene.deathCount = 6;
        waitFor("a few frames", () -> GameScene.player.angle <= -8);
        assertTrue("only once", GameCanvas.currentScreen instanceof GameScene);
    }

    @Test
    public void b_exitFromThePauseMenuEndsTheMidlet() {
        press(5);
        // Up from the first entry wraps round to Exit.
        press(0); // Restart -> Exit, round the menu
        GameCanvas.keyStates[4] = true;
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != GameMidlet.instance);
        assertNotSame(GameMidlet.instance, MIDletBridge.getCurrentMIDlet());
    }
}
