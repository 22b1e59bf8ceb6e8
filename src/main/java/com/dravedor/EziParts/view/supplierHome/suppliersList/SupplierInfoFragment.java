/*
 * Shows one supplier's contact details, location map and grid of car makes. After onCreateView has
 * inflated the layout and found the views, a caller must call setData with a slug. setData asks
 * SupplierViewModel for the supplier details, and when the LiveData emits it fills the text
 * fields, places the map marker, fills the makes grid and wires the phone, address and map taps
 * from that response. The see-more row switches the grid between the first six makes and all of
 * them, and isUp tracks which is showing. The MapView gets the fragment's resume, pause, destroy
 * and low-memory callbacks passed on to it.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MakesArraylistModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.dravedor.EziParts.model.home.suppliersList.SupplierDetails.SupplierDetailsResponse;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.info.AvailableCarManufAdapter;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupplierInfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView availableCarManufRV;
    private TextView seeMoreTv,phoneNumberText,emailText,addressText;
    private ImageView arrow;
    private AvailableCarManufAdapter adapter;
    private int makesSize;
    private List<MakesArraylistModel> firstMakes;
    /**
     * Full makes list from the latest response; the see-more toggle rebuilds the grid from it in
     * both directions.
     */
    private List<MakesArraylistModel> allMakes;
    private RelativeLayout seeMoreLayout;
    /**
     * True while the grid shows every make and the toggle reads see less; false while it shows
     * only the first six.
     */
    private boolean isUp = false;
    private MapView mapView;
    private SupplierViewModel supplierViewModel;
    private SupplierModel supplierModel;
    private GoogleMap googleMap;

    /**
     * Dial URI of the form tel: followed by the number, set when supplier details arrive; until
     * then it is null and phone taps do nothing.
     */
    private String phone;



    private String mParam1;
    private String mParam2;

    /**
     * Builds a SupplierInfoFragment with both strings stored under ARG_PARAM1 and ARG_PARAM2, which
     * onCreate reads back when it is set as the arguments.
     */
    public static SupplierInfoFragment newInstance(String param1, String param2) {
        SupplierInfoFragment fragment = new SupplierInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Root view kept from onCreateView; setData rotates it for Arabic, so setData must not run
     * before onCreateView.
     */
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         view = inflater.inflate(R.layout.fragment_info, container, false);
        mapView = view.findViewById(R.id.mapView);
        phoneNumberText = view.findViewById(R.id.phone_text);
        emailText = view.findViewById(R.id.email_address);
        addressText = view.findViewById(R.id.address_text);
        seeMoreLayout = view.findViewById(R.id.see_more_layout);
        seeMoreTv = view.findViewById(R.id.see_more);
        arrow = view.findViewById(R.id.arrow_up);
        availableCarManufRV = view.findViewById(R.id.availableCarManufRV);
        // MapView renders only if the fragment's lifecycle calls are passed on to it, starting
        // with onCreate here; onResume, onPause and the destroy hooks below do the rest.
        mapView.onCreate(savedInstanceState);

        phoneNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check blocks the dial intent until setData has stored a number;
                // ACTION_DIAL opens the dialer with the tel: URI filled in and does not place the
                // call itself.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(phone));
                    startActivity(intent);
                }
            }
        });
        seeMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing rebuilds the grid with the first six makes and expanding rebuilds it
                // with all of them; setData makes this row visible only when there are more than
                // six makes.
                if (isUp) {
                    seeMoreTv.setText(R.string.see_more);
                    arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down_orange));
                    getFirstItems(allMakes);
                    isUp = false;
                } else {
                    seeMoreTv.setText(R.string.see_less);
                    arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_orange));
                    getAllItems(allMakes);
                    isUp = true;
                }
            }
        });

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void setData(String slug, String lang){
        // For Arabic the whole view is mirrored by turning it 180 degrees around the Y axis; lang
        // must be non-null.
        if (lang.equals("ar"))
            view.setRotationY(180);
        // The ViewModel is scoped to this fragment and observed with the fragment's lifecycle, so
        // the observer is dropped when the fragment is destroyed.
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        supplierViewModel.getSupplierDetails(slug).observe(this, new Observer<SupplierDetailsResponse>() {
            @Override
            public void onChanged(SupplierDetailsResponse supplierDetailsResponse) {
                supplierModel=supplierDetailsResponse.getSupplierModel();
                allMakes = supplierModel.getMakes();
                // Only the first location is used; the location list must be non-empty and lat and
                // lng must parse as decimals, or parseDouble throws NumberFormatException.
                double lat = Double.parseDouble(supplierModel.getLocationModels().get(0).getLat());
                double lng = Double.parseDouble(supplierModel.getLocationModels().get(0).getLng());
                addressText.setText(supplierModel.getAddress_details());
                emailText.setText(supplierModel.getCompany_email());
                // The tel: prefix makes Uri.parse produce a dial URI for the phone tap handler.
                phone = "tel:" + supplierModel.getCompany_phone();
                phoneNumberText.setText(supplierModel.getCompany_phone());

                try {
                    // The Maps SDK is initialized before getMapAsync, and a failure here is only
                    // logged.
                    MapsInitializer.initialize(requireActivity().getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap mMap) {
                        googleMap = mMap;

                        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                String geoUri = "http://maps.google.com/maps?q=loc:" + lat + "," + lng + "";
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                startActivity(intent);
                            }
                        });
                        LatLng latLng = new LatLng(lat,lng);
                        // Marks the supplier's location and animates the camera to it at zoom 17,
                        // a street-level view.
                        googleMap.addMarker(new MarkerOptions().position(latLng));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)
                                .zoom(17f)
                                .build();
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                        // A tap on the map is passed on to the address label's click handler,
                        // which opens the geo: intent.
                        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                addressText.performClick();
                            }
                        });
                    }
                });


                addressText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six
                        // decimals, so 24.7136 and 46.6753 become geo:24.713600,46.675300.
                        String geoUri = String.format(Locale.ENGLISH, "geo:%f,%f", lat, lng);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                        getActivity().startActivity(mapIntent);
                    }
                });

                // With no makes the grid and toggle are left as they were.
                if (allMakes.size()>0){


                    makesSize = supplierModel.getMakes().size();
                    // More than six makes shows the toggle in its collapsed state; for example 10
                    // makes show 6 in two rows of three, and expanding shows all 10 in four rows.
                    if (makesSize>6){
                        seeMoreLayout.setVisibility(View.VISIBLE);
                        getFirstItems(supplierModel.getMakes());
                        seeMoreTv.setText(R.string.see_more);
                        arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down_orange));
                    }
                    else {
                        seeMoreLayout.setVisibility(View.GONE);
                        getAllItems(allMakes);
                    }
                }
            }
        });

    }

    /**
     * Copies items 0 to 5 into firstMakes; the list must hold at least six items, or get throws
     * IndexOutOfBoundsException.
     */
    private void getFirstItems(List<MakesArraylistModel>makes){
        firstMakes = new ArrayList<>();
        for (int i=0;i<6;i++){
            firstMakes.add(makes.get(i));
        }
        // Each rebuild sets a new three-column vertical grid and a new adapter instead of updating
        // the current one.
        availableCarManufRV.setLayoutManager(new GridLayoutManager(requireActivity(),3,GridLayoutManager.VERTICAL,false));
        adapter = new AvailableCarManufAdapter(requireActivity(),firstMakes);
        availableCarManufRV.setAdapter(adapter);
    }

    private void getAllItems(List<MakesArraylistModel>makes){
        availableCarManufRV.setLayoutManager(new GridLayoutManager(requireActivity(),3,GridLayoutManager.VERTICAL,false));
        adapter = new AvailableCarManufAdapter(requireActivity(),makes);
        availableCarManufRV.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passed on so the map resumes and pauses together with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map together with the view and drops the reference, which the null checks
        // in the later callbacks look for.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

}
