/*
 * Immutable event holding a position and compared by value: equals and hashCode use only the
 * position, so events with equal positions act as the same key in sets and maps. EventInvoker
 * creates it from an address-input screen's position.
 */
package app.route;

import format.PropertyFormatter;

public final class FetchAddressSelectOnMapClick implements LocationUpdateEvent {
    public final int position;

    public FetchAddressSelectOnMapClick(int i2) {
        this.position = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference is true at once; otherwise the other object must be this class with the
        // same position, so null or other event types give false.
        if (this != obj) {
            if (obj instanceof FetchAddressSelectOnMapClick) {
                FetchAddressSelectOnMapClick fetchaddressselectonmapclick = (FetchAddressSelectOnMapClick) obj;
                if (this.position == fetchaddressselectonmapclick.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return PropertyFormatter.appendValue(new StringBuilder("OnClickFetchAddressSelectOnMap(position="), this.position, ")");
    }
}
