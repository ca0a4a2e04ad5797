package typeinfo

/** Gson's TypeToken: captures a generic type for JSON conversion. */
typealias TypeHolder<T> = com.google.gson.reflect.TypeToken<T>
