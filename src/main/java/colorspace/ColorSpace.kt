package colorspace

abstract class ColorSpace internal constructor(private val name: String, val model: ColorModel, private val id: Int) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at " + "least 1 character" }
        // Ids outside -1..63 and an empty name are rejected with IllegalArgumentException when the
        // space is constructed.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    open fun isLinear(): Boolean = false

    /**
     * Converts the specified color value, expressed in this color space,
     * to a packed value.
     */
    abstract fun toPackedRgb(r: Float, g: Float, b: Float): Long

    /**
     * Converts the specified color value and alpha, expressed in this color space,
     * to a packed color in the [destination] color space.
     */
    abstract fun convertPacked(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace): Long

    /**
     * Returns the minimum value of the specified component.
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum value of the specified component.
     */
    abstract fun getMaxValue(component: Int): Float

    /**
     * Returns the luminance of the specified color.
     */
    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Two color spaces are equal if they have the same id, name and model.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Runtime classes are compared, so two different subclasses are never equal, even with the
        // same id, name and model.
        if (o == null || javaClass != o.javaClass) return false

        val colorSpace = o as ColorSpace
        if (id != colorSpace.id) return false
        return if (name != colorSpace.name) false else model == colorSpace.model
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal spaces share a hash code.
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "$name (id=$id, model=${model})"
    }
}
