/*
 * Full-screen prompt that shows an update title and description and starts downloading a new APK
 * when tapped. jump packs the texts, the download URL, an optional text color and an optional
 * background image into the launching intent. onCreate reads them back, styles the screen, and
 * wires the update button to show a blocking progress dialog and pass the URL to UpdateManager.
 * Back presses are ignored, so the back key cannot leave this screen.
 */
package com.dranonor.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranonor.MyApplication;
import com.dranonor.R;

public class UpdateActivity extends AppCompatActivity {

    public static void jump(Context context, String title, String description, String urlApk, String color, String imgBgUrl) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("urlApk", urlApk);
        intent.putExtra("color", color);
        intent.putExtra("img_bg_url",imgBgUrl);
        // NEW_TASK lets callers start this screen from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the permission check repeats each time the screen returns to
        // the foreground; 11222 is the request code passed along.
        PermissionManager.getInstance().checkPermission(this, 11222);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update_activity);

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");
        String urlApk = getIntent().getStringExtra("urlApk");
        String color = getIntent().getStringExtra("color");
        String imgBgUrl = getIntent().getStringExtra("img_bg_url");

        TextView tv_title = findViewById(R.id.title);
        TextView tv_description = findViewById(R.id.description);
        TextView tv_btn = findViewById(R.id.btn);

        tv_title.setText(title);
        tv_description.setText(description);

        ImageView img = findViewById(R.id.bg);

        // Custom styling applies only when both color and background are supplied. Otherwise the
        // built-in animated background is used and the text colors stay as laid out.
        if (color != null && imgBgUrl != null) {

            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for anything it cannot parse.
            tv_title.setTextColor(Color.parseColor(color));
            tv_btn.setTextColor(Color.parseColor(color));
            tv_description.setTextColor(Color.parseColor(color));

            // Any URL that contains gif anywhere, not only as the extension, is loaded as an
            // animated GIF.
            if (imgBgUrl.contains("gif")) {
                Glide.with(this).asGif().load(Uri.parse(imgBgUrl)).into(img);
            } else {
                Glide.with(this).load(Uri.parse(imgBgUrl)).into(img);
            }

        } else {
            Glide.with(this).asGif().load("http://files.example/pack/upload/100-21/15641303911511877.gif").into(img);
        }

        LinearLayout click_update = findViewById(R.id.click_update);
        click_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要在主线程进行进度条
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog dialog=new ProgressDialog(UpdateActivity.this);
                        dialog.setTitle("更新");
                        dialog.setMessage("更新中。。。");
                        dialog.setIndeterminate(true);
                        // Indeterminate and not cancelable, so the user stays on this screen while
                        // the download runs.
                        dialog.setCancelable(false);
                        dialog.show();
                        // Uses the application context, so the manager holds no reference to this
                        // activity.
                        UpdateManager updateManager = new UpdateManager(MyApplication.getContext());
                        updateManager.startDownload(urlApk);
                    }
                });

            }
        });

    }

    @Override
    public void onBackPressed() {
    }
}
