/*
 * Shows a supplier's contact details, social links, map location and the car makes it carries.
 * onCreateView inflates the layout, starts the MapView and wires the click listeners. The content
 * arrives later through setData, which writes to those views, so it can only be called after the
 * view exists. The social icons and the phone number open browse or dial intents only once setData
 * has stored a value for them. When there are more than six makes, six are shown at first, and a
 * see more/see less toggle swaps between that subset and the full list by installing a new
 * adapter.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.info.AvailableCarManufAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketSupplierInfo extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private TextView seeMoreTv, emailText, phoneNumberText,
            addressText;
    private ImageView arrow, instagramIcon, youtube, facebookIcon;
    private String faceBookUrl, youtubeUrl, instagramUrl, phone;

    private RecyclerView availableCarManufRV;
    private MapView mapView;
    private GoogleMap googleMap;
    private RelativeLayout seeMoreLayout;
    private AvailableCarManufAdapter adapter;
    /**
     * True while the full list of makes is shown. Only the see-more toggle flips it.
     */
    private boolean isUp = false;
    private int makesSize;
    /**
     * allMakes is set by setData. firstMakes holds the six-item subset built by getFirstItems.
     */
    private List<MakesArraylistModel> allMakes, firstMakes;
    private LinearLayout parentLayout;
    /**
     * The inflated root, kept so setData can mirror it for Arabic.
     */
    private View view;

    public MarketSupplierInfo() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("INFOFRAGMENT", "fragment created");


        view = inflater.inflate(R.layout.fragment_market_supplier_info, container, false);
        mapView = view.findViewById(R.id.mapView);

        phoneNumberText = view.findViewById(R.id.phone_text);
        emailText = view.findViewById(R.id.email_address);
        addressText = view.findViewById(R.id.address_text);
        seeMoreLayout = view.findViewById(R.id.see_more_layout);
        seeMoreTv = view.findViewById(R.id.see_more);
        arrow = view.findViewById(R.id.arrow_up);
        availableCarManufRV = view.findViewById(R.id.availableCarManufRV);
        facebookIcon = view.findViewById(R.id.face_icon);
        instagramIcon = view.findViewById(R.id.insta_icon);
        youtube = view.findViewById(R.id.youtube_icon);
        parentLayout = view.findViewById(R.id.parent_layout);


        facebookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before setData, or for a supplier without this link, do nothing.
                if (faceBookUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(faceBookUrl));
                    startActivity(intent);
                }
            }
        });

        instagramIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (instagramUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(instagramUrl));
                    startActivity(intent);
                }
            }
        });

        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youtubeUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(youtubeUrl));
                    startActivity(intent);
                }
            }
        });


        // The MapView must receive onCreate before it is used. The resume, pause, low-memory and
        // destroy callbacks further down are forwarded to it as well.
        mapView.onCreate(savedInstanceState);

        phoneNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone already carries the scheme. For example, a country code "+1" and number
                // "5550100" give "tel:+15550100", which ACTION_DIAL opens in the dialer without
                // placing the call.
                if (!TextUtils.isEmpty(phone)) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(phone));
                    startActivity(dialIntent);
                }
            }
        });


        seeMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collapsing rebuilds the grid from the first six of allMakes, and expanding shows
                // them all.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Expects the view to have been created, and expects at least one location whose lat and lng
     * are numeric strings. Otherwise get(0) or parseDouble throws before any view is filled.
     */
    public void setData(SupplierModel supplierModel, String lang) {


        allMakes = supplierModel.getMakes();
        final double lat = Double.parseDouble(supplierModel.getLocationModels().get(0).getLat());
        final double lng = Double.parseDouble(supplierModel.getLocationModels().get(0).getLng());
        addressText.setText(supplierModel.getAddress_details());
        emailText.setText(supplierModel.getCompany_email());
        phone = "tel:" + supplierModel.getCountryCode() + supplierModel.getCompany_phone();
        phoneNumberText.setText(supplierModel.getCountryCode() + supplierModel.getCompany_phone());
        faceBookUrl = supplierModel.getFacebook();
        instagramUrl = supplierModel.getInstagram();
        youtubeUrl = supplierModel.getYoutube();


        // Rotating the whole root 180 degrees around the Y axis mirrors the layout horizontally.
        if (lang.equals("ar")) {
            view.setRotationY(180);
        }

        // Icons are only ever made visible here, so calling this again with a missing link does
        // not hide an icon shown earlier.
        if (faceBookUrl != null) {
            facebookIcon.setVisibility(View.VISIBLE);
        }

        if (instagramUrl != null) {
            instagramIcon.setVisibility(View.VISIBLE);
        }

        if (youtubeUrl != null) {
            youtube.setVisibility(View.VISIBLE);
        }

        // Maps is initialised before the map is requested. A failure is only logged, and the code
        // carries on to getMapAsync.
        try {
            MapsInitializer.initialize(requireActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback captures the first location. Each call adds another marker and animates the
        // camera to zoom 17 on that point.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                LatLng supplierLocation = new LatLng(lat, lng);
                googleMap.addMarker(new MarkerOptions().position(supplierLocation));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(supplierLocation)
                        .zoom(17)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });

        // With no makes, the grid is left as it was.
        if (allMakes.size() > 0) {

            makesSize = supplierModel.getMakes().size();

            // For example, nine makes show six with the toggle in its collapsed state, while four
            // makes show all four and hide the toggle.
            if (makesSize > 6) {
                seeMoreLayout.setVisibility(View.VISIBLE);
                getFirstItems(supplierModel.getMakes());
                seeMoreTv.setText(R.string.see_more);
                arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down_orange));
            } else {
                seeMoreLayout.setVisibility(View.GONE);

                getAllItems(allMakes);

            }


        }


    }

    private void getFirstItems(List<MakesArraylistModel> makes) {

        firstMakes = new ArrayList<>();
        // Assumes the list has at least six items, since get(i) throws otherwise.
        for (int i = 0; i < 6; i++) {

            firstMakes.add(makes.get(i));

        }

        // Both helpers install a fresh three-column layout manager and a new adapter instead of
        // updating the current one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity()
                , 3, GridLayoutManager.VERTICAL, false);

        availableCarManufRV.setLayoutManager(gridLayoutManager);
        adapter = new AvailableCarManufAdapter(requireActivity(), firstMakes);
        availableCarManufRV.setAdapter(adapter);
    }

    private void getAllItems(List<MakesArraylistModel> makes) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity()
                , 3, GridLayoutManager.VERTICAL, false);

        availableCarManufRV.setLayoutManager(gridLayoutManager);
        adapter = new AvailableCarManufAdapter(requireActivity(), makes);
        availableCarManufRV.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The MapView is destroyed before the fragment's view goes away, because it belongs to that
     * view.
     */
    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Replaces the parent layout's params with match-parent FrameLayout params and a 130 px bottom
     * margin, which discards any params it had before. It assumes the container is a FrameLayout.
     */
    public void changeLayoutMargin() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.setMargins(0, 0, 0, 130);
        parentLayout.setLayoutParams(params);
    }


}
