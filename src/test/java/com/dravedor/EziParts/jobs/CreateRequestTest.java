/*
 * Drives the buyer's three-step request wizard on a 360x760 dp screen. pickCar completes step one;
 * step two fills part rows with name, category, condition, quantity, note and photos; step three
 * lists the matching suppliers and sends to them. Each test checks both the screens and the server
 * store: saved requests and parts, stored pictures, offers and favourites. The camera and gallery
 * helpers answer the intents the photo panel starts with a small PNG, so the app's own image
 * handling runs without a real picker.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews.WriteReviewFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.MyRequestFragment;
import com.dravedor.EziParts.view.buyer.home.search.SearchFirstStep;
import com.dravedor.EziParts.view.buyer.home.search.SearchSecondStep;
import com.dravedor.EziParts.view.buyer.home.search.SearchThirdStep;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierDetailsFragment;
import com.dravedor.EziParts.view.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import server.Store;

/** Create a parts request in three steps and send it to suppliers (survey J7), as a buyer and as a guest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CreateRequestTest {
    /**
     * JUnit gives each test a fresh AppDriver, so every test starts with an empty store.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aBuyerBuildsARequestInThreeStepsAndSendsItToEverySupplierOfTheMake() {
        // The two suppliers differ only in the last argument: 1 for Parts Co, 2 for Honda Hub.
        // Only the first is offered and receives the request below.
        String toyota = app.supplier("Parts Co", "400000002", 1);
        String honda = app.supplier("Honda Hub", "400000003", 2);
        app.start(app.buyer("Bea", "400000001"), false);
        app.click(R.id.create_request_card);
        pickCar();
        assertTrue(app.shows(SearchSecondStep.class));
        assertTrue(app.texts().containsAll(List.of("Toyota", "Corolla", "2024", "Australia")));

        // Tapping the name field of row 0 opens the part search.
        app.clickIn(R.id.parts_details_list, 0, R.id.part_name_layout);
        app.type(R.id.et_search_text, "brake");
        // Gives the typed search time to run before the category list is read.
        app.waitFor(1500);
        assertTrue(app.texts().contains("Brakes"));
        assertFalse(app.texts().contains("Engine"));
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.sub_category_list, 0);
        app.clickIn(R.id.parts_details_list, 0, R.id.used_check);
        // One tap on plus raises the quantity from 1 to 2, which is asserted on the stored part
        // below.
        app.clickIn(R.id.parts_details_list, 0, R.id.plus_button);
        ((TextView) app.row(R.id.parts_details_list, 0).itemView.findViewById(R.id.note_et)).setText("Front pair");
        app.clickIn(R.id.parts_details_list, 0, R.id.camera_icon);
        // The permissions are granted before the camera choice is tapped; camera() then expects a
        // capture intent among the started activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.camera_layout);
        camera();

        // On step two, send_request moves on to step three; only Parts Co is listed there, so the
        // supplier list has one row.
        app.click(R.id.send_request);
        assertTrue(app.shows(SearchThirdStep.class));
        assertEquals(1, ((RecyclerView) app.find(R.id.supplier_list)).getAdapter().getItemCount());
        assertTrue(app.texts().contains("Parts Co"));
        // Pressed a second time, now on step three, the same button sends the request to the
        // listed suppliers; done then returns to My Requests.
        app.click(R.id.send_request);
        app.click(R.id.done_button);
        assertTrue(app.shows(MyRequestFragment.class));

        Store.Request request = app.server.store.requests.get(0);
        assertTrue(app.texts().contains("Request ID " + request.id));
        assertEquals("open", request.state);
        Store.RPart part = request.parts.get(0);
        // Name, part id, quantity, note and the used/new flags are compared in a single list, so a
        // mismatch shows every field at once.
        assertEquals(List.of("Brake pad", "4", 2, "Front pair", true, false), List.of(part.name, part.partId, part.quantity, part.notes, part.isUsed, part.isNew));
        // The photo is stored under the part's refCode.
        assertEquals(1, app.server.store.picturesOf(part.refCode).size());
        // data() opens results.data. The first supplier sees one active request, Honda Hub sees
        // none.
        assertEquals(1, data(app.call("GET", "supplier/requests/list/active", toyota)).size());
        assertEquals(0, data(app.call("GET", "supplier/requests/list/active", honda)).size());
    }

    @Test
    public void aGuestBuildsARequestButIsAskedToLogInToSendIt() {
        app.supplier("Parts Co", "400000002", 1);
        // The language is preset so the guest sees the English texts asserted below.
        SharedPrefModel.getInstance().saveTokenToShared("lang", "en");
        app.start();
        app.click(R.id.guest_text);
        app.click(R.id.create_request_card);
        pickCar();
        app.clickIn(R.id.parts_details_list, 0, R.id.part_name_layout);
        app.type(R.id.et_search_text, "Wheel nut");
        app.waitFor(1500);
        // Leaving the search after typing a name with no pick keeps the typed text as a custom
        // part; it is stored with name "Wheel nut" and an empty partId.
        app.click(R.id.back_to_search);
        app.clickIn(R.id.parts_details_list, 0, R.id.new_check);
        // Each pass opens the photo panel and picks one gallery image; every pick is uploaded at
        // once, so the store holds 2 pictures before anything is sent.
        for (int i = 0; i < 2; i++) {
            app.clickIn(R.id.parts_details_list, 0, R.id.camera_icon);
            app.click(R.id.gallery_layout);
            gallery();
        }
        assertEquals(2, app.server.store.pictures.size());
        RecyclerView images = app.row(R.id.parts_details_list, 0).itemView.findViewById(R.id.images_list);
        // Tapping the first thumbnail opens its actions; trash deletes it from the server,
        // dropping the count from 2 to 1.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performClick();
        app.settle();
        app.click(R.id.trash_layout);
        assertEquals(1, app.server.store.pictures.size());

        app.click(R.id.send_request);
        assertTrue(app.texts().contains("Parts Co"));
        app.click(R.id.send_request);
        // A guest gets the log-in prompt instead of a send.
        assertTrue(app.texts().contains("You need to log in to use this feature."));
        app.click(R.id.done_button);
        assertTrue(app.current() instanceof LoginActivity);
        // The log-in screen receives the guest id, and the server must know that id.
        String guest = app.current().getIntent().getStringExtra("GuestID");
        assertTrue(app.server.store.guests.contains(guest));

        Store.Request request = app.server.store.requests.get(0);
        // The request is kept as a guest draft: buyerId 0, the guest's id, state "draft". No
        // offers exist because nothing was sent.
        assertEquals(List.of(0, guest, "draft", "Wheel nut", ""), List.of(request.buyerId, request.guestId, request.state,
                request.parts.get(0).name, request.parts.get(0).partId));
        assertTrue(app.server.store.offers.isEmpty());
    }

    @Test
    public void anIncompleteStepIsRefusedAndGoingBackCanClearTheDraft() {
        app.start(app.buyer("Bea", "400000001"), false);
        app.click(R.id.create_request_card);
        // Picking a model before a make is refused with a message.
        app.click(R.id.model_layout);
        assertTrue(app.texts().contains("Please select a make first"));
        // Continuing with nothing picked stays on step one and shows one message for each of
        // country, make and year.
        app.click(R.id.continue_button);
        assertTrue(app.shows(SearchFirstStep.class));
        assertTrue(app.texts().containsAll(List.of("Please select a country", "Please select a make", "Please select a year")));

        pickCar();
        app.click(R.id.send_request);
        // Each refusal is a dialog dismissed with ok_button; neither refusal creates a request on
        // the server.
        assertTrue(app.texts().contains("Please enter the part name first."));
        app.click(R.id.ok_button);
        app.clickIn(R.id.parts_details_list, 0, R.id.part_name_layout);
        app.waitFor(1500);
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.sub_category_list, 0);
        app.click(R.id.send_request);
        assertTrue(app.texts().contains("Please select at least one condition for the part."));
        app.click(R.id.ok_button);
        assertTrue(app.server.store.requests.isEmpty());

        // An aftermarket condition is enough; reaching step three then stores the request, which
        // is why requests.get(0) exists below.
        app.clickIn(R.id.parts_details_list, 0, R.id.after_market_check);
        app.click(R.id.send_request);
        assertTrue(app.shows(SearchThirdStep.class));
        app.click(R.id.back_button);
        app.clickIn(R.id.parts_details_list, 0, R.id.plus_button);
        // Going back from step two and confirming returns to step one. The stored request remains
        // but its parts are cleared.
        app.click(R.id.back_button);
        app.click(R.id.ok_button);
        assertTrue(app.shows(SearchFirstStep.class));
        assertTrue(app.server.store.requests.get(0).parts.isEmpty());
    }

    @Test
    public void theSuppliersStepSortsFiltersAndFavouritesAndCanSendToOneSupplier() {
        String zed = app.supplier("Zed Parts", "400000003", 1);
        // Moving Zed Parts to city 2 is what the city filter below relies on.
        app.call("POST", "supplier/edit", zed, "city_id", "2");
        app.supplier("Parts Co", "400000002", 1);
        app.start(app.buyer("Bea", "400000001"), false);
        app.click(R.id.create_request_card);
        pickCar();
        app.clickIn(R.id.parts_details_list, 0, R.id.part_name_layout);
        app.waitFor(1500);
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.sub_category_list, 0);
        app.clickIn(R.id.parts_details_list, 0, R.id.new_check);
        app.click(R.id.send_request);
        // Without any sort, Zed Parts is listed first.
        assertEquals("Zed Parts", rowName(0));

        app.click(R.id.sort_button);
        app.click(R.id.alpha_sort_a_z);
        assertEquals(List.of("Parts Co", "Zed Parts"), List.of(rowName(0), rowName(1)));
        // After the A–Z sort, row 1 is Zed Parts. It was created first (users index 0), and the
        // buyer, created third, is users index 2. So the buyer's favourites become exactly {Zed's
        // id}.
        app.clickIn(R.id.supplier_list, 1, R.id.favourite_icon);
        int buyerId = app.server.store.users.get(2).id;
        assertEquals(Set.of(app.server.store.users.get(0).id), app.server.store.favourites.get(buyerId));

        app.click(R.id.filter_button);
        // Choosing the first city and applying leaves one row, Parts Co, because Zed Parts is now
        // in city 2.
        app.tapRow(R.id.city_list, 0);
        app.click(R.id.send_request);
        assertEquals(1, ((RecyclerView) app.find(R.id.supplier_list)).getAdapter().getItemCount());
        assertEquals("Parts Co", rowName(0));

        // A subscribed supplier's details show its reviews.
        app.server.store.users.get(1).supplier.subscribed = true;
        app.tapRow(R.id.supplier_list, 0);
        assertTrue(app.shows(SupplierDetailsFragment.class));
        app.clickText("Write a review");
        // The review screen's own back button is used, so control returns to the supplier details,
        // where send_request is visible.
        app.fragments().stream().filter(f -> f instanceof WriteReviewFragment).findFirst().get()
                .requireView().findViewById(R.id.back_button).performClick();
        app.settle();
        assertTrue(app.visible(R.id.send_request));
        app.back();
        assertTrue(app.shows(SearchThirdStep.class));

        // The row order after coming back is not asserted, so the index is picked by name to
        // select Parts Co.
        app.tapRow(R.id.supplier_list, rowName(0).equals("Parts Co") ? 0 : 1);
        app.click(R.id.send_request);
        // Choosing "this supplier" sends to the selected row only, so exactly one offer exists and
        // it belongs to Parts Co (users index 1).
        app.click(R.id.this_supplier);
        app.click(R.id.sendRequestBtn);
        assertTrue(app.texts().contains("Your request has been sent to the suppliers."));
        assertEquals(1, app.server.store.offers.size());
        assertEquals(app.server.store.users.get(1).id, app.server.store.offers.get(0).supplierId);
    }

    @Test
    public void deletingPartRowsKeepsTheOthersAndGoingBackBeforeSendingReturnsToStepOne() {
        app.start(app.buyer("Bea", "400000001"), false);
        app.click(R.id.create_request_card);
        pickCar();
        // Every row after the first is added with add_this_part_text; row i takes category i and
        // its first subcategory, giving the four names asserted below.
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                app.click(R.id.add_this_part_text);
            }
            app.clickIn(R.id.parts_details_list, i, R.id.part_name_layout);
            app.waitFor(1500);
            app.tapRow(R.id.parts_category_list, i);
            app.tapRow(R.id.sub_category_list, 0);
            app.clickIn(R.id.parts_details_list, i, R.id.used_check);
        }
        assertEquals(List.of("Oil filter", "Brake pad", "Front bumper", "Shock absorber"), partNames());

        // Removing row 1 (Brake pad) shifts the rest up. Removing index 2 then removes Shock
        // absorber, leaving Oil filter and Front bumper.
        app.clickIn(R.id.parts_details_list, 1, R.id.remove_button);
        app.click(R.id.ok_button);
        assertEquals(List.of("Oil filter", "Front bumper", "Shock absorber"), partNames());
        app.clickIn(R.id.parts_details_list, 2, R.id.remove_button);
        app.click(R.id.ok_button);
        assertEquals(List.of("Oil filter", "Front bumper"), partNames());

        // Going back before step three is ever reached returns to step one with no request stored,
        // unlike the third test, where step three had created one.
        app.click(R.id.back_button);
        app.click(R.id.ok_button);
        assertTrue(app.shows(SearchFirstStep.class));
        assertTrue(app.server.store.requests.isEmpty());
    }

    /** Step 1 (open): Australia, Toyota, Corolla, 2024, each the first of the list the server sends. */
    private void pickCar() {
        app.click(R.id.category_layout);
        // The same list id serves all four choices in turn, so four taps on row 0 walk through
        // them in order before continuing.
        for (int i = 0; i < 4; i++) {
            app.tapRow(R.id.country_list, 0);
        }
        app.click(R.id.continue_button);
    }

    private List<String> partNames() {
        // Reads the part_name text of every laid-out row of the parts list, in row order.
        return AppDriver.rowTexts(AppDriver.laidOut(app.find(R.id.parts_details_list)), R.id.part_name);
    }

    private String rowName(int position) {
        return ((TextView) app.row(R.id.supplier_list, position).itemView.findViewById(R.id.request_name)).getText().toString();
    }

    /**
     * Server answers nest their list under results.data.
     */
    private static com.google.gson.JsonArray data(com.google.gson.JsonObject answer) {
        return answer.getAsJsonObject("results").getAsJsonArray("data");
    }

    /** Answers the camera app the photo panel started: a small picture written where it asked. */
    private void camera() {
        Intent capture = null;
        // Drains every started activity and keeps the last capture intent; if none was started,
        // capture stays null and the next line fails.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            capture = MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()) ? i : capture;
        }
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written into the EasyImage folder of the cache dir, under the file name
        // the capture intent asked for, so the result can carry no data.
        writePicture(new File(new File(app.current().getCacheDir(), "EasyImage"), output.getLastPathSegment()));
        shadowOf(app.current()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        app.waitFor(500);
    }

    /** Answers the gallery picker the photo panel started with a small picture. */
    private void gallery() {
        try {
            File picture = File.createTempFile("part", ".png");
            writePicture(picture);
            // The request is built to match the intent the picker was started with, so the result
            // reaches that request.
            Intent request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            shadowOf(app.current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            app.waitFor(500);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writePicture(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap compressed to PNG at quality 100; any IOException is rethrown
            // unchecked so the test fails at once.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
