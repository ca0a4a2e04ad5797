package app.cache;

/** One item of a session queue. */
public interface SessionItem {
}
