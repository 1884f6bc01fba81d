/*
 * Mutable width and height pair, defaulting to 1 by 1; toString joins them with an x, as in
 * 1.0x1.0.
 */
package app.animation;

public final class Size {
	public float width;
	public float height;

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.width);
		builder.append('x');
		builder.append(this.height);
		return builder.toString();
	}

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public Size() {
		this(1.0F, 1.0F);
	}
}
