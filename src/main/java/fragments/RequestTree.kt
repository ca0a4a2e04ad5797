package fragments

/** Glide's request-manager tree node, as MultiAdapter's copy names it (no member it calls). */
interface RequestTreeNode

/** The fragment that holds a request manager. */
class RequestFragment
