/*
 * Runs the game as a full-screen MIDP canvas. The run loop, on its own thread, hands the shared
 * keyStates array to the current screen, updates that screen, then repaints synchronously about
 * every 62 ms. Key and pointer callbacks only set flags, which the screen reads on its next frame:
 * keyStates slots, and Screen.pointerX, pointerY and inputState. Screens sit in public static
 * fields that other classes read and assign, and reset rebuilds them all.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Indexed by the codes keyPressed assigns: 0 to 3 up, down, left, right; 4 fire; 5 and 6 the
     * raw codes -6 and -7 (OK/Yes and Back/No in the tests); 7 star; 8 any other key. Only
     * keyPressed sets slots, and the tests wait for the screens to clear them.
     */
    public static boolean[] keyStates = new boolean[9];
    public static Screen currentScreen;
    public static Screen soundPromptScreen;
    public static Screen mainMenuScreen;
    public static Screen helpScreen;
    public static Screen aboutScreen;
    public static Screen gameScene;
    public static Screen nameEntryScreen;

    public GameCanvas() {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // reset runs before show, so every screen field exists by the time the splash leads on to
        // them.
        reset();
    }

    // the strings are loaded by GameMidlet.startApp and by the language option
    public final void reset() {
        // Fresh objects on each call, so screens made after the strings are reloaded are built
        // with the new strings.
        soundPromptScreen = new SoundPromptScreen();
        mainMenuScreen = new MainMenuScreen();
        helpScreen = new CreditsScreen();
        // Help and About share one CreditsScreen, so both menu entries open the same screen, as
        // MenuTest checks.
        aboutScreen = helpScreen;
        gameScene = new GameScene();
        nameEntryScreen = new NameEntryScreen();
    }

    public final void show() {
        new SplashScreen().show();
    }

    public final void run() {
        while (true) {
            long frameStart = System.currentTimeMillis();
            // Input is handled before update, so a key pressed during the last frame counts in
            // this frame's step.
            currentScreen.handleInput(keyStates);
            currentScreen.update();
            repaint();
            // serviceRepaints blocks until paint returns, so painting never overlaps the next
            // frame's update.
            serviceRepaints();
            // Targets 62 ms a frame, about 16 a second. A frame that took 20 ms sleeps 42 ms; one
            // that took 70 ms gives -8 and starts the next at once, with no catching up.
            long wait = 62 - (System.currentTimeMillis() - frameStart);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    protected final void paint(Graphics g) {
        currentScreen.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        // Stays 8 for any key that is neither a listed raw code nor one of the five game actions
        // below.
        int key = 8;
        if (keyCode == -6) {
            key = 5;
        } else if (keyCode == -7) {
            key = 6;
        } else if (keyCode == KEY_STAR) {
            key = 7;
        } else {
            switch (getGameAction(keyCode)) {
            case UP:
                key = 0;
                break;
            case DOWN:
                key = 1;
                break;
            case LEFT:
                key = 2;
                break;
            case RIGHT:
                key = 3;
                break;
            case FIRE:
                key = 4;
                break;
            }
        }
        // Slots are only ever set to true here, so presses made before a screen clears the slot
        // count as one.
        keyStates[key] = true;
    }

    protected final void pointerPressed(int x, int y) {
        Screen.pointerX = x;
        Screen.pointerY = y;
        // 1 marks a touch and the release sets 3; the tests wait for name entry to move 1 to 2 and
        // for a taken tap to end at 0.
        Screen.inputState = 1;
    }

    protected final void pointerReleased(int x, int y) {
        Screen.inputState = 3;
    }
}
