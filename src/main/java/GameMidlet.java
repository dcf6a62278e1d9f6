/*
 * Starts the game. startApp restores saved settings from the "CatCfg" record and loads the
 * strings. Only on its first call does it create the canvas, show the splash and start the
 * frame-loop thread. The static fields give other classes the MIDlet, its Display and the
 * vibration switch.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {

    public static GameMidlet instance;
    public static Display display;
    public static GameCanvas canvas;
    public static boolean vibrationOn;

    protected void startApp() {
        // Byte 0 is the music state, byte 1 the vibration switch (1 is on) and byte 2 the language
        // index; with no record, the current values stay.
        byte[] config = Assets.readRecord("CatCfg");
        if (config != null) {
            SoundPlayer.musicState = config[0];
            vibrationOn = config[1] == 1;
            GameStrings.languageIndex = config[2];
        }
        GameStrings.loadStrings();
        // startApp can run again, as ClimbTest calls it directly; settings and strings still
        // reload, but the check keeps one canvas and one loop thread.
        if (canvas == null) {
            instance = this;
            display = Display.getDisplay(this);
            canvas = new GameCanvas();
            display.setCurrent(canvas);
            canvas.show();
            new Thread(canvas).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Silent whenever vibration is switched off.
     */
    public static void vibrate(int ms) {
        if (vibrationOn) {
            display.vibrate(ms);
        }
    }

    public static void quit() {
        instance.notifyDestroyed();
    }
}
