/*
 * Checks the platform API level: on API 30 and above the initializer passes four values to
 * G1.a_2.b, and a() treats API 31 and up, or an API 30 preview with a qualifying codename, as
 * true.
 */
package K1

import android.os.Build

object a_2 {

    init {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            G1.a_2.b(30)
        }
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            G1.a_2.b(31)
        }
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            G1.a_2.b(33)
        }
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            G1.a_2.b(1_000_000)
        }
    }

    /**
     * True on API 31 and above, or on an API 30 preview build whose codename
     * sorts at or after "S".
     */
    @JvmStatic
    fun a(): Boolean {
        val sdk = android.os.Build.VERSION.SDK_INT
        if (sdk >= 31) return true
        if (sdk < 30) return false
        val codename = android.os.Build.VERSION.CODENAME
        if (codename == "REL") return false
        val base = codename.uppercase()
        val target = "S".uppercase()
        // targetDigit is always false because target is "S", so a codename of "BAKLAVA" returns
        // true through the last branch, and other codenames compare as strings: "T" against "S"
        // gives true, "R" gives false.
        val baseDigit = base == "BAKLAVA"
        val targetDigit = target == "BAKLAVA"
        return if (baseDigit && targetDigit) {
            base >= target
        } else if (!baseDigit && !targetDigit) {
            base.uppercase() >= target.uppercase()
        } else {
            baseDigit
        }
    }
}
