package bounds

typealias FloatRange = ClosedFloatingPointRange<Float>
