import javax.microedition.lcdui.Graphics;

public class Actor extends Sprite {

    public byte actorType;
    public byte direction;
    public short speed;
    public short timer;
    public int angle;
    public int targetValue;
    public boolean dead;

    public Actor(int posX, int posY, byte actorType) {
        dead = false;
        this.actorType = actorType;
        this.posX = posX;
        this.posY = posY;
    }

    public final void moveTowardPlayer() {
        GameScene.scrollTo(posY + (height >> 1));
    }

    public void paint(Graphics g) {
    }
}
