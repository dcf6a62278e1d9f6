/*
 * Base for screens shown on GameCanvas: subclasses paint and may override the input and update
 * hooks. show() clears every key state before making the screen current, so a held key does not
 * carry into it.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Screen {
	public abstract void paint(Graphics graphics);

	public static void reset() {
	}

	public void handleInput(boolean[] keyStates) {
	}

	public void update() {
	}

	public void show() {
		clearKeys();
		GameCanvas.currentScreen = this;
	}

	static void clearKeys() {
		int i = 0;
		while (i < GameCanvas.keyStates.length) {
			GameCanvas.keyStates[i] = false;
			i++;
		}
	}

	static int frameA;
	static int frameB;
	static int frameC;
	static int inputState; // 1 pressed, 2 cell picked, 3 released
	static int pointerX;
	static int pointerY;

	/**
	 * Darkens the view with black lines on every other row, offset down by y.
	 */
	public static void drawScanlines(Graphics graphics, int x, int y) {
		graphics.setColor(0);
		for (int i = 0; i < GameCanvas.screenHeight; i += 2) {
			graphics.drawLine(0, i + y, GameCanvas.screenWidth, i + y);
		}
	}
}
