package map.model

typealias StringResourceText = uitext.StringResourceText
