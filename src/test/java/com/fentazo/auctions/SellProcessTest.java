/*
 * Checks the consignment flow of SellProcessActivity. The drawer's sell entry opens it, the photo
 * step takes one camera picture and one gallery picture, and the details step takes a description
 * and measures. The last step shows a summary while StandInServer records the consignment with the
 * user's id and both image ids. Other tests check that the missing-picture and missing-description
 * dialogs stop the flow without sending, and that every step's words are readable on a phone.
 * cameraPhoto and galleryPhoto answer the activity's start-for-result through choosePhotoSource,
 * and tearDown clears FileProvider's cached roots, the server and Launch.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class SellProcessTest {

    /** FileProvider keeps the first test's data folder per authority; each test has its own. */
    @After
    public void tearDown() throws ReflectiveOperationException {
        // sCache is a private static map in FileProvider, so it is read through reflection with a
        // null instance. Clearing it makes the next getUriForFile build its roots from the running
        // test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void consignsAnItemWithACameraAndAGalleryPhotoFromTheDrawer() throws Exception {
        Launch launch = new Launch();
        // Signs in up to home, opens the drawer, taps Sell and follows the started activity to the
        // sell screen.
        HomeActivity home = SellSteps.signedInHome(launch, "anna.berzina@example.com", "secret123");
        home.openMenuDrawer();
        Launch.settle(home);
        SellSteps.tap(home.findViewById(R.id.lblSell));
        SellProcessActivity sell = launch.followTo(SellProcessActivity.class, screen -> { });
        Launch.settle(sell);

        // The first Next leaves the opening step for the photo grid. Slot 0 gets the camera
        // picture and slot 1 the gallery one, giving 2 images in consignmentRecord.
        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        cameraPhoto(sell, 0);
        galleryPhoto(sell, 1);
        assertEquals(2, sell.consignmentRecord.numOfImages());

        sell.findViewById(R.id.btnNext).performClick();
        List<String> texts = Launch.settle(sell);
        // The signed-in email appears somewhere in the details step's texts, so the joined list is
        // searched instead of matching one whole text.
        assertTrue(texts.toString(), texts.toString().contains("anna.berzina@example.com"));
        ((EditText) sell.findViewById(R.id.txtDescription)).setText("Silver 5 lati 1931, never cleaned");
        ((EditText) sell.findViewById(R.id.txtDimensionHeight)).setText("37");
        ((EditText) sell.findViewById(R.id.txtDimensionWidth)).setText("37");
        ((EditText) sell.findViewById(R.id.txtDimensionDepth)).setText("2.5");
        sell.findViewById(R.id.btnNext).performClick();
        texts = Launch.settle(sell);

        assertTrue(texts.toString(), texts.contains("Silver 5 lati 1931, never cleaned"));
        // The summary joins the three measures as 37 x 37 cm x 2.5 cm, and the depth keeps its
        // decimal.
        assertTrue(texts.toString(), texts.contains("37 x 37 cm x 2.5 cm"));
        JsonObject consignment = null;
        // Keeps the last stored consignment whose JSON mentions this description. It must belong
        // to customer-1 and list both image ids; with no match, consignment stays null and the
        // test fails on the next line.
        for (JsonElement e : JsonParser.parseString(StandInServer.records("consignments")).getAsJsonArray()) {
            if (e.toString().contains("Silver 5 lati 1931")) {
                consignment = e.getAsJsonObject();
            }
        }
        assertEquals("customer-1", consignment.get("customer_id").getAsString());
        assertEquals(2, consignment.getAsJsonArray("image_ids").size());
    }

    @Test
    public void aPhotoAndADescriptionAreNeededBeforeTheItemGoesOut() throws Exception {
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        SellProcessActivity sell = Robolectric.buildActivity(SellProcessActivity.class).setup().get();
        Launch.settle(sell);
        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        // Records taken once the photo step is reached; the last line compares against them to
        // show that neither refused Next sent anything.
        String sent = StandInServer.records("consignments");

        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        // With no photo, Next shows the missing-pictures dialog. It is dismissed so that the next
        // dialog read is a new one.
        assertEquals(sell.getString(R.string.sellprocess_error_missing_pictures), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        cameraPhoto(sell, 0);
        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        ((EditText) sell.findViewById(R.id.txtDimensionHeight)).setText("37");
        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        assertEquals(sell.getString(R.string.sellprocess_error_missing_description), dialogMessage());
        assertEquals(sent, StandInServer.records("consignments"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyStepShowsItsWordsOnAPhone() throws Exception {
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        SellProcessActivity sell = Robolectric.buildActivity(SellProcessActivity.class).setup().get();
        Launch.settle(sell);
        TextView next = sell.findViewById(R.id.btnNext);
        // Checks the view placed first in Next's parent, as well as Next itself.
        Phone.assertReadable(sell, (TextView) ((ViewGroup) next.getParent()).getChildAt(0));
        Phone.assertReadable(sell, next);

        next.performClick();
        Launch.settle(sell);
        GridView grid = sell.findViewById(R.id.gridImages);
        Phone.assertReadable(sell, (TextView) grid.getChildAt(0).findViewById(R.id.addImgMsg));
        Phone.assertReadable(sell, (TextView) sell.findViewById(R.id.btnNext));
        // Clicking grid slot 0 opens the chooser dialog fragment, looked up by the
        // ImageChooserDialog class name as its tag; both of its source options must be reachable
        // and carry text.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Launch.settle(sell);
        DialogFragment chooser = (DialogFragment) sell.getSupportFragmentManager()
                .findFragmentByTag(ImageChooserDialog.class.getName());
        for (int id : new int[] {R.id.tvCamera, R.id.tvGallery}) {
            TextView source = chooser.getDialog().findViewById(id);
            Phone.assertReachable(source);
            assertTrue(source.getText().toString().trim().length() > 0);
        }
        chooser.dismiss();
        Launch.settle(sell);
        // A camera photo fills slot 0, so the details step can be reached.
        cameraPhoto(sell, 0);

        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        Phone.assertHinted(sell, R.id.txtDescription, R.id.txtDimensionHeight, R.id.txtDimensionWidth,
                R.id.txtDimensionDepth);
        Phone.assertReadable(sell, (TextView) sell.findViewById(R.id.switchMeasure));
        ((EditText) sell.findViewById(R.id.txtDescription)).setText("Silver 5 lati 1931");
        ((EditText) sell.findViewById(R.id.txtDimensionHeight)).setText("37");
        ((EditText) sell.findViewById(R.id.txtDimensionWidth)).setText("37");
        ((EditText) sell.findViewById(R.id.txtDimensionDepth)).setText("2.5");
        sell.findViewById(R.id.btnNext).performClick();
        Launch.settle(sell);
        Phone.assertReadable(sell, (TextView) sell.findViewById(R.id.btnFinish));
    }

    /** Takes a photo into the slot with the camera; a stand-in camera app writes the picture. */
    private static void cameraPhoto(SellProcessActivity sell, int slot) throws Exception {
        // Grants the camera permission and registers an activity that answers ACTION_IMAGE_CAPTURE
        // in the default category, so the capture intent resolves to a handler when the camera
        // option is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("standin.camera", "standin.camera.CaptureActivity");
        shadowOf(sell.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(sell.getPackageManager()).addIntentFilterForActivity(camera, capturing);

        choosePhotoSource(sell, slot, R.id.tvCamera);
        // The started capture intent names the output URI, and the red JPEG is written to the file
        // in cacheDir/tempImageDir named by that URI's last segment. The result then comes back as
        // RESULT_OK with no data intent, since the picture is in that file.
        ShadowActivity.IntentForResult capture = shadowOf(sell).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(new File(sell.getCacheDir(), "tempImageDir"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            picture(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(sell).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Launch.settle(sell);
    }

    /** Picks a photo for the slot from the gallery, which hands back a content URI. */
    private static void galleryPhoto(SellProcessActivity sell, int slot) {
        choosePhotoSource(sell, slot, R.id.tvGallery);
        ShadowActivity.IntentForResult pick = shadowOf(sell).getNextStartedActivityForResult();
        // The gallery answer is a content URI under the app's FileProvider authority for
        // gallery.png in the external cache. The file itself is never written; the content
        // resolver is told to serve a blue PNG's bytes for that URI instead.
        Uri picked = FileProvider.getUriForFile(sell, "com.fentazo.auctions.numisbalt.provider",
                new File(sell.getExternalCacheDir(), "gallery.png"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(sell.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The pick result returns that URI as the data of a RESULT_OK intent.
        shadowOf(sell).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Launch.settle(sell);
    }

    /**
     * Clicks the grid item at slot, passing slot as both position and id, then taps the camera or
     * gallery view given by source in the chooser. Each step settles first, so the dialog exists
     * before it is looked up.
     */
    private static void choosePhotoSource(SellProcessActivity sell, int slot, int source) {
        GridView grid = sell.findViewById(R.id.gridImages);
        grid.performItemClick(grid.getChildAt(slot), slot, slot);
        Launch.settle(sell);
        DialogFragment chooser = (DialogFragment) sell.getSupportFragmentManager()
                .findFragmentByTag(ImageChooserDialog.class.getName());
        chooser.getDialog().findViewById(source).performClick();
        Launch.settle(sell);
    }

    /**
     * A 64 × 48 ARGB_8888 bitmap filled with one colour; camera pictures are red and gallery
     * pictures blue, which keeps them apart.
     */
    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Returns the text of the latest dialog's message view, which the tests compare with the
     * validation error string resources.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
