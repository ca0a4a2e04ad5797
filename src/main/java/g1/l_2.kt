package g1

/** The value the merged event adapter (app.mocklocation.EventAdapter, kinds 11 and 13) forwards as it is: unidentified, any value. */
typealias l_2 = Any
