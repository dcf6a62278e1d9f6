/*
 * Falling hazard that drops one pixel per update and costs the player one health on contact. Type
 * 11 uses a 26 by 30 sheet, and types 12 and 13 share a 10 by 25 sheet, with 13 drawn mirrored.
 * The sheets and the death image are loaded once and shared through Assets.
 */
import javax.microedition.lcdui.Graphics;

public final class Rat extends Actor {

    private int deathTimer;
    private int animTimer;
    private boolean hit;

    public Rat(int x, int y, byte actorType) {
        super(x, y, actorType);
        deathTimer = 0;
        animTimer = 0;
        direction = -1;
        fallSpeed = 1;
        switch (actorType) {
        case 11:
            setSize(26, 30);
            if (Assets.ratSheetA == null) {
                Assets.ratSheetA = new SpriteSheet(Assets.loadImage("/img/rat2.png"), 26, 30);
            }
            break;

        case 12:
        case 13:
            setSize(10, 25);
            if (Assets.ratSheetB == null) {
                Assets.ratSheetB = new SpriteSheet(Assets.loadImage("/img/rat1.png"), 10, 25);
            }
            break;
        }
        if (Assets.deathImage == null) {
            Assets.deathImage = Assets.loadImage("/img/rat_die.png");
        }
    }

    public final void update() {
        posY += fallSpeed;
        // hit makes contact count only once. Energy 10 blocks the health loss but not the
        // vibration or the hit state.
        if (GameScene.player.health > 0 && !hit && collidesWith(GameScene.player)) {
            GameMidlet.vibrate(50);
            if (GameScene.player.energy != 10) {
                GameScene.player.health--;
            }
            hit = true;
        }
        // The rat is marked removable once it falls a full screen height below groundY.
        if (posY > GameScene.groundY + GameCanvas.screenHeight) {
            removable = true;
        }
    }

    public final void paint(Graphics g) {
        // After a hit the death image is shown, and on the fourth paint the rat speeds up to 8
        // pixels per update.
        if (hit) {
            deathTimer++;
            if (deathTimer > 3) {
                deathTimer = 0;
                fallSpeed = 8;
            }
            g.drawImage(Assets.deathImage, posX, posY, 0);
            return;
        }
        // animTimer runs from 1 to 6: frame 0 is drawn on 1 to 3 and frame 1 on 4 to 6.
        animTimer++;
        switch (actorType) {
        case 11:
            if (animTimer > 3) {
                Assets.ratSheetA.drawFrame(1, posX, posY, 0, g);
            } else {
                Assets.ratSheetA.drawFrame(0, posX, posY, 0, g);
            }
            break;

        case 12:
            if (animTimer > 3) {
                Assets.ratSheetB.drawFrame(1, posX, posY, 0, g);
            } else {
                Assets.ratSheetB.drawFrame(0, posX, posY, 0, g);
            }
            break;

        case 13:
            if (animTimer > 3) {
                Assets.ratSheetB.drawFrame(1, posX, posY, 2, g);
            } else {
                Assets.ratSheetB.drawFrame(0, posX, posY, 2, g);
            }
            break;
        }
        if (animTimer > 5) {
            animTimer = 0;
        }
    }

}
