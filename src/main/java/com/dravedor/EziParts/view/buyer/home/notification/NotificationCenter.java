/*
 * Shows the buyer's notifications grouped into day sections and loads them page by page through
 * the home activity's view model. onStart resets paging to page 1 and calls loadData. loadData
 * observes the response, stores the server's current and last page, and then takes one of two
 * paths: page 1 rebuilds the adapter over notificationsMap, while later pages are merged into that
 * same map through changeList. The list's load-more callback moves currentPage forward until it
 * reaches lastPage. Tapping an item opens offer details, request details or a chat, depending on
 * isMarket and type.
 */
package com.dravedor.EziParts.view.buyer.home.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.notificationCenter.NotificationData;
import com.dravedor.EziParts.model.notificationCenter.NotificationModel;
import com.dravedor.EziParts.model.notificationCenter.NotificationResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * Acts as the adapter's click listener and as BaseFragment's reload target, so both item taps and
 * reload requests come back to this fragment.
 */
public class NotificationCenter extends BaseFragment implements
        NotificationDetailsAdapter.NotificationClicked, BaseFragment.ReloadData {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private NotificationDaysAdapter notificationDaysAdapter;
    private XRecyclerView notificationList;
    private ImageView closeBtn;
    private LinearLayout emptyStateLLO;

    /**
     * Paging cursor. After each response both values are overwritten from the server, and
     * load-more only advances while currentPage is below lastPage.
     */
    private int currentPage, lastPage;

    /**
     * Kept from onCreateView so onNotificationItemClicked can find the nav controller for the
     * offer-details route.
     */
    View view;

    /**
     * Defaults to "0" and is replaced by the shared-preference "type" when that is non-empty. It
     * goes through Integer.parseInt, so it must hold an integer string.
     */
    String issupplier = "0";

    /**
     * Section key to notifications: 0 today, 1 yesterday, 2 week, 3 earlier. The adapter gets this
     * same map instance, so edits here followed by notifyDataSetChanged update the list.
     */
    private Map<Integer, List<NotificationModel>> notificationsMap;

    private SupplierViewModel supplierViewModel;

    private List<NotificationModel> todayList = new ArrayList<>(),
            yesterdayList = new ArrayList<>(), earlierList = new ArrayList<>(),
            weekList = new ArrayList<>();

    /**
     * Stores both strings in the arguments bundle rather than in fields, so the framework can
     * restore them when it recreates the fragment.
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_notification_center,
                container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationList = view.findViewById(R.id.notification_list);
        closeBtn = view.findViewById(R.id.close_btn);
        emptyStateLLO = view.findViewById(R.id.empty_state);

        // Both counters start at 1, so load-more does nothing until a response supplies a larger
        // lastPage.
        notificationsMap = new HashMap<>();
        currentPage = 1;
        lastPage = 1;


        // Registers with the BaseFragment singleton so that its reload requests reach onReloadData
        // here.
        BaseFragment.getInstance().setReloadData(this);


        // Brings back the bottom navigation hidden in onStart and refreshes the activity's
        // notification count before popping this screen.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).showNavigationBottom();
                ((HomeActivity) requireActivity()).getNotificationNumber();
                Navigation.findNavController(requireActivity(),
                        R.id.nav_host_fragment).navigateUp();
            }
        });

        // Pull-to-refresh is off, so only load-more paging makes the list fetch data. Fresh loads
        // come from onStart and onReloadData.
        notificationList.setPullRefreshEnabled(false);


        notificationList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // Example: with lastPage 3 and currentPage 1, currentPage becomes 2 and page 2 is
                // requested. The response then sets currentPage to the page the server reports.
                if (currentPage < lastPage) {
                    currentPage++;
                    loadData();
                }

                // Once the last page is reached, no further load-more is offered. onStart turns it
                // back on for the next visit.
                if (currentPage == lastPage) {
                    notificationList.setLoadingMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).showProgressDialoge();
        ((HomeActivity) requireActivity()).hideNavigationBottom();

        // Runs on every start, so coming back to this screen reloads from page 1.
        currentPage = 1;
        // Re-enabled here because an earlier visit may have turned it off after reaching the last
        // page.
        notificationList.setLoadingMoreEnabled(true);
        loadData();
    }

    private void loadData() {

        // The view model is owned by the activity, so its data can outlive this fragment's view.
        HomeViewModel viewModel = ((HomeActivity) (requireActivity())).getViewModel();

        if (!viewModel.getDataFromSharedPref("type").equals("")) {
            issupplier = viewModel.getDataFromSharedPref("type");
        }

        // Each call observes the returned LiveData with this fragment as lifecycle owner, and the
        // page sent is whatever currentPage holds right now.
        viewModel.getNotificationData(Integer.parseInt(issupplier), currentPage).observe(this, new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse notificationResponse) {

                // Only a response with status 200 and a non-null result is processed. Any other
                // response skips straight to ending the loading state below.
                if (notificationResponse != null &&
                        notificationResponse.getStatus().getCode() == 200) {
                    if (notificationResponse.getResult() != null) {

                        NotificationData notificationData = null;

                        if (notificationResponse.getResult().getNotificationData() != null) {
                            notificationData = notificationResponse.getResult().getNotificationData();
                        }
                        // These server values decide both the page-1 branch below and whether the
                        // next load-more fires.
                        currentPage = notificationResponse.getResult().getCurrentPage();
                        lastPage = notificationResponse.getResult().getLastPage();

                        if (notificationData != null) {
                            emptyStateLLO.setVisibility(View.GONE);

                            Map<Integer, List<NotificationModel>> temp = new HashMap<>();

                            // Ends the footer's loading state before the list contents change.
                            notificationList.loadMoreComplete();

                            // Page 1 replaces the map's sections with its own and builds a new
                            // adapter. Later pages are
                            // appended through changeList instead.
                            if (currentPage == 1) {
                                // Only non-null sections are put into the map, so the adapter sees
                                // just the keys that have data.
                                if (notificationData.getToday() != null) {
                                    temp.put(0, notificationData.getToday());
                                }

                                if (notificationData.getYesterDay() != null) {
                                    temp.put(1, notificationData.getYesterDay());
                                }

                                if (notificationData.getWeek() != null) {
                                    temp.put(2, notificationData.getWeek());
                                }

                                if (notificationData.getEarlier() != null) {
                                    temp.put(3, notificationData.getEarlier());
                                }

                                // The map is refilled in place instead of being replaced, so the
                                // same instance is handed to the new adapter and later used by
                                // changeList.
                                notificationsMap.clear();
                                notificationsMap.putAll(temp);
                                // Builds a fresh adapter and layout manager, which discards
                                // whatever pages were shown before.
                                fillRecyclerByData();
                            } else {
                                // Builds the same key layout as page 1, so changeList can match
                                // sections by key.
                                if (notificationData.getToday() != null) {
                                    temp.put(0, notificationData.getToday());
                                }

                                if (notificationData.getYesterDay() != null) {
                                    temp.put(1, notificationData.getYesterDay());
                                }

                                if (notificationData.getWeek() != null) {
                                    temp.put(2, notificationData.getWeek());
                                }

                                if (notificationData.getEarlier() != null) {
                                    temp.put(3, notificationData.getEarlier());
                                }
                                changeList(temp);
                            }

                        } else {
                            // A response without notification data shows the empty state and
                            // leaves the list as it was. A later one with data hides it again.
                            emptyStateLLO.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs on every emission, failures included, so both the load-more footer and the
                // progress dialog are always dismissed.
                notificationList.loadMoreComplete();
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }

    /**
     * Appends each section of a later page to the list already held under the same key. A section
     * absent after page 1 is added with its later items. fillRecyclerByData must
     * have run first, since notificationDaysAdapter is used here.
     */
    public void changeList(Map<Integer, List<NotificationModel>> map) {

        // The keys are copied once into an array and each one is looked up in both maps.
        Object[] keysAsArray = map.keySet().toArray();

        for (int i = 0; i < keysAsArray.length; i++) {
            // When a section exists on both sides, the new page's items are added to the end of
            // the list already held. The appended list is the one stored from an earlier response.
            if (map.get(keysAsArray[i]) != null &&
                    notificationsMap.get(keysAsArray[i]) != null) {
                notificationsMap.get(keysAsArray[i]).addAll(map.get(keysAsArray[i]));
            } else if (map.get(keysAsArray[i]) != null) {
                notificationsMap.put((Integer) keysAsArray[i], map.get(keysAsArray[i]));
            }
        }

        // A full refresh is enough because the adapter reads directly from notificationsMap.
        notificationDaysAdapter.notifyDataSetChanged();
    }

    private void fillRecyclerByData() {
        // Passes this fragment as the click listener, so taps come back to
        // onNotificationItemClicked.
        notificationDaysAdapter = new NotificationDaysAdapter(notificationsMap,
                getContext(), this);

        notificationList
                .setLayoutManager(new LinearLayoutManager(getContext()));
        notificationList.setAdapter(notificationDaysAdapter);
    }

    @Override
    public void onNotificationItemClicked(String id, String type, int isMarket) {
        // Market items go to offer details. The id is used as the request id, and the activity
        // also stores it as the current offer id.
        if (isMarket == 1) {
            NotificationCenterDirections.FromNotificationToOfferDetails action =
                    NotificationCenterDirections.fromNotificationToOfferDetails();
            action.setRequestId(Integer.valueOf(id));
            action.setIsMarket(1);
            action.setFlag(0);
            ((HomeActivity) requireActivity()).setOfferId(Integer.valueOf(id));
            Navigation.findNavController(view)
                    .navigate(action);

        } else if (type.equals("0")) {
            NotificationCenterDirections
                    .FromNotificationCenterToRequestDetails request =
                    NotificationCenterDirections
                            .fromNotificationCenterToRequestDetails();
            Integer requestId = null;
            try {
                requestId = Integer.valueOf(id);
            } catch (Exception exception) {
            }

            request.setRequestId(requestId);
            request.setFlag(0);
            Navigation.findNavController(requireActivity(),
                    R.id.nav_host_fragment).navigate(request);
        } else {
            // Any other item is treated as a chat, with the id passed on as the contact to open.
            openChat(id);
        }
    }

    private void openChat(String title) {

        FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
        // Waits for the chat user to resolve and then opens a direct-channel message screen. A
        // null user does nothing.
        fireBaseOperations.openChatWitID(title).observe(this, new Observer<IChatUser>() {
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


    @Override
    public void onReloadData() {
        // Reloads with the current currentPage rather than resetting to 1, so a reload after
        // paging is handled by the changeList branch.
        loadData();
    }
}
