/*
 * Holds the game's shared text styles as static fields, each GameFont pairing a MIDP system or
 * monospace font with a 0xRRGGBB colour, all built once when the class loads.
 */
import javax.microedition.lcdui.Font;

public final class DrawUtil {

    public static int mainMenuFlag;
    public static GameFont font = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0xffffff);
    public static GameFont bigFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xffff33);
    public static GameFont digitFont = new GameFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xffffff);
    public static GameFont stateFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xfa9100);
}
