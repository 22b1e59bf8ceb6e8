package com.dravedor.EziParts.view.supplierHome.SupplierProfile.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MakesArraylistModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Info tab of the supplier's own profile: contact data, social links, the location pin and the car
 * makes (six at first, all after "see more"). LoadData may arrive before the view exists; the model
 * is then shown once the view is created.
 */
public class InfoFragment extends BaseFragment {

    private View view;
    private TextView phoneText, emailText, addressText, seeMoreTv;
    private ImageView arrow, facebookIcon, instagramIcon, youtubeIcon;
    private View seeMoreLayout;
    private RecyclerView makesList;
    private MapView mapView;
    private SupplierModel supplierModel;
    private String lang;
    private List<MakesArraylistModel> allMakes;
    private boolean isUp = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_market_supplier_info, container, false);
        mapView = view.findViewById(R.id.mapView);
        phoneText = view.findViewById(R.id.phone_text);
        emailText = view.findViewById(R.id.email_address);
        addressText = view.findViewById(R.id.address_text);
        seeMoreLayout = view.findViewById(R.id.see_more_layout);
        seeMoreTv = view.findViewById(R.id.see_more);
        arrow = view.findViewById(R.id.arrow_up);
        makesList = view.findViewById(R.id.availableCarManufRV);
        facebookIcon = view.findViewById(R.id.face_icon);
        instagramIcon = view.findViewById(R.id.insta_icon);
        youtubeIcon = view.findViewById(R.id.youtube_icon);
        mapView.onCreate(savedInstanceState);
        makesList.setLayoutManager(new GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false));
        seeMoreLayout.setOnClickListener(v -> {
            isUp = !isUp;
            showMakes();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (supplierModel != null) {
            LoadData(supplierModel, lang);
        }
    }

    public void LoadData(SupplierModel model, String lang) {
        supplierModel = model;
        this.lang = lang;
        if (view == null || model == null) {
            return;
        }
        if ("ar".equals(lang)) {
            view.setRotationY(180);
        }
        addressText.setText(model.getAddress_details());
        emailText.setText(model.getCompany_email());
        String phone = (model.getCountryCode() == null ? "" : model.getCountryCode()) + model.getCompany_phone();
        phoneText.setText(phone);
        phoneText.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        bindLink(facebookIcon, model.getFacebook());
        bindLink(instagramIcon, model.getInstagram());
        bindLink(youtubeIcon, model.getYoutube());

        if (model.getLocationModels() != null && !model.getLocationModels().isEmpty()) {
            LatLng location = new LatLng(Double.parseDouble(model.getLocationModels().get(0).getLat()),
                    Double.parseDouble(model.getLocationModels().get(0).getLng()));
            MapsInitializer.initialize(requireActivity().getApplicationContext());
            mapView.getMapAsync(googleMap -> {
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions().position(location));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f));
            });
        }

        allMakes = model.getMakes();
        seeMoreLayout.setVisibility(allMakes != null && allMakes.size() > 6 ? View.VISIBLE : View.GONE);
        showMakes();
    }

    private void bindLink(ImageView icon, String url) {
        icon.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        icon.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    /** Shows the first six makes, or all of them while "see more" is expanded. */
    private void showMakes() {
        if (allMakes == null) {
            return;
        }
        boolean all = isUp || allMakes.size() <= 6;
        seeMoreTv.setText(isUp ? R.string.see_less : R.string.see_more);
        arrow.setImageResource(isUp ? R.drawable.ic_arrow_up_orange : R.drawable.ic_arrow_down_orange);
        makesList.setAdapter(new AvailableCarManufAdapter(requireActivity(), all ? allMakes : allMakes.subList(0, 6)));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        view = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
