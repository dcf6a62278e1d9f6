/*
 * Holds the single current map as static state. loadTileSet loads the tile strip image and code
 * table, setTiles installs the grid and derives its pixel size, and draw paints the rows visible
 * under the Graphics translation. Code 0 is empty, and code n is taken from the strip at y (n - 1)
 * * 32.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileMap {
	private static int tileSize = 32;
	private static short[][] tiles;
	private static byte[][] tileTypes;
	private static int columns;
	private static int rows;
	private static int pixelWidth;
	public static int pixelHeight;
	private static Image tileSheet;
	private static int firstRow;
	private static int row;
	private static int firstCol;
	private static int col;
	private static int startX;
	private static int drawX;
	private static int viewRight;
	private static int viewTop;
	private static int drawY;
	private static int viewBottom;
	private static byte[] tileLookup;
	public static int tileVariant;

	public static void loadTileSet(int tileId) {
		System.out.println("Set tile ID:"+tileId);
		tileSheet = Assets.loadImage("/img/t"+tileId+".png");
		switch (tileId) {
		case 1:
			tileLookup = new byte[14];
			break;
		default:
			break;
		}
	}

	/**
	 * Every tile code indexes tileLookup, so codes must stay below its length (14 for set 1), and
	 * loadTileSet has to run first.
	 */
	public static void setTiles(short[][] mapData) {
		int i,j;
		tiles = mapData;
		rows = mapData.length;
		columns = tiles[0].length;
		pixelWidth = columns * tileSize;
		pixelHeight = rows * tileSize;
		tileTypes = new byte[rows][columns];
		for (i = 0; i < rows; i++) {
			for (j = 0; j < columns; j++) {
				tileTypes[i][j] = tileLookup[tiles[i][j]];
			}
		}
	}

	/**
	 * Finds the first visible row and column from the negated translation, then walks 32 px cells
	 * until the view's bottom and right edges. For example, a y translation of -9280 gives row
	 * 290; with a 320 px screen numRows would be 302, capped at the map's 300.
	 */
	public static void draw(Graphics graphics) {
		int numRows;
		firstRow = -graphics.getTranslateY() / tileSize;
		firstCol = -graphics.getTranslateX() / tileSize;
		startX = firstCol * tileSize;
		viewRight = -graphics.getTranslateX() + GameCanvas.screenWidth;
		viewTop = firstRow * tileSize;
		viewBottom = -graphics.getTranslateY() + GameCanvas.screenHeight;
		numRows = firstRow + GameCanvas.screenHeight / tileSize + 2;
		int numCols = firstCol + GameCanvas.screenWidth / tileSize;
		if (numRows > pixelHeight / tileSize)
			numRows = pixelHeight / tileSize;
		if (numCols > pixelWidth / tileSize)
			numCols = pixelWidth / tileSize;
		row = firstRow;
		drawY = viewTop;
		while (drawY < viewBottom) {
			if (row >= 0 && row < numRows) {
				col = firstCol;
				drawX = startX;
				while (drawX < viewRight) {
					// This loop draws only columns below numCols - 1; a 240 px screen gives
					// numCols 7, so columns 0 to 5.
					if (col >= 0 && col < numCols - 1) {
						if (tiles[row][col] > 0) {
							graphics.drawRegion(tileSheet, 0, (tiles[row][col] - 1) << 5, tileSize, tileSize, 0, drawX,
									drawY, 0);
						}
					}
					drawX += tileSize;
					col++;
				}
				// the two rightmost columns are always drawn at the right screen edge
				if (tiles[row][8] != 0)
					graphics.drawRegion(tileSheet, 0 , (tiles[row][8] - 1) << 5, tileSize, tileSize, 0, GameCanvas.screenWidth - 64, drawY, 0);
				if (tiles[row][9] != 0)
					graphics.drawRegion(tileSheet, 0 , (tiles[row][9] - 1) << 5, tileSize, tileSize, 0, GameCanvas.screenWidth - 32, drawY, 0);
			}
			drawY += tileSize;
			row++;
		}
	}
}
