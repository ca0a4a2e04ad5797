package map.model

import com.zalnorio.fakegps.R

/** The icon of a speed in the speed choices. */
val MaxSpeed.iconRes: Int
    get() = when (this) {
        MaxSpeed.Walk -> R.drawable.baseline_directions_walk_24
        MaxSpeed.Run -> R.drawable.baseline_directions_run_24
        MaxSpeed.Bike -> R.drawable.baseline_directions_bike_24
        MaxSpeed.Car -> R.drawable.baseline_directions_car_24
    }
