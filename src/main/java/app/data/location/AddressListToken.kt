package app.data.location

import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import typeinfo.TypeHolder

/** Captures the type List<RouteAddressModel> for the JSON conversion of route coordinates. */
class AddressListToken : TypeHolder<List<RouteAddressModel>>()
