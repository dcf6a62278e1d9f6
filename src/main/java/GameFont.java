/*
 * Pairs an LCDUI font with a colour and draws text at one of three alignments chosen by index.
 * Each draw sets both font and colour on the Graphics first.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class GameFont {

    // align 0 left, 1 right (x is the right edge), 2 centred; y is the top
    private static final int[] ANCHORS = {
        Graphics.TOP | Graphics.LEFT, Graphics.TOP | Graphics.RIGHT, Graphics.TOP | Graphics.HCENTER
    };
    private Font font;
    private int color;

    public GameFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public final void drawText(Graphics g, String text, int x, int y, int align) {
        drawString(g, text, x, y, align);
    }

    public final void drawString(Graphics g, String text, int x, int y, int align) {
        g.setFont(font);
        g.setColor(color);
        // align must be 0, 1 or 2, or the ANCHORS lookup throws.
        g.drawString(text, x, y, ANCHORS[align]);
    }

    public final void drawString(Graphics g, String[] lines, int x, int y, int align) {
        for (int i = 0; i < lines.length; i++) {
            // Lines sit a fixed 20 pixels apart, whatever getLineHeight reports.
            drawString(g, lines[i], x, y + i * 20, align);
        }
    }

    public final int getLineHeight() {
        return font.getHeight();
    }

    public final int stringWidth(String text) {
        return font.stringWidth(text);
    }
}
