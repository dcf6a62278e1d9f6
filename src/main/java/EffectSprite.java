/*
 * Short-lived visual effect that advances and draws itself on each paint call; start resets it and
 * clears free, and paint sets free again once the effect's frames run out. Types 1 and 2 call a
 * font's drawText and move for twelve paints (frame 3 to 14). Type 3 draws player-sheet frames 3
 * and 4, mirrored to match the player's facing. Any other type never sets free again.
 */
import javax.microedition.lcdui.Graphics;

public final class EffectSprite extends Sprite {

    private byte effectType;
    public byte visible;
    private int frame;
    private int delay;

    public EffectSprite() {
        free = true;
    }

    public final void start(byte effectType, int posX, int posY, int velX, int velY, int delay) {
        this.effectType = effectType;
        this.posX = posX;
        this.posY = posY;
        this.velX = velX;
        this.velY = velY;
        this.delay = delay;
        frame = 3;
        visible = 1;
        free = false;
    }

    public final void paint(Graphics g) {
        // Delay counts down one paint at a time before anything is drawn or moved, so a delay of 3
        // holds the effect back for three paints.
        if (delay > 0) {
            delay--;
            return;
        }
        switch (effectType) {
            case 1:
                DrawUtil.font.drawText(g, null, posX, posY, 0);
                move();
                frame++;
                if (frame >= 15) {
                    break;
                }
                return;

            case 2:
                DrawUtil.digitFont.drawText(g, null, posX, posY, 0);
                move();
                frame++;
                if (frame >= 15) {
                    break;
                }
                return;

            case 3:
                if (frame < 5) {
                    move();
                    if (GameScene.player.facingRight) {
                        Assets.playerSheet.drawFrame(frame, posX, posY, 0, g);
                    } else {
                        Assets.playerSheet.drawFrame(frame, posX, posY, 2, g);
                    }
                    frame++;
                    return;
                }
                break;

            default:
                return;
        }
        free = true;
    }

}
