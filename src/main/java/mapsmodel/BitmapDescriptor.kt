package mapsmodel

typealias BitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptor
