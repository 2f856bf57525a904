/*
 * Collects photos of both sides of an identity card, sends each side for recognition, and then
 * moves on. Tapping a side stores it in type and checks camera permission, which opens
 * MyCameraActivity at once or after the grant in onRequestPermissionsResult. The returned photo
 * path goes to IndefyPresenter.updateAvatar. upSFZ shows the rotated photo, keeps its upload key
 * and asks IDCardPresenter to recognize that side. getHomeData then merges the recognized fields
 * into dataBean. The continue button needs both keys and both recognitions, and opens
 * HtmlActivity2 when no IntentType extra was given, or ConfirmInfoActivity with dataBean
 * otherwise.
 */
package com.lannovia.hippocommune_android.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.camera.MyCameraActivity;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PriceType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;
import com.lannovia.hippocommune_android.presenter.imp.IDCardPresenter;
import com.lannovia.hippocommune_android.presenter.imp.IndefyPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IndeyfView;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity2;
import com.lannovia.hippocommune_android.ui.imp.PhotoActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ConfirmInfoActivity;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

public class IndefyActivity extends PhotoActivity implements IndeyfView, IDetailsView<IDInfo> {

    private IndefyPresenter presenter;
    private String url;
    private ImageView img_zm;
    private ImageView img_bg;
    private ImageView img_back;
    private ImageView img_s1;
    private ImageView img_s2;
    private TextView tv_bt;
    private TextView tv1;
    private TextView tv2;
    private IDCardPresenter idCardPresenter;
    private String orderNumber;
    private String orderType;
    private String total;
    private String rent;
    private String deposit;
    private String earnest;
    private String service;
    private String weiyue;
    private CredentialsInfo credentialsInfo;
    /**
     * When null, both the continue button and updateAvatarSuccess go to HtmlActivity2. Any value
     * sends the continue button to ConfirmInfoActivity instead.
     */
    private String IntentType;
    private List<PriceType> priceList;
    @BindView(R.id.upload_image1)
    ImageView upload_image1;
    @BindView(R.id.upload_image2)
    ImageView upload_image2;
    @BindView(R.id.postzm)
    RelativeLayout postzm;
    /**
     * 1 means front and 2 means back. It is set before each camera launch and again from the
     * camera result. upSFZ and onError use it to decide which side a result belongs to.
     */
    private int type = 0;
    /**
     * Side of the recognition request last sent in upSFZ. getHomeData uses it.
     */
    private int recognizeType = 0;
    /**
     * Collects the recognized fields from both sides and is passed whole to ConfirmInfoActivity.
     */
    private IDInfo.DataBean dataBean = new IDInfo.DataBean();

    /**
     * These flags are set only in getHomeData and never reset, so a later failure for a side
     * leaves an earlier success in place.
     */
    private boolean isUploadSuccess1 = false;
    private boolean isUploadSuccess2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indefy);
        ButterKnife.bind(this);
        // url, orderNumber, orderType, credentialsInfo and priceList are passed on unchanged when
        // HtmlActivity2 is opened.
        url = getIntent().getStringExtra("url");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderType = getIntent().getStringExtra("orderType");
        total = getIntent().getStringExtra("total");
        rent = getIntent().getStringExtra("rent");
        deposit = getIntent().getStringExtra("deposit");
        earnest = getIntent().getStringExtra("earnest");
        service = getIntent().getStringExtra("service");
        weiyue = getIntent().getStringExtra("weiyue");
        credentialsInfo = (CredentialsInfo) getIntent().getSerializableExtra("credentialsInfo");
        IntentType = getIntent().getStringExtra("IntentType");
        priceList = (List<PriceType>) getIntent().getSerializableExtra("priceList");
        presenter = new IndefyPresenter(this);
        idCardPresenter = new IDCardPresenter(this);
        img_zm = (ImageView) findViewById(R.id.zhengmian1);
        img_bg = (ImageView) findViewById(R.id.beimian2);
        img_s1 = (ImageView) findViewById(R.id.img_simle1);
        img_s2 = (ImageView) findViewById(R.id.img_simle2);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        img_zm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be set before the permission check, because after a grant
                // onRequestPermissionsResult reads it to pick the side.
                type = 1;
                checkSelfPermission(1);
            }
        });
        img_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                checkSelfPermission(2);
            }
        });

        //跳转按钮
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keys come from upSFZ and the flags from getHomeData, so a side that was
                // photographed but not recognized still blocks continuing.
                if (key1 == null || key2 == null || isUploadSuccess1 != true || isUploadSuccess2 != true){
                    MakeToast.create(IndefyActivity.this, "请完整上传证明");
                    return;
                }

                if (IntentType == null) {
                    HtmlActivity2.StartV2(IndefyActivity.this, url, orderNumber, orderType, credentialsInfo, priceList);
                } else {
                    startActivity(new Intent(IndefyActivity.this, ConfirmInfoActivity.class).putExtra("idCardInfo", dataBean));
                }
                // The activity finishes on either route, so going back does not return here.
                finish();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Upload keys for the front and the back, set in upSFZ.
     */
    private String key1, key2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CAMERA1 and CAMERA2 results are handled alike here. The side is restored into type
        // from requestCode.
        if (requestCode == CAMERA1 || requestCode == CAMERA2) {
            type = requestCode;
        }
        // Only successful results are handled, and a missing path extra is ignored.
        if (resultCode == RESULT_OK) {
            String img_path = data.getStringExtra("path");
            Log.d("TAG", "返回图片的地址:" + img_path);
            if (img_path != null) {
                // The photo path is handed to IndefyPresenter.
                presenter.updateAvatar(img_path);
            }
        }
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {

    }

    @Override
    protected boolean isNeedCrop() {
        // These PhotoActivity hooks turn off cropping, squaring and compression and allow zero
        // picked photos, because photos here come from MyCameraActivity.
        return false;
    }

    @Override
    protected boolean isNeedSquare() {
        return false;
    }

    @Override
    protected boolean isNeedCompress() {
        return false;
    }

    @Override
    protected int getMaxSelectCount() {
        return 0;
    }

    @Override
    public void initUserInfo(@NonNull UserInfo userInfo) {

    }

    @Override
    public void updateAvatarSuccess(@NonNull String avatar) {
        // Unlike the continue button, this route checks no keys. It opens HtmlActivity2 only when
        // IntentType is null and finishes in every case.
        closeLoading();
        MakeToast.create(this, "上传成功");
        Log.i("TAG", "类型:" + IntentType);

        if (IntentType == null) {
            HtmlActivity2.StartV2(IndefyActivity.this, url, orderNumber, orderType, credentialsInfo, priceList);
        }

        finish();
    }

    @Override
    public void upSFZ(@NonNull String path, @NonNull String key) {
        Bitmap imgbitmap = null;
        // recognizeType keeps the side this request was for, so getHomeData files the reply
        // correctly even if a later tap changes type first.
        recognizeType = type;
        if (type == 1) {
            // The decoded photo is turned by -90 degrees before display.
            imgbitmap = rotateBimap(-90, BitmapFactory.decodeFile(path));
            img_zm.setImageBitmap(imgbitmap);
            key1 = key;
            tv1.setVisibility(View.GONE);
            img_s1.setVisibility(View.GONE);
            idCardPresenter.idpicPositive(key);
            Log.e("TAG", "正面的key：" + key);
        } else if (type == 2) {
            imgbitmap = rotateBimap(-90, BitmapFactory.decodeFile(path));
            img_bg.setImageBitmap(imgbitmap);
            key2 = key;
            tv2.setVisibility(View.GONE);
            img_s2.setVisibility(View.GONE);
            idCardPresenter.idpicNegative(key);
            Log.e("TAG", "反面的key：" + key);
        }

        if (imgbitmap != null) {
            if (!imgbitmap.isRecycled()) {
            }
        }
    }

    @Override
    public void getHomeData(IDInfo data) {
        closeLoading();
        MakeToast.create(this, "上传成功");
        Log.i("TAG", "类型:" + IntentType);
        IDInfo.DataBean bean = data.getData();
        // The front supplies address, name, certificate type, number, nationality and front
        // picture. The back supplies the validity dates and back picture, so dataBean is complete
        // only after both.
        if (recognizeType == 1) {
            isUploadSuccess1 = true;
            upload_image1.setImageResource(R.mipmap.upload_success);
            dataBean.setUser_address(bean.getUser_address());
            dataBean.setRealname(bean.getRealname());
            dataBean.setCert_type(bean.getCert_type());
            dataBean.setNumber(bean.getNumber());
            dataBean.setIdpic(bean.getIdpic());
            dataBean.setNationality(bean.getNationality());

        } else if (recognizeType == 2) {
            isUploadSuccess2 = true;
            upload_image2.setImageResource(R.mipmap.upload_success);
            dataBean.setStart_date(bean.getStart_date());
            dataBean.setEnd_date(bean.getEnd_date());
            dataBean.setIdpicbg(bean.getIdpicbg());
        }
    }

    @Override
    public void onError() {
        closeLoading();
        // The failure is shown for the side in type, the side last tapped or returned, not for
        // recognizeType.
        if (type == 1) {
            upload_image1.setImageResource(R.mipmap.upload_fail);
        } else if (type == 2) {
            upload_image2.setImageResource(R.mipmap.upload_fail);
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * 将身份证照片进行旋转
     *
     * @param degree 旋转角度
     */
    private Bitmap rotateBimap(float degree, Bitmap bitmap) {
        // Creates a new filtered bitmap rotated by degree about the origin. For plus or minus 90
        // degrees the width and height swap.
        Bitmap bmp;
        Matrix matrix = new Matrix();
        matrix.reset();

        matrix.setRotate(degree);
        bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return bmp;
    }


    /**
     * 运行时权限配置
     */
    private static final int CAMERA1 = 1;
    private static final int CAMERA2 = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 0x06;

    /**
     * Request code for the camera permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 0x1C6;
    static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    /**
     * 检查用户组件权限
     */
    void checkSelfPermission(int requestCode) {
        //Manifest.permission.CAMERA权限
        int flag = ContextCompat.checkSelfPermission(this, PERMISSION_CAMERA);
        // When permission is missing, the dialog is shown and requestCode is not passed along, so
        // type alone carries the side to the result callback.
        if (flag != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
        } else {
            // Any requestCode other than CAMERA1 opens the back side with CAMERA2.
            if (requestCode == CAMERA1) {
                Intent it = new Intent(IndefyActivity.this, MyCameraActivity.class);
                it.putExtra("type", "1");
                startActivityForResult(it, CAMERA1);
            } else {
                Intent it = new Intent(IndefyActivity.this, MyCameraActivity.class);
                it.putExtra("type", "2");
                startActivityForResult(it, CAMERA2);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA: {
                // A denial, or an empty result from an interrupted dialog, shows a toast and opens
                // no camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (type == 1) {
                        Intent it = new Intent(IndefyActivity.this, MyCameraActivity.class);
                        it.putExtra("type", "1");
                        startActivityForResult(it, CAMERA1);
                    } else {
                        Intent it = new Intent(IndefyActivity.this, MyCameraActivity.class);
                        it.putExtra("type", "2");
                        startActivityForResult(it, CAMERA2);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.camer_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
