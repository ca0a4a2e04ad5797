/*
 * Pairs a Horizontal with a BooleanValue as a value type: two alignments are equal, and hash
 * alike, only when both parts are equal.
 */
package layout

class Alignment (private val horizontal: Horizontal, private val vertical: BooleanValue){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Alignment
        return horizontal == other.horizontal && vertical == other.vertical
    }

    override fun hashCode(): Int {
        var result = horizontal.hashCode()
        result = 31 * result + vertical.hashCode()
        return result
    }

    override fun toString(): String {
        return "Alignment(horizontal=$horizontal, vertical=$vertical)"
    }

    companion object{
        /**
         * Equality compares contents, so a freshly built Alignment(Horizontal(0), BooleanValue(0))
         * equals TopStart.
         */
        val TopStart = Alignment (Horizontal(0), BooleanValue(0))
        val Center = Alignment (Horizontal(1), BooleanValue(1))
    }
}
