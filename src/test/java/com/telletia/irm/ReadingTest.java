/*
 * Robolectric tests of the meter-reading flow. Each test signs in, opens the search screen from
 * Home's menu and looks up a customer. It then checks the details shown, the location labels fed
 * by simulated GPS fixes, the navigation intent, the house-lock switch, photo capture through
 * ImagePickerActivity, and the order of the submit checks. What a submit stored is read back
 * through the app's own API helper. The helpers build on one another: photographed sets a fix,
 * then calls lookUp, then takePhoto. The `home` field keeps Home's controller so a test can cycle
 * its lifecycle after a submit.
 */
package com.telletia.irm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Switch;

import com.telletia.irm.activities.ImagePickerActivity;
import com.telletia.irm.activities.SearchActivity;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.ui.home.HomeActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Set by each lookUp call and null before it; the dashboard test uses it to pause and restart
     * Home so Home shows the updated counts.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // Runs before every test here, so each test starts from the same Jobs.setUp() state.
        Jobs.setUp();
    }

    /**
     * The application's LocationManager; fix() feeds locations to it through its Robolectric
     * shadow.
     */
    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds a GPS-provider location stamped with the current time, and simulateLocation hands it
     * to the listeners registered with that manager.
     */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locations()).simulateLocation(location);
    }

    /** Signs in as reader1, opens the search from Home's menu and looks the key up. */
    private SearchActivity lookUp(String key) {
        home = Jobs.start("reader1", "pass101");
        // The shadow fires Home's options-menu item action_home_search just as a tap would.
        shadowOf(home.get()).clickMenuItem(R.id.action_home_search);
        // Jobs.next is given Home and SearchActivity, the screen the menu item is expected to
        // open.
        SearchActivity search = Jobs.next(home.get(), SearchActivity.class);
        Jobs.type(search, R.id.et_search, key);
        Jobs.click(search, R.id.btn_search);
        return search;
    }

    private static void waitForDetails(SearchActivity search) {
        // llDetails is shown once a lookup answer is bound; after a successful submit the same
        // block goes GONE again (see the dashboard test).
        Jobs.waitUntil(() -> search.findViewById(R.id.llDetails).getVisibility() == View.VISIBLE);
    }

    @Test
    public void looksUpByMeterNumberOrCustomerId() {
        SearchActivity search = lookUp("700101");
        waitForDetails(search);

        assertEquals("Prakash Deshmukh", Jobs.text(search, R.id.txtName));
        assertEquals("CUST1001", Jobs.text(search, R.id.txtCustId));
        assertEquals("700101", Jobs.text(search, R.id.txtMeterNo));
        assertTrue(Jobs.text(search, R.id.txtAddress).contains("Shivaji Nagar"));
        assertEquals("Dec-2026", Jobs.text(search, R.id.txtBillCycle));
        assertEquals("1320", Jobs.text(search, R.id.txtPrevReading));
        // The camera icon shows only for a customer whose reading is still open; the already-read
        // customer in the next test has it GONE.
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_camera).getVisibility());

        // A lower-case customer id still finds the customer, so the search does not depend on the
        // case of the id.
        Jobs.type(search, R.id.et_search, "cust1006");
        Jobs.click(search, R.id.btn_search);
        Jobs.waitUntil(() -> Jobs.text(search, R.id.txtName).equals("Lata Jadhav"));
    }

    @Test
    public void emptyAlreadyReadAndUnknownLookUps() {
        SearchActivity search = lookUp("");
        // Checked right after the click without waiting, so the empty key is rejected before any
        // network call.
        assertEquals("Please enter meter no. or customer id", Jobs.message());

        Jobs.type(search, R.id.et_search, "CUST1003");
        Jobs.click(search, R.id.btn_search);
        waitForDetails(search);
        assertEquals("Imran Shaikh", Jobs.text(search, R.id.txtName));
        // For an already-read customer the reading field is disabled and the button panel and
        // camera are hidden, so no second reading can be entered.
        assertFalse(search.findViewById(R.id.edtEnterReading).isEnabled());
        assertEquals(View.GONE, search.findViewById(R.id.llBtnPanel).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.img_camera).getVisibility());

        Jobs.type(search, R.id.et_search, "999999");
        Jobs.click(search, R.id.btn_search);
        // Waited for, because this message comes back only after the lookup call fails; it names
        // the key that was searched.
        Jobs.waitUntil(() -> "No customer found for 999999".equals(Jobs.message()));
    }

    @Test
    public void showsTheLocationOnceThereIsAFix() {
        SearchActivity search = lookUp("CUST1001");
        waitForDetails(search);
        // With no fix yet, the label shows the coordinate stored for the customer, the same one
        // the navigation test expects.
        assertEquals("Latitude: 18.5308", Jobs.text(search, R.id.tv_meter_lat));

        fix(18.52, 73.85);
        // Idling the main looper for one second lets the simulated fix reach the screen; 18.52
        // then shows as "Latitude: 18.52", so the value is printed without padding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Latitude: 18.52", Jobs.text(search, R.id.tv_meter_lat));
        assertEquals("Longitude: 73.85", Jobs.text(search, R.id.tv_meter_lan));
    }

    @Test
    public void directionOpensNavigationToTheStoredCoordinates() {
        SearchActivity search = lookUp("CUST1001");
        waitForDetails(search);

        Jobs.click(search, R.id.img_map);
        Intent navigation = shadowOf(search).getNextStartedActivity();
        // The map icon starts navigation to the stored coordinates with mode=w, and the intent is
        // bound to the Maps package.
        assertEquals(Uri.parse("google.navigation:q=18.5308,73.8475&mode=w"), navigation.getData());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());

        Jobs.type(search, R.id.et_search, "CUST1005");
        Jobs.click(search, R.id.btn_search);
        Jobs.waitUntil(() -> Jobs.text(search, R.id.txtName).equals("Suresh Pawar"));
        Jobs.click(search, R.id.img_map);
        // This customer has no stored location, so the same icon shows a message instead of
        // starting navigation.
        assertEquals("Location not available", Jobs.message());
    }

    @Test
    public void houseLockCopiesThePreviousReading() {
        SearchActivity search = lookUp("CUST1001");
        waitForDetails(search);
        Switch houseLock = search.findViewById(R.id.switchHouse);

        houseLock.setChecked(true);
        // Checking house lock copies the previous reading (1320 for this customer) into the
        // reading field and locks it.
        assertEquals("1320", Jobs.text(search, R.id.edtEnterReading));
        assertFalse(search.findViewById(R.id.edtEnterReading).isEnabled());
        houseLock.setChecked(false);

        // Unchecking empties the field and makes it editable again, so a copied reading is never
        // left behind.
        assertEquals("", Jobs.text(search, R.id.edtEnterReading));
        assertTrue(search.findViewById(R.id.edtEnterReading).isEnabled());
    }

    /** Taps the camera, lets the camera app write a 1600x1200 picture, checks the square one that the
     * picker returns and hands it back. */
    private static void takePhoto(SearchActivity search) throws Exception {
        Jobs.click(search, R.id.img_camera);
        // Jobs.grantDexter is called here, after the camera icon is tapped and before the picker's
        // start request is read.
        Jobs.grantDexter(search);
        // Robolectric only records the start request, so the test builds the picker itself from
        // the recorded intent.
        ShadowActivity.IntentForResult forPicker = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), forPicker.intent.getComponent().getClassName());
        ActivityController<ImagePickerActivity> picker =
                Robolectric.buildActivity(ImagePickerActivity.class, forPicker.intent).setup();
        // The picker starts image capture at once, asking for the picture at the EXTRA_OUTPUT uri.
        ShadowActivity.IntentForResult forCamera = shadowOf(picker.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, forCamera.intent.getAction());
        Uri output = forCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = picker.get().getContentResolver().openOutputStream(output)) {
            // The test plays the camera app by writing a blank 1600x1200 JPEG to that uri.
            ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }

        // Delivering RESULT_OK to the picker makes it process the picture and finish with a
        // result.
        shadowOf(picker.get()).receiveResult(forCamera.intent, Activity.RESULT_OK, null);
        assertTrue(picker.get().isFinishing());
        // cropped to the square the caller asks for, then scaled to its 1000x1000 bound
        Uri photo = shadowOf(picker.get()).getResultIntent().getParcelableExtra("path");
        // Traced: 1600x1200 is cropped to a 1200x1200 square, which is then reduced to 1000x1000.
        BufferedImage picture = ImageIO.read(new File(photo.getPath()));
        assertEquals(1000, picture.getWidth());
        assertEquals(1000, picture.getHeight());
        // Hands the picker's result code and intent to the search screen, as the system would when
        // the picker finishes.
        shadowOf(search).receiveResult(forPicker.intent, shadowOf(picker.get()).getResultCode(),
                shadowOf(picker.get()).getResultIntent());
    }

    @Test
    public void photoIsTakenNamedCachedAndRemovable() throws Exception {
        SearchActivity search = lookUp("CUST1001");
        waitForDetails(search);

        takePhoto(search);

        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_capture).getVisibility());
        String name = Jobs.text(search, R.id.tv_image);
        // The photo name has the form IMG, eight digits, an underscore, six digits and .jpg.
        assertTrue(name.matches("IMG\\d{8}_\\d{6}\\.jpg"));
        // The picture is kept in the app cache under the shown name, and the file is not empty.
        assertTrue(new File(search.getCacheDir(), name).length() > 0);
        Jobs.click(search, R.id.img_remove);
        // Removing the photo hides the capture row again.
        assertEquals(View.GONE, search.findViewById(R.id.rl_capture).getVisibility());
    }

    @Test
    public void submitChecksTheMismatchNumberThenTheReadingThenThePhoto() {
        SearchActivity search = lookUp("CUST1001");
        waitForDetails(search);

        // With mismatch checked, the physical meter number is required before the reading or photo
        // is looked at.
        Jobs.click(search, R.id.cb_mismatch);
        Jobs.click(search, R.id.btnSubmit);
        assertEquals("Enter physical meter no", Jobs.message());
        Jobs.type(search, R.id.et_meter_no, "700199");
        Jobs.click(search, R.id.btnGenerateBill);
        // Each check is met in turn and a different submit button is pressed, and each time the
        // next unmet check is reported.
        assertEquals(search.getString(R.string.bill_meter_reading), Jobs.message());
        Jobs.type(search, R.id.edtEnterReading, "1400");
        Jobs.click(search, R.id.btnGeneratePrintBill);
        assertEquals("Please capture meter photo", Jobs.message());
    }

    /** The stand-in's answer for a customer, asked through the app's own API helper. */
    private static CustomerResponse customer(String id) throws Exception {
        // Uses the app's injected API helper, and blockingFirst waits for the first answer, so the
        // test sees what the backend holds at that moment.
        IRMApp app = (IRMApp) RuntimeEnvironment.getApplication();
        return app.getComponent().apiHelper()
                .getBillDetailApiCall(new JSONObject().put("MeterNoOrCustomerID", id)).blockingFirst();
    }

    /** A customer looked up at a known position, with the meter photo taken. */
    private SearchActivity photographed(String key) throws Exception {
        // The fix comes before the lookup so a location is already known at submit; without one
        // the reading waits for a fix (see readingSubmittedBeforeAFixIsSentWhenTheFixArrives).
        fix(18.5301, 73.8471);
        SearchActivity search = lookUp(key);
        waitForDetails(search);
        takePhoto(search);
        return search;
    }

    @Test
    public void submittedReadingIsUploadedStoredAndCountedOnTheDashboard() throws Exception {
        SearchActivity search = photographed("CUST1001");
        Jobs.type(search, R.id.edtEnterReading, "1400");
        Jobs.click(search, R.id.cb_mismatch);
        Jobs.type(search, R.id.et_meter_no, "700199");
        Jobs.type(search, R.id.edtEnterReadingRemarks, "Meter glass cracked");
        String photo = Jobs.text(search, R.id.tv_image);

        Jobs.click(search, R.id.btnSubmit);
        Jobs.waitUntil(() -> search.findViewById(R.id.llDetails).getVisibility() == View.GONE);
        assertEquals("Meter reading submitted successfully", Jobs.message());
        DownloadManager downloads = (DownloadManager) search.getSystemService(Context.DOWNLOAD_SERVICE);
        // A plain submit queues no download, unlike generate-and-print below.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // The cached photo and the file of the same name in StandIns.ftpFolder() must be byte for
        // byte equal, so the photo is uploaded unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(search.getCacheDir(), photo).toPath()),
                Files.readAllBytes(new File(StandIns.ftpFolder(), photo).toPath())));
        CustomerResponse.Data stored = customer("CUST1001").getData();
        // The status read back changes from 200 to 500 once a reading is stored, as these tests
        // assert.
        assertEquals(500, (int) customer("CUST1001").getStatus());
        assertEquals("Meter glass cracked", stored.getRemarks());
        assertEquals("700199", stored.getPhysicalMeterNo());
        assertEquals("1", stored.getIsMismatch());
        // The latitude stored is the simulated fix, not the coordinate held for the customer.
        assertEquals("18.5301", stored.getLatitude());

        // Cycling Home through pause, stop, restart, start and resume makes it refresh the
        // dashboard, whose rows Jobs.rowTexts reads as title and count.
        home.pause().stop().restart().start().resume();
        Jobs.waitUntil(() -> Jobs.rowTexts(home.get(), R.id.rv_dashboard, R.id.tv_dashboard_item_title,
                R.id.tv_dashboard_item_bill_count).contains("Dec-2026 | 6"));
    }

    @Test
    public void readingSubmittedBeforeAFixIsSentWhenTheFixArrives() throws Exception {
        SearchActivity search = lookUp("CUST1001");
        waitForDetails(search);
        takePhoto(search);
        Jobs.type(search, R.id.edtEnterReading, "1400");

        Jobs.click(search, R.id.btnSubmit);
        // Status 200 right after the click shows nothing was sent while there was no fix.
        assertEquals(200, (int) customer("CUST1001").getStatus());
        fix(18.5301, 73.8471);
        // Two seconds of looper time after the fix lets the pending reading go out, after which
        // the success message appears and the status is 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Jobs.waitUntil(() -> "Meter reading submitted successfully".equals(Jobs.message()));
        assertEquals(500, (int) customer("CUST1001").getStatus());
    }

    @Test
    public void readingStaysUnsentWhenThePhotoUploadFails() throws Exception {
        SearchActivity search = photographed("CUST1001");
        Jobs.type(search, R.id.edtEnterReading, "1400");
        // a folder in the photo's place: the FTP server can't store it
        File taken = new File(StandIns.ftpFolder(), Jobs.text(search, R.id.tv_image));
        // mkdir must succeed, so no file of that name was there before.
        assertTrue(taken.mkdir());
        try {
            Jobs.click(search, R.id.btnSubmit);

            Jobs.waitUntil(() -> "Meter photo not uploaded. Please try again".equals(Jobs.message()));
            // A failed photo upload leaves the reading unsent, with status still 200.
            assertEquals(200, (int) customer("CUST1001").getStatus());
        } finally {
            // Removing the folder in finally keeps it from staying in the FTP folder if an
            // assertion fails.
            taken.delete();
        }
    }

    @Test
    public void generateAndPrintDownloadsTheBill() throws Exception {
        SearchActivity search = photographed("CUST1002");
        // House lock copies the previous reading, so no reading needs to be typed before printing.
        Jobs.click(search, R.id.switchHouse);

        Jobs.click(search, R.id.btnGeneratePrintBill);

        // Generate-and-print queues a download of the bill PDF and also stores the reading (status
        // 500).
        assertEquals("http://meterbilling.example/Billing/Bills/9005.pdf", Jobs.downloadedUrl(search));
        assertEquals(500, (int) customer("CUST1002").getStatus());
    }
}
