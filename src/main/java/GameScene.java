/*
 * Runs one endless vertical climbing level. The constructor loads assets, stored highscores and
 * the map. Each frame, update() spawns Rat actors according to the score, derives the score from
 * the player's height, eases the camera toward targetY and updates live actors. paint() draws the
 * world in camera-translated coordinates and also drives the overlay dialogs (game over, restart,
 * pause menu, settings, highscores) by reading and clearing GameCanvas.keyStates. Nearly all state
 * is static and shared with other classes. levelFinished freezes most of update() while a dialog
 * is up, and loadLevel() resets everything for a restart.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameScene extends Screen {
	private static int screenWidth;
	private static int screenHeight;
	public static int score;
	public static int deathCount;
	/**
	 * Highscore values in rank order; index 2 is the lowest kept score, which a finished run must
	 * reach to open name entry.
	 */
	public static int[] highscores = new int[] {2,2,2};
	/**
	 * Camera position the view eases toward, set by scrollTo.
	 */
	private static int targetY;
	private static int scrollSpeed;
	/**
	 * Sub-pixel accumulator for the camera easing; only its low 4 bits survive between frames.
	 */
	private static int scrollAccel;
	public static int cameraY;
	public static Player player;
	static int groundY;
	private static int menuIndex;
	private static TileMap tileMap;
	private static int mapWidth;
	private static int mapHeight;
	public static boolean gameOver;
	public static boolean levelFinished;
	private static boolean showingPauseMenu;
	private static boolean showingSettings;
	private static boolean showingLevelEnd;
	public static boolean showingHighscores;
	/**
	 * Frames since game over began, capped at 41 by paint.
	 */
	private int dialogTicks;
	/**
	 * Frames left, 160 when rearmed, before a full energy bar is emptied.
	 */
	private int countdown;
	/**
	 * Cycles through 0 to 6 to wobble the menu cursor by one pixel.
	 */
	private int animFrame;
	public static String lastName;
	public static String[] highscoreNames = new String[] { "PLAYER", "PLAYER", "PLAYER" };
	/**
	 * Fixed pool of effect sprites; a slot can be reused while its free flag is set.
	 */
	private static EffectSprite[] pool = new EffectSprite[20];
	private static int mapNumber;
	private static Vector sprites;
	/**
	 * Scratch reference reused by every loop and spawn; it carries nothing between calls.
	 */
	private static Actor currentSprite;

	public GameScene() {
		// Screen size must be copied before loadLevel, which uses screenHeight to place the
		// camera.
		screenWidth = GameCanvas.screenWidth;
		screenHeight = GameCanvas.screenHeight;
		deathCount = 0;

		Assets.loadAll();
		sprites = new Vector();
		loadLevel();
		for (int i = 0; i < pool.length; i++) {
			// setup each sprite from the pool object
			pool[i] = new EffectSprite();
		}
		byte[] scoreData = Assets.readRecord("CatData");
		System.out.println("load...");
		// The record holds three 14-byte entries, each a 10-byte name followed by a 4-byte score,
		// at offsets 0, 14 and 28. A missing or wrongly sized record leaves the defaults in place.
		if (scoreData == null || scoreData.length != 42) {
			System.out.println("load fail.");
		} else {
			// reads the highscore by looking at a specific index position in the byte array
	        highscoreNames[0] = Assets.readString(0, 10, scoreData);
			highscores[0] = Assets.readInt(10, scoreData);
			highscoreNames[1] = Assets.readString(14, 10, scoreData);
			highscores[1] = Assets.readInt(24, scoreData);
			highscoreNames[2] = Assets.readString(28, 10, scoreData);
			highscores[2] = Assets.readInt(38, scoreData);
			System.out.println("load done.");
		}
	}

	/**
	 * Starts the first free pool slot among 10 to 19 and returns; when all ten are busy nothing is
	 * spawned.
	 */
	public static void spawnEffect(byte effect, int x, int y, int velX, int velY, int life) {
		for (int i = 10; i < 20; i++) {
			if (pool[i].free) {
				// setup the effect sprite on the pool object
				pool[i].start((byte) 3, x, y, 0, 0, 0);
				return;
			}
		}
	}

	/**
	 * Rebuilds the level for the first load and for every restart: clears actors, reads the map,
	 * turns pickup tiles into actors and resets camera, player, score and dialog flags.
	 */
	private void loadLevel() {
		countdown = 160;
		player = null;
		sprites.removeAllElements();
		tileMap = new TileMap();
		mapNumber = 1;
		// The map resource is one byte per tile in row-major order, 300 rows of 10 columns, so
		// tile (tx, ty) sits at index ty * 10 + tx.
		byte[] mapFile = Assets.loadResource("/map/map" + mapNumber);
		mapHeight = 300;
		mapWidth = 10;
		short[][] tiles = new short[mapHeight][mapWidth];
		for (int ty = 0; ty < mapHeight; ty++) {
			for (int tx = 0; tx < mapWidth; tx++) {
				tiles[ty][tx] = mapFile[ty * mapWidth + tx];
				// Codes 12 and 13 become Pickup actors of type 14 and 15 at the tile's pixel
				// corner (tx << 5 is tx * 32, so tile 3,250 gives 96,8000). The cell is then
				// cleared so the tile itself is not drawn.
				if (tiles[ty][tx] == 12) {
					tiles[ty][tx] = 0;
					currentSprite = new Pickup(tx << 5, ty << 5, (byte) 14);
					sprites.addElement(currentSprite);
				} else if (tiles[ty][tx] == 13) {
					tiles[ty][tx] = 0;
					currentSprite = new Pickup(tx << 5, ty << 5, (byte) 15);
					sprites.addElement(currentSprite);
				}
			}
		}
		switch (mapNumber) {
		case 1:
			tileMap.tileVariant = 13;
			break;
		default:
			break;
		}
		// The tile set must be loaded before setTiles, which looks every code up in the table
		// loadTileSet creates.
		tileMap.loadTileSet(mapNumber);
		tileMap.setTiles(tiles);
		// The camera starts at the bottom of the map and the player starts 50 px above the map's
		// bottom edge; with 300 rows of 32 px, pixelHeight is 9600 and the player starts at y
		// 9550.
		cameraY = tileMap.pixelHeight - screenHeight;
		groundY = tileMap.pixelHeight - 50;
		player = new Player(10, groundY, (byte) 10);
		score = 0;
		showingSettings = false;
		showingPauseMenu = false;
		showingLevelEnd = false;
		levelFinished = false;
		gameOver = false;
		dialogTicks = 0;
		animFrame = 0;
	}

	/**
	 * Sets the camera target so world y i is centred, clamped to the map. With pixelHeight 9600
	 * and a 320 px screen, i = 9500 gives 9340, which is clamped to 9280.
	 */
	public static void scrollTo(int i) {
		targetY = i - (screenHeight >> 1);
		if (targetY < 0) {
			targetY = 0;
		}
		if (targetY > tileMap.pixelHeight - screenHeight) {
			targetY = tileMap.pixelHeight - screenHeight;
		}
	}

	/**
	 * Each call flips the player's facing via toggleFacing. Key 5 opens the pause menu and sets
	 * levelFinished, which stops update() until the menu is left. The key is cleared so paint does
	 * not also read it as a menu selection in the same frame.
	 */
	public final void handleInput(boolean[] keys) {
		if (!levelFinished) {
			player.toggleFacing();
			if (GameCanvas.keyStates[5]) {
				levelFinished = true;
				showingPauseMenu = true;
				GameCanvas.keyStates[5] = false;
			}
		}
	}

	/**
	 * Adds one type 11 Rat at a random x between 20 and screenWidth - 46, 30 px above the top of
	 * the view.
	 */
	private static void spawnObstacle() {
		currentSprite = new Rat(Assets.randomInt(20, GameCanvas.screenWidth - 46), cameraY - 30, (byte) 11);
		sprites.addElement(currentSprite);
	}

	public final void update() {
		// Once deathCount is above 5 and no Session is active, starts session slot 0 and hands the
		// display back to the canvas; the rest of update still runs this frame.
		if(deathCount>5)
	        if(!Session.active){    
	            Session.start(0);
	            Session.slot = 0;
	        	GameMidlet.canvas.reset();
	        	System.gc();
	            GameMidlet.display.setCurrent(GameMidlet.canvas);
	            GameMidlet.canvas.show();
	        }

		int obstacleCount;
		if (!levelFinished) {
			// Counts actors of type 12 or 13 with direction -1; new ones are spawned only when
			// none are counted.
			int ratCount = 0;
			for (int i = 0; i < sprites.size(); i++) {
				currentSprite = (Actor) sprites.elementAt(i);
				if (currentSprite.direction == -1
						&& (currentSprite.actorType == 12 || currentSprite.actorType == 13)) {
					ratCount++;
				}
			}
			// Below score 150, one Rat enters on either the left wall (x 8) or the right wall (x
			// screenWidth - 18), chosen by randomInt. From 150 on, both walls get one at once.
			if (score < 150) {
				if (ratCount == 0) {
					if (Assets.randomInt(0, 2) == 0) {
						currentSprite = new Rat(8, cameraY - 30, (byte) 12);
						sprites.addElement(currentSprite);
					} else {
						currentSprite = new Rat(screenWidth - 18, cameraY - 30, (byte) 13);
						sprites.addElement(currentSprite);
					}
				}
			} else if (ratCount == 0) {
				currentSprite = new Rat(8, cameraY - 30, (byte) 12);
				sprites.addElement(currentSprite);
				currentSprite = new Rat(screenWidth - 18, cameraY - 30, (byte) 13);
				sprites.addElement(currentSprite);
			}
			obstacleCount = 0;
			for (int i = 0; i < sprites.size(); i++) {
				currentSprite = (Actor) sprites.elementAt(i);
				if (currentSprite.direction == -1 && currentSprite.actorType == 11) {
					obstacleCount++;
				}
			}
			// One more type 11 actor is spawned while the counted number is below 1 for scores
			// 50-99, 2 for 100-149, 3 for 150-229 and 6 from 230. obstacleCount is not recounted
			// between the checks, so only one equality holds and at most one spawns per frame. At
			// score 120 with one counted, one is added.
			if (score >= 50) {
				if (score < 100) {
					if (obstacleCount == 0) {
						spawnObstacle();
					}
				} else if (score < 150) {
					if (obstacleCount == 0) {
						spawnObstacle();
					}
					if (obstacleCount == 1) {
						spawnObstacle();
					}
				} else if (score < 230) {
					if (obstacleCount == 0) {
						spawnObstacle();
					}
					if (obstacleCount == 1) {
						spawnObstacle();
					}
					if (obstacleCount == 2) {
						spawnObstacle();
					}
				} else {
					if (obstacleCount == 0) {
						spawnObstacle();
					}
					if (obstacleCount == 1) {
						spawnObstacle();
					}
					if (obstacleCount == 2) {
						spawnObstacle();
					}
					if (obstacleCount == 3) {
						spawnObstacle();
					}
					if (obstacleCount == 4) {
						spawnObstacle();
					}
					if (obstacleCount == 5) {
						spawnObstacle();
					}
				}
			}
			// Score is the number of whole 32 px tiles between the player's y and the map bottom:
			// y 9550 in a 9600 px map gives 50 >> 5 = 1, and y 9000 gives 18. Sinking into the
			// last 32 px gives 0, which ends the run.
			score = tileMap.pixelHeight - player.posY;
			score >>= 5;
			if (score < 0) {
				score = 0;
			}
			if (score == 0) {
				player.dead = true;
				gameOver = true;
				levelFinished = true;
			}
			player.centerCamera();
			// Moves the camera an eighth of the gap per frame, carrying the remainder in
			// scrollAccel's low 4 bits. A gap of 80 gives speed 160 and a 10 px step; a gap of 4
			// gives 8, so it takes two frames to move 1 px.
			if (cameraY != targetY) {
				scrollSpeed = targetY - cameraY;
				scrollSpeed <<= 1;
				scrollAccel += scrollSpeed;
				cameraY += scrollAccel >> 4;
				scrollAccel &= 0xF;
			}
			player.update();
			// Only actors with direction -1 or 0 are processed; those flagged removable are taken
			// out of the vector instead of updated.
			for (int i = 0; i < sprites.size(); i++) {
				currentSprite = (Actor) sprites.elementAt(i);
				if (currentSprite.direction == -1 || currentSprite.direction == 0) {
					if (currentSprite.removable) {
						sprites.removeElement(currentSprite);
					} else {
						currentSprite.update();
					}
				}
			}
		}
	}

	/**
	 * Draws the frame and also runs the dialog logic, since key handling for each overlay happens
	 * here. After the translate every y is a world coordinate, so the HUD and dialogs add cameraY
	 * to stay fixed on screen.
	 */
	public final void paint(Graphics graphics) {
		graphics.setColor(6143735);
		graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		graphics.translate(0, -cameraY);
		// The background image is drawn only when the camera is within 510 px of the map bottom,
		// and it is anchored 240 px above that bottom.
		if (cameraY >= tileMap.pixelHeight - 510)
			graphics.drawImage(Assets.backgroundImage, 0, tileMap.pixelHeight - 240, 0);
		tileMap.draw(graphics);
		for (int i = 0; i < pool.length; i++) {
			if (!pool[i].free)
				if (pool[i].visible == 1)
					pool[i].paint(graphics);
		}
		player.paint(graphics);
		for (int i = 0; i < sprites.size(); i++) {
			currentSprite = (Actor) sprites.elementAt(i);
			if (currentSprite.direction == -1 || currentSprite.direction == 0) {
				currentSprite.paint(graphics);
			}
		}
		DrawUtil.bigFont.drawString(graphics, score + " M", screenWidth - 20, cameraY + 3, 2);
		graphics.setColor(0xff0000);
		// Each bar is a fixed track with a fill on top: health << 2 fills the 40 px track at
		// health 10, and energy << 1 fills the 20 px track at energy 10.
		graphics.fillRect(26, cameraY + 9, 40, 4);
		graphics.setColor(0xffff);
		graphics.fillRect(26, cameraY + 17, 20, 4);
		graphics.setColor(0xff00);
		graphics.fillRect(26, cameraY + 9, player.health << 2, 4);
		graphics.setColor(0xff);
		graphics.fillRect(26, cameraY + 17, player.energy << 1, 4);
		graphics.drawImage(Assets.hudImage, 3, cameraY + 3, 0);
		// With a full energy bar, countdown drops once per painted frame and shows countdown >> 4,
		// which runs from 10 at 160 down to 0; a countdown of 95 shows 5. At 0, energy is emptied
		// and the countdown is rearmed.
		if (player.energy == 10 && !levelFinished) {
			DrawUtil.digitFont.drawString(graphics, (countdown >> 4) + "", 71, cameraY, 0);
			countdown--;
			if (countdown <= 0) {
				countdown = 160;
				player.energy = 0;
			}
		}
		if (player.jumpActive) {
			DrawUtil.stateFont.drawText(graphics, player.stateText, (screenWidth >> 1), cameraY + (screenHeight >> 1), 2);
		}
		graphics.setColor(0);
		graphics.fillRect(0, cameraY + screenHeight - 16, screenWidth, 16);
		if (!showingPauseMenu && !showingLevelEnd && !showingSettings) {
			DrawUtil.font.drawString(graphics, GameStrings.menu, 2, cameraY + screenHeight - 15, 0);
		}
		// Game over runs on dialogTicks. At tick 1 it vibrates. At tick 40 it opens name entry if
		// score reaches the lowest highscore, otherwise the restart dialog. The counter stops at
		// 41, so each step fires once.
		if (gameOver) {
			if (dialogTicks == 1)
				GameMidlet.vibrate(100);
			if (dialogTicks == 40) {
				if (score >= highscores[2]) {
					GameCanvas.nameEntryScreen.show();
				} else {
					showingLevelEnd = true;
					gameOver = true;
				}
			}
			if (dialogTicks < 41)
				dialogTicks++;
			Screen.drawScanlines(graphics, 0, cameraY);
			DrawUtil.bigFont.drawString(graphics, GameStrings.climbedLabel + score + " M", screenWidth >> 1,
					cameraY + (screenHeight >> 1) - 10, 2);
		}
		// In the restart dialog, key 4 or 5 reloads the level and clears levelFinished so play
		// resumes.
		if (showingLevelEnd) {
			if (GameCanvas.keyStates[5] || GameCanvas.keyStates[4]) {
				loadLevel();
				levelFinished = false;
				showingLevelEnd = false;
				GameCanvas.keyStates[5] = GameCanvas.keyStates[4] = false;
			}
			int boxWidth = 120;
			int boxHeight = 50;
			// Shift binds looser than minus, so this is (screenWidth - 120) / 2; a 240 px screen
			// gives x 60.
			int boxX = screenWidth - boxWidth >> 1;
			int boxTop = screenHeight - boxHeight >> 1;
			graphics.setColor(0x403f3f);
			graphics.fillRect(boxX, cameraY + boxTop, boxWidth, boxHeight);
			graphics.setColor(0x626161);
			graphics.drawRect(boxX, cameraY + boxTop, boxWidth, boxHeight);
			graphics.setColor(0);
			graphics.drawRect(boxX - 1, cameraY + boxTop - 1, boxWidth + 2, boxHeight + 2);
			graphics.drawRect(boxX + 1, cameraY + boxTop + 1, boxWidth - 2, boxHeight - 2);
			// One 26x25 corner image fills all four corners. It is drawn plain at top-left, then
			// with MIDP transforms 2 (mirror), 1 (mirror plus rotate 180) and 3 (rotate 180) for
			// top-right, bottom-left and bottom-right.
			graphics.drawImage(Assets.frameImage, boxX - 2, cameraY + boxTop - 4, 0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 2, boxX + boxWidth - 22, cameraY + boxTop - 4,
					0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 1, boxX - 2, cameraY + boxTop + boxHeight - 20,
					0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 3, boxX + boxWidth - 22,
					cameraY + boxTop + boxHeight - 20, 0);
			DrawUtil.font.drawString(graphics, GameStrings.restartPrompt, screenWidth >> 1, cameraY + boxTop + 10,
					2);
			DrawUtil.font.drawString(graphics, GameStrings.ok, 2, cameraY + screenHeight - 15, 0);
		}
		// Keys 0 and 1 move the cursor with wrap-around over the pause menu row, 4 and 5 activate
		// the selected entry, and 6 resumes play by clearing levelFinished.
		if (showingPauseMenu) {
			if (GameCanvas.keyStates[0]) {
				menuIndex--;
				if (menuIndex < 0)
					menuIndex = GameStrings.menuItems[GameStrings.pauseMenuRow].length - 1;
				GameCanvas.keyStates[0] = false;
			}
			if (GameCanvas.keyStates[1]) {
				menuIndex++;
				if (menuIndex > GameStrings.menuItems[GameStrings.pauseMenuRow].length - 1)
					menuIndex = 0;
				GameCanvas.keyStates[1] = false;
			}
			if (GameCanvas.keyStates[4]) {
				activateMenuItem();
				GameCanvas.keyStates[4] = false;
			}
			if (GameCanvas.keyStates[5]) {
				activateMenuItem();
				GameCanvas.keyStates[5] = false;
			}
			if (GameCanvas.keyStates[6]) {
				levelFinished = false;
				showingPauseMenu = false;
				GameCanvas.keyStates[6] = false;
			}
			int boxWidth = 120;
			int boxHeight = 90;
			int boxX = screenWidth - boxWidth >> 1;
			int boxTop = screenHeight - boxHeight >> 1;
			graphics.setColor(0x403f3f);
			graphics.fillRect(boxX, cameraY + boxTop, boxWidth, boxHeight);
			graphics.setColor(0x626161);
			graphics.drawRect(boxX, cameraY + boxTop, boxWidth, boxHeight);
			graphics.setColor(0);
			graphics.drawRect(boxX - 1, cameraY + boxTop - 1, boxWidth + 2, boxHeight + 2);
			graphics.drawRect(boxX + 1, cameraY + boxTop + 1, boxWidth - 2, boxHeight - 2);
			graphics.drawImage(Assets.frameImage, boxX - 2, cameraY + boxTop - 4, 0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 2, boxX + boxWidth - 22, cameraY + boxTop - 4,
					0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 1, boxX - 2, cameraY + boxTop + boxHeight - 20,
					0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 3, boxX + boxWidth - 22,
					cameraY + boxTop + boxHeight - 20, 0);
			DrawUtil.font.drawString(graphics, GameStrings.menuItems[GameStrings.pauseMenuRow], screenWidth >> 1,
					cameraY + boxTop + 10, 2);
			// Values 4 to 6 of animFrame draw the cursor 1 px further right, giving a small
			// wobble; rows are 20 px apart.
			animFrame++;
			if (animFrame > 3) {
				graphics.drawImage(Assets.cursorImage, boxX +10, cameraY + boxTop + 10 + menuIndex * 20, 0);
			} else {
				graphics.drawImage(Assets.cursorImage, boxX + 9, cameraY + boxTop + 10 + menuIndex * 20, 0);
			}
			if (animFrame > 5)
				animFrame = 0;
			if (!showingLevelEnd) {
				DrawUtil.font.drawString(graphics, GameStrings.select, 2, cameraY + screenHeight - 15, 0);
				DrawUtil.font.drawString(graphics, GameStrings.back, screenWidth - 2, cameraY + screenHeight - 15, 1);
			}
		}
		// Settings has three rows: music state cycles 0 to 5, vibration toggles and buzzes when
		// switched on, and language flips between 0 and 1 before the strings reload.
		if (showingSettings) {
			if (GameCanvas.keyStates[0]) {
				menuIndex--;
				if (menuIndex < 0) {
					menuIndex = 2;
				}
				GameCanvas.keyStates[0] = false;
			}
			if (GameCanvas.keyStates[1]) {
				menuIndex++;
				if (menuIndex > 2) {
					menuIndex = 0;
				}
				GameCanvas.keyStates[1] = false;
			}
			if (GameCanvas.keyStates[5] || GameCanvas.keyStates[4]) {
				switch (menuIndex) {
				case 0:
					SoundPlayer.setMusicState((SoundPlayer.musicState + 1) % 6);
					break;
				case 1:
					GameMidlet.vibrationOn = !GameMidlet.vibrationOn;
					if (GameMidlet.vibrationOn) {
						GameMidlet.vibrate(100);
					}
					break;
				case 2:
					GameStrings.languageIndex = 1 - GameStrings.languageIndex;
					GameStrings.loadStrings();
					break;
				}
				GameCanvas.keyStates[5] = GameCanvas.keyStates[4] = false;
			}

			// Leaving settings saves music, vibration and language as three bytes under CatCfg and
			// returns to the pause menu with the cursor on the settings entry.
			if (GameCanvas.keyStates[6]) {
				menuIndex = 1;
				showingSettings = false;
				showingPauseMenu = true;
				byte[] config = new byte[3];
				config[0] = (byte) SoundPlayer.musicState;
				config[1] = (byte) (GameMidlet.vibrationOn ? 1 : 0);
				config[2] = (byte) GameStrings.languageIndex;
				Assets.writeRecord(config, "CatCfg");
				System.out.println("save config...");
				GameCanvas.keyStates[6] = false;
			}
			int boxWidth = 140;
			int boxHeight = 70;
			int boxX = screenWidth - boxWidth >> 1;
			int boxTop = screenHeight - boxHeight >> 1;

			graphics.setColor(0x403f3f);
			graphics.fillRect(boxX, cameraY + boxTop, boxWidth, boxHeight);
			graphics.setColor(0x626161);
			graphics.drawRect(boxX, cameraY + boxTop, boxWidth, boxHeight);
			graphics.setColor(0);
			graphics.drawRect(boxX - 1, cameraY + boxTop - 1, boxWidth + 2, boxHeight + 2);
			graphics.drawRect(boxX + 1, cameraY + boxTop + 1, boxWidth - 2, boxHeight - 2);
			graphics.drawImage(Assets.frameImage, boxX - 2, cameraY + boxTop - 4, 0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 2, boxX + boxWidth - 22, cameraY + boxTop - 4,
					0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 1, boxX - 2, cameraY + boxTop + boxHeight - 20,
					0);
			graphics.drawRegion(Assets.frameImage, 0, 0, 26, 25, 3, boxX + boxWidth - 22,
					cameraY + boxTop + boxHeight - 20, 0);
			animFrame++;
			if (animFrame > 3) {
				graphics.drawImage(Assets.cursorImage, boxX + 10, cameraY + boxTop + 10 + menuIndex * 20, 0);
			} else {
				graphics.drawImage(Assets.cursorImage, boxX + 9, cameraY + boxTop + 10 + menuIndex * 20, 0);
			}
			if (animFrame > 5)
				animFrame = 0;
			// Each label row is 20 px below the last, matching the cursor step.
			boxTop += 10;
			DrawUtil.font.drawString(graphics,
					GameStrings.optionLabels[0] + "<" + SoundPlayer.musicState + ">", boxX + 30, cameraY + boxTop, 0);
			boxTop += 20;
			DrawUtil.font.drawString(graphics, GameStrings.optionLabels[2]
					+ (GameMidlet.vibrationOn ? GameStrings.on : GameStrings.off), boxX + 30, cameraY + boxTop, 0);
			boxTop += 20;
			DrawUtil.font.drawString(graphics, GameStrings.optionLabels[3] + GameStrings.languageNames[GameStrings.languageIndex],
					boxX + 30, cameraY + boxTop, 0);
			if (!showingLevelEnd) {
				DrawUtil.font.drawString(graphics, GameStrings.select, 2, cameraY + screenHeight - 15, 0);
				DrawUtil.font.drawString(graphics, GameStrings.back, screenWidth - 2, cameraY + screenHeight - 15, 1);
			}
		}
		if (showingHighscores) {
			// Back returns to the restart dialog after a game over, otherwise to the pause menu
			// with the cursor on the highscores entry.
			if (GameCanvas.keyStates[6]) {
				if (gameOver) {
					showingHighscores = false;
					showingLevelEnd = true;
				} else {
					menuIndex = 2;
					showingHighscores = false;
					showingPauseMenu = true;
				}
				GameCanvas.keyStates[6] = false;
			}
			drawHighscores(graphics);
		}
	}

	/**
	 * Acts on the pause menu cursor: 0 opens the restart dialog, 1 settings, 2 highscores, 3
	 * quits. levelFinished stays set, so play stays frozen until the restart dialog or the pause
	 * menu's back key clears it.
	 */
	private static void activateMenuItem() {
		switch (menuIndex) {
		case 0:
			showingPauseMenu = false;
			showingLevelEnd = true;
			break;
		case 1:
			menuIndex = 0;
			showingPauseMenu = false;
			showingSettings = true;
			break;
		case 2:
			menuIndex = 0;
			showingPauseMenu = false;
			showingHighscores = true;
			break;
		case 3:
			GameMidlet.quit();
		}
	}

	/**
	 * Fills the whole screen, so boxX and boxTop are 0. The header sits 10 px down, column titles
	 * at 50, and the three ranks every 20 px from 70, with scores right-aligned 30 px from the
	 * right edge.
	 */
	private static void drawHighscores(Graphics graphics) {
		int width = screenWidth;
		int height = screenHeight;
		int boxX = screenWidth - width >> 1;
		int boxTop = screenHeight - height >> 1;
		graphics.setColor(0x403f3f);
		graphics.fillRect(boxX, boxTop + cameraY, width, height);
		graphics.setColor(0);
		graphics.drawRect(boxX - 1, boxTop + cameraY - 1, width + 2, height + 2);
		graphics.drawRect(boxX + 1, boxTop + cameraY + 1, width - 2, height - 2);
		boxTop += 10;
		DrawUtil.bigFont.drawString(graphics, GameStrings.highscoreHeaders[0], screenWidth >> 1, boxTop + cameraY, 2);
		int textY = boxTop + 40;
		DrawUtil.font.drawString(graphics, GameStrings.highscoreHeaders[1], boxX + 30, textY + cameraY, 0);
		DrawUtil.font.drawString(graphics, GameStrings.highscoreHeaders[2], boxX + 70, textY + cameraY, 0);
		DrawUtil.font.drawString(graphics, GameStrings.highscoreHeaders[3], GameCanvas.screenWidth - 30, textY + cameraY, 1);
		for (int i = 0; i < 3; i++) {
			textY += 20;
			DrawUtil.font.drawString(graphics, (i + 1) + "", boxX + 30, textY + cameraY, 0);
			DrawUtil.font.drawString(graphics, highscoreNames[i], boxX + 70, textY + cameraY, 0);
			DrawUtil.font.drawString(graphics, highscores[i] + "", GameCanvas.screenWidth - 30, textY + cameraY, 1);
		}
		if (!showingLevelEnd) {
			DrawUtil.font.drawString(graphics, GameStrings.back, screenWidth - 2, cameraY + screenHeight - 15, 1);
		}
	}
}
