/*
 * Shows the supplier's notifications in up to four day sections (map keys 0 today, 1 yesterday, 2
 * week, 3 earlier), fetched page by page through the activity's HomeViewModel. onStart resets to
 * page 1 and calls LoadData. The response observer replaces notificationsMap and builds a new
 * NotificationDaysAdapter for page 1, and merges later pages into the same map through changeList.
 * The list's load-more callback advances currentPage toward lastPage, and each response overwrites
 * both. Tapping a row with type "0" opens a request screen over the nav host; any other type opens
 * a direct chat.
 */
package com.dravedor.EziParts.view.supplierHome.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.notificationCenter.NotificationData;
import com.dravedor.EziParts.model.notificationCenter.NotificationModel;
import com.dravedor.EziParts.model.notificationCenter.NotificationResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierOpenRequestAccepted;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.supplierMarketOpenRequestAcceptedFragment;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * Receives row clicks from NotificationDetailsAdapter, and reloads on request through
 * onReloadData, which calls LoadData.
 */
public class NotificationCenter extends com.dravedor.EziParts.BaseFragment implements NotificationDetailsAdapter.NotificationClicked, com.dravedor.EziParts.BaseFragment.ReloadData {

    private XRecyclerView notificationList;
    private ImageView closeBtn;
    /**
     * Page being shown or fetched; load-more raises it by one before the request, and each
     * response overwrites it with the server's current page.
     */
    private int currentPage;
    /**
     * Last page reported by the server; load-more stops once currentPage reaches it.
     */
    private int lastPage;
    private NotificationDaysAdapter notificationDaysAdapter;
    /**
     * Passed by reference into NotificationDaysAdapter, so the adapter sees every clear, putAll
     * and append made here once it is notified.
     */
    private Map<Integer, List<NotificationModel>> notificationsMap;
    LinearLayout emptyState;
    private SupplierViewModel supplierViewModel;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public NotificationCenter() {

    }


    /**
     * Stores both strings in the arguments bundle, where onCreate reads them back.
     */
    public static NotificationCenter newInstance(String param1, String param2) {
        NotificationCenter fragment = new NotificationCenter();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_notification_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationList = view.findViewById(R.id.notification_list);
        closeBtn = view.findViewById(R.id.close_btn);
        emptyState=view.findViewById(R.id.empty_state);
        // Created here rather than in LoadData, so it outlives page changes; onStart runs after
        // onViewCreated, so it exists before the first load.
        notificationsMap = new HashMap<>();
        currentPage = 1;
        lastPage = 1;
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_notification_center_to_supplier_request_fragment);
            }
        });
        // Pull-to-refresh is off, so the empty onRefresh is never needed; reloading happens in
        // onStart and onReloadData.
        notificationList.setPullRefreshEnabled(false);
        notificationList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: currentPage 1 and lastPage 3 raise the page to 2 and fetch it; 2 is not
                // 3, so load-more stays on. The next scroll fetches page 3 and turns load-more
                // off.
                if (currentPage < lastPage) {
                    currentPage += 1;
                    LoadData();
                }
                // Checked after the increment, so requesting the last page turns load-more off
                // before its response arrives. When both are already equal, nothing is fetched and
                // load-more is only turned off.
                if (currentPage == lastPage) {
                    notificationList.setLoadingMoreEnabled(false);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads from page 1.
        currentPage = 1;
        // A previous visit may have turned load-more off at the last page, so it is turned back on
        // for the fresh page-1 load.
        notificationList.setLoadingMoreEnabled(true);
        LoadData();
    }

    /**
     * Merges one later page into notificationsMap. A non-null list is appended to the section's
     * existing list, or stored as a new section if that key is missing; null lists are skipped.
     * Example: {0:[a]} merged with {0:[b], 3:[c]} gives {0:[a,b], 3:[c]}. notificationDaysAdapter
     * must already exist, so page 1 must have loaded in this view first.
     */
    public void changeList(Map<Integer, List<NotificationModel>> notificationModels) {
        Object[] keys = notificationModels.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            if (notificationModels.get(keys[i]) != null && notificationsMap.get(keys[i]) != null)
                notificationsMap.get(keys[i]).addAll(notificationModels.get(keys[i]));
            else if (notificationModels.get(keys[i]) != null)
                notificationsMap.put((Integer) keys[i], notificationModels.get(keys[i]));
        }
        // Rebinds every section row; each rebind builds a new inner adapter, so the appended items
        // appear.
        notificationDaysAdapter.notifyDataSetChanged();
    }

    /**
     * Called only for page 1. The new adapter wraps the same map object that later pages are
     * merged into.
     */
    private void fillRecyclerByData() {

        notificationDaysAdapter = new NotificationDaysAdapter(notificationsMap, getContext(), this);
        notificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationList.setAdapter(notificationDaysAdapter);

    }

    @Override
    public void onNotificationItemClicked(String id, String type,int isMarket) {
        // Type "0" carries a request id, which Integer.parseInt turns into the "key" argument; a
        // non-numeric id throws NumberFormatException. isMarket 1 picks the market screen, which
        // also gets is_notification true.
        if (type.equals("0")) {
            if (isMarket == 1) {
                supplierMarketOpenRequestAcceptedFragment requestDetailsAcceptedFragment = new supplierMarketOpenRequestAcceptedFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("key", Integer.parseInt(id));
                bundle.putBoolean("is_notification",true);
                requestDetailsAcceptedFragment.setArguments(bundle);


                // Added over the nav host and put on the back stack, so back removes the details
                // screen and returns to this list.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, supplierMarketOpenRequestAcceptedFragment.class, bundle, "supplierMarketOpenRequestAcceptedFragment")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();
            } else {
                SupplierOpenRequestAccepted requestDetailsAcceptedFragment = new SupplierOpenRequestAccepted();
                Bundle bundle = new Bundle();
                bundle.putInt("key", Integer.parseInt(id));

                requestDetailsAcceptedFragment.setArguments(bundle);

                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, SupplierOpenRequestAccepted.class, bundle, "SupplierOpenRequestAccepted")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();
            }

            ((HomeActivitySupplier) requireActivity()).hideNavBottom();
        } else {
            // For other types the id is the sender's, as NotificationDetailsAdapter passes it.
            openChat(id);
        }

    }

    /**
     * Looks up the chat user for the id through FireBaseOperations and observes the result with
     * this fragment as lifecycle owner. When a user arrives, it opens MessageListActivity for a
     * direct channel with that user; a null user opens nothing.
     */
    private void openChat(String userId) {
        FireBaseOperations operation = new FireBaseOperations(requireActivity());
        operation.openChatWitID(userId).observe(this, new Observer<IChatUser>() {
            @Override
            public void onChanged(IChatUser iChatUser) {
                if (iChatUser != null) {
                    Intent intent = new Intent(requireActivity(), MessageListActivity.class);
                    intent.putExtra("BUNDLE_RECIPIENT", iChatUser);
                    intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches currentPage for the stored account type. The spinner, the loading panel and the
     * hidden bottom bar are set before the request; the observer ends the panel and the load-more
     * spinner whatever the result.
     */
    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).show_loading_recycler();
        ((HomeActivitySupplier) requireActivity()).hideNavigationBottom();

        HomeViewModel homeViewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
        String userTypeValue = homeViewModel.getDataFromSharedPref("account_type");
        // An account_type that is missing from shared preferences counts as 0; a stored value that
        // is not numeric makes parseInt throw.
        if (userTypeValue == null) userTypeValue = "0";
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        homeViewModel.getNotificationData(Integer.parseInt(userTypeValue), currentPage).observe(this, new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse notificationResponse) {
                // A null response, or any status other than 200, keeps the list as it was, but the
                // loading panel and the load-more spinner are still ended below.
                if (notificationResponse != null && notificationResponse.getStatus().getCode() == 200) {
                    if (notificationResponse.getResult().getNotificationData() != null) {
                        NotificationData mainData = notificationResponse.getResult().getNotificationData();
                        emptyState.setVisibility(View.GONE);
                        notificationList.setVisibility(View.VISIBLE);
                        // The server's page numbers replace the local counters, so the next
                        // load-more starts from what the server reported.
                        currentPage = notificationResponse.getResult().getCurrentPage();
                        lastPage = notificationResponse.getResult().getLastPage();
                        if (mainData != null) {
                            Map<Integer, List<NotificationModel>> notificationModels = new HashMap<>();
                            notificationList.loadMoreComplete();
                            // Page 1 replaces the map's sections with its own, so reloading page 1
                            // does not duplicate items. It also builds a fresh adapter. Later
                            // pages are merged through changeList.
                            if (currentPage == 1) {
                                // Only sections the server returned become keys, so a day with no
                                // list gets no header row.
                                if (mainData.getToday() != null) {
                                    notificationModels.put(0, mainData.getToday());
                                }
                                if (mainData.getYesterDay() != null) {
                                    notificationModels.put(1, mainData.getYesterDay());
                                }
                                if (mainData.getWeek() != null) {
                                    notificationModels.put(2, mainData.getWeek());
                                }
                                if (mainData.getEarlier() != null) {
                                    notificationModels.put(3, mainData.getEarlier());
                                }

                                // Clears and refills the existing map instead of replacing it,
                                // keeping the object shared with the adapters.
                                notificationsMap.clear();
                                notificationsMap.putAll(notificationModels);
                                fillRecyclerByData();
                            }
                            else {

                                if (mainData.getToday() != null) {
                                    notificationModels.put(0, mainData.getToday());
                                }
                                if (mainData.getYesterDay() != null) {
                                    notificationModels.put(1, mainData.getYesterDay());
                                }
                                if (mainData.getWeek() != null) {
                                    notificationModels.put(2, mainData.getWeek());
                                }
                                if (mainData.getEarlier() != null) {
                                    notificationModels.put(3, mainData.getEarlier());
                                }
                                // Later pages go through changeList, which appends to existing
                                // sections and notifies the adapter.
                                changeList(notificationModels);

                            }
                        }
                    }
                    else {
                        // The list is swapped for the empty state when the result has no
                        // notification data, and back when a later result has some.
                        emptyState.setVisibility(View.VISIBLE);
                        notificationList.setVisibility(View.GONE);
                    }

                }
                // Runs for every outcome, including a null or failed response, so the load-more
                // footer never stays spinning.
                notificationList.loadMoreComplete();
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();

            }
        });

    }



    @Override
    public void onReloadData() {
        // Reloads the page held in currentPage, whereas onStart always starts again from page 1.
        LoadData();
    }
}
