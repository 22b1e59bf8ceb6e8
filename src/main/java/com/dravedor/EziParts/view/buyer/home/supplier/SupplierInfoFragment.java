/*
 * Shows one supplier's contact details, social links, location on a Google map and a grid of the
 * car makes it serves. onCreateView finds the views and attaches click listeners that read fields
 * (phone, the three URLs, allMakes, isUp) which setData fills in later. Because setData writes
 * into those views, it must run after onCreateView. The makes grid starts collapsed to six items
 * when there are more than six, and the see-more row switches it between that subset and the full
 * list. The MapView only works because every fragment lifecycle callback below is forwarded to it.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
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
import java.util.Locale;

public class SupplierInfoFragment extends BaseFragment {
    //creating objects
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private TextView phoneNumberText;
    private TextView addressText;
    private TextView emailText;
    private MapView mapView;
    private GoogleMap googleMap;
    private ImageView arrow;
    private TextView seeMoreTv;
    private RelativeLayout seeMoreLayout;
    /**
     * True while the grid shows every make and false while it shows the first six; only the
     * see-more click changes it.
     */
    private boolean isUp = false;
    private RecyclerView availableCarManufRV;
    private AvailableCarManufAdapter adapter;
    private List<MakesArraylistModel> firstMakes;
    /**
     * The supplier's full make list, assigned by setData and reused by the see-more toggle to
     * rebuild either view of the grid.
     */
    private List<MakesArraylistModel> allMakes;
    /**
     * Assigned only when the supplier has at least one make.
     */
    private int makesSize;
    private View view;
    /**
     * A "tel:" URI built in setData, which is separate from the number shown on screen; it stays
     * null until setData runs, so the dial listener ignores taps before then.
     */
    private String phone;
    private ImageView youtube, instagramIcon, facebookIcon;
    private LinearLayout parentLayout;
    /**
     * These three stay null until setData, and a null value makes both the icon's visibility and
     * its click do nothing.
     */
    private String faceBookUrl;
    private String instagramUrl;
    private String youtubeUrl;

    public SupplierInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Putting both values in the arguments Bundle lets onCreate read them again when the framework
     * recreates the fragment.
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
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.i("INFOFRAGMENT", "fragment created");
        // The root view is kept in a field so setData can mirror it for Arabic.
        view = inflater.inflate(R.layout.fragment_info, container, false);
        //initializing objects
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
        //open facebook on click
        facebookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click opens the link with a generic VIEW intent in the browsable category,
                // so whichever app handles the URL receives it.
                if (faceBookUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(faceBookUrl));
                    startActivity(intent);
                }
            }
        });

        //open instagram on click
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

        //open youtube on click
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
        //initializing map
        mapView.onCreate(savedInstanceState);
        //on phone number text clicked
        phoneNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and "", so a tap does nothing before setData
                // sets the number.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call; for example, country code "+20" and phone "1001234567" give
                    // "tel:+201001234567".
                    intent.setData(Uri.parse(phone));
                    startActivity(intent);
                }


            }
        });
        //on see more layout clicked
        seeMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setData shows this row only when there are more than six makes, and
                // getFirstItems relies on that because it reads indexes 0 to 5.
                if (isUp) {
                    //changing arrow direction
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
    public void onViewCreated(View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @SuppressLint("SetTextI18n")
    public void setData(SupplierModel supplierModel, String lang) {

        //setting supplier available makes
        allMakes = supplierModel.getMakes();

        //setting lat and lng
        double lat = Double.parseDouble(supplierModel.getLocationModels().get(0).getLat());
        // Only the first location is used, and both strings go through Double.parseDouble, so a
        // missing location or a non-numeric value throws before any view is filled. lat and lng
        // are effectively final, which lets the map and address listeners below capture them.
        double lng = Double.parseDouble(supplierModel.getLocationModels().get(0).getLng());

        //setting objects values
        addressText.setText(supplierModel.getAddress_details());
        emailText.setText(supplierModel.getCompany_email());
        // The dial URI has a "tel:" prefix, while the text shown to the user is the plain country
        // code plus number.
        phone = "tel:" + supplierModel.getCountryCode() + supplierModel.getCompany_phone();
        phoneNumberText.setText(supplierModel.getCountryCode() + supplierModel.getCompany_phone());
        faceBookUrl = supplierModel.getFacebook();
        instagramUrl = supplierModel.getInstagram();
        youtubeUrl = supplierModel.getYoutube();
        // For "ar" the whole layout is flipped horizontally with a 180 degree Y rotation rather
        // than by switching layout direction.
        if (lang.equals("ar")) {

            view.setRotationY(180);
        }
        // An icon is only ever made visible here, never hidden, so one with no URL keeps its
        // layout visibility.
        if (faceBookUrl != null) {
            facebookIcon.setVisibility(View.VISIBLE);
        }
        if (instagramUrl != null) {
            instagramIcon.setVisibility(View.VISIBLE);
        }
        if (youtubeUrl != null) {
            youtube.setVisibility(View.VISIBLE);
        }



        //getting google maps and setting marker
        try {
            // Any failure is printed and ignored so the map request below still happens.
            MapsInitializer.initialize(requireActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs once the map is ready. It drops a marker on the supplier, animates the
        // camera to zoom 17 there, and makes a tap on the map act like a tap on the address.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {

                googleMap = mMap;

                // For zooming functionality
                LatLng pin = new LatLng(lat, lng);
                googleMap.addMarker(new MarkerOptions().position(pin));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(pin).zoom(17).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                //setting on map clicked
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // performClick runs whatever listener addressText has at that moment,
                        // which is the geo intent set just below in setData.
                        addressText.performClick();

                    }
                });
            }
        });
        //setting google maps on address tv clicked
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals;
                // for example, 24.7136 and 46.6753 become "geo:24.713600,46.675300".
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f", lat, lng);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                getActivity().startActivity(intent);
            }
        });

        //setting the first six items from available makes array list
        if (allMakes.size() > 0) {
            makesSize = supplierModel.getMakes().size();
            // For example, seven makes show the first six plus the see-more row, while exactly six
            // show all six with no toggle.
            if (makesSize > 6) {
                seeMoreLayout.setVisibility(View.VISIBLE);
                // The grid starts collapsed here, with the down arrow and "see more" text that
                // match isUp being false.
                getFirstItems(supplierModel.getMakes());
                seeMoreTv.setText(R.string.see_more);
                arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down_orange));

            } else {
                seeMoreLayout.setVisibility(View.GONE);
                getAllItems(allMakes);
            }

        }


    }

    //collecting the first 6 items in an list
    private void getFirstItems(List<MakesArraylistModel> makes) {
        // A fresh list is built on every call, and it takes exactly indexes 0 to 5, so callers
        // must pass more than six makes.
        firstMakes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            firstMakes.add(makes.get(i));

        }

        // Three columns in vertical rows, so the six collapsed items fill two rows.
        availableCarManufRV.setLayoutManager(new GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new AvailableCarManufAdapter(requireActivity(), firstMakes);
        availableCarManufRV.setAdapter(adapter);
    }

    //displaying all items from available makes list
    private void getAllItems(List<MakesArraylistModel> makes) {
        // The given list is handed straight to a new adapter, and the layout manager is replaced
        // as well, just as in getFirstItems.
        availableCarManufRV.setLayoutManager(new GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new AvailableCarManufAdapter(requireActivity(), makes);
        availableCarManufRV.setAdapter(adapter);
    }

    //managing google maps states
    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each host lifecycle event forwarded to it or the map will not draw or
        // update.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared after destroying so onDestroy, onPause and onLowMemory skip a map
        // that has already been torn down.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is reached with a non-null mapView only when onDestroyView did not already destroy
        // it.
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    /**
     * New FrameLayout params with both dimensions set to MATCH_PARENT replace parentLayout's
     * current params entirely, and the 130 bottom margin is in pixels because setMargins takes
     * pixels.
     */
    public void changeLayoutMargin() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 130);
        parentLayout.setLayoutParams(layoutParams);
    }

}
