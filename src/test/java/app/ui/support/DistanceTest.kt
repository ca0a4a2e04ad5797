package app.ui.support

import com.zalnorio.fakegps.features.common.data.model.Location
import org.junit.Assert.assertEquals
import org.junit.Test

/** The great-circle distance that route travel and saved routes rest on. */
class DistanceTest {
    /** Kilometres between two cities, either way round; a degree of longitude at 60° N is half the equator's. */
    @Test fun theGreatCircleDistanceInKilometres() {
        val paris = Location(48.8566, 2.3522)
        val london = Location(51.5074, -0.1278)
        assertEquals(343.5, haversineDistance(paris, london), 0.5)
        assertEquals(haversineDistance(paris, london), haversineDistance(london, paris), 1e-9)
        val atEquator = haversineDistance(Location(0.0, 0.0), Location(0.0, 1.0))
        assertEquals(atEquator / 2, haversineDistance(Location(60.0, 0.0), Location(60.0, 1.0)), 0.05)
    }

    @Test fun routeLengthIsTheSumOfItsLegsInMetres() {
        val legs = listOf(Location(0.0, 0.0), Location(1.0, 0.0), Location(1.0, 1.0))
        val expected = (haversineDistance(legs[0], legs[1]) + haversineDistance(legs[1], legs[2])) * 1000
        assertEquals(expected, AppUtils.typeId(legs), 1e-6)
        assertEquals(0.0, AppUtils.typeId(legs.take(1)), 0.0)
    }
}
