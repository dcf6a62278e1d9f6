import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/** Boots GameMidlet in MicroEmulator's Headless host (one JVM per test class) and plays it through keyStates and the pointer. */
public abstract class HeadlessGame {

    @BeforeClass
    public static void boot() {
        // The system class loader keeps the tests reading the same statics as the MIDlet, and the
        // in-memory record store starts every test class without saved settings or highscores.
        Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "GameMidlet" });
        waitFor("the splash", () -> GameCanvas.currentScreen instanceof SplashScreen);
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 10 ms and fails after 30 s.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Presses a key and waits until the game has taken it. */
    static void press(int key) {
        // This relies on the game clearing the flag when it takes the key; a key that no screen
        // takes times out.
        GameCanvas.keyStates[key] = true;
        waitFor("the game to take key " + key, () -> !GameCanvas.keyStates[key]);
    }

    /** Touches the screen and lets go; the name entry first picks the cell under the finger. */
    static void tap(int x, int y) {
        GameMidlet.canvas.pointerPressed(x, y);
        if (GameCanvas.currentScreen instanceof NameEntryScreen) {
            waitFor("the cell to be picked", () -> Screen.inputState == 2);
        }
        GameMidlet.canvas.pointerReleased(x, y);
        waitFor("the tap to be taken", () -> Screen.inputState == 0);
    }

    /** From the splash: the sound prompt's Yes, a key on the title, then New game. */
    static void toClimb() {
        waitFor("the sound prompt", () -> GameCanvas.currentScreen instanceof SoundPromptScreen);
        // 5 is Yes, 8 any key on the title, 4 fire on New game.
        press(5);
        press(8);
        press(4);
        waitFor("the climb", () -> GameCanvas.currentScreen instanceof GameScene);
    }

    /** Fires at an excellent angle and waits until the cat clings to the other trunk. */
    static void jump() {
        Player cat = GameScene.player;
        boolean toRight = !cat.facingRight;
        // Facing right means the jump goes left, where the excellent angle is 240 or more.
        waitFor("an excellent angle", () -> toRight ? cat.angle <= -60 : cat.angle >= 240);
        press(4);
        waitFor("the other trunk", () -> !cat.jumpActive);
    }

    /** Waits, without a jump, until the arrow has swept its quarter and the round is over. */
    static void dieWaiting() {
        waitFor("the round to end", () -> GameScene.gameOver);
    }
}
