package com.dranonor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonor.R;
import com.dranonor.fragment.FourFragment;
import com.dranonor.fragment.OneFragment;
import com.dranonor.fragment.ThreeFragment;
import com.dranonor.fragment.TwoFragment;

/**
 * Main screen with four bottom tabs: 首页, 社区, 消息 and 我的. Each tab's fragment is created the
 * first time the tab is chosen, then kept and only hidden or shown.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tab_one)
    TextView tab_one;
    @BindView(R.id.tab_two)
    TextView tab_two;
    @BindView(R.id.tab_three)
    TextView tab_three;
    @BindView(R.id.tab_four)
    TextView tab_four;

    /**
     * Fragment tags, in tab order. The fragments are found again by these tags.
     */
    private static final String[] TAGS = {"one", "two", "three", "four"};
    private TextView[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tabs = new TextView[]{tab_one, tab_two, tab_three, tab_four};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_one:
                showTab(0);
                break;
            case R.id.tab_two:
                showTab(1);
                break;
            case R.id.tab_three:
                showTab(2);
                break;
            case R.id.tab_four:
                showTab(3);
                break;
        }
    }

    /**
     * Shows the fragment of the given tab, adding it on first use, hides the others and
     * highlights the tab's label.
     */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.container, newFragment(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.text_grey));
        }
        // Run at once, so the next lookup by tag already finds a fragment added here.
        transaction.commitNow();
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new OneFragment();
            case 1:
                return new TwoFragment();
            case 2:
                return new ThreeFragment();
            default:
                return new FourFragment();
        }
    }
}
