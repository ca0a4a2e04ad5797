package model

/** The state of an address request (the suggestions', the chosen address's position). */
typealias SearchResult = map.model.AddressFetchState
