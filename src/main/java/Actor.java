/*
 * Adds type, direction, health, energy, aim angle, fall speed and a dead flag to Sprite, and lets
 * an actor centre the scene camera on itself.
 */
import javax.microedition.lcdui.Graphics;

public class Actor extends Sprite {

    public byte actorType;
    public byte direction;
    public short health;
    public short energy;
    public int angle;
    public int fallSpeed;
    public boolean dead;

    public Actor(int posX, int posY, byte actorType) {
        dead = false;
        this.actorType = actorType;
        this.posX = posX;
        this.posY = posY;
    }

    public final void centerCamera() {
        // The shift halves the height, so a 35-pixel-high actor at posY 100 scrolls to 117.
        GameScene.scrollTo(posY + (height >> 1));
    }

    public void paint(Graphics g) {
    }
}
