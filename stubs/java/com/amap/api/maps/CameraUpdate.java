// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): only the members this app calls; there
// is no map renderer here, so the map is a plain view and these calls draw nothing.
package com.amap.api.maps;

public class CameraUpdate {
}
