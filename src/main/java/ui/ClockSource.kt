package ui

/** A source of the time, in milliseconds. */
interface ClockSource {
    val time: Long
}
