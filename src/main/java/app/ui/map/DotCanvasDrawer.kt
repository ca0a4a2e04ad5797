/*
 * Draws two circles at the scope's default position, each sized to half of the smaller canvas
 * dimension, then two circles of radius dotRadius at the packed point held in centerPosition.
 * Because centerPosition is read on each draw, the dot follows whatever was last stored there.
 */
package app.ui.map

class DotCanvasDrawer(
    val dotRadius: Float,
    val centerPosition: Y.c0_2<q0.b_2>,
) : Function1<t0.d_2, Unit> {
    override fun invoke(drawScope: t0.d_2) {
        val brush = r0.p_2.d
        val ringColor = r0.p_2.b(0.3f, brush)
        val minDimension = q0.e_2.c(drawScope.e())
        t0.d_2.i0(drawScope, ringColor, minDimension / 2f, 0L, t0.g_2(4.0f, 0.0f, 0, 0, 30), 108)
        t0.d_2.i0(
            drawScope,
            r0.p_2.b(0.3f, r0.l_2.d(4278984704L)),
            q0.e_2.c(drawScope.e()) / 2f,
            0L, null, 124
        )
        val dotColor = r0.p_2.e
        val center = centerPosition.value.a
        // The dot is drawn twice at the same centre, first with the stroke style t0.g_2 and then
        // with no style.
        t0.d_2.i0(drawScope, dotColor, drawScope.X(dotRadius), center, t0.g_2(4.0f, 0.0f, 0, 0, 30), 104)
        val center2 = centerPosition.value.a
        t0.d_2.i0(drawScope, brush, drawScope.X(dotRadius), center2, null, 120)
    }
}
