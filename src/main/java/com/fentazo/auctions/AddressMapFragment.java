/*
 * Shows one auction lot address as a marker on an embedded Google map. onCreateView reads the
 * address entry from the fragment arguments, starts the MapView with any map state saved in a
 * nested bundle, and requests the map asynchronously. onMapReady then places the marker from
 * stored GPS coordinates or, when there are none, from a Geocoder lookup of the address text, and
 * centers the camera there. The other lifecycle overrides pass each fragment event on to the
 * MapView, and onSaveInstanceState writes the map state into the same nested bundle that
 * onCreateView reads back.
 */
package com.fentazo.auctions;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressCoordinates;
import com.fentazo.auctions.svc.node.AuctionLotAddressEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.IOException;
import java.util.List;

public class AddressMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Key under which the lot address is read from the arguments as a Parcelable; the class name
     * prefix keeps it apart from other argument keys.
     */
    public static final String ADDRESS_ARGUMENT = AddressMapFragment.class.getName() + ".address";

    public AuctionLotAddressEntry addressEntry;

    public MapView mapView;

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /*
         * Inflate the layout for this fragment
         */
        final View view = inflater.inflate(
            R.layout.fragment_map,
            container,
            false
        );

        // Stays null on a first launch; after recreation it holds the map state that
        // onSaveInstanceState stored under the same key.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
        }

        final Bundle args = getArguments();
        if (args != null) {
            addressEntry = args.getParcelable(ADDRESS_ARGUMENT);
        }

        /*
         * Now init the MapView
         */

        mapView = (MapView) view.findViewById(R.id.map);
        mapView.onCreate(mapViewBundle);
        // The callback comes later, so placeAddressMarker runs only after the map is ready and
        // after addressEntry has been read above.
        mapView.getMapAsync(this);

        return view;
    }

    public final void onMapReady(GoogleMap googleMap) {
        placeAddressMarker(googleMap);
    }

    @SuppressWarnings("deprecation")
    private void placeAddressMarker(GoogleMap googleMap) {

        // Both stay 0 when there are no stored coordinates and the geocoder returns no match or
        // throws, so the camera then centers on latitude 0, longitude 0.
        double latitude = 0, longitude = 0;

        AddressCoordinates coord = addressEntry.getGpsCoordinates();
        // Serves as both the marker title and the geocoder query: address line one, then a comma
        // and a space, then the city.
        String address = String.format("%1$s, %2$s", addressEntry.getAddressLineOne(), addressEntry.getCity());

        if (coord != null) {
            latitude = coord.getLatitude();
            longitude = coord.getLongitude();
            googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(address));
        } else {
            Geocoder geocoder = new Geocoder(getActivity());
            try {
                // At most one match is requested, so the loop adds no marker for an empty list and
                // one marker otherwise.
                List<Address> addressList = geocoder.getFromLocationName(address, 1);
                for (Address addr : addressList) {
                    latitude = addr.getLatitude();
                    longitude = addr.getLongitude();
                    googleMap.addMarker(new MarkerOptions().position(new LatLng(addr.getLatitude(), addr.getLongitude())).title(address));
                }
            } catch (IOException e) {
                // A failed lookup is only logged; no marker is added and the coordinates stay 0.
                e.printStackTrace();
            }
        }

        final LatLng latLng = new LatLng(latitude, longitude);
        Preconditions.checkNotNull(latLng, "latLng must not be null");

        // Move to the address, then animate to the set zoom
        CameraUpdate cameraUpdatePart2 = CameraUpdateFactory.newLatLng(latLng);
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(15.0F);
        // The camera is centered instantly first, so the animation to zoom level 15 starts from
        // the address.
        googleMap.moveCamera(cameraUpdatePart2);
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        mapView.onStart();
    }


    @Override
    public final void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An existing map bundle in outState is reused, or a new one is created and attached, so
        // the MapView writes into the bundle that onCreateView reads.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }

        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public final void onPause() {
        // On pause and destroy the MapView is told before the fragment's own handling, the reverse
        // of resume and start, where super runs first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
