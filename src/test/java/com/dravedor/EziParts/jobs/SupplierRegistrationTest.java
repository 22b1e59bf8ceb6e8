/*
 * Walks a signed-in buyer through becoming a supplier: the terms, the company form, the makes
 * picker, the map and address details, three document uploads and the final sent popup. It then
 * checks what the stub server stored. Each registration test calls openCompanyForm() first,
 * because it starts the buyer home and gets past the terms gate. uploadPhoto() feeds a temporary
 * file back as a gallery result for one document slot. The last test switches homes from both side
 * menus and by a push of type 3.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplier.AddressDetailsFragment;
import com.dravedor.EziParts.view.supplier.CreateAccountFragment;
import com.dravedor.EziParts.view.supplier.RegisterActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.Store;

/** Registering as a supplier (survey supplier J1, buyer J20) and switching between the two homes (J15). */
@RunWith(RobolectricTestRunner.class)
public class SupplierRegistrationTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private String buyer;

    @Before
    public void setUp() {
        // Registration attaches the company to this buyer's user, so the store is later searched
        // by the buyer's phone 400000001 to find it.
        buyer = app.buyer("Bea", "400000001");
    }

    /** From the buyer home's side menu through the terms to the company form. */
    private void openCompanyForm() {
        app.start(buyer, false);
        app.click(R.id.supplier_layout);
        assertTrue(app.current() instanceof RegisterActivity);
        // Continue stays disabled until agree_text is tapped.
        assertFalse(app.find(R.id.continue_button).isEnabled());
        app.click(R.id.agree_text);
        app.click(R.id.continue_button);
        assertTrue(app.shows(CreateAccountFragment.class));
    }

    /** On the upload screen: the photo sheet, a gallery pick (the EasyImage stand-in), back to the documents. */
    private void uploadPhoto(int document) throws Exception {
        // The order matters: pick the document slot, open the photo sheet, choose the gallery,
        // then deliver the result before continuing back to the documents list.
        app.click(document);
        app.click(R.id.continue_button);
        app.click(R.id.sheet_gallery_layout);
        // A small temporary file gives the gallery result a real file URI to read.
        File photo = File.createTempFile("document", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // receiveResult finds the pending request by matching this intent against the one the app
        // started for a result. The action, type and category must therefore equal the app's own,
        // or the result is not delivered.
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        app.click(R.id.continue_button);
    }

    @Test
    public void aBuyerRegistersACompanyAndLandsOnTheSupplierHome() throws Exception {
        openCompanyForm();
        // On the company form building_number_et takes the company name. On the address step the
        // same id takes the building number.
        app.type(R.id.building_number_et, "Acme Parts");
        app.type(R.id.phone_text_et, "400000009");
        app.click(R.id.parts_layout);
        // Row 0 of each list picks Toyota and its first model row. The summary then shows Toyota.
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.sub_category_list, 0);
        app.click(R.id.save_changes);
        assertTrue(app.texts().contains("Toyota"));
        app.click(R.id.address_layout);
        app.click(R.id.confirm_location_btn);
        assertTrue(app.shows(AddressDetailsFragment.class));
        app.click(R.id.select_country);
        // The country list then offers cities in the same list, and row 1 is expected to become
        // cityId 2.
        app.tapRow(R.id.country_list, 0);
        app.tapRow(R.id.country_list, 1);
        app.type(R.id.building_number_et, "12");
        app.type(R.id.address_details, "Ground floor");
        app.click(R.id.continue_button);
        app.click(R.id.continue_button);
        // The three document slots are filled one after another through the same sheet and result
        // path.
        for (int document : new int[]{R.id.profile_picture_layout, R.id.company_logo_layout, R.id.trading_licence_photo}) {
            uploadPhoto(document);
        }
        app.click(R.id.continue_button);
        assertTrue(app.visible(R.id.sentPopUp));
        app.click(R.id.done_button);

        assertTrue(app.current() instanceof HomeActivitySupplier);
        // Once the supplier home opens, the saved account type is "1".
        assertEquals("1", SharedPrefModel.getInstance().getDataFromShared("account_type"));
        Store.Supplier company = app.server.store.userByPhone(null, "400000001").supplier;
        assertEquals("Acme Parts", company.companyName);
        // The company phone is the one typed into the form, not the buyer's own phone.
        assertEquals("400000009", company.companyPhone);
        assertEquals("12", company.building);
        assertEquals(2, company.cityId);
        // "Select all" on Toyota sends its three models; the company carries Toyota.
        assertEquals(List.of(1), company.makes);
        // All three document fields must be non-empty, one per uploaded photo.
        assertFalse(company.picture.isEmpty() || company.logo.isEmpty() || company.licensePhoto.isEmpty());
    }

    @Test
    public void aMakeWhoseModelsAreAllUntickedStaysOutAfterAnotherMakeIsPicked() {
        openCompanyForm();
        app.click(R.id.parts_layout);
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.sub_category_list, 1);
        app.tapRow(R.id.parts_category_list, 0);
        app.tapRow(R.id.parts_category_list, 1);
        // Tapping Honda's model row 1 twice ticks it and then unticks it, leaving Honda with no
        // model ticked.
        app.tapRow(R.id.sub_category_list, 1);
        app.tapRow(R.id.sub_category_list, 1);
        app.tapRow(R.id.parts_category_list, 1);
        app.tapRow(R.id.parts_category_list, 0);
        // Going back to Toyota and ticking model row 2 must not bring Honda back into the
        // selection.
        app.tapRow(R.id.sub_category_list, 2);
        app.click(R.id.save_changes);
        assertTrue(app.texts().contains("Toyota"));
        assertFalse(app.texts().contains("Honda"));
    }

    @Test
    public void aStepWithAMissingFieldIsRefused() {
        openCompanyForm();
        app.type(R.id.building_number_et, "Acme Parts");
        app.type(R.id.phone_text_et, "400000009");
        app.click(R.id.address_layout);
        app.click(R.id.confirm_location_btn);
        app.type(R.id.address_details, "Ground floor");
        // With country and city left empty, continue stays on the address details and shows both
        // errors.
        app.click(R.id.continue_button);
        assertTrue(app.shows(AddressDetailsFragment.class));
        assertTrue(app.visible(R.id.contry_error));
        assertTrue(app.visible(R.id.select_city_error));

        // Back returns to the company form, which still has no makes and no completed address.
        // Continue there stays put and shows those two errors.
        app.back();
        app.click(R.id.continue_button);
        assertTrue(app.shows(CreateAccountFragment.class));
        assertTrue(app.visible(R.id.error_msg_address));
        assertTrue(app.visible(R.id.error_msg_car_manufacturer));
    }

    @Test
    public void theSideMenusAndAPushSwitchBetweenTheBuyerAndSupplierHomes() {
        String supplier = app.supplier("Parts Co", "400000002", 1);
        app.start(supplier, true);
        // From the supplier home's side menu to the buyer home. supplier_layout there goes
        // straight back, because this account already has a supplier.
        app.click(R.id.switch_to_buyer_layout);
        assertTrue(app.current() instanceof HomeActivity);
        app.click(R.id.supplier_layout);
        assertTrue(app.current() instanceof HomeActivitySupplier);
        app.stop();

        // Push type 3 (the supplier account is ready) opens the supplier home from the buyer side.
        app.signIn(supplier, false);
        // The buyer home is launched directly with the push extra rather than through start().
        app.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("type", "3"));
        assertTrue(app.current() instanceof HomeActivitySupplier);
    }
}
