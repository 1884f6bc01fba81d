/*
 * Simple letter value: the two-argument constructor sets kind 1 with envelope and body, and the
 * no-argument one sets kind 0 with both null.
 */
package app.common;

public final class Letter { // 一封信件
	public final int kind; // 信件类型（1为带信封和内容的信件）

	public String envelope; // 信封
	public String body; // 内容

	@Override public String toString(){
		switch (kind) {
			case 1:
				return "<Letter envelop=" + envelope + " body=" + body + ">";
			// Kinds other than 1 fall back to Object's class-and-hash string.
			default:
				return super.toString();
		}
	}

	// region ========构造========
	public Letter(){
		kind = 0;
	}
	public Letter(String envelop, String body){
		kind = 1;
		this.envelope = envelop;
		this.body = body;
	}
	// endregion
}
