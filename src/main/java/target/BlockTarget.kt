package target

/** What an abortable block runs against; the block alone gives it meaning. */
interface BlockTarget
