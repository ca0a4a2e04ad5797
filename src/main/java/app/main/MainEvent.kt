package app.main

/**
 * UI events of the main screen.
 */
public sealed class MainEvent
