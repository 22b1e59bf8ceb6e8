/*
 * Wraps Retrofit services for supplier part listings behind a lazily created singleton, and turns
 * each asynchronous HTTP call into a LiveData the caller observes. Every public method builds a
 * fresh MutableLiveData, enqueues its call and returns at once, so the value arrives later through
 * the callback and observers see nothing before then. A call that fails without any response
 * always sets null. What a non-2xx response produces differs by method: four methods leave the
 * LiveData unset, and the rest publish Retrofit's null body. The service proxies are built once in
 * the constructor and shared by every later call.
 */
package com.dravedor.EziParts.repository;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SupplierHome.partsList.ListPartsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.ListPartsService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPhotoService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.ConditionsResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.CountryOfOriginService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.EditPartResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.ListConditionsService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.ModelsService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartOriginResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartsInfoService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.RemovePhotosService;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;
import com.dravedor.EziParts.model.home.lists.ModelsResponse;
import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;
import com.dravedor.EziParts.model.supplierFilter.SupplierFilterResponse;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartsListRepository {
    /**
     * The one shared instance, created on the first getInstance call; it owns every service proxy
     * below, so those proxies are built only once per process.
     */
    private static PartsListRepository partsListRepository;
    private final ListPartsService listPartsService;
    private final AddPartService addPartService;
    private final ListConditionsService listConditionsService;
    private final CountryOfOriginService countryOfOriginService;
    private final ModelsService modelsService;
    private final AddPhotoService addPhotoService;
    private final PartService partService;
    private final RemovePhotosService removePhotosService;
    private final PartsInfoService partsInfoService;
    private final supplierFilterService supplierFilterService;

    /**
     * Private so that instances come only from getInstance; each field gets a proxy that
     * RetrofitFactory builds for one service interface.
     */
    private PartsListRepository() {
        listPartsService = RetrofitFactory.createService(ListPartsService.class);
        addPartService = RetrofitFactory.createService(AddPartService.class);
        listConditionsService=RetrofitFactory.createService(ListConditionsService.class);
        countryOfOriginService=RetrofitFactory.createService(CountryOfOriginService.class);
        modelsService=RetrofitFactory.createService(ModelsService.class);
        addPhotoService=RetrofitFactory.createService(AddPhotoService.class);
        partService=RetrofitFactory.createService(PartService.class);
        removePhotosService=RetrofitFactory.createService(RemovePhotosService.class);
        partsInfoService = RetrofitFactory.createService(PartsInfoService.class);
        supplierFilterService = RetrofitFactory.createService(com.dravedor.EziParts.model.supplierFilter.supplierFilterService.class);
    }

    /**
     * Creates the instance the first time it is called; every later call returns that same object
     * and therefore the same service proxies.
     */
    public static PartsListRepository getInstance() {
        if (partsListRepository == null) {
            partsListRepository = new PartsListRepository();
        }
        return partsListRepository;
    }

    /**
     * Fetches a list of parts; all eight arguments go to ListPartsService.listParts in the same
     * order, with no checks or defaults applied here.
     */
    public MutableLiveData<ListPartsResponse> getPartsList(int from,
                                                           ArrayList<Integer> makeId,
                                                           ArrayList<Integer> modelId,
                                                           ArrayList<Integer> partId,
                                                           ArrayList<Integer> modelYear,
                                                           String search,
                                                           String filterBy,
                                                           String filterType) {
        // A new LiveData per call, so two calls never share results; the caller must observe this
        // exact object to get the answer.
        final MutableLiveData<ListPartsResponse> result = new MutableLiveData<>();
        Call<ListPartsResponse> call = listPartsService.listParts(from, makeId, modelId, partId, modelYear, search, filterBy, filterType);
        // enqueue runs the request in the background, so this method returns before result holds
        // anything.
        call.enqueue(new Callback<ListPartsResponse>() {
            @Override
            public void onResponse(Call<ListPartsResponse> call, Response<ListPartsResponse> response) {
                // Only a 2xx status sets a value; any other status leaves result unset, so
                // observers get no callback at all, unlike onFailure, which sets null.
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ListPartsResponse> call, Throwable t) {
                // Reached when no usable response arrives, such as a network or conversion error;
                // null tells observers the request did not complete.
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Creates a part listing by passing all thirteen arguments to AddPartService.addPart in order;
     * cndtn is the only primitive, so it can never be null, while the boxed ids and the lists can
     * be.
     */
    public MutableLiveData<AddPartResponse> addPart(Integer supPrtId,
                                                    String prtBrand,
                                                    ArrayList<Integer> prtYear,
                                                    int cndtn,
                                                    Integer partId,
                                                    ArrayList<Integer> prtModel,
                                                    ArrayList<Integer> makeId,
                                                    ArrayList<Integer> modelYear,
                                                    String prtDes,
                                                    String refCode,
                                                    String note,
                                                    Integer countryId, String mileage) {
        final MutableLiveData<AddPartResponse> result = new MutableLiveData<>();
        Call<AddPartResponse> call = addPartService.addPart(supPrtId, prtBrand, prtYear, cndtn, partId, prtModel, makeId, modelYear,
                prtDes, refCode, note, countryId,mileage);
        call.enqueue(new Callback<AddPartResponse>() {
            @Override
            public void onResponse(Call<AddPartResponse> call, Response<AddPartResponse> response) {
                // As in getPartsList, a non-2xx status leaves the LiveData unset rather than
                // setting null.
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<AddPartResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Updates the part identified by id through the same AddPartService; it forwards the same
     * fields as addPart, with ids appended last, and id, cndtn and prtId are primitives that
     * cannot be null.
     */
    public MutableLiveData<EditPartResponse> editPart(int id,
                                                      Integer supId,
                                                      String prtBrand,
                                                      ArrayList<Integer> prtYear,
                                                      int cndtn,
                                                      int prtId,
                                                      ArrayList<Integer> prtModel,
                                                      ArrayList<Integer> makeId,
                                                      ArrayList<Integer> modelYear,
                                                      String prtDes,
                                                      String refCode,
                                                      String note,
                                                      Integer countryId, String mileage,
                                                      ArrayList<Integer> ids) {
        final MutableLiveData<EditPartResponse> result = new MutableLiveData<>();
        Call<EditPartResponse> call = addPartService.editPart(id, supId, prtBrand, prtYear, cndtn, prtId, prtModel, makeId, modelYear,
                prtDes, refCode, note, countryId,mileage,ids);
        call.enqueue(new Callback<EditPartResponse>() {
            @Override
            public void onResponse(Call<EditPartResponse> call, Response<EditPartResponse> response) {
                // A non-2xx status again leaves the LiveData unset; only a failed call produces
                // null.
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<EditPartResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Loads the condition options, with no arguments; it handles success and failure the same way
     * as getPartsList.
     */
    public MutableLiveData<ConditionsResponse> getCondition() {
        final MutableLiveData<ConditionsResponse> result = new MutableLiveData<>();
        Call<ConditionsResponse> call = listConditionsService.getConditions();
        call.enqueue(new Callback<ConditionsResponse>() {
            @Override
            public void onResponse(Call<ConditionsResponse> call, Response<ConditionsResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ConditionsResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * partId is boxed, so a null is forwarded unchanged to the service.
     */
    public MutableLiveData<PartOriginResponse> getPartOrigins(Integer partId) {
        final MutableLiveData<PartOriginResponse> result = new MutableLiveData<>();
        Call<PartOriginResponse> call = countryOfOriginService.getPartOrigin(partId);
        call.enqueue(new Callback<PartOriginResponse>() {
            @Override
            public void onResponse(Call<PartOriginResponse> call, Response<PartOriginResponse> response) {
                // There is no isSuccessful check here: for a non-2xx status Retrofit's body() is
                // null, so observers see null exactly as on failure and cannot tell the two apart.
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<PartOriginResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Forwards the make id list and the part id to ModelsService.getModels.
     */
    public MutableLiveData<ModelsResponse> getModels(ArrayList<Integer> makeId, Integer partId) {
        final MutableLiveData<ModelsResponse> result = new MutableLiveData<>();
        Call<ModelsResponse> call = modelsService.getModels(makeId, partId);
        call.enqueue(new Callback<ModelsResponse>() {
            @Override
            public void onResponse(Call<ModelsResponse> call, Response<ModelsResponse> response) {
                // Same handling as getPartOrigins: a non-2xx status publishes a null body.
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ModelsResponse> call, Throwable t) {
                result.setValue(null);

            }
        });
        return result;
    }

    /**
     * Uploads one image file as a multipart request, with a map of plain-text fields alongside the
     * file part.
     */
    public MutableLiveData<AddPhotoResponse> addPhoto(File photo, String refCode, String type, String partType) {
        final MutableLiveData<AddPhotoResponse> result = new MutableLiveData<>();
        Map<String, RequestBody> args = new HashMap<>();
        // The file becomes a form part named "picture" whose filename is always ".png", whatever
        // the real file is called.
        MultipartBody.Part partPhoto = MultipartBody.Part.createFormData(
                "picture", ".png", RequestBody.create(MediaType.parse("multipart/form-data"), photo));

        // ref_code is added only when given, so a null refCode sends no ref_code field at all
        // rather than an empty one.
        if (refCode != null) {
            args.put("ref_code", RequestBody.create(MediaType.parse("text/plain"), refCode));
        }
        // type is always added as a plain-text field, whether or not ref_code was.
        args.put("type", RequestBody.create(MediaType.parse("text/plain"), type));

        // The text field map and the photo part go in one call; as in the other unchecked methods,
        // a non-2xx status publishes a null body.
        Call<AddPhotoResponse> call = addPhotoService.addPhoto(args, partPhoto);
        call.enqueue(new Callback<AddPhotoResponse>() {
            @Override
            public void onResponse(Call<AddPhotoResponse> call, Response<AddPhotoResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<AddPhotoResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * hidePart, deletePart and showPart share partService and StatusResponse and differ only in
     * the endpoint method called; each publishes the raw body, so null means either a non-2xx
     * status or a failed call.
     */
    public MutableLiveData<StatusResponse> hidePart(int id) {
        final MutableLiveData<StatusResponse> result = new MutableLiveData<>();
        Call<StatusResponse> call = partService.hidePart(id);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Same pattern as hidePart, calling partService.deletePart with the given id.
     */
    public MutableLiveData<StatusResponse> deletePart(int id) {
        final MutableLiveData<StatusResponse> result = new MutableLiveData<>();
        Call<StatusResponse> call = partService.deletePart(id);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Same pattern as hidePart, calling partService.showPart with the given id.
     */
    public MutableLiveData<StatusResponse> showPart(int id) {
        final MutableLiveData<StatusResponse> result = new MutableLiveData<>();
        Call<StatusResponse> call = partService.showPart(id);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Passes url, type and id to RemovePhotosService.deletePhoto in that order; the result
     * handling matches hidePart.
     */
    public MutableLiveData<StatusResponse> removePhoto(String url,String type,int id) {
        final MutableLiveData<StatusResponse> result = new MutableLiveData<>();
        Call<StatusResponse> call = removePhotosService.deletePhoto(url, type, id);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * getPartInfo and getCarInfo both go through partsInfoService with a single id, and each
     * publishes the raw body.
     */
    public MutableLiveData<PartInfoResponse> getPartInfo(int id) {
        final MutableLiveData<PartInfoResponse> result = new MutableLiveData<>();
        Call<PartInfoResponse> call = partsInfoService.getPartInfo(id);
        call.enqueue(new Callback<PartInfoResponse>() {
            @Override
            public void onResponse(Call<PartInfoResponse> call, Response<PartInfoResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<PartInfoResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Requests the donor car details for the given id; null again covers both a non-2xx status and
     * a failed call.
     */
    public MutableLiveData<DonorCarResponse> getCarInfo(int id) {
        final MutableLiveData<DonorCarResponse> result = new MutableLiveData<>();
        Call<DonorCarResponse> call = partsInfoService.getCarInfo(id);
        call.enqueue(new Callback<DonorCarResponse>() {
            @Override
            public void onResponse(Call<DonorCarResponse> call, Response<DonorCarResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<DonorCarResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Fetches the supplier filter options, with no arguments; the result handling matches
     * hidePart.
     */
    public MutableLiveData<SupplierFilterResponse> getSupplierFilter() {
        final MutableLiveData<SupplierFilterResponse> result = new MutableLiveData<>();
        Call<SupplierFilterResponse> call = supplierFilterService.getSupplierFilter();
        call.enqueue(new Callback<SupplierFilterResponse>() {
            @Override
            public void onResponse(Call<SupplierFilterResponse> call, Response<SupplierFilterResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SupplierFilterResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }
}
