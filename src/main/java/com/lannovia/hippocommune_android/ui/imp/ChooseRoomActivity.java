/*
 * Lets the user pick a project, then a model, then a room, each from a list shown in
 * SimpleTextListActivity, and shows the chosen model's rental and deposit. Lists loaded by
 * ChooseRoomPresenter arrive through the onUpdate*List callbacks and are kept in three fields.
 * Each card click turns its list into SimpleTextBean items tagged with a type string and starts
 * the list activity with one shared request code. onActivityResult uses that tag to update the
 * right card, request the next level and reset the levels below it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ChooseRoomPresenter;
import com.lannovia.hippocommune_android.ui.IChooseRoomView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomActivity extends LoadingActivity implements IChooseRoomView {


    /**
     * All three pickers share REQUEST_TEXT_LIST, so only these tags tell the results apart.
     */
    private static final String TYPE_PROJECT = "project";
    private static final String TYPE_MODEL = "model";
    private static final String TYPE_ROOM = "room";

    private static final int REQUEST_TEXT_LIST = 0;

    @BindView(R.id.top_layout_activity_choose_room)
    TopLayout topLayout;
    @BindView(R.id.card_project)
    SimpleTextCard projectCard;
    @BindView(R.id.card_model)
    SimpleTextCard modelCard;
    @BindView(R.id.card_room)
    SimpleTextCard roomCard;
    @BindView(R.id.card_rental)
    SimpleTextCard rentalCard;
    @BindView(R.id.card_deposit)
    SimpleTextCard depositCard;

    private ChooseRoomPresenter presenter;

    /**
     * Each list is created once in initCard and later refilled in place by the update callbacks,
     * so the click handlers always read the latest contents.
     */
    private List<SimpleProjectListRes.SimpleProject> projectList;
    private List<SimpleModelListRes.SimpleModel> modelList;
    private List<SimpleRoom> roomList;

    private NormalDialog normalDialog;

    /**
     * Set only when a room is picked in onActivityResult.
     */
    private String roomID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_room);
        ButterKnife.bind(this);

        presenter = new ChooseRoomPresenter(this);
        initView();
        // The project list is requested after initView so that projectList exists before the
        // callback fills it.
        presenter.getProjectList();
    }

    private void initView() {
        initTopLayout();

        initCard();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initCard() {
        // These lists must exist before any onUpdate callback arrives, because the callbacks call
        // clear() on them.
        projectList = new ArrayList<>();
        modelList = new ArrayList<>();
        roomList = new ArrayList<>();

        projectCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseRoomActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_card_hint_project));

                ArrayList<SimpleTextBean> list = new ArrayList<>();
                // If the projects have not arrived yet, the list activity is opened with an empty
                // list.
                for (SimpleProjectListRes.SimpleProject simpleProject : projectList) {
                    SimpleTextBean bean = new SimpleTextBean();
                    bean.setId(simpleProject.getId());
                    bean.setText(simpleProject.getProjects_title());
                    bean.setType(TYPE_PROJECT);

                    list.add(bean);
                }

                intent.putParcelableArrayListExtra("list", list);
                startActivityForResult(intent, REQUEST_TEXT_LIST);
            }
        });

        modelCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String projectName = projectCard.getText();
                // The model picker opens only when the project card text is non-blank and differs
                // from the project hint string. Choosing a project replaces the hint with its
                // title and passes this check.
                if (projectName == null || projectName.trim().length() <= 0
                        || projectName.equals(getString(R.string.text_card_hint_project))) {
                    MakeToast.create(ChooseRoomActivity.this, R.string.text_card_hint_project);

                    return;
                }

                Intent intent = new Intent(ChooseRoomActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_card_hint_model));

                ArrayList<SimpleTextBean> list = new ArrayList<>();
                for (SimpleModelListRes.SimpleModel simpleModel : modelList) {
                    SimpleTextBean bean = new SimpleTextBean();
                    bean.setId(simpleModel.getId());
                    bean.setText(simpleModel.getHouse_number());
                    bean.setType(TYPE_MODEL);

                    list.add(bean);
                }

                intent.putParcelableArrayListExtra("list", list);
                startActivityForResult(intent, REQUEST_TEXT_LIST);
            }
        });

        roomCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String modelName = modelCard.getText();
                // The same rule as the model card applies one level down: a real model must be
                // showing first.
                if (modelName == null || modelName.trim().length() <= 0
                        || modelName.equals(getString(R.string.text_card_hint_model))) {
                    MakeToast.create(ChooseRoomActivity.this, R.string.text_card_hint_model);

                    return;
                }

                Intent intent = new Intent(ChooseRoomActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_card_hint_room));

                ArrayList<SimpleTextBean> list = new ArrayList<>();
                for (SimpleRoom simpleRoom : roomList) {
                    SimpleTextBean bean = new SimpleTextBean();
                    bean.setId(simpleRoom.getId());
                    bean.setText(simpleRoom.getRoom_num());
                    bean.setType(TYPE_ROOM);

                    list.add(bean);
                }

                intent.putParcelableArrayListExtra("list", list);
                startActivityForResult(intent, REQUEST_TEXT_LIST);
            }
        });
    }

    @Override
    public void onUpdateProjectList(@NonNull List<SimpleProjectListRes.SimpleProject> projectList) {
        // Clearing and refilling keeps the same list instance that the click handlers iterate
        // over.
        this.projectList.clear();
        this.projectList.addAll(projectList);
    }

    @Override
    public void onUpdateModelList(@NonNull List<SimpleModelListRes.SimpleModel> simpleModelList) {
        modelList.clear();
        modelList.addAll(simpleModelList);
    }

    @Override
    public void onUpdateRoomList(@NonNull List<SimpleRoom> simpleRoomList) {
        roomList.clear();
        roomList.addAll(simpleRoomList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves every card unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_TEXT_LIST:
                SimpleTextBean bean = data.getParcelableExtra("select");

                // In dev builds, a result without the "select" extra fails immediately here.
                if (PandaApp.isDev() && bean == null) {
                    throw new AssertionError("get date from data is null, wrong arguments select");
                }

                String type = bean.getType();

                switch (type) {
                    case TYPE_PROJECT:
                        // Picking a project requests its models. It then resets the model and room
                        // cards to their hints and clears rental and deposit, so no choice from
                        // the old project remains.
                        projectCard.setContent(bean.getText());
                        presenter.getModelList(bean.getId());

                        modelCard.setContent(R.string.text_card_hint_model);
                        roomCard.setContent(R.string.text_card_hint_room);

                        rentalCard.setContent(null);
                        depositCard.setContent(null);
                        break;
                    case TYPE_MODEL:
                        modelCard.setContent(bean.getText());
                        presenter.getRoomList(bean.getId());

                        // Finds the picked model in modelList by id and copies its quarter rental
                        // and earnest into the rental and deposit cards. If no id matches, those
                        // cards keep their previous values.
                        for (SimpleModelListRes.SimpleModel modelMessage : modelList) {
                            if (modelMessage.getId().equals(bean.getId())) {
                                rentalCard.setContent(modelMessage.getQuarter_rental());
                                depositCard.setContent(modelMessage.getEarnest());
                            }
                        }

                        // The room is reset because the room list now belongs to the newly picked
                        // model.
                        roomCard.setContent(R.string.text_card_hint_room);
                        break;
                    case TYPE_ROOM:
                        // Only a room pick records an id; projects and models are passed to the
                        // presenter only.
                        roomID = bean.getId();
                        roomCard.setContent(bean.getText());
                        break;
                }
                break;
        }
    }

    @OnClick(R.id.text_pay_rent_commit)
    public void onConfirmClick() {
        // Confirmation requires a real room choice: the room text must be non-blank and not the
        // room hint. It then reads whether the user is certified, where only the exact string "1"
        // counts.
        String roomName = roomCard.getText();
        if (roomName == null || roomName.trim().length() <= 0
                || roomName.equals(getString(R.string.text_card_hint_room))) {
            MakeToast.create(ChooseRoomActivity.this, R.string.text_card_hint_room);

            return;
        }

        String certificationStatus = UserInfoModel.getUserInfo().getIs_bind_cert();
        boolean isCertification = "1".equals(certificationStatus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops the presenter from calling back into this destroyed view.
        presenter.detachView(this);
    }
}
