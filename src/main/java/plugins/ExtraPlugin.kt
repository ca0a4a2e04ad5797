package plugins

/** The plugin added after the base one. */
class ExtraPlugin
