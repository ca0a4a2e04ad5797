package k0

import androidx.compose.ui.Alignment

/** Alignment's companion, with the alignments lowered code reads by R8's names. */
object c_2 {
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
    @JvmField val e: Alignment = Alignment.Center
}
