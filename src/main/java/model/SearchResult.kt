package model

/** An address found by the search (or kept in its history). */
typealias SearchResult = map.model.AddressModel
