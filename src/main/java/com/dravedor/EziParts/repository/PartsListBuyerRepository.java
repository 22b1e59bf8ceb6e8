/*
 * Fetches buyer-side market data and hands each result back as LiveData: parts listings, part and
 * donor car details, wish list changes, price requests, manufacturers, categories, years and
 * countries. One lazily created instance owns one Retrofit proxy per service, built when the
 * instance is constructed. Every public method follows the same path: create a new
 * MutableLiveData, enqueue the call asynchronously, and return the still-empty LiveData at once
 * for the callback to fill later. A successful response stores its body and a transport or parsing
 * failure stores null. A non-2xx response stores nothing, so observers see no update for it.
 */
package com.dravedor.EziParts.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryService;
import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.home.filterOffer.FilterService;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.home.lists.YearsService;
import com.dravedor.EziParts.model.partsListBuyer.AskPriceResponse;
import com.dravedor.EziParts.model.partsListBuyer.CarPartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.CountriesRespnseMarket;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;
import com.dravedor.EziParts.model.partsListBuyer.ExplorePartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.PartsInfoService;
import com.dravedor.EziParts.model.partsListBuyer.PartsListExploring;
import com.dravedor.EziParts.model.partsListBuyer.PartsMarketInfoResponse;
import com.dravedor.EziParts.model.partsListBuyer.SendRequestService;
import com.dravedor.EziParts.model.partsListBuyer.WishListService;
import com.dravedor.EziParts.model.signup.CountriesService;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartsListBuyerRepository  {
    /**
     * Cached instance; null until the first getInstance call.
     */
    private static PartsListBuyerRepository partsListBuyerRepository;
    /**
     * Each service proxy is created when the instance is constructed and is then reused by all of
     * its methods.
     */
    private final PartsListExploring partsListExploring = RetrofitFactory.createService(PartsListExploring.class);
    private final WishListService wishListService = RetrofitFactory.createService(WishListService.class);
    private final PartsInfoService partsInfoService = RetrofitFactory.createService(PartsInfoService.class);
    private final SendRequestService sendRequestService = RetrofitFactory.createService(SendRequestService.class);
    private final ManufacturerService manufacturerService  =  RetrofitFactory.createService(ManufacturerService.class);
    private final HomeListCategoryService homeListCategoryService = RetrofitFactory.createService(HomeListCategoryService.class);
    private final YearsService yearsService = RetrofitFactory.createService(YearsService.class);
    private final FilterService filterService = RetrofitFactory.createService(FilterService.class);
    private final CountriesService countriesService = RetrofitFactory.createService(CountriesService.class);
    /**
     * The first call constructs the repository, and with it all nine service proxies. Later calls
     * return the cached object, so every caller of this method shares the same proxies.
     */
    public static PartsListBuyerRepository getInstance() {
        if (partsListBuyerRepository != null)
            return partsListBuyerRepository;
        else {
            partsListBuyerRepository = new PartsListBuyerRepository();
            return partsListBuyerRepository;
        }
    }

    /**
     * Forwards all twelve filter, paging and sort arguments unchanged, and in this order, to the
     * market list call. Each call gets its own LiveData, so observers of page 1 are not updated
     * when page 2 is requested.
     */
    public MutableLiveData<ExplorePartsResponse> getPartsMarket(
            int currentPage,
            String keyWord,
            String supplierSlug,
            List<Integer> makesId,
            List<Integer> categoriesId,
            String countryId,
            List<Integer> citiesId,
            String rating,
            List<Integer> carModelsId,
            List<Integer> years,
            String sortBy,
            String sortAs){

        // A fresh LiveData per call, so results of different requests never overwrite each other.
        MutableLiveData<ExplorePartsResponse> result = new MutableLiveData<>();

        // enqueue returns immediately and runs the request off the calling thread; the callback
        // below runs later, after this method has already returned result.
        partsListExploring.getMarketPartsList(currentPage,keyWord,supplierSlug,makesId,categoriesId, countryId, citiesId, rating, carModelsId,years,sortBy,sortAs).enqueue(new Callback<ExplorePartsResponse>() {
            // setValue must run on the main thread; this relies on Retrofit on Android delivering
            // callbacks there by default.
            @Override
            public void onResponse(Call<ExplorePartsResponse> call, Response<ExplorePartsResponse> response) {
                // isSuccessful is true only for status codes 200 to 299. For a 401, for example,
                // nothing is set and the LiveData keeps no value, while a 204 or empty body sets
                // null.
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ExplorePartsResponse> call, Throwable t) {
                // Reached on network errors and on failures to convert the body, so null here
                // means the request did not complete rather than that the result was empty.
                result.setValue(null);
            }
        });
        // Returned before the callback runs, so an observer attached now still receives the
        // response when it arrives.
        return result;
    }

    /**
     * Sends the given id to the wish list endpoint; the result carries the server's Status, or
     * null if the call failed.
     */
    public MutableLiveData<Status> addPartsToWishList(int supplierID){
        MutableLiveData<Status> result = new MutableLiveData<>();
        wishListService.addToWishList(supplierID).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }


    /**
     * Mirrors addPartsToWishList using the remove endpoint. A caller that adds and then removes
     * gets two independent LiveData objects, and the two requests are not ordered relative to each
     * other.
     */
    public MutableLiveData<Status> removeFromWishList(int supplierID){
        MutableLiveData<Status> result = new MutableLiveData<>();
        wishListService.removeFromWishList(supplierID).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Fetches the market part details for the id through partsInfoService, under the same result
     * rules as the other methods.
     */
    public MutableLiveData<PartsMarketInfoResponse> getPartsDetails(int supplierID){
        MutableLiveData<PartsMarketInfoResponse> result = new MutableLiveData<>();
        partsInfoService.getMarketPartsInfo(supplierID).enqueue(new Callback<PartsMarketInfoResponse>() {
            @Override
            public void onResponse(Call<PartsMarketInfoResponse> call, Response<PartsMarketInfoResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<PartsMarketInfoResponse> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;
    }

    /**
     * Uses the same partsInfoService but its car parts info call, decoding a DonorCarResponse.
     */
    public MutableLiveData<DonorCarResponse> getDonorPartsDetails(int supplierID){
        MutableLiveData<DonorCarResponse> result = new MutableLiveData<>();
        partsInfoService.getCarPartsInfo(supplierID).enqueue(new Callback<DonorCarResponse>() {
            @Override
            public void onResponse(Call<DonorCarResponse> call, Response<DonorCarResponse> response) {
                if (response.isSuccessful()){
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<DonorCarResponse> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;
    }

    /**
     * Sends a market request for the id through partsInfoService and exposes the AskPriceResponse.
     */
    public MutableLiveData<AskPriceResponse> sendMarketRequest(int supplierID){
        MutableLiveData<AskPriceResponse> result = new MutableLiveData<>();
        partsInfoService.sendMarketRequest(supplierID).enqueue(new Callback<AskPriceResponse>() {
            @Override
            public void onResponse(Call<AskPriceResponse> call, Response<AskPriceResponse> response) {
                if (response.isSuccessful())
                    result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AskPriceResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }


    /**
     * Fetches one page of parts for the given car id. Each page needs its own call and LiveData,
     * and the caller must merge the pages itself.
     */
    public MutableLiveData<CarPartsResponse> getCarPartsList(int carId,int currentPage){
        MutableLiveData<CarPartsResponse> result = new MutableLiveData<>();
        partsInfoService.getCarPartsList(carId,currentPage).enqueue(new Callback<CarPartsResponse>() {
            @Override
            public void onResponse(Call<CarPartsResponse> call, Response<CarPartsResponse> response) {
                if (response.isSuccessful()){
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CarPartsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;
    }


    /**
     * Asks for a price through sendRequestService, unlike sendMarketRequest, which goes through
     * partsInfoService and decodes a different response type.
     */
    public MutableLiveData<StatusResponse> sendRequestMarket(int partID){
        MutableLiveData<StatusResponse> result = new MutableLiveData<>();
        sendRequestService.askForPrice(partID).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()){
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Passes the boxed car id straight to the manufacturer list call.
     */
    public MutableLiveData<ManufacturerResponse>getManufacturers(Integer carId){
        MutableLiveData<ManufacturerResponse> result = new MutableLiveData<>();
        manufacturerService.getMaunfacturerList(carId).enqueue(new Callback<ManufacturerResponse>() {
            @Override
            public void onResponse(Call<ManufacturerResponse> call, Response<ManufacturerResponse> response) {
                if (response.isSuccessful()){
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ManufacturerResponse> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;
    }

    /**
     * Unlike the other methods, this one uses postValue; a failed call posts null.
     */
    public MutableLiveData<HomeListCategoryResponse> getListCategory(){
        MutableLiveData<HomeListCategoryResponse> homeListCategoryResponseMutableLiveData = new MutableLiveData<>();
        homeListCategoryService.ListCategory().enqueue(new Callback<HomeListCategoryResponse>() {
            @Override
            public void onResponse(Call<HomeListCategoryResponse> call, Response<HomeListCategoryResponse> response) {
                if (response.isSuccessful()){
                    // postValue may be called from any thread. Values posted before the main
                    // thread handles them are coalesced, so only the latest reaches observers.
                    homeListCategoryResponseMutableLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<HomeListCategoryResponse> call, Throwable t) {
                // Logged, then null is posted so observers can tell a failed call from one still
                // in flight.
                Log.d("error", t.toString());
                homeListCategoryResponseMutableLiveData.postValue(null);
            }
        });
        return homeListCategoryResponseMutableLiveData;
    }

    /**
     * Takes no arguments, so each call fetches the whole years list again; nothing is cached
     * between calls.
     */
    public MutableLiveData<YearsResponse> getYears(){
        MutableLiveData<YearsResponse> result = new MutableLiveData<>();
        yearsService.getYears().enqueue(new Callback<YearsResponse>() {
            @Override
            public void onResponse(Call<YearsResponse> call, Response<YearsResponse> response) {
                if (response.isSuccessful()){
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<YearsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Reads the market variant of the countries list from the shared CountriesService proxy.
     */
    public MutableLiveData<CountriesRespnseMarket>getCountries(){
        MutableLiveData<CountriesRespnseMarket> result = new MutableLiveData<>();
        countriesService.getCountriesListMarket().enqueue(new Callback<CountriesRespnseMarket>() {
            @Override
            public void onResponse(Call<CountriesRespnseMarket> call, Response<CountriesRespnseMarket> response) {
                if (response.isSuccessful()){
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CountriesRespnseMarket> call, Throwable t) {
                result.setValue(null);
            }
        });

        return result;
    }



}
