package plugins

/** The plugin every host starts with. */
class BasePlugin
