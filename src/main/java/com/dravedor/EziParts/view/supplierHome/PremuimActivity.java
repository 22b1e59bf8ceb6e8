/*
 * Subscription screen that offers a monthly and a yearly plan. onCreate binds the views,
 * initialises SupplierViewModel and calls LoadData, which fetches the plans and fills both cards
 * and their plan ids. Tapping a card restyles both cards and sets subscriptionId to that card's
 * plan id. The request button subscribes only when a plan is chosen and the stored "isPremuim"
 * flag is 0, then returns to HomeActivitySupplier on a 200 status. The loading panel is shown
 * while each request runs and hidden when its observer fires.
 */
package com.dravedor.EziParts.view.supplierHome;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.supplier.SubscriptionListResponse;
import com.dravedor.EziParts.model.supplier.subscriptionResult;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

public class PremuimActivity extends BaseActivity {
    private View selectedYearBackground, selectedMonthBackground;
    /**
     * Tracks which card is highlighted. Each card click clears the other card's flag, so a card
     * only restyles when it is not already selected.
     */
    private Boolean isMonthWhite = false, isYearWhite = false;
    private ImageView closeBtn, loadingImage;
    //view model
    private SupplierViewModel supplierViewModel;
    //loading
    private RelativeLayout loadingPanel;
    //request sub
    private int isPremium;
    //layout parts
    private TextView yearPlanText, monthPlanText, yearPlanBodyText, yearPlanPrice, monthPlanPrice, yearCurrency, monthCurrency, yearPrice, monthPrice;
    private Button goPremium;
    private ConstraintLayout yearPlan, monthPlan;
    private RecyclerView premiumPrices;
    /**
     * subscriptionId stays null until a card is tapped. The two plan ids stay null until prices
     * load, so tapping a card before that leaves subscriptionId null and the button asks the user
     * to pick a plan.
     */
    private Integer subscriptionId = null;
    private Integer monthSubId = null;
    private Integer yearSubId = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(Color.parseColor("#01737E"));

        setContentView(R.layout.fragment_premuim);
        closeBtn = findViewById(R.id.imageView12);
        yearPlan = findViewById(R.id.year_plan);
        monthPlan = findViewById(R.id.month_plan);
        yearPlanText = findViewById(R.id.year_plan_text);
        monthPlanText = findViewById(R.id.month_plan_text);
        yearPlanBodyText = findViewById(R.id.year_plan_body_text);
        yearPlanPrice = findViewById(R.id.year_plan_price);
        monthPlanPrice = findViewById(R.id.month_plan_price);
        selectedMonthBackground = findViewById(R.id.selected_back_ground_month);
        selectedYearBackground = findViewById(R.id.selected_back_ground_year);
        premiumPrices = findViewById(R.id.prices_layout);
        yearCurrency = findViewById(R.id.year_plan_price_currency);
        monthCurrency = findViewById(R.id.month_plan_price_currency);
        yearPlanPrice = findViewById(R.id.year_plan_price);
        monthPlanPrice = findViewById(R.id.month_plan_price);
        goPremium = findViewById(R.id.send_request);
        //Loading
        loadingPanel = findViewById(R.id.loadingPanel);
        loadingImage = findViewById(R.id.progress_image);
        //SetView model
        supplierViewModel = new SupplierViewModel();
        //init view model obj
        supplierViewModel.init();

        // Must come after init and after loadingPanel is found, because LoadData uses both.
        LoadData();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here keeps Back from returning to this screen.
                Intent intent = new Intent(PremuimActivity.this, HomeActivitySupplier.class);
                startActivity(intent);
                finish();
            }
        });
        yearPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yearly card: it becomes highlighted, the monthly card is restyled as unselected,
                // and the yearly plan id becomes the one to subscribe to.
                if (!isYearWhite) {
                    isYearWhite = true;
                    yearPlan.setBackground(getResources().getDrawable(R.drawable.green_background_btn_white_boarder));
                    monthPlan.setBackground(getResources().getDrawable(R.drawable.rounded_corners_green_fill));
                    //selected button background visibility
                    selectedYearBackground.setVisibility(View.VISIBLE);
                    selectedMonthBackground.setVisibility(View.GONE);
                    //texts color for year
                    yearPlanText.setTextColor(getResources().getColor(R.color.black));
                    yearPlanBodyText.setTextColor(getResources().getColor(R.color.black));
                    monthPlanText.setTextColor(getResources().getColor(R.color.white));
                    yearCurrency.setTextColor(getResources().getColor(R.color.black));
                    monthPlanPrice.setTextColor(getResources().getColor(R.color.orange));
                    //texts color of monthBtn
                    isMonthWhite = false;
                    monthCurrency.setTextColor(getResources().getColor(R.color.white));
                    subscriptionId = yearSubId;
                }
            }
        });

        monthPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Monthly card: it mirrors the yearly handler with the roles swapped.
                if (!isMonthWhite) {
                    isMonthWhite = true;
                    isYearWhite = false;
                    monthPlan.setBackground(getResources().getDrawable(R.drawable.green_background_btn_white_boarder));
                    yearPlan.setBackground(getResources().getDrawable(R.drawable.rounded_corners_green_fill));
                    //selected button background visibility
                    selectedYearBackground.setVisibility(View.GONE);
                    selectedMonthBackground.setVisibility(View.VISIBLE);
                    //texts color for month btn
                    monthPlanText.setTextColor(getResources().getColor(R.color.black));
                    yearPlanText.setTextColor(getResources().getColor(R.color.white));
                    yearPlanBodyText.setTextColor(getResources().getColor(R.color.white));
                    monthCurrency.setTextColor(getResources().getColor(R.color.black));
                    yearPlanPrice.setTextColor(getResources().getColor(R.color.orange));
                    subscriptionId = monthSubId;
                    //texts color of year btn
                    yearCurrency.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });


        goPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscriptionId != null) {
                    // The flag is stored as a string. Integer.parseInt throws
                    // NumberFormatException if it is not an integer string.
                    isPremium = Integer.parseInt(supplierViewModel.getDataFromShared("isPremuim"));
                    if (isPremium == 0) {
                        showLoadingPanel();
                        // The observer hides the loading panel on every emission, whether it
                        // carries a result or null.
                        supplierViewModel.subscribe(subscriptionId, 0).observe(PremuimActivity.this, new Observer<StatusResponse>() {
                            @Override
                            public void onChanged(StatusResponse statusResponse) {
                                hideLoadingPanel();
                                if (statusResponse != null) {
                                    // Only status code 200 counts as success. A null response and
                                    // any other code both show the same error toast and keep the
                                    // user on this screen.
                                    if (statusResponse.getStatus().getCode() == 200) {
                                        Toast.makeText(PremuimActivity.this, "successes", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(PremuimActivity.this, HomeActivitySupplier.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Toast.makeText(PremuimActivity.this, "an error has occurred ", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PremuimActivity.this, "an error has occurred ", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(PremuimActivity.this, "you are already a Premium member", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PremuimActivity.this, getResources().getString(R.string.please_select_a_plan), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    public void LoadData() {
        showLoadingPanel();
        supplierViewModel.getSubscriptionPrices().observe(this, new Observer<SubscriptionListResponse>() {
            @Override
            public void onChanged(SubscriptionListResponse subscriptionListResponse) {
                hideLoadingPanel();
                // If the response is null or its code is not 200, nothing is filled and both plan
                // ids stay null.
                if (subscriptionListResponse != null) {
                    if (subscriptionListResponse.getStatus().getCode() == 200) {
                        // The result list is read by position: entry 1 fills the yearly card and
                        // entry 0 the monthly one. A list with fewer than two entries makes get(1)
                        // throw IndexOutOfBoundsException.
                        subscriptionResult subscriptionResult = subscriptionListResponse.getResult().get(1);
                        yearPlanPrice.setText(subscriptionResult.getPrice());
                        yearCurrency.setText(subscriptionResult.getCurrency());
                        yearSubId = subscriptionResult.getId();
                        yearPlanBodyText.setText(subscriptionResult.getDetails());

                        subscriptionResult subscriptionResult2 = subscriptionListResponse.getResult().get(0);
                        monthPlanPrice.setText(subscriptionResult2.getPrice());
                        monthCurrency.setText(subscriptionResult2.getCurrency());
                        monthSubId = subscriptionResult2.getId();
                    }
                }
            }
        });
    }

    public void showLoadingPanel() {
        loadingPanel.setVisibility(View.VISIBLE);
    }

    public void hideLoadingPanel() {
        loadingPanel.setVisibility(View.GONE);
    }


    @Override
    public void loadingEnded() {
        hideLoadingPanel();
    }
}
