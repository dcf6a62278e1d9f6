/*
 * Checks the climb in one booted game, test by test in name order. It covers jumps between trunks
 * at a good arrow angle, how long full energy lasts, rats and pickups against the health and
 * energy bars, the pause menu's settings and their storage, and a round ending at zero health.
 * Later tests build on earlier ones: c_ leaves the game paused, d_ asserts that and resumes, and
 * e_ pauses again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClimbTest extends HeadlessGame {

    @Test
    public void a_fireJumpsToTheOtherTrunkHigherUp() {
        toClimb();
        Player cat = GameScene.player;
        int startY = cat.posY;
        int startCamera = GameScene.cameraY;
        // Going right, an angle of -60 or below rates excellent; HeadlessGame.jump uses 240 or
        // above for the leftward jump.
        waitFor("an excellent angle", () -> cat.angle <= -60);
        press(4);
        assertTrue(cat.jumpActive);
        assertSame("the rating shows mid-jump", GameStrings.excellent, cat.stateText);
        waitFor("the right trunk", () -> !cat.jumpActive);
        // The right trunk lies within 41 pixels of the screen's right edge.
        assertTrue(cat.posX > GameCanvas.screenWidth - 41);
        assertTrue("the cat climbed", cat.posY < startY - 100);
        assertTrue("the metres rose", GameScene.score > 3);
        waitFor("the camera to follow", () -> GameScene.cameraY < startCamera - 50);
        jump();
        assertTrue("back on the left trunk", cat.posX < 10);
    }

    @Test
    public void b_fullEnergyLastsATenCount() {
        GameScene.player.energy = 10;
        long start = System.currentTimeMillis();
        while (GameScene.player.energy == 10) {
            assertTrue(System.currentTimeMillis() - start < 15000);
            // Each jump keeps the cat alive while the energy count runs down.
            jump();
        }
        // 160 frames at 62 ms is about 9.9 s, so more than 8 s must pass before energy drops below
        // 10.
        assertTrue("the count of 160 frames ran out", System.currentTimeMillis() - start > 8000);
    }

    @Test
    public void c_ratsCostHealthUnlessEnergyIsFullAndPickupsRaiseTheBars() {
        press(5); // pause, so that only the test moves things
        Player cat = GameScene.player;
        // Rat types 11 to 13 are updated by hand at the cat's position; a hit takes health to 9.
        new Rat(cat.posX, cat.posY, (byte) 12).update();
        assertEquals(9, cat.health);
        // 100 pixels to the side the rat does not overlap the cat.
        new Rat(cat.posX + 100, cat.posY, (byte) 11).update();
        assertEquals("a rat that misses does no harm", 9, cat.health);
        cat.energy = 10;
        new Rat(cat.posX, cat.posY, (byte) 13).update();
        assertEquals("full energy shields the cat", 9, cat.health);

        Pickup health = new Pickup(cat.posX, cat.posY, (byte) 14);
        health.update();
        assertEquals(10, cat.health);
        assertTrue(health.removable);
        new Pickup(cat.posX, cat.posY, (byte) 14).update();
        assertEquals("health stops at 10", 10, cat.health);
        new Pickup(cat.posX, cat.posY, (byte) 15).update();
        assertEquals("energy stops at 10", 10, cat.energy);
        // Below the cap, one pickup adds exactly one.
        cat.energy = 3;
        new Pickup(cat.posX, cat.posY, (byte) 15).update();
        assertEquals(4, cat.energy);
    }

    @Test
    public void d_pauseMenuSettingsAndHighscore() {
        // c_ paused the game, and the pause shows as levelFinished.
        assertTrue("paused", GameScene.levelFinished);
        int y = GameScene.player.posY;
        press(1); // Restart -> Option
        press(4);
        int music = SoundPlayer.musicState;
        // Each press steps musicState through six values and wraps: from 3, the presses give 4, 5,
        // 0, 1, 2, 3.
        for (int i = 1; i <= 6; i++) {
            press(4);
            assertEquals((music + i) % 6, SoundPlayer.musicState);
        }
        // Leaves music at 4, the value the reload below expects.
        while (SoundPlayer.musicState != 4) {
            press(4);
        }
        press(1);
        press(4);
        assertTrue("Vibration on", GameMidlet.vibrationOn);
        press(1);
        press(4);
        assertEquals("Language English", 0, GameStrings.languageIndex);
        assertEquals("Restart", GameStrings.menuItems[GameStrings.pauseMenuRow][0]);
        press(6); // Back stores the settings in "CatCfg"
        press(1); // Option -> Highscore
        press(4);
        assertTrue(GameScene.showingHighscores);
        press(6);
        assertFalse(GameScene.showingHighscores);
        assertEquals("the climb stood still", y, GameScene.player.posY);
        press(6);
        assertFalse("Back resumes", GameScene.levelFinished);

        // Overwrites all three settings so only reading the record can bring the stored ones back;
        // the canvas check keeps the running game.
        SoundPlayer.musicState = 0;
        GameMidlet.vibrationOn = false;
        GameStrings.languageIndex = 1;
        GameMidlet.instance.startApp(); // the start code reads "CatCfg" back
        assertEquals(4, SoundPlayer.musicState);
        assertTrue(GameMidlet.vibrationOn);
        assertEquals(0, GameStrings.languageIndex);
        assertEquals("New game", GameStrings.menuItems[0][0]);
    }

    @Test
    public void e_healthZeroEndsTheRound() {
        press(5);
        Player cat = GameScene.player;
        cat.health = 1;
        // Energy 0 so the rat's hit is not shielded.
        cat.energy = 0;
        new Rat(cat.posX, cat.posY, (byte) 12).update();
        assertEquals(0, cat.health);
        int rounds = GameScene.deathCount;
        // Back resumes, and the round ends on a following frame.
        press(6);
        waitFor("the round to end", () -> GameScene.gameOver);
        assertTrue(cat.dead);
        assertEquals(rounds + 1, GameScene.deathCount);
        // A score above 1 shows the round ended through health, not a fall.
        assertTrue("not a fall", GameScene.score > 1);
    }
}
