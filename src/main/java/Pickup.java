/*
 * Collectible actor for the climb: each frame it tests overlap with the player, and on contact
 * raises health (type 14) or energy (type 15) by one up to 10, then marks itself removable.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Pickup extends Actor {

    // 14 raises health, 15 raises energy
    private static Image[] images = new Image[2];

    public Pickup(int x, int y, byte actorType) {
        super(x, y, actorType);
        setSize(32, 32);
        // Images are shared by type and loaded on first construction; any type outside 14 to 15
        // falls outside the array.
        if (images[actorType - 14] == null) {
            images[actorType - 14] = Assets.loadImage("/img/item" + actorType + ".png");
        }
    }

    public final void update() {
        if (collidesWith(GameScene.player)) {
            if (actorType == 14) {
                if (GameScene.player.health < 10) {
                    GameScene.player.health++;
                }
            } else if (GameScene.player.energy < 10) {
                GameScene.player.energy++;
            }
            // Set even when the bar is already 10, so a pickup is used up with no effect at the
            // cap.
            removable = true;
        }
    }

    public final void paint(Graphics g) {
        // MIDP treats anchor 0 as top-left, so posX, posY is the item's top-left corner.
        g.drawImage(images[actorType - 14], posX, posY, 0);
    }
}
