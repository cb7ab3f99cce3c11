/*
 * Looks up the required view with id mapView in the bound source, casts it and stores it in the
 * target fragment's mapView field; unbind sets that field back to null.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zaldalia.android.R;

public
class
TengxunFragment$$ViewBinder < T extends TengxunFragment >
		implements
			ButterKnife.ViewBinder < T >
{
	@Override
	public
	void
	bind ( final ButterKnife.Finder finder , final T target , final Object source ) {
		View view = finder.findRequiredView ( source , R.id.mapView , "field 'mapView'" );
		target.mapView = finder.castView ( view , R.id.mapView , "field 'mapView'" );
	}

	@Override
	public
	void
	unbind ( final T target ) {
		target.mapView = null;
	}
}
