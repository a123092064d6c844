/*
 * Drives the profile editor for a signed-in user. Each row click opens a dialog, caught through
 * ShadowDialog. The test fills and confirms it, then checks the on-screen label and the user's
 * database row, re-read by me(). The head-photo row opens a sheet that starts the document picker
 * or the camera for result. ShadowActivity feeds back cancelled and successful results, which must
 * leave head_photo unchanged or set it.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonor.activity.EditUserInfoActivity;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.RxPhotoTool;
import com.greendao.db.UserInfoDataDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Each edit of the profile is shown and saved to the signed-in user's row. */
public class EditUserInfoTest extends AppTestCase {
    @Test
    public void editsAreShownAndSaved() throws Exception {
        login("10000000000");
        passSplash();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();

        // This is the class's own row(Activity, int), an overload of AppTestCase.row, and it
        // returns the InputDialog opened by the name row.
        Dialog input = row(edit, R.id.name_ll);
        ((EditText) input.findViewById(R.id.input_edit)).setText("小明");
        input.findViewById(R.id.confirm).performClick();
        assertEquals("小明", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("小明", me().getName());

        // A blank name is not handed on: the dialog stays and the row keeps its name.
        input = row(edit, R.id.name_ll);
        ((EditText) input.findViewById(R.id.input_edit)).setText("   ");
        input.findViewById(R.id.confirm).performClick();
        // Blank input returns early in InputDialog, so the dialog is still showing and no save
        // happened.
        assertTrue(input.isShowing());
        assertEquals("小明", me().getName());

        input = row(edit, R.id.sex_ll);
        // performClick checks the radio button, so confirm reads its label 男.
        input.findViewById(R.id.man_rb).performClick();
        input.findViewById(R.id.confirm).performClick();
        assertEquals("男", me().getSex());

        // Gallery, through the choose-image sheet: a cancelled pick changes nothing, a picked one is saved.
        ShadowActivity shadow = shadowOf(edit);
        // The head-photo row opens the choose-image sheet, and choose_album on it starts the
        // picker.
        row(edit, R.id.head_photo_ll).findViewById(R.id.choose_album).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        String before = me().getHead_photo();
        // A cancelled pick with null data must leave head_photo as it was.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, me().getHead_photo());
        row(edit, R.id.head_photo_ll).findViewById(R.id.choose_album).performClick();
        // Any content URI works here; the check is only that it is stored as the same string.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), me().getHead_photo());

        row(edit, R.id.head_photo_ll).findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // 5001 is RxPhotoTool.GET_IMAGE_BY_CAMERA.
        assertEquals(5001, camera.requestCode);
        // The camera result carries null data, so the saved value must come from
        // RxPhotoTool.imageUriFromCamera, set when the camera was started.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(RxPhotoTool.imageUriFromCamera.toString(), me().getHead_photo());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a row of the screen and returns the dialog it opened. */
    private static Dialog row(Activity activity, int id) {
        // Idle first so work left over from the previous dialog has run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the row of the phone that login() stored; unique() expects exactly one match.
     */
    private static UserInfoData me() {
        return GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .where(UserInfoDataDao.Properties.Phone_number.eq("10000000000")).unique();
    }
}
