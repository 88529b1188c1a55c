/*
 * Shows and edits the logged-in user's profile. lazyLoad posts the cached UID and fills the
 * avatar, the text fields, the insurance label and the two ID-card labels. It also stores the
 * server's area ids in shengID and areaID. Tapping the avatar or a card button opens a camera or
 * gallery picker. The picker stores a compressed file path in coverUrl, bank_img1 or bank_img2,
 * and the area dialog replaces shengID and areaID. Save posts all of these as one multipart
 * request. Any UserInfoEntity posted on EventBus triggers a fresh load. Registration in onCreate
 * is paired with unregistering in onDestroy.
 */
package com.ralrinix.carzu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.frame.base.XBaseFragment;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XShareCacheUtils;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.UserInfoEntity;
import com.ralrinix.carzu.utils.AreaRollDialog;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.GlideEngine;
import com.ralrinix.carzu.utils.StrUtils;
import com.ralrinix.carzu.utils.SystemBarUtils;
import com.ralrinix.carzu.utils.XImageUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_me)
public class MeFragment extends XBaseFragment {
    /**
     * Set to "1" for the avatar, "2" for bt_card_z and "3" for bt_card_f, each time that picker is
     * opened.
     */
    private String from = "1";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置状态栏颜色
        SystemBarUtils.setStatusBarColor(getActivity(), mStatusbar);

        // These views are looked up by hand, while the status bar and card labels below are filled
        // by annotation injection.
        initViews(view);
    }

    /**
     * Assigned in initViews. The profile response and the pickers write into them.
     */
    private RoundedImageView mIvHead;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mEtName;
    private TextView mEtEmail;
    private TextView mTvSheng;
    private TextView mTvCity;
    private TextView mEtPhone;
    /**
     * Shows the order count followed by a unit suffix.
     */
    private TextView mTvRecode;
    /**
     * Shows the insurance status label.
     */
    private TextView mTvBao;

    /**
     * The status bar colour is applied to this view in onViewCreated.
     */
    @ViewInject(R.id.statusBar)
    private View mStatusbar;
    /**
     * Status label for the bt_card_f image. It reflects id_card_front from the server or a local
     * pick.
     */
    @ViewInject(R.id.tv_card_f)
    private TextView tvCardF;
    /**
     * Status label for the bt_card_z image. It reflects id_card_back from the server or a local
     * pick.
     */
    @ViewInject(R.id.tv_card_z)
    private TextView tvCardZ;

    private void initViews(View view) {
        mIvHead = view.findViewById(R.id.iv_head);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mTvMobile = view.findViewById(R.id.tv_mobile);
        mEtName = view.findViewById(R.id.et_name);
        mEtEmail = view.findViewById(R.id.et_email);
        mTvSheng = view.findViewById(R.id.tv_sheng);
        mTvCity = view.findViewById(R.id.tv_city);
        mEtPhone = view.findViewById(R.id.et_phone);

        mTvRecode = view.findViewById(R.id.tv_recode);
        mTvBao = view.findViewById(R.id.tv_bao);
    }

    /**
     * Area ids sent by saveUserInfo as area_id and district_id. They come from the profile
     * response (area_id and district_id) or from the area dialog (city_code and county_code). They
     * stay null if neither has supplied them.
     */
    private String shengID;
    private String areaID;

    @Override
    protected void lazyLoad() {
        // A user who is not logged in triggers no request, and the views keep their layout
        // defaults.
        if (StrUtils.isLogin()) {
            RequestParams params = new RequestParams(Contrast.user_info);
            // The UID comes from the shared cache written elsewhere at login.
            params.addBodyParameter("uid", XShareCacheUtils.getInstance().getString("UID"));
            XHttpUtils.post(getActivity(), params,
                    DialogUtils.showLoadingDialog(getActivity()),
                    new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String res) {
                            Gson gson = new Gson();
                            ResultData<UserInfoEntity> resultData =
                                    gson.fromJson(res, new TypeToken<ResultData<UserInfoEntity>>() {
                                    }.getType());
                            // Only code 200 fills the views. The data object is used without a
                            // null check.
                            if (resultData.getCode() == 200) {
                                // The avatar is loaded only when a cover path is present, and the
                                // URL is built by getImgUrl. Otherwise the view keeps whatever
                                // image it already had.
                                if (!TextUtils.isEmpty(resultData.getData().getCover())) {
                                    XImageUtils.load(getActivity(),
                                            XImageUtils.getImgUrl(resultData.getData().getCover()),
                                            mIvHead, R.mipmap.ic_head);
                                }
                                mEtName.setText(resultData.getData().getName());
                                // user_name is shown both as the mobile number here and in
                                // mEtPhone below.
                                mTvMobile.setText(resultData.getData().getUser_name());
                                mTvUserName.setText(resultData.getData().getName());
                                mEtEmail.setText(resultData.getData().getEmail());
                                mEtPhone.setText(resultData.getData().getUser_name());
                                // The count gets a suffix, so an order_count of 3 shows as "3次".
                                mTvRecode.setText(resultData.getData().getOrder_count() + "次");

                                // is_newspaper 0 selects the "not insured" label. Any other value,
                                // for example 1 or 2, selects the "insured" one.
                                mTvBao.setText(resultData.getData().getIs_newspaper() == 0 ? "未投保" : "已投保");

                                // The server ids are kept so that saving without opening the area
                                // dialog sends them back unchanged.
                                shengID = resultData.getData().getArea_id();
                                areaID = resultData.getData().getDistrict_id();

                                // The area line is set only when area_name is non-empty. It is
                                // then shown as area name, one space, district name. Otherwise the
                                // previous text stays.
                                if (!TextUtils.isEmpty(resultData.getData().getArea_name()))
                                    mTvSheng.setText(resultData.getData().getArea_name() + " "
                                            + resultData.getData().getDistrict_name());
                                mTvCity.setText(resultData.getData().getAddress_name());

                                // The back-side path drives tvCardZ and the front-side path drives
                                // tvCardF. An empty path shows the "not uploaded" label.
                                if (!TextUtils.isEmpty(resultData.getData().getId_card_back())) {
                                    tvCardZ.setText("已上傳");
                                } else {
                                    tvCardZ.setText("未上傳");
                                }
                                if (!TextUtils.isEmpty(resultData.getData().getId_card_front())) {
                                    tvCardF.setText("已上傳");
                                } else {
                                    tvCardF.setText("未上傳");
                                }
                            }

                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        }

    }

    /**
     * Handles clicks on the five views listed in the annotation, all bound through the event
     * injection.
     */
    @Event({R.id.iv_head, R.id.tv_sheng, R.id.bt_save,R.id.bt_card_z,R.id.bt_card_f})
    private void onClick(View v) {
        switch (v.getId()) {
            // Picks an image for bank_img2 and marks tvCardF as uploaded. The file is only sent on
            // the next save.
            case R.id.bt_card_f:
                from = "3";
                DialogUtils.showPhotoDialog(getActivity(),
                        (type, data) -> {
                            // A type of "1" from the photo dialog opens the camera. Any other
                            // value opens the gallery.
                            if (type.equals("1")) {
                                // 拍照
                                PictureSelector.create(getActivity())
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .minSelectNum(1)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                for (LocalMedia media : result) {
                                                    //是否压缩
                                                    if (media.isCompressed()) {
                                                        //压缩后的路径
                                                        bank_img2 = media.getCompressPath();
                                                        // Only compressed results are kept. An uncompressed
                                                        // result leaves bank_img2 and the label unchanged.
                                                        tvCardF.setText("已上传");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else {
                                // The gallery allows up to 6 images. Each compressed one
                                // overwrites bank_img2, so picking three images keeps the third
                                // one's path.
                                PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCamera(true)
                                        .maxSelectNum(6)
                                        .minSelectNum(1)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .imageSpanCount(4)
                                        .isPreviewImage(false)
                                        .isEnableCrop(false)
                                        .isCompress(true)
                                        .videoMaxSecond(60)
                                        .minimumCompressSize(100)
                                        .cutOutQuality(90)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                for (LocalMedia media : result) {
                                                    //是否压缩
                                                    if (media.isCompressed()) {
                                                        //压缩后的路径
                                                        bank_img2 = media.getCompressPath();
                                                        // The label changes locally. Nothing is uploaded
                                                        // until bt_save is pressed.
                                                        tvCardF.setText("已上传");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        });
                break;
            // Same flow as bt_card_f, but the result goes to bank_img1 and tvCardZ.
            case R.id.bt_card_z:
                from = "2";
                DialogUtils.showPhotoDialog(getActivity(),
                        (type, data) -> {
                            if (type.equals("1")) {
                                // 拍照
                                PictureSelector.create(getActivity())
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .minSelectNum(1)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                for (LocalMedia media : result) {
                                                    //是否压缩
                                                    if (media.isCompressed()) {
                                                        //压缩后的路径
                                                        bank_img1 = media.getCompressPath();
                                                        // The compressed path is kept in bank_img1 for
                                                        // saveUserInfo.
                                                        tvCardZ.setText("已上传");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else {
                                // As in the other gallery branches, the last compressed image
                                // among up to 6 is the one kept.
                                PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCamera(true)
                                        .maxSelectNum(6)
                                        .minSelectNum(1)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .imageSpanCount(4)
                                        .isPreviewImage(false)
                                        .isEnableCrop(false)
                                        .isCompress(true)
                                        .videoMaxSecond(60)
                                        .minimumCompressSize(100)
                                        .cutOutQuality(90)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                for (LocalMedia media : result) {
                                                    //是否压缩
                                                    if (media.isCompressed()) {
                                                        //压缩后的路径
                                                        bank_img1 = media.getCompressPath();
                                                        // The label shows the pick locally. The server still
                                                        // holds the old image until a save succeeds.
                                                        tvCardZ.setText("已上传");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        });
                break;
            // Previews the chosen avatar in mIvHead at once, and keeps its compressed path in
            // coverUrl for saveUserInfo.
            case R.id.iv_head://上传个人头像
                from = "1";
                DialogUtils.showPhotoDialog(getActivity(),
                        (type, data) -> {
                            if (type.equals("1")) {
                                // 拍照
                                PictureSelector.create(getActivity())
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .minSelectNum(1)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                for (LocalMedia media : result) {
                                                    //是否压缩
                                                    if (media.isCompressed()) {
                                                        //压缩后的路径
                                                        XImageUtils.load(getActivity(), media.getCompressPath(), mIvHead);
                                                        // Stores a local file path, not a URL. saveUserInfo
                                                        // wraps it in a File for the multipart upload.
                                                        coverUrl = media.getCompressPath();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else {
                                // With several gallery picks, the preview and coverUrl both end on
                                // the last compressed image.
                                PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCamera(true)
                                        .maxSelectNum(6)
                                        .minSelectNum(1)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .imageSpanCount(4)
                                        .isPreviewImage(false)
                                        .isEnableCrop(false)
                                        .isCompress(true)
                                        .videoMaxSecond(60)
                                        .minimumCompressSize(100)
                                        .cutOutQuality(90)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                for (LocalMedia media : result) {
                                                    //是否压缩
                                                    if (media.isCompressed()) {
                                                        //压缩后的路径
                                                        XImageUtils.load(getActivity(), media.getCompressPath(), mIvHead);
                                                        // Overwritten on each compressed result, so only one
                                                        // avatar file is sent on save.
                                                        coverUrl = media.getCompressPath();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        });

                break;
            case R.id.tv_sheng:
                // The area dialog reports the chosen city and county through its listener. The
                // label is shown with two spaces between the names.
                AreaRollDialog dialog = new AreaRollDialog(getActivity());
                dialog.setOnClickDataListener(() -> {
                    mTvSheng.setText(dialog
                            .getCity().getCity_name()
                            + "  " + dialog.getArea().getCounty_name());

                    // The dialog's codes replace the ids from the profile response, and they are
                    // what the next save sends.
                    shengID = dialog.getCity().getCity_code();
                    areaID = dialog.getArea().getCounty_code();
                });
                dialog.show();
                break;

            case R.id.bt_save://保存用户信息
                // The profile is saved only when bt_save is tapped. None of the picks or the area
                // choice is sent before that.
                saveUserInfo();

                break;
        }
    }

    /**
     * Local path of the picked avatar. It is null until a pick and is sent only when non-empty.
     */
    private String coverUrl;

    /**
     * Local paths of the two card images: bank_img1 from bt_card_z and bank_img2 from bt_card_f.
     * Each is sent only when set.
     */
    private String bank_img1,bank_img2;
    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // The request carries area_id, district_id, the address text, and whichever of the three
        // image files have been picked.
        RequestParams params = new RequestParams(Contrast.update_user_info);
        params.addBodyParameter("area_id", shengID);
        params.addBodyParameter("district_id", areaID);
        // The address comes from the text shown in mTvCity, which the profile response set from
        // address_name.
        params.addBodyParameter("address", mTvCity.getText().toString());
        if (!TextUtils.isEmpty(coverUrl))
            params.addBodyParameter("cover", new File(coverUrl));

        if (!TextUtils.isEmpty(bank_img1))
            params.addBodyParameter("bank_img1", new File(bank_img1));

        if (!TextUtils.isEmpty(bank_img2))
            params.addBodyParameter("bank_img2", new File(bank_img2));
        // Multipart is required here because File parameters are added above.
        params.setMultipart(true);
        XHttpUtils.post(getActivity(), params,
                DialogUtils.showLoadingDialog(getActivity()),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        // The raw ResultData is enough because only the code and the message are
                        // read.
                        ResultData resultData =
                                gson.fromJson(res, new TypeToken<ResultData>() {
                                }.getType());
                        // Code 200 shows the update-done string. Any other code shows the server's
                        // message. The picked paths are kept either way, so a later save sends the
                        // same files again.
                        if (resultData.getCode() == 200) {
                            XToastUtil.showToast(getActivity(), getString(R.string.update_info));
                        } else {
                            XToastUtil.showToast(getActivity(), resultData.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * Runs on the main thread because lazyLoad updates views. Only whether the entity is non-null
     * matters; its fields are not read, and the profile is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity entity) {
        if (entity != null)
            lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
