/**
 * Base for positioned game objects: move() advances the position by velocities given in 1/1024
 * pixel units, and collidesWith() tests box overlap.
 */
public abstract class Sprite {
	public int posX;
	public int posY;
	private int width;
	public int height;
	public int velX;
	public int velY;
	public boolean free;
	public boolean removable; // sprite marked for removal
	// fractional remainders of the position, in 1/1024 pixel steps
	private int fracX;
	private int fracY;

	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * A velocity of -1536 gives -2 px then -1 px, because >> floors and the mask keeps a
	 * non-negative remainder.
	 */
	public final void move() {
		this.fracX += this.velX;
		this.posX += this.fracX >> 10;
		this.fracX &= 0x3FF;
		this.fracY += this.velY;
		this.posY += this.fracY >> 10;
		this.fracY &= 0x3FF;
	}

	/**
	 * Boxes whose edges only touch do not count as colliding.
	 */
	public final boolean collidesWith(Sprite other) {
		return this.posX + this.width > other.posX &&
				this.posX < other.posX + other.width &&
				this.posY + this.height > other.posY &&
				this.posY < other.posY + other.height;
	}

	public void update() {
	}
}
