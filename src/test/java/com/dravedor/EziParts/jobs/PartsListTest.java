/*
 * Robolectric tests of the supplier's parts list, seeded with a signed-up supplier in setUp. Parts
 * come in two ways: server calls through listed, or the add flow driven screen by screen with the
 * helpers pick, tick and pickPhoto. Tests then check the store's saved part, the supplier's list
 * and the public market list. The list loads behind a search-box pause, so the waits of 1500 ms
 * after opening the list, typing or finishing a flow must stay longer than that pause.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewPartSecondStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewUsedCarSecondStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddNewUsedCarThirdStepFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.PartsFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.PartsListFragment;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.ViewDonorCar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The supplier's parts list (survey J7): add a part or a used car, open, edit, hide, show, delete, search, sort, filter. */
@RunWith(RobolectricTestRunner.class)
public class PartsListTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private String token;

    @Before
    public void setUp() {
        token = app.supplier("Parts Co", "400000002", 1);
    }

    /** Signs the supplier in and opens its parts list (the list loads after the search box's one-second pause). */
    private void openPartsList() {
        // The wait outlasts the one-second pause, so the rows are there when the test reads them.
        app.start(token, true);
        app.click(R.id.part_list);
        app.waitFor(1500);
    }

    /** A part listed through the server: catalogue part, make Toyota, model Corolla, the given year. */
    private int listed(String partId, String year) {
        // Fixed condition, status, make, model and description, with only the catalogue part and
        // year chosen by the caller.
        app.call("POST", "supplier/parts/add", token, "part_id", partId, "condition", "2", "status_id", "0",
                "makes[]", "1", "models[]", "1", "years[]", year, "description", "Spare");
        // Returns the id of the last part in the store, the one this call just added.
        return app.server.store.parts.get(app.server.store.parts.size() - 1).id;
    }

    /** Opens a field's sheet and picks a row (single choice, the sheet closes itself). */
    private void pick(int field, int position) {
        app.click(field);
        // Every field's sheet lists its rows under the same id, so one helper serves condition,
        // country, make, model and year.
        app.tapRow(R.id.make_recycler, position);
    }

    /** Opens a field's sheet, ticks a row and confirms (several choices). */
    private void tick(int field, int position) {
        pick(field, position);
        // Multiple-choice sheets stay open after a tap and close only on complete.
        app.click(R.id.completeBtn);
    }

    /** Chooses a picture in the photo panel's gallery, as the system picker answers. */
    private void pickPhoto() throws Exception {
        File photo = File.createTempFile("part", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.click(R.id.gallery_layout);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The picker intent matches the one the app started, so Robolectric can route the file's
        // URI back as the chosen photo.
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
    }

    /** The names the buyers' parts market lists. */
    private List<String> market() {
        List<String> names = new ArrayList<>();
        // Calls the public market list with no token, as any buyer would see it, and collects each
        // row's part name.
        JsonArray data = app.call("GET", "market/parts/list", null).getAsJsonObject("results").getAsJsonArray("data");
        for (JsonElement item : data) {
            names.add(item.getAsJsonObject().get("part_name").getAsString());
        }
        return names;
    }

    private Store.SPart part(int id) {
        // Returns null once a part is deleted, which the delete test relies on.
        return app.server.store.part(id);
    }

    @Test
    public void addingAPartInTwoStepsListsItInMyListAndInTheMarket() throws Exception {
        openPartsList();
        app.click(R.id.add_prt_btn);
        app.click(R.id.part_layout);
        app.click(R.id.part_name_layout);
        // Waits out the catalogue search's pause before tapping the first category and
        // subcategory.
        app.waitFor(1500);
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.sub_category_list, 0);
        // Row choices map to the values checked below: condition row 1 and country row 1 save as
        // 2, make row 0 as 1, model row 1 as 2, and year row 0 as 2024.
        pick(R.id.condition_layout, 1);
        pick(R.id.country_layout, 1);
        tick(R.id.make_layout, 0);
        tick(R.id.model_layout, 1);
        tick(R.id.year_layout, 0);
        // Closes step one; the photo and description belong to step two.
        app.click(R.id.completeBtn);
        app.click(R.id.master_photo_image);
        pickPhoto();
        app.type(R.id.desc_body, "Genuine filter");
        app.click(R.id.publish_button);
        app.click(R.id.done_button);
        // Lets the list reload after done before checking it shows the new part.
        app.waitFor(1500);

        Store.SPart part = app.server.store.parts.get(0);
        assertEquals("Oil filter", part.partName);
        assertEquals(List.of(2, 2, 1, 2, 2024), List.of(part.condition, part.origin, part.makes.get(0), part.models.get(0), part.years.get(0)));
        assertEquals("Genuine filter", part.description);
        // The part must have a main picture from the photo chosen above.
        assertFalse(app.server.store.mainPicture(part).isEmpty());
        assertTrue(app.texts().contains("Oil filter"));
        assertEquals(List.of("Oil filter"), market());
    }

    @Test
    public void aStepWithAMissingFieldIsRefusedByItsOwnCheck() {
        openPartsList();
        app.click(R.id.add_prt_btn);
        app.click(R.id.part_layout);
        // Completing an empty first step must show all five field errors and stay on step one.
        app.click(R.id.completeBtn);
        assertTrue(app.visible(R.id.name_error_msg) && app.visible(R.id.condition_error_msg) && app.visible(R.id.make_error_msg)
                && app.visible(R.id.model_error_msg) && app.visible(R.id.year_error_msg));
        assertFalse(app.shows(AddNewPartSecondStepFragment.class));
        // Leaves the empty form to start the used-car flow from the list.
        app.click(R.id.nav_icon);

        app.click(R.id.add_prt_btn);
        app.click(R.id.used_car_layout);
        app.click(R.id.nextBtn);
        // The used car's first step needs make, model and year before next works.
        assertTrue(app.visible(R.id.make_error_msg) && app.visible(R.id.model_error_msg) && app.visible(R.id.year_error_msg));
        assertFalse(app.shows(AddNewUsedCarSecondStepFragment.class));
        pick(R.id.make_layout, 0);
        pick(R.id.model_layout, 0);
        tick(R.id.year_layout, 0);
        app.click(R.id.nextBtn);
        // The second next tries to leave the parts step with no part ticked, which must show the
        // parts error and save nothing.
        app.click(R.id.nextBtn);
        assertTrue(app.visible(R.id.parts_error_msg));
        assertFalse(app.shows(AddNewUsedCarThirdStepFragment.class));
        assertTrue(app.server.store.parts.isEmpty());
    }

    @Test
    public void addingAUsedCarInThreeStepsListsTheCarWithItsParts() throws Exception {
        openPartsList();
        app.click(R.id.add_prt_btn);
        app.click(R.id.used_car_layout);
        pick(R.id.make_layout, 0);
        pick(R.id.model_layout, 2);
        tick(R.id.year_layout, 1);
        app.click(R.id.nextBtn);
        app.waitFor(1500);
        // Category row 1 with subcategory rows 1 and 2 ticks the brake pad and brake disc that the
        // car must carry.
        app.tapRow(R.id.parts_category_list, 1);
        app.tapRow(R.id.sub_category_list, 1);
        app.tapRow(R.id.sub_category_list, 2);
        app.click(R.id.nextBtn);
        app.click(R.id.master_photo_image);
        pickPhoto();
        app.click(R.id.completeBtn);
        app.click(R.id.done_button);
        app.waitFor(1500);

        Store.SPart car = app.server.store.parts.get(0);
        // The car itself is a store entry of type 2, named from the make, model and year chosen,
        // and each ticked part is a separate entry pointing to it.
        assertEquals(2, car.typeId);
        assertEquals("Toyota Hilux 2023", car.partName);
        assertEquals(List.of("Brake pad", "Brake disc"), carParts(car));
        assertFalse(app.shows(AddNewUsedCarThirdStepFragment.class));
        assertTrue(app.texts().contains("Toyota Hilux 2023"));

        // Tapping a row opens its menu; open shows the donor car and view all its parts.
        app.tapRow(R.id.parts_recycler, 0);
        app.click(R.id.open_layout);
        assertTrue(app.shows(ViewDonorCar.class));
        app.click(R.id.view_all_layout);
        assertTrue(app.shows(PartsFragment.class));
        app.click(R.id.close_btn);
        app.click(R.id.back_button);
        // Close then back must leave the donor car view and return to the list.
        assertFalse(app.shows(ViewDonorCar.class));
        assertTrue(app.shows(PartsListFragment.class));
    }

    @Test
    public void aUsedCarsPartsPastTheFirstPageLoadOnScroll() {
        // A car with all eleven catalogue parts: one more than a page.
        app.usedCar(token, 11);
        openPartsList();
        app.tapRow(R.id.parts_recycler, 0);
        app.click(R.id.open_layout);
        app.click(R.id.view_all_layout);
        assertTrue(app.shows(PartsFragment.class));
        // Scrolling to the end must load the second page, bringing the adapter to all eleven
        // parts.
        assertEquals(11, app.scrollToEnd(R.id.car_parts_list).getAdapter().getItemCount());
    }

    @Test
    public void aUsedCarKeepsTheLastMakeAndModelPickedAndLosesOnlyThePhotoRemoved() throws Exception {
        openPartsList();
        app.click(R.id.add_prt_btn);
        app.click(R.id.used_car_layout);
        pick(R.id.make_layout, 0);
        pick(R.id.model_layout, 0);
        // Picks a model, changes it, then picks the make again and a third model; only that last
        // make and model may be saved.
        pick(R.id.model_layout, 1);
        pick(R.id.make_layout, 0);
        pick(R.id.model_layout, 2);
        tick(R.id.year_layout, 1);
        app.click(R.id.nextBtn);
        app.waitFor(1500);
        app.tapRow(R.id.parts_category_list, 1);
        app.tapRow(R.id.sub_category_list, 1);
        app.click(R.id.nextBtn);
        app.click(R.id.master_photo_image);
        pickPhoto();
        // Adds one more photo besides the master, then replaces the first row's photo with a fresh
        // pick.
        app.click(R.id.other_photos_image);
        pickPhoto();
        app.clickIn(R.id.photos_recycler, 0, R.id.change_photo);
        pickPhoto();
        // A snapshot of the photo URLs stored so far under the first picture's ref code.
        List<String> kept = app.server.store.urls(app.server.store.pictures.get(0).refCode);
        // The URL at index 1 is the one the trash on row 0 must delete; the remaining URLs must
        // match the car's pictures at the end.
        kept.remove(1);
        app.clickIn(R.id.photos_recycler, 0, R.id.part_pic);
        app.click(R.id.trash_layout);
        app.click(R.id.completeBtn);
        app.click(R.id.done_button);

        Store.SPart car = app.server.store.parts.get(0);
        // Make row 0 and model row 2 save as make 1 and model 3.
        assertEquals(List.of(List.of(1), List.of(3)), List.of(car.makes, car.models));
        assertEquals("Toyota Hilux 2023", car.partName);
        assertEquals(kept, app.server.store.urls(car.refCode));
    }

    @Test
    public void editingAPartSavesTheChangesAndKeepsTheRest() {
        int id = listed("4", "2019");
        openPartsList();
        app.tapRow(R.id.parts_recycler, 0);
        app.click(R.id.edit_layout);
        // Condition row 0 saves as 1, replacing the 2 the part was listed with.
        pick(R.id.condition_layout, 0);
        app.click(R.id.completeBtn);
        // Step two opens with the listed description, which the typed text replaces.
        assertTrue(app.texts().contains("Spare"));
        app.type(R.id.desc_body, "Front pads, as new");
        app.click(R.id.publish_button);
        app.click(R.id.done_button);

        Store.SPart part = part(id);
        // Fields left alone, the catalogue part and the year, keep their listed values.
        assertEquals(List.of(1, 4, 2019), List.of(part.condition, part.partId, part.years.get(0)));
        assertEquals("Front pads, as new", part.description);
        assertTrue(app.shows(PartsListFragment.class));
    }

    /** The names of the parts listed on this used car. */
    private List<String> carParts(Store.SPart car) {
        List<String> carParts = new ArrayList<>();
        for (Store.SPart p : app.server.store.parts) {
            // carId is null on entries that belong to no car, so those are skipped before the
            // comparison.
            if (p.carId != null && p.carId == car.id) {
                carParts.add(p.partName);
            }
        }
        return carParts;
    }

    /** Lists a used car with a brake pad and a brake disc, and opens the parts step of its edit. */
    private void editBrakeCarsParts() {
        // A used car made by one server call with two catalogue parts, so the store holds three
        // entries: the car and its two parts.
        app.call("POST", "supplier/parts/add", token, "condition", "2", "status_id", "1", "makes[]", "1", "models[]", "1",
                "years[]", "2015", "parts[]", "4", "parts[]", "5");
        openPartsList();
        app.tapRow(R.id.parts_recycler, 0);
        app.click(R.id.edit_layout);
        // Edit opens the car's first step; next moves to the parts step.
        app.click(R.id.nextBtn);
    }

    @Test
    public void editingAUsedCarWithoutTouchingItsPartsKeepsThem() {
        editBrakeCarsParts();
        // Passes the parts step untouched, leaving the two parts ticked as loaded.
        app.click(R.id.nextBtn);
        app.type(R.id.desc_body, "Runs well");
        app.click(R.id.completeBtn);
        app.click(R.id.done_button);

        assertEquals("Runs well", app.server.store.parts.get(0).description);
        // The description changes while the car and both its parts stay, three entries in all.
        assertEquals(3, app.server.store.parts.size());
    }

    @Test
    public void editingAUsedCarAndUntickingOneOfItsPartsDropsThatPart() {
        editBrakeCarsParts();
        app.waitFor(1500);
        app.tapRow(R.id.parts_category_list, 1);
        // Subcategory row 2 is the brake disc, already ticked, so this tap unticks it.
        app.tapRow(R.id.sub_category_list, 2);
        app.click(R.id.nextBtn);
        app.click(R.id.completeBtn);
        app.click(R.id.done_button);

        assertEquals(List.of("Brake pad"), carParts(app.server.store.parts.get(0)));
    }

    @Test
    public void viewingAUsedCarsMasterPhotoWhileEditingOpensThatPhoto() {
        // A stored picture whose ref code is passed to the car below, so its URL is the one the
        // viewer must receive.
        Store.Image master = app.server.store.addPicture(new byte[] {1}, null, "M");
        app.call("POST", "supplier/parts/add", token, "condition", "2", "status_id", "1", "makes[]", "1", "models[]", "1",
                "years[]", "2015", "parts[]", "4", "ref_code", master.refCode);
        openPartsList();
        app.tapRow(R.id.parts_recycler, 0);
        app.click(R.id.edit_layout);
        app.click(R.id.nextBtn);
        app.click(R.id.nextBtn);
        // Taps the master photo in the edit's last step and asks to view it.
        app.click(R.id.part_pic);
        app.click(R.id.view_layout);

        // The viewer is started with the photo's URL in the "image" extra.
        assertEquals(master.url, app.current().getIntent().getStringExtra("image"));
    }

    @Test
    public void hidingAPartTakesItOffTheMarketAndShowingPutsItBack() {
        listed("1", "2020");
        openPartsList();
        app.tapRow(R.id.parts_recycler, 0);
        app.click(R.id.hide_part_layout);
        // A hidden part stays in the supplier's list, marked hidden, but leaves the market.
        assertTrue(app.visible(R.id.hidden_part));
        assertTrue(market().isEmpty());

        app.tapRow(R.id.parts_recycler, 0);
        // The same menu entry now offers to show the part, and tapping it puts the part back on
        // the market.
        assertTrue(app.texts().contains(app.current().getString(R.string.show_part_text)));
        app.click(R.id.hide_part_layout);
        assertEquals(List.of("Oil filter"), market());
    }

    @Test
    public void deletingAPartRemovesItFromMyListAndTheMarket() {
        int id = listed("1", "2020");
        listed("6", "2021");
        openPartsList();
        // The list starts newest first, so row 1 holds the earlier part, the oil filter.
        app.tapRow(R.id.parts_recycler, 1);
        app.click(R.id.delete_part_layout);
        assertNull(part(id));
        assertFalse(app.texts().contains("Oil filter"));
        // The deleted part leaves the store, the list and the market, and only the other part is
        // still listed.
        assertEquals(List.of("Front bumper"), market());
    }

    @Test
    public void aPartNamedFreelyWaitsForApprovalOffTheMarket() {
        openPartsList();
        app.click(R.id.add_prt_btn);
        app.click(R.id.part_layout);
        app.click(R.id.part_name_layout);
        // A name with no catalogue match; after the search pause, going back keeps the typed name
        // for the part.
        app.type(R.id.et_search_text, "Roof rack");
        app.waitFor(1500);
        app.click(R.id.back_to_search);
        pick(R.id.condition_layout, 0);
        tick(R.id.make_layout, 0);
        tick(R.id.model_layout, 0);
        tick(R.id.year_layout, 0);
        app.click(R.id.completeBtn);
        app.click(R.id.master_photo_image);
        // pickPhoto throws checked exceptions and this test declares none, so any failure becomes
        // an AssertionError.
        try {
            pickPhoto();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        app.click(R.id.publish_button);
        // Publishing a freely named part shows the not-listed message instead of listing it at
        // once.
        assertTrue(app.texts().contains(app.current().getString(R.string.d_part_not_listed_msg)));
        app.click(R.id.done_button);
        app.waitFor(1500);

        // The part shows in the list as pending approval and stays off the market.
        assertTrue(app.visible(R.id.pending_approval_layout));
        assertTrue(market().isEmpty());
    }

    @Test
    public void searchSortAndFilterNarrowAndOrderMyList() {
        listed("4", "2020");
        listed("1", "2021");
        listed("6", "2020");
        openPartsList();
        // Parts listed with catalogue ids 4, 1 and 6 show newest first.
        assertEquals(List.of("Front bumper", "Oil filter", "Brake pad"), names());

        // "ke" matches only "Brake pad"; clearing the box and waiting restores the full list.
        app.type(R.id.et_search_text, "ke");
        app.waitFor(1500);
        assertEquals(List.of("Brake pad"), names());
        app.type(R.id.et_search_text, "");
        app.waitFor(1500);

        app.click(R.id.sort_button);
        app.click(R.id.from_a_to_z);
        assertEquals(List.of("Brake pad", "Front bumper", "Oil filter"), names());
        app.click(R.id.sort_button);
        app.click(R.id.from_z_to_a);
        assertEquals(List.of("Oil filter", "Front bumper", "Brake pad"), names());

        app.click(R.id.filter_button);
        app.click(R.id.manufacture_year);
        // Year row 1 leaves only the part listed with year 2021.
        app.tapRow(R.id.manufactureYearRVID, 1);
        app.click(R.id.apply_button);
        app.waitFor(1500);
        assertEquals(List.of("Oil filter"), names());
    }

    /** The part names in the list's rows, in order. */
    private List<String> names() {
        RecyclerView list = app.find(R.id.parts_recycler);
        // Lays the list out at 1000 by 4000 px so each row has a view holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.part_name)).getText().toString());
        }
        return names;
    }
}
