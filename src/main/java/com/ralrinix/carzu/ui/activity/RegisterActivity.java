/*
 * Collects registration details, a verification code and an uploaded avatar, then submits them to
 * the register endpoint. One click handler serves the send-code button, the submit button and both
 * avatar triggers. Picking an avatar uploads it at once, and the server's reply fills coverUrl.
 * Submission is blocked until that upload has succeeded, so the required order is: request a code,
 * upload a photo, then submit. Each request goes through XHttpUtils with a freshly created loading
 * dialog, and the server's 200 code is the only reply treated as success.
 */
package com.ralrinix.carzu.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.databinding.ActivityRegisterBinding;
import com.ralrinix.carzu.entity.CoverEntity;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.GlideEngine;
import com.ralrinix.carzu.utils.TimeCountUtil;
import com.ralrinix.carzu.utils.XImageUtils;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

public class RegisterActivity extends XBaseActivity<ActivityRegisterBinding>
        implements View.OnClickListener {

    /**
     * Built in initViews with the code button, and started only after the server accepts a
     * send-code request.
     */
    private TimeCountUtil timeCountUtil;

    /**
     * Server-side address of the uploaded avatar. It stays null until an upload succeeds, and a
     * later successful upload overwrites it.
     */
    private String coverUrl;

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initViews() {
        // The values 60000 and 1000 and the code button are handed to TimeCountUtil; nothing here
        // starts it.
        timeCountUtil = new TimeCountUtil(RegisterActivity.this, 60000, 1000, binding.btCode);
        //获取验证码
        binding.btCode.setOnClickListener(this);
        //注册
        binding.btOpen.setOnClickListener(this);
        binding.btNoOpen.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only a non-empty mobile field is checked before asking the server to send a code.
        if (id == R.id.bt_code) {
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_mobile));
                return;
            }
            RequestParams params = new RequestParams(Contrast.sendCode);
            params.addBodyParameter("user_name", binding.etMobile.getText().toString());
            XHttpUtils.post(this, params, DialogUtils.showLoadingDialog(this)
                    , new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ResultData entity = new Gson().fromJson(result, ResultData.class);
                            // A null parse result is ignored silently, as are transport failures,
                            // since onFailed is empty.
                            if (entity != null) {
                                if (entity.getCode() == 200) {
                                    timeCountUtil.start();
                                    XToastUtil.showToast(RegisterActivity.this, getString(R.string.code_sucess));
                                } else {
                                    XToastUtil.showToast(RegisterActivity.this, entity.getMsg());
                                }
                            }


                        }

                        @Override
                        public void onFailed(int code, String ex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        } else if (id == R.id.bt_open) {
            // The checks run in a fixed order and stop at the first empty or mismatched field, so
            // the user sees one message at a time. For example, a filled mobile with an empty code
            // reports input_code and never reaches the password checks.
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_mobile));
                return;
            }

            if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_code));
                return;
            }

            if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_pwd));
                return;
            }

            if (TextUtils.isEmpty(binding.etPwdSure.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_pwd1));
                return;
            }

            // Both password fields are still sent below as password1 and password2 even though
            // they must match here.
            if (!TextUtils.equals(binding.etPwd.getText().toString()
                    , binding.etPwdSure.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.pwd_error));
                return;
            }

            if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_name));
                return;
            }

            // The field bound as etIdcard is checked with the input_email message and sent under
            // the email key.
            if (TextUtils.isEmpty(binding.etIdcard.getText().toString())) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_email));
                return;
            }

            // coverUrl is set only by a successful uploadFile, so this check also refuses
            // submission when the photo was picked but its upload failed.
            if (TextUtils.isEmpty(coverUrl)) {
                XToastUtil.showToast(RegisterActivity.this, getString(R.string.input_head));
                return;
            }


            RequestParams params = new RequestParams(Contrast.register);
            params.addBodyParameter("user_name", binding.etMobile.getText().toString());
            params.addBodyParameter("password1", binding.etPwd.getText().toString());
            params.addBodyParameter("password2", binding.etPwdSure.getText().toString());
            // The type is fixed at "0" for every registration made from this screen.
            params.addBodyParameter("type", "0");
            params.addBodyParameter("name", binding.etName.getText().toString());
            params.addBodyParameter("email", binding.etIdcard.getText().toString());
            params.addBodyParameter("code", binding.etCode.getText().toString());
            params.addBodyParameter("cover", coverUrl);
            XHttpUtils.post(this, params, DialogUtils.showLoadingDialog(this)
                    , new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ResultData resultData = new Gson()
                                    .fromJson(result, new TypeToken<ResultData>() {
                                    }.getType());

                            if (resultData.getCode() == 200) {
                                XToastUtil.showToast(RegisterActivity.this, getString(R.string.register_sucess));
                                // Finishing only on a 200 reply keeps the form and its entries on
                                // screen for a retry after any other code.
                                finish();
                            } else {
                                XToastUtil.showToast(RegisterActivity.this, resultData.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(int code, String ex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        } else if (id == R.id.iv_head || id == R.id.bt_no_open) {
            // Both the avatar image and the bt_no_open button open the same photo dialog. A type
            // of "1" opens the camera; any other value opens the gallery.
            DialogUtils.showPhotoDialog(RegisterActivity.this, (type, path) -> {
                //拍照
                if (type.equals("1")) {
                    PictureSelector.create(RegisterActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .minSelectNum(1)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only compressed results are shown and uploaded; an entry
                                    // without a compressed file is skipped, leaving both the
                                    // preview and coverUrl unchanged.
                                    for (LocalMedia media : result) {
                                        if (media.isCompressed()) {
                                            XImageUtils.load(RegisterActivity.this, media.getCompressPath(), binding.ivHead);
                                            // The preview is swapped in before the upload
                                            // finishes, so it can show a photo whose upload later
                                            // fails.
                                            binding.ivHead.setVisibility(View.VISIBLE);
                                            binding.btNoOpen.setVisibility(View.GONE);
                                            //直接上传
                                            uploadFile(media.getCompressPath());
                                        }

                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // The gallery allows one image in single mode with compression on, so onResult
                    // normally sees at most one entry to preview and upload.
                    PictureSelector.create(RegisterActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCamera(true)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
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
                                    for (LocalMedia media : result) {
                                        if (media.isCompressed()) {
                                            XImageUtils.load(RegisterActivity.this, media.getCompressPath(), binding.ivHead);
                                            binding.ivHead.setVisibility(View.VISIBLE);
                                            binding.btNoOpen.setVisibility(View.GONE);
                                            //直接上传
                                            uploadFile(media.getCompressPath());
                                        }

                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
        }
    }


    /**
     * Sends the compressed file under the cover key as multipart form data, and stores the
     * returned cover address on a 200 reply with data.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(Contrast.upload_file);
        params.addBodyParameter("cover", new File(path));
        params.setMultipart(true);//有上传文件时使用multipart表单,否则上传原始文件流.

        XHttpUtils.post(RegisterActivity.this, params, DialogUtils.showLoadingDialog(this)
                , new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ResultData<CoverEntity> entity = new Gson().fromJson(result, new TypeToken<ResultData<CoverEntity>>() {
                        }.getType());
                        // Any other code, or a missing data object, leaves coverUrl as it was and
                        // shows the server message. A transport failure changes nothing, because
                        // onFailed is empty.
                        if (entity.getCode() == 200 && entity.getData() != null) {
                            coverUrl = entity.getData().getCover();
                            XToastUtil.showToast(RegisterActivity.this, getString(R.string.upload_sucess));
                        } else {
                            XToastUtil.showToast(RegisterActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String ex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });


    }
}
