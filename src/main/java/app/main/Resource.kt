package app.main

/** The outcome of a main-screen job: its value, or the error's message. */
sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val message: String?) : Resource<Nothing>()
}
