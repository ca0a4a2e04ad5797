package app.data.location

import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import typeinfo.TypeHolder

/** Captures the type List<RouteAddressModel>. */
class RouteAddressListToken : TypeHolder<List<RouteAddressModel>>()
