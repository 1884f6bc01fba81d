/*
 * Gives RandomBase a separate java.util.Random for each thread, created on that thread's first
 * call to getRandom.
 */
package app.serial

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    val implStorage: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = implStorage.get()
}
