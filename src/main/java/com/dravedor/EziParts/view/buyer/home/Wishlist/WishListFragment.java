/*
 * Shows the buyer's wishlist as a two-column grid loaded page by page from HomeViewModel, with an
 * empty-state panel when the first page has no entries. onViewCreated registers the fragment for
 * reloads, creates and inits the view model, resets paging to page 1, sets up the grid and
 * requests the first page. Further pages are requested from the load-more callback while
 * currentPage is below lastPage. Page 1 replaces the list and adapter, and later pages are
 * appended to the same list. Removals and reloads restart from page 1, and adapter taps either
 * navigate to part details or add or remove entries through the view model.
 */
package com.dravedor.EziParts.view.buyer.home.Wishlist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.home.wishlist.WishlistDataArrayModel;
import com.dravedor.EziParts.model.home.wishlist.WishlistResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Acts as the adapter's click callback and as the ReloadData target whose onReloadData restarts
 * loading.
 */
public class WishListFragment extends BaseFragment implements WishlistAdapter.PartItemClicked, BaseFragment.ReloadData {
    @BindView(R.id.wishlist_list)
    XRecyclerView wishList;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.close_wishList)
    ImageView closeWishList;
    View view;
    TextView title_text;
    /**
     * The page last requested. The response handler reads it to decide between replacing and
     * appending.
     */
    private int currentPage;
    /**
     * Upper bound for load-more. It is taken from the response to a non-empty first page.
     */
    private int lastPage;
    private HomeViewModel homeViewModel;
    Context context;
    private WishlistAdapter adapter;
    /**
     * Shared by reference with the current adapter. Later pages are added to this list, and the
     * adapter sees them after notifyDataSetChanged.
     */
    private List<WishlistDataArrayModel> wishlistResults;
    private int closeWishlist;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wishlist_layout, container, false);

        ButterKnife.bind(this, view);
        context = getContext();

        title_text = view.findViewById(R.id.title_text);
        title_text.setOnClickListener(v -> {
            Toast.makeText(context, "Clicked", Toast.LENGTH_SHORT).show();
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment through BaseFragment's instance so that onReloadData can be
        // triggered from outside.
        getInstance().setReloadData(this);

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // init runs before getWishListData below, which is the first call here that uses the view
        // model.
        homeViewModel.init();

        // Paging restarts at 1 each time the view is created. lastPage stays 1 until a non-empty
        // first page says otherwise.
        currentPage = 1;
        lastPage = 1;

        // The layout manager and decoration are in place before the first fetch, so the adapter
        // created in the response lands in a configured grid.
        setPartsRecyclerLayout();
        getWishListData();

        closeWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
            }
        });


        // Pull-to-refresh is off, so only the load-more footer triggers fetches and onRefresh
        // stays empty.
        wishList.setPullRefreshEnabled(false);
        wishList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: with lastPage 3, the first two load-more events fetch pages 2 and 3.
                // After page 3 is requested, currentPage equals lastPage and the footer is
                // disabled. With lastPage 1, the first event fetches nothing and disables it.
                if (currentPage < lastPage) {
                    currentPage++;
                    getWishListData();
                }
                if (currentPage == lastPage)
                    wishList.setLoadingMoreEnabled(false);
            }
        });
    }

    @OnClick(R.id.close_wishList)
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.close_wishList:
                requireActivity().getSupportFragmentManager().popBackStack();
                ((HomeActivity) requireActivity()).showNavigationBottom();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPartItemClicked(int supplierID) {
        // Only the supplier part id is set, so offer_details reaches the destination as the
        // default 0.
        WishListFragmentDirections.FromWishListToPartsDetails details =
                WishListFragmentDirections.fromWishListToPartsDetails();
        details.setSuppPartId(supplierID);
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(details);

    }

    @Override
    public void addToWishList(int supplierID) {
        ((HomeActivity) requireActivity()).showProgressDialoge();

        // Only the progress dialog reacts to the result. The status is not inspected and the list
        // is not refetched, because the adapter already flipped the icon.
        homeViewModel.addToWishList(supplierID).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }

    @Override
    public void removeFromWishList(int supplierID) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // The id received here is the wishlist entry id that the adapter parsed, not a supplier
        // part id, which matches the view model's remove-by-wish-id call.
        homeViewModel.removeFromWishListByWishID(supplierID).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                // After removal, the list is fetched again from the first page so it reflects
                // the server.
                currentPage = 1;
                // Re-enables load-more, which onLoadMore turns off once the last page has been
                // requested.
                wishList.setLoadingMoreEnabled(true);
                getWishListData();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
    }

    private void setPartsRecyclerLayout() {
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
        wishList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 5-pixel gap only at odd adapter positions, which is the second column of
                // the two-column grid. For example, position 3 gets the gap and position 2 does
                // not.
                int position = parent.getChildAdapterPosition(view);
                /* For right-to-left languages the gap goes on the right side of the second column. */
                if (position % 2 != 0) {

                    if (homeViewModel.getDataFromSharedPref("lang").equals("ar"))
                        outRect.right = 5;
                    else
                        outRect.left = 5;


                }

            }
        });

        wishList.setLayoutManager(gridLayoutManager1);
    }

    public void getWishListData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();

        // Each call observes the LiveData the view model returns for the requested page. The
        // handler branches on the value currentPage holds when the reply arrives.
        homeViewModel.getWishlist(currentPage).observe(getViewLifecycleOwner(), new Observer<WishlistResponse>() {
            @Override
            public void onChanged(WishlistResponse wishlistResponse) {
                // A null response or a non-200 code leaves the list unchanged, but the progress
                // dialog is still hidden at the end.
                if (wishlistResponse != null) {
                    if (wishlistResponse.getStatus().getCode() == 200) {

                        // Tells the load-more footer that the request finished, so another
                        // load-more event can fire.
                        wishList.loadMoreComplete();

                        if (currentPage == 1) {
                            wishlistResults = wishlistResponse.getResults().getData();
                            if (wishlistResults != null) {
                                if (wishlistResults.size() > 0) {
                                    emptyState.setVisibility(View.GONE);
                                    wishList.setVisibility(View.VISIBLE);

                                    // lastPage is parsed only here, on a non-empty first page. An
                                    // empty first page leaves it at its previous value.
                                    lastPage = Integer.valueOf(wishlistResponse.getResults().getLast_page());

                                    // Page 1 gets a new adapter around the fresh list, which drops
                                    // any rows from earlier pages.
                                    adapter = new WishlistAdapter(getContext(), WishListFragment.this, wishlistResults);
                                    wishList.setAdapter(adapter);
                                } else {
                                    emptyState.setVisibility(View.VISIBLE);
                                    wishList.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Later pages are appended to the list the adapter already holds, so a
                            // full notifyDataSetChanged is enough to show them.
                            wishlistResults.addAll(wishlistResponse.getResults().getData());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }

    @Override
    public void onReloadData() {
        // The same restart as after a removal: back to page 1 with load-more re-enabled.
        currentPage = 1;
        wishList.setLoadingMoreEnabled(true);
        getWishListData();
    }
}
