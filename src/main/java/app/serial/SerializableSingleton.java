/*
 * Serializable singleton whose readResolve replaces any deserialized copy with Kotlin's
 * Random.Default object rather than INSTANCE.
 */
package app.serial;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SerializableSingleton implements Serializable {
	private static final long serialVersionUID = 0L;
	@NotNull
	public static final SerializableSingleton INSTANCE = new SerializableSingleton();

	// Deserialization resolves to the shared default instance
	private final Object readResolve() {
		return kotlin.random.Random.Default;
	}
}
