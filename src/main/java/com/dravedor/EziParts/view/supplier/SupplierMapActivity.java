package com.dravedor.EziParts.view.supplier;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravedor.EziParts.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Lets the supplier place the company pin: a tap on the map moves it, Confirm returns it with
 * result code 2000 and the extras "address" (geocoded, or "lat, lng" when the geocoder gives
 * nothing), "lat" and "lon". The pin starts at a default position, so Confirm works even when the
 * map cannot load. Extra flag "1" means the profile editor opened it to change the location.
 */
public class SupplierMapActivity extends AppCompatActivity {

    public static final int RESULT_LOCATION = 2000;
    private static final LatLng DEFAULT_POSITION = new LatLng(25.2048, 55.2708);

    private MapView mapView;
    private TextView locationText;
    private LatLng position = DEFAULT_POSITION;
    private Marker marker;
    private boolean mapReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_map);
        mapView = findViewById(R.id.map_view);
        locationText = findViewById(R.id.map_location_text);
        TextView title = findViewById(R.id.map_title_text);
        title.setText("1".equals(getIntent().getStringExtra("flag")) ? R.string.edit_location_title : R.string.pick_location_title);
        findViewById(R.id.map_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.confirm_location_btn).setOnClickListener(v -> confirm());
        showPosition();

        // Without Google Play services (e.g. under Robolectric) the map cannot start; the screen
        // then keeps the default pin and Confirm still returns it.
        try {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(googleMap -> {
                marker = googleMap.addMarker(new MarkerOptions().position(position));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f));
                googleMap.setOnMapClickListener(latLng -> movePin(googleMap, latLng));
            });
            mapReady = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void movePin(GoogleMap googleMap, LatLng latLng) {
        position = latLng;
        if (marker != null) {
            marker.setPosition(latLng);
        } else {
            marker = googleMap.addMarker(new MarkerOptions().position(latLng));
        }
        showPosition();
    }

    private void showPosition() {
        locationText.setText(coordinatesText());
    }

    private String coordinatesText() {
        return String.format(Locale.ENGLISH, "%.6f, %.6f", position.latitude, position.longitude);
    }

    /** Geocodes the pin and returns it to the caller. */
    private void confirm() {
        String address = null;
        try {
            List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(position.latitude, position.longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                address = found.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        Intent data = new Intent();
        data.putExtra("address", address != null ? address : coordinatesText());
        data.putExtra("lat", position.latitude);
        data.putExtra("lon", position.longitude);
        setResult(RESULT_LOCATION, data);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapReady) mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapReady) mapView.onResume();
    }

    @Override
    protected void onPause() {
        if (mapReady) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mapReady) mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mapReady) mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapReady) mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapReady) mapView.onSaveInstanceState(outState);
    }
}
