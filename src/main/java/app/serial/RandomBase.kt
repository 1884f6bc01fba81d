/*
 * Bridges a java.util.Random chosen by each subclass to the Kotlin Random API; every overridden
 * call asks getRandom for the instance again.
 */
package app.serial

import java.util.Random

abstract class RandomBase : kotlin.random.Random() {
    public abstract fun getRandom(): Random
    /**
     * Keeps the top bitCount bits; for bitCount 0 the shift of 32 wraps to no shift, and the mask
     * -0 shr 31 = 0 zeroes the result.
     */
    final override fun nextBits(bitCount: Int): Int = (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    final override fun nextBoolean(): Boolean = getRandom().nextBoolean()
    final override fun nextBytes(array: ByteArray) = array.apply { getRandom().nextBytes(this) }
    final override fun nextDouble(): Double = getRandom().nextDouble()
    final override fun nextFloat(): Float = getRandom().nextFloat()
    final override fun nextInt(): Int = getRandom().nextInt()
    final override fun nextLong(): Long = getRandom().nextLong()
    final override fun nextInt(until: Int): Int = getRandom().nextInt(until)
}
