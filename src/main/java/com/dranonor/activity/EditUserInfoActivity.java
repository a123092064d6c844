/*
 * Lets the signed-in user view and change their profile: avatar, name, signature, sex, age and
 * address. init loads the UserInfoData row whose phone number matches the one saved in the
 * "user_phone" preferences and copies its fields into the text views and the avatar image. Tapping
 * a row opens an InputDialog. Its callback writes the entered text to the view, to that same
 * entity, and to the database with an update. The avatar row opens a DialogChooseImage, and the
 * picked image comes back through onActivityResult, which shows it and stores its URI string as
 * the head photo.
 */
package com.dranonor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.MyApplication;
import com.dranonor.R;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.DialogChooseImage;
import com.dranonor.utils.GlideRoundTransform;
import com.dranonor.utils.InputDialog;
import com.dranonor.utils.RxPhotoTool;

import java.util.List;

public class EditUserInfoActivity extends AppCompatActivity {
    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.address)
    TextView address;

    /**
     * Most recently chosen avatar URI, set in onActivityResult.
     */
    private Uri path;
    /**
     * Query result kept for the activity's lifetime. Every edit changes and updates element 0, so
     * a row must exist for the saved phone, or get(0) throws IndexOutOfBoundsException.
     */
    private List<UserInfoData> userData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder().where(UserInfoDataDao.Properties.Phone_number.eq(getUserPhone())).list();
        name.setText(userData.get(0).getName());
        signature.setText(userData.get(0).getSignature());
        // Glide is given the application context here, so the request follows the application's
        // lifecycle rather than this activity's. CircleCrop draws the stored avatar as a circle.
        Glide.with(MyApplication.getContext())
                .load(userData.get(0).getHead_photo())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head_photo);
        sex.setText(userData.get(0).getSex());
        age.setText(userData.get(0).getAge());
        address.setText(userData.get(0).getLocation());

    }

    /**
     * One handler serves all seven rows. The binding class wires these ids to this method, and the
     * switch tells them apart by view id.
     */
    @OnClick({R.id.back,R.id.head_photo_ll,R.id.name_ll,R.id.signature_ll,R.id.sex_ll,R.id.age_ll,R.id.address_ll})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.head_photo_ll:
                initDialogChooseImage();
                break;
            case R.id.name_ll:
                // The second argument is true only for the sex dialog; the other four text fields
                // pass false.
                InputDialog name_dialog = new InputDialog(this,false);
                name_dialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String name_str) {
                        // Each callback runs in the same order: show the text, copy it to the
                        // cached entity, then update the stored row, so the view and the database
                        // stay in step as long as the update succeeds.
                        name.setText(name_str);
                        userData.get(0).setName(name_str);
                        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));

                    }
                });
                name_dialog.show();
                break;
            case R.id.signature_ll:
                InputDialog signature_dialog = new InputDialog(this,false);
                signature_dialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String signature_str) {
                        signature.setText(signature_str);
                        userData.get(0).setSignature(signature_str);
                        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));

                    }
                });
                signature_dialog.show();
                break;
            case R.id.sex_ll:
                InputDialog sex_dialog = new InputDialog(this,true);
                sex_dialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String sex_str) {
                        sex.setText(sex_str);
                        userData.get(0).setSex(sex_str);
                        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));

                    }
                });
                sex_dialog.show();
                break;
            case R.id.age_ll:
                InputDialog age_dialog = new InputDialog(this,false);
                age_dialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String age_str) {
                        age.setText(age_str);
                        userData.get(0).setAge(age_str);
                        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));

                    }
                });
                age_dialog.show();
                break;
            case R.id.address_ll:
                InputDialog address_dialog = new InputDialog(this,false);
                address_dialog.setOnButtonOnClickListener(new InputDialog.ButtonOnClickListener() {
                    @Override
                    public void onClick(String address_str) {
                        address.setText(address_str);
                        userData.get(0).setLocation(address_str);
                        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));

                    }
                });
                address_dialog.show();
                break;
        }

    }

    private void initDialogChooseImage() {
        DialogChooseImage dialogChooseImage = new DialogChooseImage(this);
        dialogChooseImage.show();
    }
    /**
     * Reads the same "user_phone" file as ChatActivity, since named preferences are shared across
     * the whole application. Returns an empty string if nothing is saved.
     */
    private String getUserPhone() {
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("user_phone",MODE_PRIVATE);
        return preferences.getString("phone","");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches display and save the new avatar. The gallery result takes the URI from the
        // result intent. The camera result takes it from RxPhotoTool.imageUriFromCamera, because
        // the intent is not read there.
        switch (requestCode) {
            //从相册选择的结果回调
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                // If resultCode is anything but RESULT_OK, for example a cancelled pick, neither
                // branch touches the view or the database.
                if (resultCode == RESULT_OK) {
                    path = data.getData();
                    // Only the read and write grant bits of the result flags are kept, since
                    // takePersistableUriPermission accepts just those.
                    int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Persisting the grant lets the saved URI string be loaded again after the app
                    // restarts. If the provider offers no persistable grant, the SecurityException
                    // is logged, and the avatar is still shown and saved.
                    try {
                        MyApplication.getContext().getContentResolver()
                                .takePersistableUriPermission(path, takeFlags);

                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    // thumbnail(0.5f) shows a half-size version first. GlideRoundTransform with 20
                    // rounds the corners instead of cropping to a circle as init does.
                    Glide.with(this)
                            .load(path).thumbnail(0.5f)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 20)))
                            .into(head_photo);
                    // The URI is stored as a string, which is the value init later passes to
                    // Glide's load.
                    userData.get(0).setHead_photo(path.toString());
                    GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    path = RxPhotoTool.imageUriFromCamera;
                    Glide.with(this)
                    .load(RxPhotoTool.imageUriFromCamera).thumbnail(0.5f)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getBaseContext(), 20)))
                    .into(head_photo);
                    userData.get(0).setHead_photo(path.toString());
                    GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().update(userData.get(0));
                }
                break;
        }

    }
}
