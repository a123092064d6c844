/*
 * Shows a one-to-one conversation between the signed-in user and the partner named in the
 * "toUserName" extra. init loads the partner by name, the current user by the phone saved in the
 * "user_phone" preferences, and the stored messages that match both, then hands those messages to
 * a ChatAdapter in the RecyclerView. Sending builds a ChatData from the input text and the two
 * users' records, saves it through ChatDataManager, appends it to the shown list and clears the
 * input. The more button opens a ReportDialog on the outermost activity.
 */
package com.dranonor.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.db.ChatDataDao;
import com.greendao.db.UserInfoDataDao;
import com.dranonor.R;
import com.dranonor.adapter.ChatAdapter;
import com.dranonor.db.ChatData;
import com.dranonor.db.ChatDataManager;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.utils.ReportDialog;
import com.dranonor.utils.SpacesItemDecoration;

import java.util.List;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher{
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.input_edit)
    EditText input_edit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.more)
    LinearLayout more;

    /**
     * Outermost activity in the getParent chain, set in onCreate and used only as the
     * ReportDialog's context.
     */
    private Activity activity;
    private String toUserName;
    private List<ChatData> chatData;
    private List<UserInfoData> toUserData;
    private List<UserInfoData> userData;
    private ChatAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        activity = this;
        // Walks up through parent activities, so that when this screen is embedded in another
        // activity the dialog is attached to the top one; with no parent, activity stays this.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();

    }

    private void init() {
        toUserName = getIntent().getStringExtra("toUserName");
        // Both lookups return lists, and onClick reads element 0 of each. Sending therefore needs
        // at least one user row with this name and one with the saved phone, or get(0) throws
        // IndexOutOfBoundsException.
        toUserData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder().where(UserInfoDataDao.Properties.Name.eq(toUserName)).list();
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder().where(UserInfoDataDao.Properties.Phone_number.eq(getUserPhone())).list();
        // The two where clauses are ANDed. UserName is matched against the phone number, the same
        // value onClick stores with setUserName, so messages sent here are found again the next
        // time the screen opens.
        chatData = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                .where(ChatDataDao.Properties.ToUserName.eq(toUserName))
                .where(ChatDataDao.Properties.UserName.eq(getUserPhone()))
                .list();
        adapter = new ChatAdapter(R.layout.recyclerveiw_chat_itme,chatData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0,10));
        name.setText(toUserName);
        back.setOnClickListener(this);
        send.setOnClickListener(this);
        more.setOnClickListener(this);
        input_edit.addTextChangedListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.send:
                // Input made only of whitespace is empty after trim, so it shows a toast and saves
                // nothing.
                if (input_edit.getText().toString().trim().equals("")){
                    Toast.makeText(getBaseContext(),"请输入内容",Toast.LENGTH_SHORT).show();
                }else {
                    ChatData chat = new ChatData();
                    chat.setIsSend(true);
                    chat.setContext(input_edit.getText().toString().trim());
                    chat.setMessageType("1");
                    chat.setToUserHeadPhoto(toUserData.get(0).getHead_photo());
                    chat.setToUserName(toUserData.get(0).getName());
                    chat.setUserHeadPhoto(userData.get(0).getHead_photo());
                    chat.setUserName(userData.get(0).getPhone_number());
                    // The message is persisted first, then appended to chatData, the list given to
                    // the adapter in init. With three messages shown, the new one lands at index
                    // 3, which is both the notified and the scrolled-to position.
                    ChatDataManager.getINSTANCE().insert(chat);
                    chatData.add(chat);
                    adapter.notifyItemInserted(chatData.size()-1);
                    recyclerView.scrollToPosition(chatData.size()-1);
                    input_edit.setText("");
                }
                break;
            case R.id.more:
                new ReportDialog(activity).show();
                break;

        }
    }

    /**
     * Registered on input_edit in init; all three callbacks have empty bodies, so typing triggers
     * nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * Returns an empty string when nothing has been saved under "phone".
     */
    private String getUserPhone() {
        SharedPreferences preferences = getSharedPreferences("user_phone",MODE_PRIVATE);
        return preferences.getString("phone","");
    }
}
