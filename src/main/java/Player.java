/*
 * The climbing player, moving between a left wall at x = 10 and a right stop just past screenWidth
 * - 41. The aim angle changes by four on every update. toggleFacing launches toward the other side
 * with an upward speed taken from that angle and rates the jump. update applies speed, gravity and
 * the death checks, and paint draws the sprite and, between jumps, a flashing aiming arrow.
 */
import javax.microedition.lcdui.Graphics;

public final class Player extends Actor {

    public boolean facingRight;
    private int maxSpeed;
    private int swingCounter;
    public String stateText;
    public boolean jumpActive;

    public Player(int x, int y, byte actorType) {
        // The player always starts at x = 10 with actor type 10.
        super(10, y, (byte) 10);
        maxSpeed = 6;
        swingCounter = 0;
        health = 10;
        energy = 0;
        direction = 1;
        setSize(35, 35);
        if (Assets.playerSheet == null) {
            Assets.playerSheet = new SpriteSheet(Assets.loadImage("/img/mc.png"), 35, 35);
        }
    }

    public final void toggleFacing() {
        // A jump cannot be redirected mid-air, because jumpActive is cleared only on reaching a
        // wall.
        if (jumpActive) {
            return;
        }
        if (GameCanvas.keyStates[4]) {
            facingRight = !facingRight;
            if (facingRight) {
                // After turning right the angle was sweeping down from 0. On a 240-wide screen,
                // angle -60 gives velY = -60 / 3 = -20, which is 20 pixels per update upward; the
                // wide-screen formula also gives (-60 / 14) * 5 = -20.
                if (GameCanvas.screenWidth <= 128) {
                    velY = angle / 4;
                } else if (GameCanvas.screenWidth <= 240) {
                    velY = angle / 3;
                } else {
                    velY = (angle / 14) * 5;
                }
                DrawUtil.mainMenuFlag = 0;
                // The further the sweep had gone, the better the rating: above -30 is notBad, -30
                // to -59 is good, and -60 or lower is excellent.
                if (angle > -30) {
                    stateText = GameStrings.notBad;
                } else if (angle > -60) {
                    stateText = GameStrings.good;
                } else {
                    stateText = GameStrings.excellent;
                }
            } else {
                // Turning left measures the angle from 180: on a 240-wide screen, angle 240 gives
                // velY = -(240 - 180) / 3 = -20.
                if (GameCanvas.screenWidth <= 128) {
                    velY = -(angle - 180) / 4;
                } else if (GameCanvas.screenWidth <= 240) {
                    velY = -(angle - 180) / 3;
                } else {
                    velY = -((angle - 180) / 14) * 5;
                }
                DrawUtil.mainMenuFlag = 0;
                // Mirrors the right-hand ratings around 180: below 210 is notBad, 210 to 239 is
                // good, and 240 or more is excellent.
                if (angle < 210) {
                    stateText = GameStrings.notBad;
                } else if (angle < 240) {
                    stateText = GameStrings.good;
                } else {
                    stateText = GameStrings.excellent;
                }
            }
            jumpActive = true;
            GameCanvas.keyStates[4] = false;
        }
    }

    public final void update() {
        // Death is flagged when health runs out or when the angle reaches its limit (270 facing
        // right, -90 facing left).
        if (health <= 0) {
            GameScene.deathCount++;
            dead = true;
            GameScene.gameOver = true;
            GameScene.levelFinished = true;
        }
        if (facingRight) {
            if (angle < 270) {
                angle += 4;
            } else {
                GameScene.deathCount++;
                dead = true;
                GameScene.gameOver = true;
                GameScene.levelFinished = true;
            }
            // At exactly x = 10 only the horizontal speed is set. Elsewhere before the right stop,
            // velY also grows by one per update and is capped at 7, which is downward.
            if (posX == 10) {
                velX = maxSpeed;
            } else if (posX <= GameCanvas.screenWidth - 41) {
                velX = maxSpeed;
                if (velY <= 6) {
                    velY++;
                }
            } else {
                // Reaching the right stop ends the jump and restarts the sweep at 180, from where
                // the angle climbs toward 270; the left wall restarts it at 0 instead.
                if (jumpActive) {
                    angle = 180;
                    jumpActive = false;
                }
                velX = 0;
                velY = 0;
            }
        } else {
            if (angle > -90) {
                angle -= 4;
            } else {
                GameScene.deathCount++;
                dead = true;
                GameScene.gameOver = true;
                GameScene.levelFinished = true;
            }
            if (posX == GameCanvas.screenWidth - 41) {
                velX = -maxSpeed;
            } else if (posX >= 10) {
                velX = -maxSpeed;
                if (velY <= 6) {
                    velY++;
                }
            } else {
                if (jumpActive) {
                    angle = 0;
                    jumpActive = false;
                }
                velX = 0;
                velY = 0;
            }
        }
        posX += velX;
        posY += velY;
    }

    public final void paint(Graphics g) {
        if (dead) {
            if (facingRight) {
                Assets.playerSheet.drawFrame(2, posX, posY, 0, g);
            } else {
                Assets.playerSheet.drawFrame(2, posX, posY, 2, g);
            }
            return;
        }
        if (facingRight) {
            if (jumpActive) {
                Assets.playerSheet.drawFrame(1, posX, posY, 0, g);
                // With energy at 10, every jumping paint also spawns a type 3 effect at the
                // player's position.
                if (energy == 10) {
                    GameScene.spawnEffect((byte) 3, posX, posY, 0, 0, 0);
                }
            } else {
                Assets.playerSheet.drawFrame(0, posX, posY, 0, g);
            }
        } else if (jumpActive) {
            Assets.playerSheet.drawFrame(1, posX, posY, 2, g);
            if (energy == 10) {
                GameScene.spawnEffect((byte) 3, posX, posY, 0, 0, 0);
            }
        } else {
            Assets.playerSheet.drawFrame(0, posX, posY, 2, g);
        }
        if (jumpActive) {
            return;
        }
        // Aiming arrow: a triangle rotated by the current angle around the player
        int x0 = posX;
        int y0 = posY;
        int x1 = 0;
        int y1 = 0;
        int x2 = 0;
        int y2 = 0;
        if (facingRight) {
            x0 = posX;
        } else {
            x0 = posX + 16;
        }
        // Builds an arrowhead with its tip 30 pixels out along the angle and two base corners 14
        // pixels out at angle ± 20. The products are shifted right by 10, which divides them by
        // 1024. Angles go in as absolute values, and the sign of each sine term is chosen by hand
        // for each side.
        if (angle >= 0) {
            x1 = x0 + ((14 * Assets.cos(Math.abs(angle - 20))) >> 10);
            if (angle > 20) {
                y1 = y0 + ((14 * Assets.sin(Math.abs(angle - 20))) >> 10);
            } else {
                y1 = y0 - ((14 * Assets.sin(Math.abs(angle - 20))) >> 10);
            }
            x2 = x0 + ((14 * Assets.cos(Math.abs(angle + 20))) >> 10);
            y2 = y0 + ((14 * Assets.sin(Math.abs(angle + 20))) >> 10);
            x0 += ((30 * Assets.cos(Math.abs(angle))) >> 10);
            y0 += ((30 * Assets.sin(Math.abs(angle))) >> 10);
        } else {
            x1 = x0 + ((14 * Assets.cos(Math.abs(angle + 20))) >> 10);
            if (angle < -20) {
                y1 = y0 - ((14 * Assets.sin(Math.abs(angle + 20))) >> 10);
            } else {
                y1 = y0 + ((14 * Assets.sin(Math.abs(angle + 20))) >> 10);
            }
            x2 = x0 + ((14 * Assets.cos(Math.abs(angle - 20))) >> 10);
            y2 = y0 - ((14 * Assets.sin(Math.abs(angle - 20))) >> 10);
            x0 += ((30 * Assets.cos(Math.abs(angle))) >> 10);
            y0 -= ((30 * Assets.sin(Math.abs(angle))) >> 10);
        }
        // swingCounter cycles from 1 to 11: orange for 1 to 5, red for 6 to 11, then back to 0.
        if (++swingCounter > 5) {
            g.setColor(0xff0000);
        } else {
            g.setColor(0xfa9100);
        }
        if (swingCounter > 10) {
            swingCounter = 0;
        }
        g.fillTriangle(x1, y1, x2, y2, x0, y0);
    }
}
