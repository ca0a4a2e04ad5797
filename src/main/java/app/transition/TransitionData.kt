package app.transition

internal data class TransitionData(
    val fade: FadeEffect? = null,
    val changeSize: ChangeSizeEffect? = null,
    val hold: Boolean = false,
    val effectsMap: Map<String, Any> = emptyMap()
) {
    // Slide and scale are always null; they still take part in hashCode and toString.
    override fun hashCode(): Int {
        // Each 961 (31 × 31) steps over a slide or scale slot, which adds 0 and keeps the six-slot
        // order.
        var result = (fade?.hashCode() ?: 0) * 961
        result = (result + (changeSize?.hashCode() ?: 0)) * 961
        result = (result + hold.hashCode()) * 31
        return result + effectsMap.hashCode()
    }

    /**
     * Field order follows the hash order.
     */
    override fun toString(): String =
        "TransitionData(fade=" + fade + ", slide=null, changeSize=" + changeSize + ", scale=null, hold=" + hold +
            ", effectsMap=" + effectsMap + ")"
}
