package app.ui.map

/** A holder of a monotonic time mark (`TimestampHolder`, the click debounce's last click). */
interface TimeMark
