/*
 * Shows a tab with a say-hi button. A tap shows a progress dialog; a background thread then waits
 * 2000 ms, closes the dialog and opens MatchActivity.
 */
package com.dranonor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonor.R;
import com.dranonor.activity.MatchActivity;
import com.dranonor.utils.CustomProgressDlg;

public class OneFragment extends Fragment {
    @BindView(R.id.say_hi_btn)
    TextView say_hi_btn;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Binding comes before init, which attaches the listener to the bound say_hi_btn.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        say_hi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the anonymous Thread can capture it and cancel it after the
                // wait.
                final CustomProgressDlg dlg = new CustomProgressDlg(getContext(), R.style.DialogStyle,true);
                dlg.show();

                new Thread(){
                    public void run(){
                        try{
                            // sleep runs on the new thread, so the UI thread stays free to draw
                            // the dialog during the 2000 ms.
                            sleep(2000);
                            Intent intent = new Intent(getContext(), MatchActivity.class);
                            dlg.cancel();
                            startActivity(intent);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }
}
