/*
 * Orders RouteAddressModel objects by position through BaseValueEncoder.compareNullable. Every
 * index runs the same comparison, so instances differ only in their stored index.
 */
package app.route;

import app.ui.favorites.BaseValueEncoder;

import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel;

import java.util.Comparator;

public final class RouteAddressPositionComparator implements Comparator {
    public final int index;

    public RouteAddressPositionComparator(int i2) {
        this.index = i2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int nullable;
        switch (this.index) {
            case 0:
                // Both arguments are cast, so anything other than a RouteAddressModel throws
                // ClassCastException; how missing positions sort is left to compareNullable.
                nullable = BaseValueEncoder.compareNullable(((RouteAddressModel) obj).getPosition(), ((RouteAddressModel) obj2).getPosition());
                return nullable;
            case 1:
                nullable = BaseValueEncoder.compareNullable(((RouteAddressModel) obj).getPosition(), ((RouteAddressModel) obj2).getPosition());
                return nullable;
            case 2:
                return BaseValueEncoder.compareNullable(((RouteAddressModel) obj).getPosition(), ((RouteAddressModel) obj2).getPosition());
            default:
                return BaseValueEncoder.compareNullable(((RouteAddressModel) obj).getPosition(), ((RouteAddressModel) obj2).getPosition());
        }
    }
}
