/*
 * Shows terms for an item whose id comes from the intent's "id" extra. Accepting opens
 * CarInfoActivity with that same id. Declining posts an empty ProEntity on the default EventBus.
 * Both buttons then close this screen.
 */
package com.ralrinix.carzu.ui.activity;

import android.view.View;

import com.base.frame.base.XBaseActivity;
import com.base.frame.utils.XIntentUtil;
import com.ralrinix.carzu.databinding.ActivityTiaokuanBinding;
import com.ralrinix.carzu.entity.ProEntity;

import org.greenrobot.eventbus.EventBus;

public class TiaoKuanActivity extends XBaseActivity<ActivityTiaokuanBinding> {

    private String proId;

    @Override
    protected ActivityTiaokuanBinding getViewBinding() {
        return ActivityTiaokuanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        proId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        binding.btOpen.setOnClickListener(view -> {
            XIntentUtil.redirectToNextActivity(this, CarInfoActivity.class, "id", proId);
            finish();

        });

        binding.btNoOpen.setOnClickListener(view -> {
            // Subscribers learn of the refusal only through this event, because the activity
            // returns no result.
            EventBus.getDefault().post(new ProEntity());
            finish();
        });


    }

    @Override
    protected void getData() {

    }

}
