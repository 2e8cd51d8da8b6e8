package com.example.speechtotextconverternazmain.room

import android.os.Looper
import androidx.lifecycle.LiveData
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Room's writes and LiveData refreshes run on its executor threads: idle the main looper and wait (bounded). */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(150) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The first value of this LiveData that [accept] takes. */
fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean = { true }): T {
    var seen: T? = null
    val observer = androidx.lifecycle.Observer<T> { seen = it }
    observeForever(observer)
    try {
        waitUntil("a LiveData value") { seen?.let(accept) == true }
        return seen!!
    } finally {
        removeObserver(observer)
    }
}

/** AppDatabase keeps one instance for the process; each test starts with a new file. */
fun closeAppDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
