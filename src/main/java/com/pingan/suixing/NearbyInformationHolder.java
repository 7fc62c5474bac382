/*
 * Caches the text and icon child views of one nearby-information row, so getView does not look
 * them up again when the row is recycled.
 */
package com.pingan.suixing;

import android.widget.ImageView;
import android.widget.TextView;

final class NearbyInformationHolder
{

    NearbyInformationHolder(NearbyInformationAdapter nearbyinformationadapter)
    {
        super();
        adapter = nearbyinformationadapter;
        text = null;
        icon = null;
    }

    final NearbyInformationAdapter adapter;
    TextView text;
    ImageView icon;
}
